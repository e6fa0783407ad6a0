/*
 * Applies a popup choice: sets it as the button label, closes the popup and redraws the popup rows
 * so the green mark follows the new label. Row 0 then maps to order type 1 and row 1 to type 2.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class OrderInterNationalListTypeSelectListener implements AdapterView.OnItemClickListener {
	final OrderInterNationalListFlight outerFlight;
	
	OrderInterNationalListTypeSelectListener(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		outerFlight.doingButton.setText(outerFlight.statusTexts[position]);
		outerFlight.typePopup.dismiss();
		outerFlight.typeAdapter.notifyDataSetChanged();

		// Any other position only changes the label.
		switch (position) {
			case 0:
				outerFlight.switchOrderType(1);
				break;
			case 1:
				outerFlight.switchOrderType(2);
				break;
			default:
				break;
		}
	}
}
