/*
 * Receives the hot keyword response for SceneryKeywordSearchActivity, swaps the activity's
 * hotKeyList for the server's list and refreshes hotKeyAdapter. On error it changes nothing on the
 * activity.
 */
package com.qualerel.train.scenery.ui;

import com.qualerel.entity.ResBodyScenery.SceneryHotKeyResultBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class HotKeyCallback implements ResponseCallback {
    final SceneryKeywordSearchActivity activity;

    HotKeyCallback(SceneryKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseHeaderObject header) {
    }

    @Override
    public void onSuccess(Object obj) {
        SceneryHotKeyResultBody body = (SceneryHotKeyResultBody) ((ResponseTObject) obj).getResBodyTObject();
        // The field now points to the server's list instead of having the old list refilled.
        this.activity.hotKeyList = body.getHotKeyList();
        this.activity.hotKeyAdapter.notifyDataSetChanged();
    }
}
