/*
 * Dialog button listener for the package list whose onButtonClick ignores every action string.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class PackageListNoopListener implements ButtonClickListener {

	final TravelPackageListActivity activity;

	PackageListNoopListener(final TravelPackageListActivity activity) {
		this.activity = activity;
	}

	public void onButtonClick(final String btn) {}

}
