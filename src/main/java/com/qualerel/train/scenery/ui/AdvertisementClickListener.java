/*
 * Handles a tap on one banner page. It looks up the advertisement at its fixed position in the
 * activity's list at click time. Only when that item has a redirect URL does it log an event, set
 * two static AppConfig fields and route to the URL.
 */
package com.qualerel.train.scenery.ui;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.UrlRouter;

class AdvertisementClickListener implements View.OnClickListener {
	final AdvertisementPagerAdapter adapter;
	final int position;

	AdvertisementClickListener(AdvertisementPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AdvertismentObject adv = adapter.activity.advertisements.get(position);
		if (!TextUtils.isEmpty(adv.getRedirectUrl())) {
			AppUtils.logEventType0(
					adapter.activity.mContext,
					4002, null);
			// Both AppConfig fields are written before openUrl, so they already hold the banner's
			// values when routing runs.
			AppConfig.cityMode = 2;
			AppConfig.secondaryCityName = adv.getTag();
			UrlRouter.openUrl(adapter.activity.activity, adv.getRedirectUrl(),
					"");
		}
	}
}
