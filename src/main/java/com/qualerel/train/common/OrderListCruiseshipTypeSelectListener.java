/*
 * Switches the cruise list between row 0, underway, and row 1, over. The button label is set and
 * the popup dismissed whatever was chosen. When the choice changes the mode, the orders and paging
 * still on screen are saved into the slot of the mode being left. Then isOverMode is flipped and
 * switchOrderMode is called with 1 or 2.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.cruiseship.CruiseShipOrderObject;

import java.util.ArrayList;

class OrderListCruiseshipTypeSelectListener implements AdapterView.OnItemClickListener {
	final OrderListCruiseship outerCruiseship;
	
	OrderListCruiseshipTypeSelectListener(OrderListCruiseship cruiseship) {
		outerCruiseship = cruiseship;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Captured before relabelling, so choosing the mode already shown returns early with no
		// save or reload. That return also skips the notifyDataSetChanged at the end.
		String beforeModify = outerCruiseship.doingButton.getText().toString();
		outerCruiseship.doingButton.setText(outerCruiseship.statusTexts[position]);
		outerCruiseship.typePopup.dismiss();

		switch (position) {
		case 0:
			if (outerCruiseship.statusTexts[0].equals(beforeModify)) {
				return;
			}
			outerCruiseship.isOverMode = false;
			// Leaving over mode: displayOrders still holds over orders here, so they must be
			// copied before switchOrderMode(1) replaces the list.
			outerCruiseship.overOrders = (ArrayList<CruiseShipOrderObject>) (outerCruiseship.displayOrders).clone();
			outerCruiseship.overCurrentPage = outerCruiseship.currentPage;
			outerCruiseship.overTotalPages = outerCruiseship.totalPages;
			outerCruiseship.switchOrderMode(1);
			break;
		case 1:
			if (outerCruiseship.statusTexts[1].equals(beforeModify)) {
				return;
			}
			outerCruiseship.isOverMode = true;
			// The mirror case: underway orders and their paging are saved before
			// switchOrderMode(2).
			outerCruiseship.underwayOrders = (ArrayList<CruiseShipOrderObject>) (outerCruiseship.displayOrders).clone();
			outerCruiseship.underwayCurrentPage = outerCruiseship.currentPage;
			outerCruiseship.underwayTotalPages = outerCruiseship.totalPages;
			outerCruiseship.switchOrderMode(2);
			break;
		default:
			break;
		}

		outerCruiseship.typeAdapter.notifyDataSetChanged();
	}
}
