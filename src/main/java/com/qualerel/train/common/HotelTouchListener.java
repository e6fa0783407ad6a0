/*
 * Maps touches on the hotel picker's letter index to scrolling in the city list. The touch point
 * gives an index row, the row gives a tag name, and the tag's header section gives the list row to
 * select.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class HotelTouchListener implements View.OnTouchListener {
	int position;
	String letter;
	final CitySelectHotelActivity activity;

	HotelTouchListener(final CitySelectHotelActivity activity) {
		this.activity = activity;
		letter = "";
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		position = activity.tagListView.pointToPosition((int) event.getX(),
				(int) event.getY());
		if (position >= 0) {
			if (position >= activity.tagNames.length) {
				position = activity.tagNames.length - 1;
			}
			letter = activity.tagNames[position % activity.tagNames.length];
			if (position != ((TagListAdapter) activity.tagListView.getAdapter()).selectedPosition) {
				int letterpos = activity.cityIndexAdapter.headerAdapter.getPosition(letter);
				if (letterpos != -1) {
					int pos = activity.cityIndexAdapter.getPositionForSection(letterpos);
					if (pos != -1) {
						activity.cityListView.setSelection(pos);
					}
				}
			}
		}
		return true;
	}

}
