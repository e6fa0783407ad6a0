/*
 * Installed on the download dialog once a download starts; any button press then just cancels that
 * dialog.
 */
package com.qualerel.train;

import com.qualerel.dialog.ButtonClickListener;

class DownloadCancelListener implements ButtonClickListener {
	final DownloadConfirmListener parent;

	DownloadCancelListener(DownloadConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onButtonClick(String button) {
		parent.activity.downloadDialog.cancel();
	}
}
