/*
 * Reloads the order detail on the handler's thread when a message with what == 1 arrives, and
 * ignores all other messages.
 */
package com.qualerel.train.scenery;

import android.os.Handler;
import android.os.Message;

/**
 * 更新UI
 */
class OrderSceneryDetailHandler extends Handler {
	final OrderSceneryDetail detail;

	OrderSceneryDetailHandler(OrderSceneryDetail detail) {
		this.detail = detail;
	}
	@Override
	public void handleMessage(Message msg) {
		//更新订单详情
		if(msg.what == 1){
			detail.requestOrderDetail();
		}

	}
}
