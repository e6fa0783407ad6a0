/*
 * Acts on two message codes from the image home screen. Code 1 redraws the image grid, code 2
 * sends the request that ImageUploadRunnable prepared, and other codes are ignored.
 */
package com.qualerel.train.scenery;

import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Type;

// refreshes the grid and sends the prepared upload request.
class UploadHandler extends Handler {
    final MyImageHomeActivity activity;

    UploadHandler(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.refreshGrid();
                break;
            case 2:
                // upload request body is ready
                if (!activity.uploading) {
                    // upload canceled, don't upload
                    if (activity.dialog.isShowing()) {
                        // If uploading was cleared while the body was being built, the request is
                        // dropped and only the dialog is closed.
                        activity.dialog.cancel();
                    }
                } else {
                    // The TypeToken subclass captures ResponseTObject<UploadImageResBody>, so the
                    // full generic type can be passed on with the request.
                    UploadResponseType type = new UploadResponseType(this);
                    Type t = type.getType();
                    activity.getDataNoDialog(activity.responseHolder, activity.reqBody, t);
                }
                break;
            default:
                break;
        }
    }
}
