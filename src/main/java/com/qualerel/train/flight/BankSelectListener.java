/*
 * Dialog list listener for choosing a bank on the international credit card page: the tapped
 * entry's name is shown and that bank's card id is recorded.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

import com.qualerel.entity.Flight.BankObject;

class BankSelectListener implements DialogInterface.OnClickListener {
   final FlightInterCreditCardActivity activity;
   final String[] names;

   BankSelectListener(FlightInterCreditCardActivity activity, String[] names) {
      this.activity = activity;
      this.names = names;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.cardTypeView.setText(this.names[which]);
      // The same index is used for names and bankList, so the two must list banks in the same
      // order.
      this.activity.selectedBankId = this.activity.bankList.get(which).getCardId();
   }
}
