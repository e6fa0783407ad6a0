/*
 * Opens TravelDetailActivity for a tapped travel line row, passing the line as a serializable
 * extra named "TravelLineObject".
 */
package com.qualerel.train.scenery.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.travel.TravelDetailActivity;

final class TravelLineItemClickListener implements AdapterView.OnItemClickListener {
	
	final TravelLineListView outer;
	
	TravelLineItemClickListener(TravelLineListView outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView,
			int position, long id) {
		// Positions at or past lines.size() belong to the loading footer, e.g. index 20 with 20
		// lines, and are ignored.
		if (position < outer.lines.size()) {
			TravelLineObject selfTripInfoObject = (TravelLineObject) parent.getItemAtPosition(position);
			Bundle bundle = new Bundle();
			bundle.putSerializable("TravelLineObject", selfTripInfoObject);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(outer.activity, TravelDetailActivity.class);
			outer.activity.startActivity(intent);
		}
	}
}
