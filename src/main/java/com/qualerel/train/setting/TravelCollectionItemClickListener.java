/*
 * Opens the detail screen for a tapped favourite: logs an event, puts the tapped TravelLineObject
 * into the extras under the key TravelLineObject and starts TravelDetailActivity from
 * activity.activity.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.travel.TravelDetailActivity;
import com.qualerel.util.AppUtils;

class TravelCollectionItemClickListener implements AdapterView.OnItemClickListener {

	private final TravelCollectionActivity activity;
	
	TravelCollectionItemClickListener(final TravelCollectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		AppUtils.logEventType0(activity, 1035,	"zhoubianyou");
		// getItemAtPosition goes through the adapter, whose getItem must return a TravelLineObject
		// for this cast.
		TravelLineObject travelObj = (TravelLineObject) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("TravelLineObject", travelObj);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(activity.activity, TravelDetailActivity.class);
		activity.activity.startActivity(intent);
	}

}
