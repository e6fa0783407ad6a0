/*
 * Receives the button result of the confirm dialog for an option change. The right button applies
 * the stored choice through applyOption(choiceIndex, choiceValue), and the left button does
 * nothing, leaving the current option unchanged.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class SceneryDialogActionListener implements ButtonClickListener {
    final int choiceIndex;
    final int choiceValue;
    final SceneryCommentsActivity activity;

    SceneryDialogActionListener(SceneryCommentsActivity activity,
                                int choiceIndex, int choiceValue) {

        this.activity = activity;
        this.choiceIndex = choiceIndex;
        this.choiceValue = choiceValue;
    }

    @Override
    public void onButtonClick(String sClickCout) {
        if (sClickCout.equals("BTN_LEFT")) {

        } else if (sClickCout.equals("BTN_RIGHT")) {
            activity.applyOption(choiceIndex, choiceValue);
        }
    }

}
