/*
 * Shows why seat booking failed and offers a retry through RetryChooseSeatListener. onCreate
 * inflates the layout, reads the order id, flight, passengers, judge response and error text from
 * the Intent, and only then runs initialize, which displays errTip. When the caller sends no "err"
 * extra, as the empty-result booking path in FlightSeatChooseActivity does, the text is set to
 * null.
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

public class FlightSeatChooseFailActivity extends MyBaseActivity<Object, Object> {
	private Button retryButton;
	private TextView errTipView;
	String orderId;
	FlightObj flightObj;
	ArrayList<PassegerObject> passengers;
	JudgeOnlineSeatResponseBody judgeResponse;
	private String errTip;

	private void initialize() {
		errTipView = (TextView) getView(R.id.errTip);
		errTipView.setText(errTip);
		retryButton = (Button) getView(R.id.button);
		retryButton.setOnClickListener(new RetryChooseSeatListener(this));
	}

	private void parseIntent(final Intent intent) {
		orderId = intent.getStringExtra("orderId");
		flightObj = (FlightObj) intent.getSerializableExtra("flightObj");
		passengers = (ArrayList<PassegerObject>) intent.getSerializableExtra("passengers");
		judgeResponse = (JudgeOnlineSeatResponseBody) intent.getSerializableExtra("jos");
		errTip = intent.getStringExtra("err");
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_seat_choose_fail);
		parseIntent(getIntent());
		initialize();
	}

}
