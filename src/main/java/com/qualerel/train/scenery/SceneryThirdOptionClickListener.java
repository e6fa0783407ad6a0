/*
 * Handles a tap on position index of the third option group after logging event 4166. It checks
 * whether the third text field holds one of the preset third options. Other non-empty text leads
 * to showOptionDialog(2, index) instead of an overwrite. Otherwise it stores the index, writes the
 * preset text and refreshes the group.
 */
package com.qualerel.train.scenery;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.util.AppUtils;

class SceneryThirdOptionClickListener implements View.OnClickListener {

    final int index;
    final SceneryCommentsActivity activity;

    SceneryThirdOptionClickListener(SceneryCommentsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType0(activity.activity, 4166, null);

        boolean exist = false;

        for (int i = 0; i < activity.thirdOptions.length; i++) {
            if (activity.thirdText.getText().toString()
                    .equals(activity.thirdOptions[i])) {
                exist = true;

                break;
            }
        }

        // Example: an empty field or a preset value is replaced directly.
        if (!exist && !TextUtils.isEmpty(activity.thirdText.getText().toString())) {
            activity.showOptionDialog(2, index);
        } else {
            activity.thirdIndex = index;
            activity.thirdText.setText(activity.thirdOptions[index]);
            activity.updateView(activity.thirdOptionGroup,
                    activity.thirdIndex);
        }

    }

}
