// Stand-in for the WeChat SDK's WXAPIFactory: its IWXAPI finds no WeChat client, so nothing is sent,
// unless the setting (system property) sdk.wechat.app is true: then a client is on the device that
// answers a pay request "not paid, the user left" and refuses a sign-in, starting the app's wxapi entry
// activity with the answer; an answer put in an entry activity's intent (BaseResp.toBundle) is handed
// on as WeChat's SDK does.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	/** The API level of the client on the device: the first that supports pay. */
	private static final int CLIENT_API_LEVEL = 0x22000001;

	private static boolean installed() {
		return Boolean.getBoolean("sdk.wechat.app");
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return installed();
			}

			@Override
			public void unregisterApp() {
			}

			@Override
			public boolean isWXAppInstalled() {
				return installed();
			}

			/** 0 when there is no client, so no API level. */
			@Override
			public int getWXAppSupportAPI() {
				return installed() ? CLIENT_API_LEVEL : 0;
			}

			/** The client answers in the app's entry activity: a payment not made, a sign-in refused. */
			@Override
			public boolean sendReq(BaseReq req) {
				BaseResp resp;
				String entry;
				if (!installed()) {
					return false;
				} else if (req instanceof PayReq) {
					resp = new PayResp();
					resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
					entry = ".wxapi.WXPayEntryActivity";
				} else if (req instanceof SendAuth.Req) {
					resp = new SendAuth.Resp();
					resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
					entry = ".wxapi.WXEntryActivity";
				} else {
					return false;
				}
				Bundle extras = new Bundle();
				resp.toBundle(extras);
				Intent intent = new Intent();
				intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
				intent.putExtras(extras);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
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
