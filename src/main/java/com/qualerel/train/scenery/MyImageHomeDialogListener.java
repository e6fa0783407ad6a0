/*
 * Acts on the item chosen in the image source dialog. Index 0 takes a photo, index 1 picks one
 * from the gallery, and any other index is ignored.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

class MyImageHomeDialogListener implements DialogInterface.OnClickListener {
    final MyImageHomeActivity activity;

    MyImageHomeDialogListener(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.takePhoto();
        } else if (which == 1) {
            activity.pickFromGallery();
        }
    }
}
