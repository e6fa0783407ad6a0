// Stand-in for the speech SDK's Log (com.quavador.common.Log): hands on to android.util.Log.
package com.quavador.common;

public class Log {
	public static void d(String tag, String message) {
		android.util.Log.d(tag, String.valueOf(message));
	}

	public static void i(String tag, String message) {
		android.util.Log.i(tag, String.valueOf(message));
	}

	public static void w(String tag, String message) {
		android.util.Log.w(tag, String.valueOf(message));
	}

	public static void e(String tag, String message) {
		android.util.Log.e(tag, String.valueOf(message));
	}
}
