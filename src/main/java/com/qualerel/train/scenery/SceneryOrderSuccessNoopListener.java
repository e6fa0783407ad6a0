/*
 * Button listener for the order success screen. Its onButtonClick is empty, so a dialog using it
 * does nothing on any button.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class SceneryOrderSuccessNoopListener implements ButtonClickListener {
    final SceneryOrderSuccessActivity activity;

    SceneryOrderSuccessNoopListener(SceneryOrderSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String button) {
    }
}
