/*
 * Dialog button handler for HotelCommentFeedbackActivity that opens OrderListHotel and closes the
 * feedback screen, whichever button is pressed.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;
import android.content.Intent;

import com.qualerel.train.common.OrderListHotel;

class CommentFeedbackDialogClickListener implements DialogInterface.OnClickListener {
	final HotelCommentFeedbackActivity activity;

	CommentFeedbackDialogClickListener(HotelCommentFeedbackActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dlgInterface, int which) {

		Intent orderListIntent = new Intent(this.activity, OrderListHotel.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an OrderListHotel already in the task and
		// drops the activities above it, rather than stacking a new copy.
		orderListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.activity.startActivity(orderListIntent);
		this.activity.finish();
	}
}
