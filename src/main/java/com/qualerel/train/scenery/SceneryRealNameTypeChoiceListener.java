/*
 * Applies a choice from the show time dialog on the real-name screen. The index which points into
 * both showTimeOptions and showList in step, and the choice sets the time, the remind description
 * and selectedShow.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

class SceneryRealNameTypeChoiceListener implements
        DialogInterface.OnClickListener {
    final SceneryOrderByRealNameActivity activity;

    SceneryRealNameTypeChoiceListener(SceneryOrderByRealNameActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.showTimeTv.setText(this.activity.showTimeOptions[which]);
        this.activity.showDescTv.setText(this.activity.showList.get(which)
                .getRemindDesc());
        this.activity.selectedShow = this.activity.showList.get(which);
    }
}
