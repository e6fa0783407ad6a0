/*
 * Cancels an upload in progress: it shows a status text, clears the activity's uploading flag,
 * which UploadHandler checks before sending a prepared request, and closes the dialog if it is
 * showing.
 */
package com.qualerel.train.scenery;

import android.view.View;

class CancelUploadListener implements View.OnClickListener {
    final MyImageHomeActivity activity;

    CancelUploadListener(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.statusView.setText("取消上传中");
        activity.uploading = false;
        if (activity.dialog.isShowing()) {
            activity.dialog.cancel();
        }
    }
}
