/*
 * Exchanges the authorization code for an access token and a uid. It appends the code, held in the
 * field named url, to the activity's accessTokenUrl, requests it, and parses the JSON reply.
 * Message 1 is posted to the handler whether or not parsing succeeds.
 */
package com.qualerel.train.setting.thirdlogin;

import com.qualerel.train.share.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SinaTokenThread extends Thread {
	final SinaLoginWebViewClient webViewClient;
	final String url;

	SinaTokenThread(SinaLoginWebViewClient webViewClient, String url) {
		super();
		this.webViewClient = webViewClient;
		this.url = url;
	}

	@Override
	public void run() {
		String response;
		String requestUrl = this.webViewClient.activity.accessTokenUrl + this.url;
		response = HttpHelper.request(requestUrl, "");

		try {
			JSONObject json = new JSONObject(response);

			webViewClient.activity.accessToken = json.getString("access_token");

			webViewClient.activity.uid = json.getString("uid");

		} catch (JSONException je) {
			je.printStackTrace();
		}
		webViewClient.activity.handler.sendEmptyMessage(1);
	}
}
