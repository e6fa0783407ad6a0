/*
 * Resets the distance filter to distanceCodes[0] and reloads the results.
 */
package com.qualerel.train.hotel;

import android.view.View;

class ResetOptionClickListener implements View.OnClickListener {
    final HotelSearchActivity activity;

    ResetOptionClickListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchParams.setDistanceCode(HotelSearchFilter.distanceCodes[0]);
        activity.requestPage(true);
        // The range filter is moved to option 0 after the request starts, so the shown option
        // matches the reset distance code.
        activity.rangeFilter.setSelectedOption(0);
    }
}
