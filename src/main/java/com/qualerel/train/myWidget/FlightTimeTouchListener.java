/*
 * Closes the time popup when a touch is released above the top of its pop_layout panel. For
 * example, with the panel top at 500, a release at y 200 closes it. The listener returns true, so
 * it consumes every touch on the content.
 */
package com.qualerel.train.myWidget;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

/**
 * 窗口：时间选择
 *
 */
class FlightTimeTouchListener implements View.OnTouchListener {
	final FlightTimePopupWindow popup;

	FlightTimeTouchListener(FlightTimePopupWindow popup) {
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
