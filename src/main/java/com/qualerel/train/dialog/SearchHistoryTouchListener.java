/*
 * Dismisses a SearchHistoryPopup when a touch on its content is released above the pop_layout
 * area, and consumes every touch it sees.
 */
package com.qualerel.train.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

class SearchHistoryTouchListener implements View.OnTouchListener {
	
	final SearchHistoryPopup popup;
	
	SearchHistoryTouchListener(SearchHistoryPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int from = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int eventY = (int) event.getY();
		// Only ACTION_UP counts, so a drag that starts above pop_layout but is released below it
		// does not dismiss.
		if (event.getAction() == MotionEvent.ACTION_UP && eventY < from) {
			popup.dismiss();
		}
		return true;
	}
}
