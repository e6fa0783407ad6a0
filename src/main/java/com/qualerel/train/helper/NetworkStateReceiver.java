/*
 * On a connectivity broadcast, turns off AppConfig.debugMode when the device has no active
 * network. Getting a network back leaves the flag unchanged.
 */
package com.qualerel.train.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.qualerel.util.AppConfig;

public class NetworkStateReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if(manager.getActiveNetworkInfo()==null) {
			AppConfig.debugMode = false;
		}
	}
}
