/*
 * Exposed to page scripts under the name Android by WebPagerAdapter. It builds a JSON string of
 * request parameters from app config and the stored location, and it lets a page push its title
 * into the activity through a handler message.
 */
package com.qualerel.train.strategy;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

/**
 * h5页面调用原生方法
 * 
 */
class H5JsBridge {
	final StrategyAttrsScrollActivity activity;

	H5JsBridge(StrategyAttrsScrollActivity activity) {
		this.activity = activity;
	}

	public String getRequestParams() {

		String version = AppConfig.appVersion;
		String memberId = AppConfig.userToken;

		JsonObject params = new JsonObject();
		params.addProperty("version", version);
		params.addProperty("memberId", memberId);

		// Coordinates of exactly 0.0 count as unset and are left out, as is an empty city id.
		if (ToastUtil.longitude != 0.0) {
			params.addProperty("lon", ToastUtil.longitude);
		}
		if (ToastUtil.latitude != 0.0) {
			params.addProperty("lat", ToastUtil.latitude);
		}

		if (!TextUtils.isEmpty(AppConfig.hotelCity.getcId())) {
			params.addProperty("cid", AppConfig.hotelCity.getcId());
		}

		return params.toString();
	}

	public void setPageTitle(String title) {
		if (title == null || "".equals(title))
			return;
		// The title is stored before message 1 is sent, so the handler reads the new value.
		activity.activity.title = title;
		activity.activity.webview_handler.sendEmptyMessage(1);
	}

}
