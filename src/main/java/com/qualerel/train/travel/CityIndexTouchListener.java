/*
 * Turns touches on the letter index list into jumps in the city list: the touched row picks a
 * letter, which is mapped to a section and then to a list position.
 */
package com.qualerel.train.travel;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppUtils;

/**
 * 城市索引触摸监听
 */
class CityIndexTouchListener implements View.OnTouchListener {

    int position;
    final TravelCitySelectActivity activity;
    final String[] letters;
    String selectedLetter = "";

    CityIndexTouchListener(TravelCitySelectActivity travelCitySelectActivity, String[] letter) {
        this.activity = travelCitySelectActivity;
        letters = letter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // pointToPosition gives -1 when no row is under the point, which skips the whole block.
        position = activity.listView_tag.pointToPosition((int) event.getX(),
                (int) event.getY());
        if (position >= 0) {
            // Clamps rows past the letter array, so with 26 letters a touch on row 30 uses index
            // 25.
            if (position >= letters.length) {
                position = letters.length - 1;
            }
            selectedLetter = letters[position % (letters.length)];
            if (!(position == ((TagListAdapter) activity.listView_tag.getAdapter())
                    .selectedPosition)) {
                // 列表移动到指定的ITEM部分
                int gangtai = activity.mSectionAdapter.headerAdapter.getPosition(selectedLetter);
                // -1 means the letter has no section in the header adapter, so the city list does
                // not move.
                if (gangtai != -1) {
                    int listPosition = activity.mSectionAdapter.getPositionForSection(gangtai);
                    if (listPosition != -1) {
                        AppUtils.logEventType0(activity.activity, 5008, null);
                        activity.listView_city.setSelection(listPosition);
                    }
                }
            }
        }
        // Returning true consumes every touch on the index, including moves and touches outside
        // any row.
        return true;
    }
}
