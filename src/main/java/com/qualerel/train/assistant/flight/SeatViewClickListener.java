/*
 * Click handler for one seat cell. With no passenger row selected, it shows a toast. If that
 * passenger's state marks success, it opens the rebook dialog. Otherwise, an optional cell becomes
 * that passenger's seat, and non-optional cells are ignored.
 */
package com.qualerel.train.assistant.flight;

import android.view.View;

class SeatViewClickListener implements android.view.View.OnClickListener {

	final FlightSeatChooseActivity activity;
	final SeatView seatView;

	SeatViewClickListener(FlightSeatChooseActivity activity, SeatView seatView) {
		this.activity = activity;
		this.seatView = seatView;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedSeatItem != null) {
			if (activity.selectedSeatItem.isSuccess()) {
				// 重新选座
				activity.showRebookDialog();
			} else {
				// 第一次选座
				if (seatView.isOptional()) {
					activity.selectedSeatItem.setSeatView(seatView);
				}
			}
		} else {
			activity.showToast("请先选择乘机人", false);
		}
	}

}
