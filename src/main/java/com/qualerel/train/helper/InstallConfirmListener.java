/*
 * Handles the buttons of the plugin install dialog. The BTN_RIGHT tag opens the system package
 * installer on the APK at apkPath; every other tag does nothing.
 */
package com.qualerel.train.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

class InstallConfirmListener implements ButtonClickListener {
	final PaymentPluginInstaller installer;
	final String apkPath;
	final Context context;

	InstallConfirmListener(PaymentPluginInstaller installer, String apkPath, Context context) {
		this.installer = installer;
		this.apkPath = apkPath;
		this.context = context;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			// left button
		} else if (tag.equals("BTN_RIGHT")) {
			// right button

			AppUtils.chmod("644", apkPath);
			// The APK lies in the app's cache directory. It is made world-readable (644) just
			// before this, so the installer, which runs as another app, can open it.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Needed when context is not an Activity, since starting an activity from any other
			// context requires a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + apkPath),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} else {
			// Do nothing by default at the moment.
		}
	}
}
