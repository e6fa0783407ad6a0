/*
 * Dialog list listener that passes the passenger-add activity and the string at the tapped index
 * of names to AppUtils.dialPhone.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

import com.qualerel.util.AppUtils;

class PassengerAddCopyListener implements DialogInterface.OnClickListener {
   final FlightInterPassengerAddActivity activity;
   final String[] names;

   PassengerAddCopyListener(FlightInterPassengerAddActivity activity, String[] names) {
      this.activity = activity;
      this.names = names;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      AppUtils.dialPhone(this.activity, this.names[which]);
   }
}
