/*
 * On any touch of the watched view, puts the last searched keyword back in the box, hides the
 * history panel and confirm button, updates the start-city view and closes the keyboard.
 */
package com.qualerel.train.travel;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
	final TravelListFragment searchHelper;

	SearchTouchListener(TravelListFragment fragment) {
		this.searchHelper = fragment;
	}

	public boolean onTouch(View view, MotionEvent event) {
		searchHelper.searchEdit.setText(searchHelper.keyword);
		searchHelper.oldSearchLayout.setVisibility(View.GONE);
		searchHelper.okButton.setVisibility(View.GONE);
		searchHelper.updateStartCityVisibility();
		searchHelper.hideKeyboard();
		// Returning true consumes every touch event. Each down, move and up repeats this work, and
		// the view's own click handling never runs.
		return true;
	}
}
