/*
 * Handler that redraws the activity's list each time it receives message code 1, the code
 * RefreshTimerThread sends; other codes are ignored.
 */
package com.qualerel.train.scenery;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新时间的Handler
 */
class RefreshHandler extends Handler {
    final SceneryDetailActivity activity;

    RefreshHandler(SceneryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.listAdapter.notifyDataSetChanged();
        }
    }
}
