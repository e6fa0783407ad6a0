/*
 * Item click on the count popup of the order form. It stores the chosen index, rewrites the label
 * into the count view, marks the choice in the popup, closes it and recalculates prices.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.widget.AdapterView;

class WriteOrderCitySelectListener implements AdapterView.OnItemClickListener {
	final VacationWriteOrderActivity activity;

	WriteOrderCitySelectListener(VacationWriteOrderActivity vacationWriteOrderActivity) {
		this.activity =  vacationWriteOrderActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.selectedCount = position;
		String selectedPlayers = this.activity.countLabels.get(position).toString();
		selectedPlayers.trim();
		// The label is split at its first four-space run, e.g. "A    B" becomes "B(A)"; a label
		// with no four-space run gives indexOf -1, and substring throws.
		String countOfPlayers = selectedPlayers.substring(0, selectedPlayers.indexOf("    "));
		selectedPlayers = selectedPlayers.substring(selectedPlayers.indexOf("    ")).trim() + "(" + countOfPlayers + ")";
		this.activity.countView.setText(selectedPlayers);
		this.activity.pricePopup.setSelectedIndex(this.activity.selectedCount);
		this.activity.pricePopup.getAdapter().notifyDataSetChanged();
		this.activity.pricePopup.dismiss();
		this.activity.refreshPrices();
	}
}
