/*
 * Empties the search box and the keyword in searchParams, then calls requestPage(true), so the
 * next request is made with no keyword.
 */
package com.qualerel.train.hotel;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final HotelSearchActivity activity;

    ClearSearchClickListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchEdit.setText(null);
        activity.searchParams.setKeyword(null);
        activity.requestPage(true);
    }
}
