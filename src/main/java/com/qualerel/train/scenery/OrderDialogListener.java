/*
 * Button handler for a dialog about an existing order. The left button submits the booking again,
 * and the right button opens the details of the order whose id this listener holds.
 */
package com.qualerel.train.scenery;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class OrderDialogListener implements ButtonClickListener {
	final SceneryOrderByRealNameActivity activity;
	final String orderId;

	OrderDialogListener(SceneryOrderByRealNameActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void onButtonClick(String tag) {
		// tag must not be null, because equals is called on it.
		if (tag.equals("BTN_LEFT")) {
			// 继续预订：跳过重复订单检查后重新提交
			AppUtils.logEventType3(activity.activity, 4198, null);
			activity.checkRepeat = false;
			// AppConfig.loggedIn chooses between the member and non-member submit paths.
			if (AppConfig.loggedIn) {
				activity.submitMemberOrder();
			} else {
				activity.noMemberSubmitOrder();
			}
		} else if (tag.equals("BTN_RIGHT")) {
			AppUtils.logEventType3(activity.activity, 4199, null);
			Intent intent = new Intent(activity, OrderSceneryDetail.class);
			intent.putExtra("OrderID", orderId);
			intent.putExtra("bookMobile", activity.bookMobile);
			activity.startActivity(intent);
		}
	}
}
