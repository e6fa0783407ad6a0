/*
 * Result-dialog listener on the credit card page: the left button does nothing and the right
 * button calls returnToPrevious on the activity.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardResultDialogListener implements ButtonClickListener {
   final FlightInterCreditCardActivity activity;

   CreditCardResultDialogListener(FlightInterCreditCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         ;
      } else if(button.equals("BTN_RIGHT")) {
         this.activity.returnToPrevious();
      }

   }
}
