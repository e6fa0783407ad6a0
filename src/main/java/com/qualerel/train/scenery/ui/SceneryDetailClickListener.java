/*
 * On click, logs event 4058 first and then starts the detail activity from the list activity's
 * context.
 */
package com.qualerel.train.scenery.ui;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.util.AppUtils;

/**
 * Opens the detail screen for activity.selectedScenery, which OverlayItemSelectListener sets when a
 * marker is tapped.
 */
class SceneryDetailClickListener implements View.OnClickListener
{
    final SceneryListActivity activity;

    SceneryDetailClickListener(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AppUtils.logEventType0(activity.mContext, 4058, null);
        Intent intent = new Intent(activity.activity,
                SceneryDetailActivity.class);
        // "sceneryObject" is the key the detail screen has to use to read the scenery back.
        intent.putExtra("sceneryObject", activity.selectedScenery);
        activity.activity.startActivity(intent);
    }
}
