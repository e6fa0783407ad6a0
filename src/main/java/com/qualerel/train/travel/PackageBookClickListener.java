/*
 * Click handler for a package row's book button. It first stores the row's position as the
 * activity's selectedIndex, then calls onBuyClick when the status captured at bind time is 1 or
 * -2, and otherwise passes that status to showSecKillDialog.
 */
package com.qualerel.train.travel;

import android.view.View;

class PackageBookClickListener implements View.OnClickListener {

	final PackageNormalItemView itemHolder;
	final int position;
	final int status;

	PackageBookClickListener(final PackageNormalItemView itemHolder,
			final int position, final int status) {
		this.itemHolder = itemHolder;
		this.position = position;
		this.status = status;
	}

	public void onClick(final View v) {
		itemHolder.activity.selectedIndex = position;
		if (status == 1 || status == -2) {
			itemHolder.activity.onBuyClick();
		} else {
			itemHolder.activity.showSecKillDialog(status);
		}
	}

}
