package com.qualerel.train.hotel;

import android.view.View;

/**
 * Reloads the hotel results on each click by calling requestPage(true) with the current search
 * parameters.
 */
class RefreshClickListener implements View.OnClickListener {
    final HotelSearchActivity activity;

    RefreshClickListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestPage(true);
    }
}
