/*
 * Applies a bank picked from a dialog list to FlightCreditCardActivity, showing its label and
 * storing its card ID.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

import com.qualerel.entity.Flight.BankObject;

class BankPickListener implements android.content.DialogInterface.OnClickListener {
	final FlightCreditCardActivity activity;
	final String[] texts;

	BankPickListener(FlightCreditCardActivity activity, String[] texts) {
		this.activity = activity;
		this.texts = texts;
	}

	/**
	 * The index which is used on both texts and activity.banks, so the two must list banks in the
	 * same order.
	 */
	public void onClick(DialogInterface dialog, int which) {
        activity.cardTypeText.setText(this.texts[which]);
        activity.bankId = activity.banks.get(which).getCardId();
	}
}
