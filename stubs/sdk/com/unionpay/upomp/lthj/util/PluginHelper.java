// Stand-in for UnionPay's UPOMP plug-in launcher (PluginHelper): starts UpompPluginActivity, which answers "not paid".
package com.unionpay.upomp.lthj.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PluginHelper {
	static final int REQUEST_CODE = 10;
	static boolean paid;

	/** For a test only: makes the next payments answer paid (respCode 0000) or not. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The answer (UTF-8 XML under "xml") comes back to the activity's onActivityResult. */
	public static void LaunchPlugin(Activity activity, Bundle request) {
		Intent intent = new Intent(activity, UpompPluginActivity.class);
		intent.putExtras(request);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
