/*
 * Opens or closes the screen's sliding menu on each click, through SlidingMenu.toggle().
 */
package com.qualerel.train.hotel;

import android.view.View;

class MenuToggleClickListener implements View.OnClickListener {
    final HotelSearchActivity activity;

    MenuToggleClickListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getSlidingMenu().toggle();
    }
}
