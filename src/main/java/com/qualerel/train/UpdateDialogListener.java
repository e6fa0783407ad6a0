/*
 * Acts only on BTN_RIGHT. Outside the main activity it calls startUpdate and finishes. Otherwise
 * it sends handler message 1, then either closes the dialog for background downloads or switches
 * it to a progress view whose cancel and background buttons go to UpdateDownloadListener.
 */
package com.qualerel.train;

import com.qualerel.dialog.ButtonClickListener;

class UpdateDialogListener implements ButtonClickListener {
	final TongchengMainUIActivity activity;

	UpdateDialogListener(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String button) {
		if (button.equals("BTN_LEFT")) {
		} else if (button.equals("BTN_RIGHT")) {
			if (!activity.isMainActivity) {
				activity.startUpdate();
				activity.finish();
			} else {
				activity.handler.sendEmptyMessage(1);
				if (!this.activity.isBackgroundDownload) {
					activity.downloadDialog
							.showProgressLayout();
					activity.downloadDialog
							.setRightButtonText("后台下载");
					activity.downloadDialog
							.setLeftButtonText("取消下载");
					activity.downloadDialog
							.setListener(new UpdateDownloadListener(this));
				} else {
					activity.downloadDialog.cancel();
				}
			}
		}
	}
}
