/*
 * Dismisses a CountPopupWindow when a touch on its content is released above the pop_layout area,
 * and consumes every touch it sees.
 */
package com.qualerel.train.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

class PopupTouchListener implements View.OnTouchListener {
	
	final CountPopupWindow popup;
	
	PopupTouchListener(CountPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int from = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int eventY = (int) event.getY();
		// With pop_layout's top at 400, a release at y 250 dismisses the popup, while a release at
		// 600 does not.
		if (event.getAction() == MotionEvent.ACTION_UP && eventY < from) {
			popup.dismiss();
		}
		return true;
	}
}
