package com.qualerel.train.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the tips popup on a touch outside it; other touches go on to the popup.
 */
class PageTipsTouchInterceptor implements View.OnTouchListener {

	final CashTipPopup popup;

	PageTipsTouchInterceptor(CashTipPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			return true;
		}
		return false;
	}
}
