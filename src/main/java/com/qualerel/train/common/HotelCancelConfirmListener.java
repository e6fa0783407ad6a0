package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class HotelCancelConfirmListener implements ButtonClickListener {

	final OrderHotelDetail detail;

	final int index;

	final String[] items;

	HotelCancelConfirmListener(OrderHotelDetail detail, final String[] items, final int index) {
		this.detail = detail;
		this.index = index;
		this.items = items;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {

		} else if (tag.equals("BTN_RIGHT")) {
			// index must lie within items. The chosen item's text is the new arrival time that changeArriveTime sends.
			detail.changeArriveTime(items[index]);
		}
	}

}
