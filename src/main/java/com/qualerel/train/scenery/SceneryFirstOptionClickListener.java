/*
 * Handles a tap on position index of the first option group after logging event 4166. It checks
 * whether the first text field holds one of the preset first options. If the field holds other
 * non-empty text, it calls showOptionDialog(0, index) instead of replacing it. Otherwise it stores
 * the index, writes the preset text and refreshes the group.
 */
package com.qualerel.train.scenery;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.util.AppUtils;

class SceneryFirstOptionClickListener implements View.OnClickListener {
    final int index;
    final SceneryCommentsActivity activity;

    SceneryFirstOptionClickListener(SceneryCommentsActivity activity,
                                    int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType0(activity.activity, 4166, null);
        boolean exist = false;

        for (int i = 0; i < activity.firstOptions.length; i++) {
            if (activity.firstText.getText().toString()
                    .equals(activity.firstOptions[i])) {
                exist = true;

                break;
            }
        }

        // Example: an empty field or a field holding a preset is replaced at once.
        if (!exist && !TextUtils.isEmpty(activity.firstText.getText().toString())) {
            activity.showOptionDialog(0, index);
        } else {
            activity.firstIndex = index;
            activity.firstText.setText(activity.firstOptions[index]);
            activity.updateView(activity.firstOptionGroup,
                    activity.firstIndex);
        }
    }

}
