/*
 * Handles the cancel-order confirmation dialog. Only the "BTN_RIGHT" flag calls the detail
 * screen's cancelOrder, and any other flag does nothing.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 取消订单
 *
 */
class OrderSceneryDetailButtonListener implements ButtonClickListener {
	final OrderSceneryDetail detail;

	OrderSceneryDetailButtonListener(OrderSceneryDetail detail) {
		this.detail = detail;
	}
	@Override
	public void onButtonClick(String flag) {
		if (flag.equals("BTN_RIGHT")) {
			detail.cancelOrder();
		}	
	}
}
