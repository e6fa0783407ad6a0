/*
 * Dialog list listener for the ID card type: it shows the tapped type name and empties the ID
 * number field, so a number typed under the previous type is not kept.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

class CardTypeSelectListener implements DialogInterface.OnClickListener {
   final FlightInterCreditCardActivity activity;
   final String[] names;

   CardTypeSelectListener(FlightInterCreditCardActivity activity, String[] names) {
      this.activity = activity;
      this.names = names;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.idCardTypeView.setText(this.names[which]);
      this.activity.idNumberEdit.setText("");
   }
}
