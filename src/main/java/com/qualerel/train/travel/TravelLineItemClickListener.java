/*
 * Opens the detail screen for a tapped line in the main list. It passes the TravelLineObject as a
 * serializable extra under the key TravelLineObject.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.util.AppUtils;

class TravelLineItemClickListener implements AdapterView.OnItemClickListener {
	final TravelMainActivity activity;

	TravelLineItemClickListener(TravelMainActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Event 5089 is logged before the item check, so taps on null rows are still logged.
		AppUtils.logEventType1(activity,
				5089, null);
		// A null item returns without navigating.
		TravelLineObject object = (TravelLineObject) parent
				.getItemAtPosition(position);
		if (object == null)
			return;
		Bundle bundle = new Bundle();
		bundle.putSerializable("TravelLineObject", object);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(activity.activity, TravelDetailActivity.class);
		activity.activity.startActivity(intent);
	}
}
