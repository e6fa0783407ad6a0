/*
 * Resets the search to the first distance code, logs event 2032, reloads, and removes the list
 * footer.
 */
package com.qualerel.train.hotel;

import android.view.View;

import com.qualerel.util.AppUtils;

class ResetSearchClickListener implements View.OnClickListener {
    final HotelSearchActivity activity;

    ResetSearchClickListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.logEventType0(activity, 2032, null);
        activity.searchParams.setDistanceCode(HotelSearchFilter.distanceCodes[0]);
        activity.requestPage(true);
        activity.hotelListView.removeFooter(activity.footView);
        // Option 0 in rangeFilter goes with distanceCodes[0], so the filter display matches the
        // reset value.
        activity.rangeFilter.setSelectedOption(0);
    }
}
