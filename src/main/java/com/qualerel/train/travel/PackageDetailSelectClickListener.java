/*
 * Tap handler that passes the id given at construction to the detail activity's loadHotelImages,
 * without checking that id first.
 */
package com.qualerel.train.travel;

import android.view.View;

class PackageDetailSelectClickListener implements View.OnClickListener {

	final TravelPackageDetailActivity activity;

	final String id;

	PackageDetailSelectClickListener(final TravelPackageDetailActivity activity, final String sid) {
		this.activity = activity;
		id = sid;
	}

	public void onClick(final View view) {
		activity.loadHotelImages(id);
	}

}
