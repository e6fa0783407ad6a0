/*
 * Applies a credential type picked from the edit screen's type picker. The chosen index is used in
 * both credentialTypeIds and credentialTypeNames, so those two must stay parallel. The listener
 * records the index and type, updates the picker, shows the type name, toggles the gender and
 * birthday rows, and clears the card number.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

class PassengerEditTypeItemClickListener implements AdapterView.OnItemClickListener {

	final FlightPassengerEditActivity activity;

	PassengerEditTypeItemClickListener(FlightPassengerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedCredentialIndex = position;
		activity.credentialTypePicker.dismiss();
		// The picker is dismissed before its selection is updated and its adapter refreshed, so it
		// shows the new choice checked when reopened.
		activity.credentialTypePicker.setSelectedIndex(activity.selectedCredentialIndex);
		activity.credentialTypePicker.getAdapter().notifyDataSetChanged();
		activity.credentialType = activity.credentialTypeIds[activity.selectedCredentialIndex];
		activity.cardTypeTextView
				.setText(activity.credentialTypeNames
						.get(activity.selectedCredentialIndex));

		// Credential type "1" hides the gender and birthday rows, and every other type shows them.
		if ("1".equals(activity.credentialType)) {
			activity.genderLayout
					.setVisibility(View.GONE);
			activity.birthdayLayout
					.setVisibility(View.GONE);
		} else {
			activity.genderLayout
					.setVisibility(View.VISIBLE);
			activity.birthdayLayout
					.setVisibility(View.VISIBLE);
		}
		// The card number is emptied because a number entered for the previous credential type no
		// longer applies.
		activity.cardNumberEditText
				.setText("");
	}
}
