/*
 * Handles the two buttons of the pre-payment check dialog on the international credit card page.
 * The left button opens the international flight order list with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes this page. The right button accepts the new-customer amount from the check result and
 * submits the card again. Any other button string does nothing.
 */
package com.qualerel.train.flight;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.train.common.OrderInterNationalListFlight;

class CreditCardPayCheckResultListener implements ButtonClickListener {
   final FlightInterCreditCardActivity activity;
   final FlightBeforePayCheckResBody body;

   CreditCardPayCheckResultListener(FlightInterCreditCardActivity activity, FlightBeforePayCheckResBody body) {
      this.activity = activity;
      this.body = body;
   }

   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         Intent intent = new Intent();
         intent.setClass(this.activity.mContext, OrderInterNationalListFlight.class);
         // clear the activities above the order list
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         this.activity.startActivity(intent);
         this.activity.finish();
      } else if(button.equals("BTN_RIGHT")) {
         // The amount is written to payInfoResBody before submitCreditCard is called with
         // payReqBody, which is a separate field on the activity.
         this.activity.payInfoResBody.setTotalAmount(this.body.getNewCustomerShouldPay());
         this.activity.submitCreditCard(this.activity.payReqBody);
      }

   }
}
