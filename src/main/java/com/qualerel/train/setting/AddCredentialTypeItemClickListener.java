/*
 * Handles a pick in CommonPassengerAddActivity's credential-type popup. It records the chosen
 * index, closes and refreshes the popup, then updates the activity's credential type, its label
 * and which input rows are visible.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.AdapterView;

class AddCredentialTypeItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final CommonPassengerAddActivity addActivity;

    AddCredentialTypeItemClickListener(CommonPassengerAddActivity activity) {
        addActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        addActivity.selectedCardTypeIndex = i;
        addActivity.cardTypePopup.dismiss();
        // Notifying the adapter after setting the selected index makes the popup list redraw with
        // the new selection.
        addActivity.cardTypePopup.setSelectedIndex(addActivity.selectedCardTypeIndex);
        addActivity.cardTypePopup.getAdapter().notifyDataSetChanged();
        // credentialTypeIds and cardTypeNames are both read at the popup position, so both must
        // list the types in the popup's order.
        addActivity.credentialType = addActivity.credentialTypeIds[addActivity.selectedCardTypeIndex];
        addActivity.cardTypeText.setText((CharSequence) addActivity.cardTypeNames.get(addActivity.selectedCardTypeIndex));
        // Type "1" hides the gender and birthday rows, and every other type shows them again.
        if ("1".equals(addActivity.credentialType)) {
            addActivity.genderLayout.setVisibility(View.GONE);
            addActivity.birthdayLayout.setVisibility(View.GONE);
        } else {
            addActivity.genderLayout.setVisibility(View.VISIBLE);
            addActivity.birthdayLayout.setVisibility(View.VISIBLE);
        }
        // Clears any number typed for the previous type.
        addActivity.cardNumberEditText.setText("");
    }
}
