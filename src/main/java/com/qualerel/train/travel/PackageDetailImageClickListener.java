/*
 * Image tap handler for one detail item on the package detail screen. When the item's rType is
 * "4", it calls classifyItems, logs event 5078 and opens TravelImageMainActivity with the package
 * type flags, the line id, and the activity's hotel and scenery id and name arrays as extras. For
 * any other rType, including null, it loads scenery images for the id stored at construction.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Travel.LrDetailsObject;
import com.qualerel.util.AppUtils;

class PackageDetailImageClickListener implements View.OnClickListener {

	final TravelPackageDetailActivity activity;

	final LrDetailsObject details;

	final String id;

	PackageDetailImageClickListener(final TravelPackageDetailActivity activity, final LrDetailsObject details, final String id) {
		this.activity = activity;
		this.details = details;
		this.id = id;
	}

	public void onClick(final View view) {
		if ("4".equals(details.getrType())) {
			activity.classifyItems();
			AppUtils.logEventType1(activity, 5078, null);
			Intent intent = new Intent(activity.activity, TravelImageMainActivity.class);
			intent.putExtra("type", activity.packageTypeFlags);
			intent.putExtra("resIds", activity.lineObject.getlId());
			intent.putExtra("hotelIds", activity.tcIdsOfHotel);
			intent.putExtra("hotelNames", activity.tcNamesOfHotel);
			intent.putExtra("sceneryIds", activity.tcIdsOfScenery);
			intent.putExtra("sceneryNames", activity.tcNamesOfScenery);
			activity.startActivity(intent);
		} else {
			activity.loadSceneryImages(id);
		}
	}

}
