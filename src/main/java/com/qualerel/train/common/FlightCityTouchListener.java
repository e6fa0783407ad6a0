/*
 * Scrolls the city list to the section that matches the letter row being touched on the tag index
 * list. Each touch maps the touch point to an index row and reads that row's tag name. The tag
 * name is looked up as a section header, and the list then jumps to that section's first row.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class FlightCityTouchListener implements View.OnTouchListener {
	int position;
	String letter;
	final CitySelectFlightInternationalActivity activity;

	FlightCityTouchListener(final CitySelectFlightInternationalActivity activity) {
		this.activity = activity;
		letter = "";
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		position = activity.tagListView.pointToPosition((int) event.getX(),
				(int) event.getY());
		if (position >= 0) {
			// Rows past the tag array are clamped to the last tag; for example, position 30 with
			// 26 tags becomes 25.
			if (position >= activity.tagNames.length) {
				position = activity.tagNames.length - 1;
			}
			letter = activity.tagNames[position % activity.tagNames.length];
			// The adapter's selectedPosition is treated as already shown, so touches on it do not
			// scroll again.
			if (position != ((TagListAdapter) activity.tagListView.getAdapter()).selectedPosition) {
				int letterpos = activity.cityIndexAdapter.headerAdapter.getPosition(letter);
				// A value of -1 means this tag has no section header in the list, so nothing
				// moves.
				if (letterpos != -1) {
					int pos = activity.cityIndexAdapter.getPositionForSection(letterpos);
					if (pos != -1) {
						activity.cityListView.setSelection(pos);
					}
				}
			}
		}
		// Returning true consumes every event, so the index list receives the whole drag.
		return true;
	}

}
