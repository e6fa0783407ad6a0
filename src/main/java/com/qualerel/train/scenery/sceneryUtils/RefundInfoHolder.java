/*
 * Finds the row's three text views once and then only sets their text. The row passed in must
 * contain all three ids for the setters to have views to write to.
 */
package com.qualerel.train.scenery.sceneryUtils;

import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * One row of a cash-account record list: date, reason and amount.
 */
public class RefundInfoHolder {
	private TextView dateView;
	private TextView reasonView;
	private TextView cashView;

	public RefundInfoHolder(View row) {
		dateView = (TextView) row.findViewById(R.id.new_create_date_textview);
		reasonView = (TextView) row.findViewById(R.id.new_back_reson);
		cashView = (TextView) row.findViewById(R.id.new_ban_cash_count);
	}

	public void setCreateDate(String date) {
		dateView.setText(date);
	}

	public void setBackReason(String reason) {
		reasonView.setText(reason);
	}

	public void setCashCount(String cash) {
		cashView.setText(cash);
	}
}
