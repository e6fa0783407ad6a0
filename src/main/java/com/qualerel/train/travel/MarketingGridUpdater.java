package com.qualerel.train.travel;

import android.view.View;

class MarketingGridUpdater implements Runnable {
    final TravelMainActivity activity;

    MarketingGridUpdater(TravelMainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // A null or empty list hides the grid; otherwise a new adapter is built on each run with
        // the current column width.
        if ((activity.marketingList == null) || (activity.marketingList.isEmpty())) {
            activity.marketingGrid.setVisibility(View.GONE);
            return;
        }
        activity.marketingGrid.setVisibility(View.VISIBLE);
        int columnWidth = activity.columnWidth();
        activity.marketingAdapter = new TravelMarketingAdapter(activity, columnWidth);
        activity.marketingGrid.setAdapter(activity.marketingAdapter);
    }
}
