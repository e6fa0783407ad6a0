/*
 * Handles a pick in the order-type popup. It labels the type button with the chosen tab name,
 * closes the popup and sets currentType to the picked position. It then either fetches that kind's
 * orders or shows the cached list again. Positions 0 to 6 map straight to the type numbers used by
 * the list adapter and by the refresh and click listeners.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class OrderTypeSelectListener implements AdapterView.OnItemClickListener {
	final MemberWaitCommentActivity commentActivity;

	OrderTypeSelectListener(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// tabNames is indexed by popup position, so it needs an entry for each row.
		commentActivity.typeButton.setText(commentActivity.tabNames[position]);
		commentActivity.popupWindow.dismiss();
		switch (position) {
		case 0:
			// currentType is set before loading or showing, so the adapter and listeners that read
			// it see the new kind.
			commentActivity.currentType = 0;
			// A null or empty list triggers a fresh load, and a filled list is shown again without
			// a request. A kind that returned no orders is therefore fetched again each time it is
			// chosen.
			if (commentActivity.memberOrders == null || commentActivity.memberOrders.size() == 0) {
				commentActivity.loadMemberOrders();
			} else {
				commentActivity.showOrderList();
			}
			break;
		case 1:
			commentActivity.currentType = 1;
			if (commentActivity.hotelOrders == null || commentActivity.hotelOrders.size() == 0) {
				commentActivity.loadHotelFirstPage();
			} else {
				commentActivity.showOrderList();
			}
			break;
		case 2:
			commentActivity.currentType = 2;
			if (commentActivity.sceneryOrders == null || commentActivity.sceneryOrders.size() == 0) {
				commentActivity.getSceneryOrderList();
			} else {
				commentActivity.showOrderList();
			}
			break;
		case 3:
			commentActivity.currentType = 3;
			if (commentActivity.flightOrders == null || commentActivity.flightOrders.size() == 0) {
				commentActivity.getFlightOrderList();
			} else {
				commentActivity.showOrderList();
			}
			break;
		case 4:
			commentActivity.currentType = 4;
			if (commentActivity.travelOrders == null || commentActivity.travelOrders.size() == 0) {
				commentActivity.loadTravelFirstPage();
			} else {
				commentActivity.showOrderList();
			}
			break;
		case 5:
			commentActivity.currentType = 5;
			if (commentActivity.vacationOrders == null || commentActivity.vacationOrders.size() == 0) {
				commentActivity.loadVacationFirstPage();
			} else {
				commentActivity.showOrderList();
			}
			break;
		case 6:
			commentActivity.currentType = 6;
			if (commentActivity.cruiseOrders == null || commentActivity.cruiseOrders.size() == 0) {
				commentActivity.loadCruiseFirstPage();
			} else {
				commentActivity.showOrderList();
			}
			break;
		default:
			break;
		}
	}

}
