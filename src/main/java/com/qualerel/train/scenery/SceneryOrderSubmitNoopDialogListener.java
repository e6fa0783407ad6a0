/*
 * Button listener for the order submit screen that reacts to no button: the BTN_RIGHT branch is
 * empty and other buttons are not checked.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class SceneryOrderSubmitNoopDialogListener implements ButtonClickListener {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitNoopDialogListener(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(String button) {
        if (button.equals("BTN_RIGHT")) {
        }
    }
}
