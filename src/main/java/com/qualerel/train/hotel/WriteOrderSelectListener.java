/*
 * Applies a latest-arrival-time choice. It shows timeLabels[which], stores the index and closes
 * the dialog, then refreshes the payment tip.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

/** 最晚到店时间选择器事件监听器 */
class WriteOrderSelectListener implements DialogInterface.OnClickListener {
	final HotelWriteOrderActivity activity;

	WriteOrderSelectListener(HotelWriteOrderActivity hotelWriteOrderActivity) {
		activity = hotelWriteOrderActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.latestComeTimeView.setText(activity.timeLabels[which]);
		activity.selectedComeTimeIndex = which;
		dialog.cancel();
        activity.refreshPaymentTip();
	}
}
