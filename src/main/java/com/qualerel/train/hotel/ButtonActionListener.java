/*
 * Handles the dialog's button taps for the order-writing screen: the "BTN_RIGHT" tag finishes the
 * activity, while "BTN_LEFT" or any other tag leaves it open.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;

class ButtonActionListener
	implements ButtonClickListener
{
	final HotelTuanGouWriteOrderActivity activity;
	
	ButtonActionListener (HotelTuanGouWriteOrderActivity _activity){
		activity = _activity;
	}
	
	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
		} else if (tag.equals("BTN_RIGHT")) {
			activity.finish();
		}
	}
}
