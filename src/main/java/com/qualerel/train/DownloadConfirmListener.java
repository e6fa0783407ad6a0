/*
 * Handles the download prompt. BTN_RIGHT sends message 1 to the activity's handler, then either
 * closes the dialog for background downloads or turns it into a progress view with a
 * background-download button. BTN_LEFT does nothing.
 */
package com.qualerel.train;

import com.qualerel.dialog.ButtonClickListener;

class DownloadConfirmListener implements ButtonClickListener {
	final TongchengMainUIActivity activity;

	DownloadConfirmListener(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String button) {
		if (button.equals("BTN_LEFT")) {
		} else if (button.equals("BTN_RIGHT")) {
			activity.handler.sendEmptyMessage(1);
			if (!this.activity.isBackgroundDownload) {
				activity.downloadDialog.showProgressLayout();
				activity.downloadDialog
						.setRightButtonText("后台下载");
				activity.downloadDialog
						.setListener(new DownloadCancelListener(this));
			} else {
				activity.downloadDialog.cancel();
			}
		}
	}
}
