/*
 * Turns a touch on the letter index into a jump in the city list. The touched row gives a letter,
 * the letter gives a section, and the city list scrolls to that section's first row.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class CityIndexTouchListener implements View.OnTouchListener {

	int selectedIndex;

	final CitySelectFlightActivity activity;
	
	String letter;
	
	CityIndexTouchListener(CitySelectFlightActivity activity) {
		this.activity = activity;
		letter = "";
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// pointToPosition gives -1 when the touch hits no row, so nothing moves then.
		selectedIndex = activity.tagListView.pointToPosition((int) e.getX(), (int) e.getY());
		
		if (selectedIndex >= 0){
			// A row past the last letter is clamped to it. For example, with 26 letters, row 30
			// becomes 25.
			if (selectedIndex >= activity.tagNames.length) {
				selectedIndex = activity.tagNames.length - 1;
			}
			
			letter = activity.tagNames[selectedIndex % activity.tagNames.length];
			
			if (selectedIndex != ((TagListAdapter) activity.tagListView.getAdapter()).selectedPosition){
				// Either lookup can give -1 when the letter has no section, and then the list
				// stays put.
				int position = activity.sectionAdapter.headerAdapter.getPosition(letter);
				if(position != -1) {
					position = activity.sectionAdapter.getPositionForSection(position);
					if (position != -1) {
						activity.cityListView.setSelection(position);
					}
				}
			}
		}
		
		// Returning true consumes every touch, so moves keep arriving while a finger slides along
		// the index.
		return true;
	}
}
