/*
 * Click handler that sends a tap to the station list activity's back handling, so it acts like the
 * system back key.
 */
package com.qualerel.train.coach;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final CoachStationListActivity activity;

    BackClickListener(CoachStationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
