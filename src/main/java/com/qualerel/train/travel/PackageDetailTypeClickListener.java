/*
 * Type tap handler for a package detail item. When the stored id is non-empty, it logs event 5074
 * and opens TravelBusinessInfoActivity with the item's rType under "type" and the id under "id"; a
 * null or empty id makes the tap do nothing.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.Travel.LrDetailsObject;
import com.qualerel.util.AppUtils;

class PackageDetailTypeClickListener implements View.OnClickListener {

	final TravelPackageDetailActivity activity;

	final String id;

	final LrDetailsObject details;

	PackageDetailTypeClickListener(final TravelPackageDetailActivity activity, final String tcId, final LrDetailsObject detailsObject) {
		this.activity = activity;
		id = tcId;
		details = detailsObject;
	}

	public void onClick(final View view) {
		if (!TextUtils.isEmpty(id)) {
			AppUtils.logEventType1(activity, 5074, null);
			Intent intent = new Intent(activity, TravelBusinessInfoActivity.class);
			intent.putExtra("type", details.getrType());
			intent.putExtra("id", id);
			activity.startActivity(intent);
		}
	}

}
