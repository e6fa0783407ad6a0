/*
 * Closes the cabin popup when a touch is released above the top edge of its pop_layout panel. For
 * example, with the panel top at 400, a release at y 120 closes it and one at 500 does not. Every
 * touch on the content is consumed.
 */
package com.qualerel.train.myWidget;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

/**
 * 窗口：机票舱位类型选择
 *
 */
class CabinTouchListener implements View.OnTouchListener {
	final CabinPopupWindow popup;

	CabinTouchListener(CabinPopupWindow popup) {
		this.popup = popup;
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
		return true;
	}
}
