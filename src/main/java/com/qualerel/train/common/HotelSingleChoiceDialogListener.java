/*
 * Picking an item closes the list dialog first, then passes the whole item array and the picked
 * index to confirmArriveTime.
 */
package com.qualerel.train.common;

import android.content.DialogInterface;

class HotelSingleChoiceDialogListener implements DialogInterface.OnClickListener {

	final OrderHotelDetail detail;

	final String[] items;

	HotelSingleChoiceDialogListener(OrderHotelDetail detail, final String[] items) {
		this.detail = detail;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		detail.confirmArriveTime(items, which);
	}

}
