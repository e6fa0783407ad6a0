/*
 * Closes the refund popup when a touch is released above the top edge of its pop_layout panel, so
 * taps in the transparent area dismiss it.
 */
package com.qualerel.train.myWidget;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

class RefundPopupTouchListener implements View.OnTouchListener {

	final RefundPopupWindow popup;

	RefundPopupTouchListener(RefundPopupWindow popupWindow) {
		popup = popupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		// Every touch is consumed, even those that do not dismiss.
		return true;
	}

}
