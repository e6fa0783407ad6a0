/*
 * Before the activity's tag list draws, copies the list's measured height and width into its
 * TagListAdapter and refreshes the adapter so tags can lay out against real dimensions.
 */
package com.qualerel.train.flight;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class AirportPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FlightAirportCityActivity activity;

    AirportPreDrawListener(FlightAirportCityActivity activity) {
        this.activity = activity;
    }

    public boolean onPreDraw() {
        // listHeight stays 0 until a nonzero height is stored, so the copy and refresh run once
        // rather than on every frame.
        if (((TagListAdapter) activity.tagList.getAdapter()).listHeight == 0) {
            ((TagListAdapter) activity.tagList.getAdapter()).listHeight = activity.tagList.getHeight();
            ((TagListAdapter) activity.tagList.getAdapter()).listWidth = activity.tagList.getWidth();
            ((TagListAdapter) activity.tagList.getAdapter()).notifyDataSetChanged();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
