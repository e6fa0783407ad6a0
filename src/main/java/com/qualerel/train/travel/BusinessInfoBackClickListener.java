/*
 * Sends a click on the business-info screen's back control to the activity's normal back handling,
 * so it acts like the system back key.
 */
package com.qualerel.train.travel;

import android.view.View;

class BusinessInfoBackClickListener implements View.OnClickListener {
    final TravelBusinessInfoActivity activity;

    BusinessInfoBackClickListener(TravelBusinessInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
