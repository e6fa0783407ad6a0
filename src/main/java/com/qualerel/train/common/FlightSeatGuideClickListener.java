/*
 * Opens the seat-choose guide screen with the same four extras as the seat-choose listener. It
 * sends the first flight rather than the second.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.train.assistant.flight.FlightSeatChooseGuideActivity;

import java.io.Serializable;

class FlightSeatGuideClickListener implements View.OnClickListener {

	final OrderFlightDetail detail;

	final JudgeOnlineSeatResponseBody judgeResult;

	FlightSeatGuideClickListener(OrderFlightDetail detail, final JudgeOnlineSeatResponseBody judgeResult) {
		this.detail = detail;
		this.judgeResult = judgeResult;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detail.mContext, FlightSeatChooseGuideActivity.class);
		intent.putExtra("orderId", detail.orderId);
		// The first flight is sent, and an empty flight list throws here. orderDetail must already
		// be loaded.
		intent.putExtra("flightObj", (Serializable) detail.orderDetail.getFlightList().get(0));
		intent.putExtra("passengers", detail.orderDetail.getFlightCnOrderPassengerList());
		intent.putExtra("jos", judgeResult);
		detail.startActivity(intent);
	}

}
