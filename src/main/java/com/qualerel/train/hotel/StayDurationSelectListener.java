/*
 * Applies a room count choice. It shows the option with the "间" suffix, stores the index and the
 * parsed count, and closes the dialog. It then recalculates the price, resets cashCoupons to
 * prizeTotal, refreshes the payment tip and rechecks the guarantee.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

/** 房间数量选择器事件监听器 */
class StayDurationSelectListener implements DialogInterface.OnClickListener {
	final HotelWriteOrderActivity activity;

	StayDurationSelectListener(HotelWriteOrderActivity hotelWriteOrderActivity) {
		activity = hotelWriteOrderActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.bookingNumberView.setText(activity.roomCountOptions[which] + "间");
        activity.selectedRoomIndex = which;
        // Each roomCountOptions entry must be an integer string, or Integer.valueOf throws
        // NumberFormatException.
        activity.roomCount = Integer.valueOf(activity.roomCountOptions[activity.selectedRoomIndex]);
		dialog.cancel();
        activity.calculatePrice();
        activity.cashCoupons = activity.prizeTotal;
        activity.refreshPaymentTip();
        activity.checkGuarantee();
	}
}
