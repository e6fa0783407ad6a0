/*
 * Receives the background install check's result on the thread that created the installer. Message
 * 2 closes the progress dialog and asks the user to install the APK at the path in msg.obj.
 */
package com.qualerel.train.helper;

import android.os.Handler;
import android.os.Message;

class InstallHandler extends Handler {
	final PaymentPluginInstaller installer;

	InstallHandler(PaymentPluginInstaller installer) {
		this.installer = installer;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 2: {
				installer.dismissDialog();

				String path = (String) msg.obj;

				installer.showInstallConfirm(installer.context, path);
				break;
			}
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
