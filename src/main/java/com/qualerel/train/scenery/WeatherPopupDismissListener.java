/*
 * Dismiss handler for the weather popup; it hides the popupbg view, undoing the
 * ToastUtil.showBackground call made when SceneryHeaderView.showWeatherPopup opened the popup.
 */
package com.qualerel.train.scenery;

import android.widget.PopupWindow;

import com.qualerel.train.R;
import com.qualerel.util.ToastUtil;

/**
 * 天气弹出框监听器
 */
class WeatherPopupDismissListener implements PopupWindow.OnDismissListener {
    final SceneryHeaderView header;

    WeatherPopupDismissListener(SceneryHeaderView header) {
        this.header = header;
    }

    @Override
    public void onDismiss() {
        ToastUtil.hideBackground(header.activity.activity.findViewById(R.id.popupbg));
    }
}
