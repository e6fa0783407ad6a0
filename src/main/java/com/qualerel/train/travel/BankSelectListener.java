/*
 * Handles a pick in the bank list dialog. The clicked index shows that entry of bankNames and
 * stores the card id of the same-index entry in activity.banks, so both must list banks in one
 * order.
 */
package com.qualerel.train.travel;

import android.content.DialogInterface;

import com.qualerel.entity.common.BankObject;

class BankSelectListener implements DialogInterface.OnClickListener {

	final TravelCreditCardActivity activity;

	final String[] bankNames;

	BankSelectListener(TravelCreditCardActivity activity, String[] bankNames) {
		this.activity = activity;
		this.bankNames = bankNames;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.bankNameText.setText(bankNames[which]);
		activity.bankId = ((BankObject) activity.banks.get(which)).getCardId();
	}

}
