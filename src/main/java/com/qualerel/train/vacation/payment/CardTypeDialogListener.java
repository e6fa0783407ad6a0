/*
 * Credential-type picker listener: the tapped row sets the type label and credentialType from two
 * parallel arrays, then empties the ID number field so no number typed for the previous type
 * remains.
 */
package com.qualerel.train.vacation.payment;

import android.content.DialogInterface;

class CardTypeDialogListener implements DialogInterface.OnClickListener {

	final VacationCreditCardActivity activity;

	CardTypeDialogListener(VacationCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		activity.idCardTypeView
				.setText(activity.credentialTypeNames[item]);
		activity.credentialType = activity.credentialTypeIds[item];
		activity.idCardNoEdit.setText("");
	}

}
