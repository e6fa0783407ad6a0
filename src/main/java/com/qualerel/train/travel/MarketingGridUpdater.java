/*
 * Shows the marketing grid only when marketing entries exist, then attaches a fresh adapter sized
 * by the activity's item width.
 */
package com.qualerel.train.travel;

import android.view.View;

class MarketingGridUpdater implements Runnable {
    final TravelMainActivity activity;

    MarketingGridUpdater(TravelMainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // A null or empty list hides the grid and returns, leaving any earlier adapter in place.
        if ((activity.marketingList == null) || (activity.marketingList.isEmpty())) {
            activity.gridView.setVisibility(View.GONE);
            return;
        }
        activity.gridView.setVisibility(View.VISIBLE);
        int columnWidth = activity.getItemWidth();
        // The adapter reads marketingList live on each call, so the list must stay non-null while
        // the adapter is attached.
        activity.themeAdapter = new TravelMarketingAdapter(activity, columnWidth);
        activity.gridView.setAdapter(activity.themeAdapter);
    }
}
