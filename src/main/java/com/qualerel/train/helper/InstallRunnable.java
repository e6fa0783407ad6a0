/*
 * Runs off the UI thread. It reads the bundled APK's version and asks the server for an update
 * URL; if one comes back, it passes that URL and apkPath to installPlugin. It then always posts
 * message 2, so the UI can offer the install.
 */
package com.qualerel.train.helper;

import android.content.pm.PackageInfo;
import android.os.Message;

class InstallRunnable implements Runnable {
	final PaymentPluginInstaller installer;
	final String apkPath;

	InstallRunnable(PaymentPluginInstaller installer, String apkPath) {
		this.installer = installer;
		this.apkPath = apkPath;
	}

	@Override
	public void run() {
		PackageInfo info = PaymentPluginInstaller.getArchiveInfo(installer.context,
                apkPath);

		String urlStr = installer.getUpdateUrl(info);

		if (urlStr != null) {
			installer.installPlugin(installer.context, urlStr, apkPath);
		}

		Message msg = new Message();
		msg.what = 2;
		msg.obj = apkPath;

		installer.handler.sendMessage(msg);
	}
}
