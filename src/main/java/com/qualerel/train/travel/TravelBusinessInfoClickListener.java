/*
 * Click handler that reloads the business-info activity's data by calling its loadData each time
 * the view is tapped.
 */
package com.qualerel.train.travel;

import android.view.View;

class TravelBusinessInfoClickListener implements View.OnClickListener {
    final TravelBusinessInfoActivity activity;

    TravelBusinessInfoClickListener(TravelBusinessInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
