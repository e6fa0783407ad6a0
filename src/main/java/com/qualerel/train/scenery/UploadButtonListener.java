package com.qualerel.train.scenery;

import android.view.View;

/**
 * The upload button of the picture screen starts uploading the pictures not yet uploaded.
 */
class UploadButtonListener implements View.OnClickListener {
    final MyImageHomeActivity activity;

    UploadButtonListener(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startUpload();
    }
}
