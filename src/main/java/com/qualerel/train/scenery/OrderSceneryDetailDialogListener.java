/*
 * Turns a choice in a list dialog into a launch of MyImageHomeActivity for the order's scenery,
 * passing the chosen index on as the "action" extra.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 选择后打开MyImageHomeActivity
 */
class OrderSceneryDetailDialogListener implements
		DialogInterface.OnClickListener {
	final OrderSceneryDetail detail;

	OrderSceneryDetailDialogListener(OrderSceneryDetail detail) {
		this.detail = detail;
	}
	public void onClick(DialogInterface dialog, int selectedIndex) {
		Intent intentMyImageActivity = new Intent();
		intentMyImageActivity.setClass(detail, MyImageHomeActivity.class);
		intentMyImageActivity.putExtra("sceneryId", detail.orderDetail.getSceneryId());
		// Only indexes 0 and 1 set "action"; any other index starts the activity with just the
		// sceneryId extra.
		if (selectedIndex == 0) {
			intentMyImageActivity.putExtra("action", 0);
		} else if (selectedIndex == 1) {
			intentMyImageActivity.putExtra("action", 1);
		}
		detail.startActivity(intentMyImageActivity);
	}
}
