/*
 * Each time the sliding menu finishes opening, setCanFlip(false) is called on the search activity.
 */
package com.qualerel.train.hotel;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class SlidingMenuOpenedListener implements SlidingMenu.OnOpenedListener {
    final HotelSearchActivity activity;

    SlidingMenuOpenedListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened() {
        activity.setCanFlip(false);
    }
}
