/*
 * Turns touches on the city picker's letter index into jumps in the city list. The row under the
 * finger gives a letter, the letter gives a section, and the section gives the list position to
 * scroll to.
 */
package com.qualerel.train.coach;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class IndexTouchListener implements View.OnTouchListener {
    final CoachCitySelectActivity activity;
    final String[] letters;
    int selectedIndex;
    String currentLetter;

    IndexTouchListener(CoachCitySelectActivity activity, String[] letters) {
        this.activity = activity;
        this.letters = letters;
        this.currentLetter = "";
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        selectedIndex = activity.tagList.pointToPosition((int) event.getX(), (int) event.getY());
        // A negative index means no row lies at that point, and the touch is ignored. Larger
        // indexes are clamped, so 30 with 26 letters becomes 25.
        if (selectedIndex >= 0) {
            if (selectedIndex >= letters.length) {
                selectedIndex = letters.length - 1;
            }
            currentLetter = letters[selectedIndex % letters.length];
            if (selectedIndex != ((TagListAdapter) activity.tagList.getAdapter()).selectedPosition) {
                int p = activity.cityAdapter.headerAdapter.getPosition(currentLetter);
                if (p != -1) {
                    int position = activity.cityAdapter.getPositionForSection(p);
                    if (position != -1) {
                        activity.cityList.setSelection(position);
                    }
                }
            }
        }
        // Every event is consumed, including moves outside any row.
        return true;
    }
}
