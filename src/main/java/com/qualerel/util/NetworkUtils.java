package com.qualerel.util;

import android.content.Context;

import com.qualerel.train.helper.NetworkHelper;

/**
 * Network checks for the list screens.
 */
public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		return NetworkHelper.getNetworkType(context) != 0;
	}

	public static boolean isWifiConnected(Context context) {
		return NetworkHelper.getNetworkType(context) == 1;
	}

	/** List images are loaded on any connection. */
	public static boolean shouldLoadImages(Context context) {
		return isNetworkAvailable(context);
	}
}
