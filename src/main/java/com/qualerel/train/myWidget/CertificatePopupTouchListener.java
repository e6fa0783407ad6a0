/*
 * Closes the certificate popup when a touch is released above the top edge of its pop_layout
 * panel, so taps in the transparent area above the panel dismiss it.
 */
package com.qualerel.train.myWidget;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

class CertificatePopupTouchListener implements View.OnTouchListener {

	final CertificatePopupWindow popup;

	CertificatePopupTouchListener(CertificatePopupWindow popupWindow) {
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
		// Every touch is consumed, including those that do not dismiss.
		return true;
	}

}
