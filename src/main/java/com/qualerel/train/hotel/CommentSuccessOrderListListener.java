/*
 * Dialog listener for HotelCommentsSuccessActivity: "BTN_RIGHT" resets EventTracker and brings
 * OrderListHotel to the top, while "BTN_LEFT" and any other flag do nothing.
 */
package com.qualerel.train.hotel;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.tracking.EventTracker;

class CommentSuccessOrderListListener implements ButtonClickListener {
	final HotelCommentsSuccessActivity activity;
	CommentSuccessOrderListListener(HotelCommentsSuccessActivity activity) {
		
		this.activity = activity;
	}
	@Override
	public void onButtonClick(String strBtnFlag) {
		if (strBtnFlag.equals("BTN_LEFT")) {

		} else if (strBtnFlag.equals("BTN_RIGHT")) {

			EventTracker.reset();
			Intent orderListIntent = new Intent(this.activity, OrderListHotel.class);
			orderListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			orderListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Only this route adds the boolean extra isFromCommentSuccess set to true; the other
			// order-list routes in this package start OrderListHotel with no extras.
			orderListIntent.putExtra("isFromCommentSuccess", true);
			this.activity.startActivity(orderListIntent);
			this.activity.finish();
		}
	}
}
