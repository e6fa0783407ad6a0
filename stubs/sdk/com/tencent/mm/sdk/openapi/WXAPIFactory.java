// Stand-in for the WeChat SDK's WXAPIFactory: its IWXAPI finds no WeChat client, so nothing is sent;
// an answer put in an entry activity's intent (BaseResp.toBundle) is handed on as WeChat's SDK does.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public void unregisterApp() {
			}

			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			/** 0: no client, so no API level. */
			@Override
			public int getWXAppSupportAPI() {
				return 0;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || intent.getExtras() == null) {
					return false;
				}
				int type = intent.getIntExtra("_wxapi_command_type", 0);
				BaseResp resp;
				if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
					resp = new PayResp();
				} else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
					resp = new SendAuth.Resp();
				} else {
					return false;
				}
				resp.fromBundle(intent.getExtras());
				handler.onResp(resp);
				return true;
			}
		};
	}
}
