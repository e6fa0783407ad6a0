/*
 * Handles a tap on position index of the fourth option group after logging event 4166. It checks
 * whether the fourth text field holds one of the preset fourth options. Other non-empty text leads
 * to showOptionDialog(3, index) instead of an overwrite. Otherwise it stores the index, writes the
 * preset text and refreshes the group.
 */
package com.qualerel.train.scenery;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.util.AppUtils;

class SceneryFourthOptionClickListener implements View.OnClickListener {
    final int index;
    final SceneryCommentsActivity activity;

    SceneryFourthOptionClickListener(SceneryCommentsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType0(activity.activity, 4166, null);
        boolean exist = false;

        for (int i = 0; i < activity.fourthOptions.length; i++) {
            if (activity.fourthText.getText().toString()
                    .equals(activity.fourthOptions[i])) {
                exist = true;

                break;
            }
        }

        // Example: an empty field or a preset value is replaced directly.
        if (!exist && !TextUtils.isEmpty(activity.fourthText.getText().toString())) {
            activity.showOptionDialog(3, index);
        } else {
            activity.fourthIndex = index;
            activity.fourthText.setText(activity.fourthOptions[index]);
            activity.updateView(activity.fourthOptionGroup,
                    activity.fourthIndex);
        }
    }
}
