/*
 * Maps a touch on the tag list to a tag position, clamps it into the range of cityNames, and
 * scrolls the city list to the section whose header matches that tag's name.
 */
package com.qualerel.train.flight;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class AirportTouchListener implements android.view.View.OnTouchListener {

    String selectedName;
    int selectedPosition;
    final FlightAirportCityActivity activity;

    AirportTouchListener(FlightAirportCityActivity activity) {
        this.activity = activity;
        selectedName = "";
    }

    public boolean onTouch(View view, MotionEvent event) {
        // pointToPosition gives -1 when the touch hits no item, and the check below skips that
        // case.
        selectedPosition = activity.tagList.pointToPosition((int) event.getX(), (int) event.getY());
        if (selectedPosition >= 0) {
            if (selectedPosition >= activity.cityNames.size()) {
                // A position past the end clamps to the last name; with 26 names, position 30
                // becomes 25.
                selectedPosition = -1 + activity.cityNames.size();
            }
            selectedName = activity.cityNames.get(selectedPosition % activity.cityNames.size());
            // Jumps only when the touched tag differs from the adapter's selectedPosition.
            if (selectedPosition != ((TagListAdapter) activity.tagList.getAdapter()).selectedPosition) {
                // The name is first turned into a section index by the header adapter, then into a
                // list row; a -1 from either lookup leaves the list where it is.
                int temp = activity.cityAdapter.headerAdapter.getPosition(selectedName);
                if (temp != -1) {
                    temp = activity.cityAdapter.getPositionForSection(temp);
                    if (temp != -1) {
                        activity.cityList.setSelection(temp);
                    }
                }
            }
        }
        // Returning true consumes every touch event on the tag list.
        return true;
    }
}
