/*
 * Applies a popup choice on the flight order list: it sets modeButton to the chosen text,
 * dismisses the popup and redraws its rows, then switches to order type 1 or 2.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

class OrderListFlightTypeSelectListener implements AdapterView.OnItemClickListener {
	final OrderListFlight outerFlight;
	
	OrderListFlightTypeSelectListener(OrderListFlight flight) {
		outerFlight = flight;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		outerFlight.modeButton.setText(outerFlight.statusTexts[position]);
		outerFlight.typePopup.dismiss();
		outerFlight.typeAdapter.notifyDataSetChanged();
		// Each mapped row first logs its own event code (3103 or 3104) through logEventType0;
		// other positions only relabel.
		switch (position) {
		case 0:
			AppUtils.logEventType0(outerFlight, 3103, null);
			outerFlight.switchOrderType(1);
			break;
		case 1:
			AppUtils.logEventType0(outerFlight, 3104, null);
			outerFlight.switchOrderType(2);
			break;
		default:
			break;
		}
	}
}
