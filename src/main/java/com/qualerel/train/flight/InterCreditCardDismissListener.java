/*
 * Holds a FlightInterCreditCardActivity for a dialog's dismiss callback; dismissing the dialog
 * runs no code in this class.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

class InterCreditCardDismissListener implements DialogInterface.OnDismissListener {
   final FlightInterCreditCardActivity activity;

   InterCreditCardDismissListener(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
   }
}
