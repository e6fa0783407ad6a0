/*
 * Scroll listener for the image screen whose callbacks do nothing. onScroll is empty, and every
 * scroll state, including unknown ones, ends in a bare break, so attaching it leaves scrolling
 * unchanged.
 */
package com.qualerel.train.travel;

import android.widget.AbsListView;

class TravelImageMainScrollListener implements AbsListView.OnScrollListener {
    final TravelImageMainActivity activity;

    TravelImageMainScrollListener(TravelImageMainActivity activity) {
        this.activity = activity;
    }

    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            default:
                break;
        }
    }
}
