/*
 * Handles a credential-type pick: the index selects the label and the code from parallel activity
 * arrays, then clears the entered ID number because it was typed for the previous type.
 */
package com.qualerel.train.travel;

import android.content.DialogInterface;

class CardTypeSelectListener implements DialogInterface.OnClickListener {

	final TravelCreditCardActivity activity;

	CardTypeSelectListener(TravelCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.idTypeText.setText(activity.credentialTypes[which]);
		activity.credentialType = activity.credentialTypeCodes[which];
		activity.idNumberEdit.setText("");
	}

}
