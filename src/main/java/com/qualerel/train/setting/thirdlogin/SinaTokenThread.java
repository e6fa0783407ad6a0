package com.qualerel.train.setting.thirdlogin;

import com.qualerel.train.share.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SinaTokenThread extends Thread {
	final SinaLoginWebViewClient webViewClient;
	final String url;

	SinaTokenThread(SinaLoginWebViewClient paramSinaLoginWebViewClient, String paramString) {
		super();
		this.webViewClient = paramSinaLoginWebViewClient;
		this.url = paramString;
	}

	@Override
	public void run() {
		String str2;
		String str1 = this.webViewClient.activity.accessTokenUrl + this.url;
		str2 = HttpHelper.request(str1, "");

		try {
			JSONObject json = new JSONObject(str2);

			webViewClient.activity.accessToken = json.getString("access_token");

			webViewClient.activity.uid = json.getString("uid");

		} catch (JSONException je) {
			je.printStackTrace();
		}
		webViewClient.activity.handler.sendEmptyMessage(1);
	}
}
