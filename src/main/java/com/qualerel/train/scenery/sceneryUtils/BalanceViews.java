/*
 * Finds the balance title, amount and hint text views in the given activity and sets their text;
 * setCash puts a yuan sign in front of the amount.
 */
package com.qualerel.train.scenery.sceneryUtils;

import android.app.Activity;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 余额View封装
 */
public class BalanceViews {
	public TextView titleView, cashView, hintView;

	public BalanceViews(Activity activity) {
		titleView = (TextView) activity.findViewById(R.id.new_yu_e_title);
		cashView = (TextView) activity.findViewById(R.id.new_yu_e_cash_text);
		hintView = (TextView) activity.findViewById(R.id.new_yu_e_hint);
	}

	public void setCash(String cash) {
		// A null amount is shown as ¥0.
		if (cash == null) {
			cash = "0";
		}
		cashView.setText("¥" + cash);
	}

	public void setTitle(String titleText) {
		titleView.setText(titleText);
	}

	public void setHint(String hintText) {
		hintView.setText(hintText);
	}

}
