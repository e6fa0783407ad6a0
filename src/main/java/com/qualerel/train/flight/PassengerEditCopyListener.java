/*
 * Dialog list listener that passes the passenger-edit activity and the string at the tapped index
 * of names to AppUtils.dialPhone.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

import com.qualerel.util.AppUtils;

class PassengerEditCopyListener implements DialogInterface.OnClickListener {
   final FlightInterPassengerEditActivity activity;
   final String[] names;

   PassengerEditCopyListener(FlightInterPassengerEditActivity activity, String[] names) {
      this.activity = activity;
      this.names = names;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      AppUtils.dialPhone(this.activity, this.names[which]);
   }
}
