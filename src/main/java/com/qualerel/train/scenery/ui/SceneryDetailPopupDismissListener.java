/*
 * When a popup on SceneryDetailNoBuyActivity is dismissed, hides the popupbg view through
 * ToastUtil.hide. The view is looked up from the activity's activity field each time a popup is
 * dismissed.
 */
package com.qualerel.train.scenery.ui;

import android.widget.PopupWindow;

import com.qualerel.train.R;
import com.qualerel.util.ToastUtil;

class SceneryDetailPopupDismissListener implements PopupWindow.OnDismissListener {
    final SceneryDetailNoBuyActivity activity;

    SceneryDetailPopupDismissListener(SceneryDetailNoBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ToastUtil.hide(activity.activity.findViewById(R.id.popupbg));
    }
}
