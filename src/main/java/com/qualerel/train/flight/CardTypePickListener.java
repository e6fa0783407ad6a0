/*
 * Applies an ID-document type picked from a dialog list to FlightCreditCardActivity.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

class CardTypePickListener implements android.content.DialogInterface.OnClickListener {
	final FlightCreditCardActivity activity;
	final String[] codes;
	final String[] names;

	CardTypePickListener(FlightCreditCardActivity activity,
			String[] names, String[] codes) {
		this.activity = activity;
		this.names = names;
		this.codes = codes;
	}

	/**
	 * names, codes and activity.credentialTypeIds are read at the same index, so they must line
	 * up; the ID number is cleared so one typed for the old type is not kept.
	 */
	public void onClick(DialogInterface dialog, int which) {
        activity.idCardTypeText.setText(this.names[which]);
        activity.credentialType = activity.credentialTypeIds[which];
        activity.idCardType = this.codes[which];
        activity.idNumberEdit.setText("");
	}
}
