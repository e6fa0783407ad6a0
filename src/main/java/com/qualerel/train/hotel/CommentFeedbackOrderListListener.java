/*
 * Dialog listener for HotelCommentFeedbackActivity: "BTN_LEFT" does nothing, while "BTN_RIGHT"
 * resets EventTracker, returns to OrderListHotel and finishes this screen.
 */
package com.qualerel.train.hotel;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.tracking.EventTracker;

class CommentFeedbackOrderListListener implements ButtonClickListener {

	final HotelCommentFeedbackActivity activity;
	CommentFeedbackOrderListListener(HotelCommentFeedbackActivity activity) {

		this.activity = activity;
	}
	@Override
	public void onButtonClick(String strBtnFlag) {
		// Any other flag falls through both branches and is ignored; strBtnFlag must not be null,
		// since equals is called on it.
		if (strBtnFlag.equals("BTN_LEFT")) {

		} else if (strBtnFlag.equals("BTN_RIGHT")) {

			EventTracker.reset();
			Intent orderListIntent = new Intent(this.activity, OrderListHotel.class);
			orderListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			orderListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.activity.startActivity(orderListIntent);
			this.activity.finish();
		}
	}
}
