/*
 * Applies a chosen sort option: it stores the position as tempIndex and shows its name on the
 * second tab. It then sets the matching order rule on the request body, requests the list again
 * and closes the popup and its background.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
	final HotelTuanGouActivity activity;

	SortItemClickListener(HotelTuanGouActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.tempIndex = position;
		activity.tabTexts[1].setText(activity.sortNames[activity.tempIndex]);
		// Positions 0 to 5 map to rules "0", "5", "4", "3", "2" and "1"; any other position keeps
		// the previous rule.
		switch (position) {
		case 0:
			activity.reqBody.setOrderRules("0");
			break;

		case 1:
			activity.reqBody.setOrderRules("5");
			break;

		case 2:
			activity.reqBody.setOrderRules("4");
			break;

		case 3:
			activity.reqBody.setOrderRules("3");
			break;

		case 4:
			activity.reqBody.setOrderRules("2");
			break;

		case 5:
			activity.reqBody.setOrderRules("1");
			break;

		default:
			break;
		}
		activity.requestGroupBuyList(true);
		if (activity.sortPopup != null) {
			activity.sortPopup.dismiss();
			activity.bg_popupWindow.setVisibility(View.GONE);
		} 
	}
}
