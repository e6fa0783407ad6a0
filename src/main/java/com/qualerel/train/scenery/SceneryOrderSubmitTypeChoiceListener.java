/*
 * Applies a choice from the show time dialog. The index which points into both showTimeItems and
 * showList, so the two must keep the same order; the chosen entry becomes selectedShow and its
 * remind text is shown.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

class SceneryOrderSubmitTypeChoiceListener implements
        DialogInterface.OnClickListener {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitTypeChoiceListener(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.showTimeView
                .setText(this.activity.showTimeItems[which]);
        this.activity.showTimeDescView.setText(this.activity.showList.get(
                which).getRemindDesc());
        this.activity.selectedShow = this.activity.showList.get(which);
    }
}
