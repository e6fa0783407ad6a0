/*
 * Opens the seat-choose screen for the order. The order id, one flight, the passenger list and the
 * seat-judge result are passed as extras under fixed keys.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.train.assistant.flight.FlightSeatChooseActivity;

import java.io.Serializable;

class FlightSeatChooseClickListener implements View.OnClickListener {

	final OrderFlightDetail detail;

	final JudgeOnlineSeatResponseBody judgeResult;

	FlightSeatChooseClickListener(OrderFlightDetail detail, final JudgeOnlineSeatResponseBody judgeResult) {
		this.detail = detail;
		this.judgeResult = judgeResult;
	}

	@Override
	public void onClick(View v) {
		// orderDetail must be loaded before this click, since its lists are read directly.
		Intent intent = new Intent(detail.mContext, FlightSeatChooseActivity.class);
		intent.putExtra("orderId", detail.orderId);
		// Index 1 sends the second flight, so the list must hold at least two. The guide listener
		// sends index 0 instead.
		intent.putExtra("flightObj", (Serializable) detail.orderDetail.getFlightList().get(1));
		intent.putExtra("passengers", detail.orderDetail.getFlightCnOrderPassengerList());
		intent.putExtra("jos", judgeResult);
		detail.startActivity(intent);
	}

}
