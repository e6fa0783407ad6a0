/*
 * Click listener on the failure screen that reopens FlightSeatChooseActivity. It passes the order
 * id, flight, passengers and judge response under the same extra keys the chooser reads elsewhere,
 * then finishes the failure screen.
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.view.View;

class RetryChooseSeatListener implements View.OnClickListener {

	final FlightSeatChooseFailActivity activity;

	RetryChooseSeatListener(FlightSeatChooseFailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent i = new Intent(activity.mContext,
				FlightSeatChooseActivity.class);
		i.putExtra("orderId", activity.orderId);
		i.putExtra("flightObj", activity.flightObj);
		i.putExtra("passengers", activity.passengers);
		i.putExtra("jos", activity.judgeResponse);
		activity.startActivity(i);
		activity.finish();
	}

}
