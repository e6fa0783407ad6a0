/*
 * Bank picker click listener: the tapped row index sets the activity's card-type label from
 * bankNames and its bankId from bankList.
 */
package com.qualerel.train.vacation.payment;

import android.content.DialogInterface;

import com.qualerel.entity.common.BankObject;

class BankSelectDialogListener implements DialogInterface.OnClickListener {

	final VacationCreditCardActivity activity;
	final String[] bankNames;

	BankSelectDialogListener(VacationCreditCardActivity activity,
			String[] bankNames) {
		this.activity = activity;
		this.bankNames = bankNames;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		activity.creditCardTypeView.setText(bankNames[item]);
		// bankNames and bankList are read with the same index, so both must list the same banks in
		// the same order and be the same length.
		activity.bankId = ((BankObject) activity.bankList.get(item)).getCardId();

	}

}
