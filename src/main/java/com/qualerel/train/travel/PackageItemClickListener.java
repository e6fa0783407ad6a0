/*
 * Row tap handler for the package list: it stores the row position as the activity's
 * selectedIndex, then calls gotoDetail with the status captured when the row was last bound.
 */
package com.qualerel.train.travel;

import android.view.View;

class PackageItemClickListener implements View.OnClickListener {

	final PackageNormalItemView itemHolder;
	final int position;
	final int status;

	PackageItemClickListener(final PackageNormalItemView itemHolder,
			final int position, final int status) {
		this.itemHolder = itemHolder;
		this.position = position;
		this.status = status;
	}

	public void onClick(final View v) {
		itemHolder.activity.selectedIndex = position;
		itemHolder.activity.gotoDetail(status);
	}

}
