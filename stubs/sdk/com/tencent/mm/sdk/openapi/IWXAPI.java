// Stand-in for the WeChat SDK's IWXAPI: the app's link to the WeChat client.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	void unregisterApp();

	boolean isWXAppInstalled();

	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);

	/** Hands the answer that WeChat put in the entry activity's intent to the handler. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
