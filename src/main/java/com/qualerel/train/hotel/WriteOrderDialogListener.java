/*
 * Handles the order page's prompt dialog. BTN_LEFT logs event 2097 and keeps the page open.
 * BTN_RIGHT logs event 2096, saves preferences and then finishes the activity. Any other button
 * name does nothing.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

/** 填写订单页提示对话框监听器 */
class WriteOrderDialogListener implements ButtonClickListener {
    final HotelWriteOrderActivity activity;

    WriteOrderDialogListener(HotelWriteOrderActivity hotelWriteOrderActivity) {
        activity = hotelWriteOrderActivity;
    }

	@Override
	public void onButtonClick(String buttonName) {
		if (buttonName.equals("BTN_LEFT")) {
            AppUtils.logEventType0(activity, 2097, null);
			return;
		}
		if (buttonName.equals("BTN_RIGHT")) {
            AppUtils.logEventType0(activity, 2096, null);
            // Preferences are saved before finish, while the activity still holds the form state.
            activity.savePreferences();
			activity.finish();
		}
	}
}
