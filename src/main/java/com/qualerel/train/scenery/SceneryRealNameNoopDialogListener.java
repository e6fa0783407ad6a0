/*
 * Button listener for the real-name order screen that reacts to no button: the BTN_RIGHT branch is
 * empty and other buttons are not checked.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class SceneryRealNameNoopDialogListener implements ButtonClickListener {
    final SceneryOrderByRealNameActivity activity;

    SceneryRealNameNoopDialogListener(SceneryOrderByRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_RIGHT")) {
        }
    }
}
