/*
 * Dismisses the train-type popup when a touch lifts above the top of its pop_layout panel. It
 * returns true, so it consumes every touch the content view passes to it.
 */
package com.qualerel.train.myWidget;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.qualerel.train.R;

class TrainTypeOutsideTouchListener implements OnTouchListener {
	final TrainTypePopupWindow popup;

	TrainTypeOutsideTouchListener(TrainTypePopupWindow popup) {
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
