// Stand-in for the speech SDK's Util: text, device and network helpers the speech classes call.
package com.quavador.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;

public class Util {
	/** Package of the separate speech service app that SpeechClient and ResClient bind to. */
	private static final String SERVICE_PACKAGE = "com.quavador.aiserver";

	public static String newUTF8String(byte[] data) {
		return new String(data, StandardCharsets.UTF_8).trim();
	}

	public static String getUserId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : "unknown_user_id";
	}

	/** 0 offline, 1 mobile data, 2 Wi-Fi. */
	public static int getNetworkQuality(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
	}

	public static boolean isOnline(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** The app runs as on a device, with callbacks on the main thread. */
	public static boolean isUnitTesting() {
		return false;
	}

	/** Whether the speech service app is installed; no install guide is shown here. */
	public static boolean ShowInstallGuide(Context context) {
		try {
			context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
