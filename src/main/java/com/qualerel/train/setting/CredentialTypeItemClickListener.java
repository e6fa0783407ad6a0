/*
 * Handles a pick in CommonContactsEditActivity's credential-type popup. It records the chosen
 * index, closes and refreshes the popup, then updates the activity's credential type, its label
 * and which input rows are visible.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

class CredentialTypeItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final CommonContactsEditActivity editActivity;

    CredentialTypeItemClickListener(CommonContactsEditActivity activity) {
        editActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        editActivity.credentialIndex = i;
        editActivity.certificatePopup.dismiss();
        editActivity.certificatePopup.setSelectedIndex(editActivity.credentialIndex);
        // Notifying the adapter after setting the selected index makes the popup list redraw with
        // the new selection.
        editActivity.certificatePopup.getAdapter().notifyDataSetChanged();
        // credentialTypeIds and credentialNames are both read at the popup position, so both must
        // list the types in the popup's order.
        editActivity.credentialType = editActivity.credentialTypeIds[editActivity.credentialIndex];
        editActivity.cardTypeTextView.setText((CharSequence) editActivity.credentialNames.get(editActivity.credentialIndex));
        // Type "1" hides the card-number and birthday rows, and every other type shows them again.
        if ("1".equals(editActivity.credentialType)) {
            editActivity.cardNumberLayout.setVisibility(View.GONE);
            editActivity.birthdayLayout.setVisibility(View.GONE);
        } else {
            editActivity.cardNumberLayout.setVisibility(View.VISIBLE);
            editActivity.birthdayLayout.setVisibility(View.VISIBLE);
        }
        // Clears any number typed for the previous type.
        editActivity.cardNumberEditText.setText("");
    }
}
