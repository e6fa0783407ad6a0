/*
 * Click listener that logs event 4041 against the activity's context and then runs the activity's
 * search by name, in that order.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

import com.qualerel.util.AppUtils;

class MoreNearClickListener implements View.OnClickListener
{
    final SceneryListActivity activity;

    MoreNearClickListener(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AppUtils.logEventType0(activity.mContext, 4041, null);
        activity.searchByName();
    }
}
