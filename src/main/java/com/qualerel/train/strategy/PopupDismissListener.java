/*
 * When the popup it is attached to closes, passes the activity's popupBg view to
 * ToastUtil.hideView.
 */
package com.qualerel.train.strategy;

import com.qualerel.util.ToastUtil;

class PopupDismissListener
	implements android.widget.PopupWindow.OnDismissListener
{

	PopupDismissListener(StrategySceneryDianPingActivity dianPingActivity)
	{
		activity = dianPingActivity;
	}

	public void onDismiss()
	{
		ToastUtil.hideView(activity.popupBg);
	}

	final StrategySceneryDianPingActivity activity;
}
