/*
 * Handles a tap on position index of the second option group after logging event 4166. It first
 * checks whether the second text field holds one of the preset second options. If the field holds
 * other non-empty text, it calls showOptionDialog(1, index) rather than overwriting it. Otherwise
 * it records the index, writes the preset text and refreshes the group.
 */
package com.qualerel.train.scenery;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.util.AppUtils;

class SceneryCommentSecondOptionClickListener implements View.OnClickListener {
    final int index;
    final SceneryCommentsActivity activity;

    SceneryCommentSecondOptionClickListener(SceneryCommentsActivity activity,
                                            int index) {

        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType0(activity.activity, 4166, null);

        boolean exist = false;

        for (int i = 0; i < activity.secondOptions.length; i++) {
            if (activity.secondText.getText().toString()
                    .equals(activity.secondOptions[i])) {
                exist = true;

                break;
            }
        }

        // Example: a field holding a preset, or an empty field, is replaced at once, while any
        // other text goes through the dialog.
        if (!exist && !TextUtils.isEmpty(activity.secondText.getText().toString())) {
            activity.showOptionDialog(1, index);
        } else {
            activity.secondIndex = index;
            activity.secondText.setText(activity.secondOptions[index]);
            activity.updateView(activity.secondOptionGroup,
                    activity.secondIndex);
        }
    }

}
