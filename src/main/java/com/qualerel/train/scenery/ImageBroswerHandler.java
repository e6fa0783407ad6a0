/*
 * Refreshes ImageBroswerActivity's adapters by message code: code 0 refreshes the grid adapter and
 * code 1 the directory adapter, and other codes are ignored.
 */
package com.qualerel.train.scenery;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ImageBroswerHandler extends Handler {
    final ImageBroswerActivity activity;
    ImageBroswerHandler(ImageBroswerActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The grid is refreshed only while the image layout is visible; while it is
                // hidden, a code 0 message does nothing.
                if (activity.imageLayout.getVisibility() == View.VISIBLE) {
                    activity.gridAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                activity.dirAdapter.notifyDataSetChanged();
                break;
        }
    }
}
