// Stand-in for ShareSDK's ShareSDK entry: starting and stopping the share service are no-ops.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
