/*
 * Listener on the order-write page where the left button does nothing and the right button
 * finishes the activity.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class OrderWriteDismissListener implements ButtonClickListener {
   final FlightInterOrderWriteActivity activity;

   OrderWriteDismissListener(FlightInterOrderWriteActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         ;
      } else if(button.equals("BTN_RIGHT")) {
         this.activity.finish();
      }

   }
}
