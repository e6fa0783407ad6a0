/*
 * Scrolls the group-buy city list when the letter index is touched. The touch point gives an index
 * row, and its tag name is looked up as a section header in sectionAdapter. The list then selects
 * that section's first row.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class TuangouTouchListener implements View.OnTouchListener {
	int position;
	String letter;
	final CitySelectHotelTuangouActivity activity;

	TuangouTouchListener(final CitySelectHotelTuangouActivity activity) {
		this.activity = activity;
		letter = "";
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		position = activity.tagListView.pointToPosition((int) event.getX(),
				(int) event.getY());
		if (position >= 0) {
			// Clamps rows past the tag array to the last tag; for example, position 30 with 26
			// tags becomes 25.
			if (position >= activity.tagNames.length) {
				position = activity.tagNames.length - 1;
			}
			letter = activity.tagNames[position % activity.tagNames.length];
			// Skips scrolling when the touched row equals the adapter's selectedPosition.
			if (position != ((TagListAdapter) activity.tagListView.getAdapter()).selectedPosition) {
				int letterpos = activity.sectionAdapter.headerAdapter.getPosition(letter);
				if (letterpos != -1) {
					int pos = activity.sectionAdapter.getPositionForSection(letterpos);
					if (pos != -1) {
						activity.cityListView.setSelection(pos);
					}
				}
			}
		}
		// Consuming every event keeps the whole drag on the index list.
		return true;
	}

}
