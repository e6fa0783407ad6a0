/*
 * Copies the tag list view's measured size into its TagListAdapter just before drawing, then
 * redraws the rows so the adapter can use listHeight and listWidth.
 */
package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class CitySelectPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    CitySelectPreDrawListener(CitySelectFlightInternationalActivity citySelectActivity) {
        activity = citySelectActivity;
    }

    public boolean onPreDraw() {
        // A zero listHeight means the size has not been captured yet. Once it is set, later
        // pre-draws skip this block, and returning true never cancels the frame.
        if (((TagListAdapter) activity.tagListView.getAdapter()).listHeight == 0) {
            ((TagListAdapter) activity.tagListView.getAdapter()).listHeight = activity.tagListView.getHeight();
            ((TagListAdapter) activity.tagListView.getAdapter()).listWidth = activity.tagListView.getWidth();
            ((TagListAdapter) activity.tagListView.getAdapter()).notifyDataSetChanged();
        }
        return true;
    }

    final CitySelectFlightInternationalActivity activity;
}
