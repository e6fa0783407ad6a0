/*
 * When a popup window closes, passes the city main activity's popupBgLayout to
 * ToastUtil.onPopupDismissed.
 */
package com.qualerel.train.strategy;

import android.widget.PopupWindow;

import com.qualerel.util.ToastUtil;

class CityMainDismissListener implements PopupWindow.OnDismissListener {
    final StrategyCityMainActivity activity;

    CityMainDismissListener(StrategyCityMainActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onDismiss() {
	ToastUtil.onPopupDismissed(activity.popupBgLayout);
    }
}
