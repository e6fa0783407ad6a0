/*
 * Shows the seat-selection guide under the same action bar title as the seat screen, and handles
 * two click targets in onClick. The confirm button starts FlightSeatChooseActivity with all of
 * this screen's Intent extras copied over, then finishes. Those extras must include orderId,
 * flightObj, passengers and jos, which the seat screen reads. The disclaimer text opens a dialog
 * that closes on an outside touch.
 */
package com.qualerel.train.assistant.flight;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class FlightSeatChooseGuideActivity extends MyBaseActivity<Object, Object> {
	private Button confirmButton;
	private TextView disclaimerView;

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.button:
				final Intent intent = new Intent(mContext, FlightSeatChooseActivity.class);
				intent.putExtras(getIntent().getExtras());
				startActivity(intent);
				finish();
				break;
			case R.id.disclaimer:
				final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
				dialog.setContentView(R.layout.dialog_assistant_disclaimer);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_seat_choose_guide);
		confirmButton = (Button) findViewById(R.id.button);
		confirmButton.setOnClickListener(this);
		disclaimerView = (TextView) findViewById(R.id.disclaimer);
		disclaimerView.setOnClickListener(this);
		setActionBarTitle("\u9884\u7ea6\u9009\u5ea7");
	}

}
