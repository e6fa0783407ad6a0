/*
 * Item listener for the credential type popup on the passenger-add page. The tapped position
 * becomes cardTypeIndex. That index then drives the popup's tick, the credential type id and the
 * displayed type name. The gender and birthday rows are shown, and the card number is cleared.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

class PassengerAddCityItemClickListener implements AdapterView.OnItemClickListener {
   final FlightInterPassengerAddActivity activity;

   PassengerAddCityItemClickListener(FlightInterPassengerAddActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.activity.cardTypeIndex = position;
      this.activity.cardTypePopup.dismiss();
      this.activity.cardTypePopup.setSelectedIndex(this.activity.cardTypeIndex);
      this.activity.cardTypePopup.getAdapter().notifyDataSetChanged();
      // credentialTypeIds and credentialTypes are read at the same index, so both must list the
      // types in the same order.
      this.activity.credentialTypeId = this.activity.credentialTypeIds[this.activity.cardTypeIndex];
      this.activity.cardTypeText.setText((CharSequence)this.activity.credentialTypes.get(this.activity.cardTypeIndex));
      this.activity.genderTypeLayout.setVisibility(View.VISIBLE);
      this.activity.birthdayLayout.setVisibility(View.VISIBLE);
      this.activity.cardNumberEdit.setText("");
   }
}
