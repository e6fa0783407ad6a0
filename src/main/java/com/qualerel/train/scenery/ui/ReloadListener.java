/*
 * Retry callback that restarts loading from page "1" and then hides the activity's failure view.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

import com.qualerel.train.common.RetryCallback;

class ReloadListener implements RetryCallback
{
    final SceneryListActivity activity;

    ReloadListener(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRetry()
    {
        activity.loadPage("1");
        activity.failureView.setVisibility(View.GONE);
    }
}
