/*
 * Routes a tap on a marketing cell by its title. Each of the three known titles opens its own
 * screen, or the tag URL when the tag contains http. Any other title opens the tag in a web view.
 * After any branch, the global city mode is set to 2 and the secondary city name to the entry's
 * mark.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.Travel.TravelMarketingObject;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class TravelMarketingClickListener implements View.OnClickListener {
	final TravelMarketingAdapter adapter;
	final TravelMarketingObject marketing;

	TravelMarketingClickListener(TravelMarketingAdapter adapter, TravelMarketingObject marketing) {
		this.adapter = adapter;
		this.marketing = marketing;
	}

	public void onClick(View view) {
		// For this title, the screen opens even with an empty cityId, unlike the next two titles.
		if ("秒杀".equals(marketing.getTitle())) {
			AppUtils.logEventType3(adapter.activity, 5113, null);
			// A tag counts as a URL only if it contains http somewhere. An empty tag, or any
			// other, opens the built-in screen.
			if ((TextUtils.isEmpty(marketing.getTag()))
					|| (!marketing.getTag().contains("http"))) {
				Intent intent = new Intent(adapter.activity, TravelSecKillActivity.class);
				intent.putExtra("cityId", adapter.activity.cityId);
				adapter.activity.startActivity(intent);
			} else {
				adapter.activity.openTagUrl(marketing.getTag());
			}
		} else if ("热销榜".equals(marketing.getTitle())) {
			AppUtils.logEventType3(adapter.activity, 5112, null);
			if ((TextUtils.isEmpty(marketing.getTag()))
					|| (!marketing.getTag().contains("http"))) {
				// The hot list needs a city id; without one, openWithCityCheck(3) runs instead.
				if (!TextUtils.isEmpty(adapter.activity.cityId)) {
					Intent intent = new Intent(adapter.activity, TravelHotListActivity.class);
					intent.putExtra("cityId", adapter.activity.cityId);
					intent.putExtra("cityName", adapter.activity.cityName);
					adapter.activity.startActivity(intent);
				} else {
					adapter.activity.openWithCityCheck(3);
				}
			} else {
				adapter.activity.openTagUrl(marketing.getTag());
			}
		} else if ("手机特惠".equals(marketing.getTitle())) {
			AppUtils.logEventType3(adapter.activity, 5111, null);
			if ((TextUtils.isEmpty(marketing.getTag()))
					|| (!marketing.getTag().contains("http"))) {
				// Without a city id, openWithCityCheck(2) runs instead of the list screen.
				if (!TextUtils.isEmpty(adapter.activity.cityId)) {
					Intent intent = new Intent(adapter.activity, TravelMobileExclusiveListActivity.class);
					intent.putExtra("cityId", adapter.activity.cityId);
					adapter.activity.startActivity(intent);
				} else {
					adapter.activity.openWithCityCheck(2);
				}
			} else {
				adapter.activity.openTagUrl(marketing.getTag());
			}
		} else {
			// An unknown title opens WebViewActivity with the tag as url, even when the tag is
			// empty.
			Intent intent = new Intent(adapter.activity, WebViewActivity.class);
			intent.putExtra("url", marketing.getTag());
			adapter.activity.startActivity(intent);
		}
		// These globals are set after the screen is started, in every branch.
		AppConfig.cityMode = 2;
		AppConfig.secondaryCityName = marketing.getMark();
	}
}
