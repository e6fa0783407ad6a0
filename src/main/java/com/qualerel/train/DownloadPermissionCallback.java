/*
 * Handles the button clicks of a dialog about the system download component. BTN_LEFT and any
 * unknown button string do nothing, and BTN_RIGHT opens the application details settings screen of
 * com.android.providers.downloads.
 */
package com.qualerel.train;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.qualerel.dialog.ButtonClickListener;

class DownloadPermissionCallback implements ButtonClickListener {
	final TongchengMainUIActivity activity;
	final String downloadUrl;

	DownloadPermissionCallback(
			TongchengMainUIActivity activity,
			String downloadUrl) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onButtonClick(String button) {
		if (button.equals("BTN_LEFT"))
			return;
		if (!button.equals("BTN_RIGHT")) {
			return;
		}
		// If starting the settings screen throws, the fallback shows a toast, shows the update
		// dialog again and downloads the APK straight from downloadUrl.
		try {
			Uri uri = Uri.parse("package:com.android.providers.downloads");
			Intent intent = new Intent(
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
			this.activity.startActivity(intent);
		} catch (Exception e) {
			this.activity.showToast("未找到手机管理器，进行手动下载", true);
			if (this.activity.updateDialog != null) {
				this.activity.updateDialog.show();
			}
			this.activity.downloadApk(this.downloadUrl);
		}

	}
}
