/*
 * Tab button handler. Each of the official, friend and mine buttons logs its own event code, moves
 * the view pager to page 0, 1 or 2, and passes the same index to selectTab, keeping the pager and
 * the tab highlight in step.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class ImageTabClickListener implements View.OnClickListener {
	final SceneryImageMainActivity activity;

	ImageTabClickListener(SceneryImageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_official: {
			AppUtils.logEventType0(activity.mContext,
					4119, null);
			activity.viewPager.setCurrentItem(0);
			activity.selectTab(0);
		}
			break;
		case R.id.btn_friend: {
			AppUtils.logEventType0(activity.mContext,
					4120, null);
			activity.viewPager.setCurrentItem(1);
			activity.selectTab(1);
		}

			break;
		case R.id.btn_mine: {
			AppUtils.logEventType0(activity.mContext,
					4121, null);
			activity.viewPager.setCurrentItem(2);
			activity.selectTab(2);
			break;
		}
		}
	}

}
