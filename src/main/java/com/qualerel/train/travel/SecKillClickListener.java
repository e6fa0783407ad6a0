/*
 * Retry handler that hides the activity's empty-view states and calls loadData to request the
 * sec-kill list again.
 */
package com.qualerel.train.travel;

import android.view.View;

class SecKillClickListener implements View.OnClickListener {

    final TravelSecKillActivity activity;

    SecKillClickListener(TravelSecKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyView.hideStates();
        activity.loadData();

    }

}
