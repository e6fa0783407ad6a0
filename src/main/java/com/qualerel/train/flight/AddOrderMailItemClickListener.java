/*
 * Records the tapped row's receiver id as the activity's selection, then refreshes the address
 * adapter so its rows redraw after the change.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

class AddOrderMailItemClickListener implements AdapterView.OnItemClickListener {
	final FlightAddOrderMailActivity activity;
	
	AddOrderMailItemClickListener(
			FlightAddOrderMailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedReceiverId = activity.addressAdapter.getReceiverId(position);
		activity.addressAdapter.notifyDataSetChanged();
	}
}
