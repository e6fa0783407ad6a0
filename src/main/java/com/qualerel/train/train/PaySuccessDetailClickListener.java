/*
 * Opens the order detail screen from the payment-success page, logs event 7011 or 7015 according
 * to the page title, and passes the order id as the "orderId" extra.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.common.OrderTrainDetail;
import com.qualerel.util.AppUtils;

/**
 * 
 * 查看订单
 */
class PaySuccessDetailClickListener implements View.OnClickListener {
	final TrainOrderPaySuccessActivity activity;

	PaySuccessDetailClickListener(TrainOrderPaySuccessActivity trainOrderPaySuccessActivity) {
		this.activity = trainOrderPaySuccessActivity;
	}

	@Override
	public void onClick(View v) {
		// A tap before orderDetails is set does nothing.
		if (activity.orderDetails != null) {
			// Only this exact title logs 7011, and any other title, including null, logs 7015.
			if ("提交成功".equals(activity.pageTitle)) {
				AppUtils.logEventType3(activity, 7011, null);
			} else {
				AppUtils.logEventType3(activity, 7015, null);
			}
			Intent myIntent = new Intent(activity, OrderTrainDetail.class);
			myIntent.putExtra("orderId", activity.orderDetails.getOrderId());
			activity.startActivity(myIntent);
		}
	}
}
