/*
 * Handler on the main activity that runs update steps by message code. Code 1 starts a download,
 * either a patch or the full APK depending on isIncrementalUpdate. Code 2 passes arg1 to the
 * update dialog as progress and dismisses the dialog at 100. Code 9 applies a downloaded patch,
 * checking it against the incremental MD5, and falls back to the full APK when that fails. Other
 * codes are ignored.
 */
package com.qualerel.train;

import android.os.Handler;
import android.os.Message;

import com.qualerel.util.ToastUtil;
import com.qualerel.util.UpatePatchUtil;

class MainUiHandler extends Handler {
	final TongchengMainUIActivity activity;

	MainUiHandler(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {

		case 1:
			if (this.activity.isIncrementalUpdate)
				this.activity.downloadPatch();
			else {
				this.activity.downloadFullApk();
			}
			break;
		case 2:
			if (this.activity.updateDialog != null) {
				this.activity.updateDialog.updateProgress(message.arg1);
				if (message.arg1 == 100)
					this.activity.updateDialog.dismiss();
			}
			break;
		case 9:
			// The loading dialog is shown before and dismissed after applyPatch, which runs
			// synchronously on this handler's thread.
			this.activity.patchLoadingDialog.show();
			if (!UpatePatchUtil.getInstance(this.activity, this.activity.apkSavePath)
					.applyPatch(this.activity.patchFilePath,
							this.activity.updateInfo.getIncrementalMD5())) {
				ToastUtil.show("校验失败,请下载新的安装包",
						this.activity.getApplicationContext());
				this.activity.downloadFullApk();
			}
			this.activity.patchLoadingDialog.dismiss();
			break;

		}

	}
}
