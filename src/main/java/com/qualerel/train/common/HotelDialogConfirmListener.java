/*
 * On the right button, the cancel path depends on isLeftHotel: such orders go through
 * cancelOrderChange and all others through cancelOrder. The left button does nothing.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class HotelDialogConfirmListener implements ButtonClickListener {

	final OrderHotelDetail detail;

	HotelDialogConfirmListener(OrderHotelDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
		} else if (tag.equals("BTN_RIGHT")) {
			if (detail.isLeftHotel) {
				detail.cancelOrderChange();
			} else {
				detail.cancelOrder();
			}
		}
	}

}
