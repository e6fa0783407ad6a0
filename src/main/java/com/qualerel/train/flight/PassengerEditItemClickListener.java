/*
 * Item listener for the credential type dialog on the passenger-edit page. The tapped position
 * becomes selectedCredentialIndex. That index sets the dialog's tick, the credential type id and
 * the shown name. The gender and birthday rows are made visible, and the card number is cleared.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

class PassengerEditItemClickListener implements AdapterView.OnItemClickListener {
   final FlightInterPassengerEditActivity activity;

   PassengerEditItemClickListener(FlightInterPassengerEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.activity.selectedCredentialIndex = position;
      this.activity.credentialTypeDialog.dismiss();
      this.activity.credentialTypeDialog.setSelectedIndex(this.activity.selectedCredentialIndex);
      this.activity.credentialTypeDialog.getAdapter().notifyDataSetChanged();
      // credentialTypeIds and credentialNames are read at the same index, so both must keep the
      // types in the same order.
      this.activity.credentialType = this.activity.credentialTypeIds[this.activity.selectedCredentialIndex];
      this.activity.cardTypeText.setText((CharSequence)this.activity.credentialNames.get(this.activity.selectedCredentialIndex));
      this.activity.genderLayout.setVisibility(View.VISIBLE);
      this.activity.birthdayLayout.setVisibility(View.VISIBLE);
      this.activity.cardNumberEdit.setText("");
   }
}
