/*
 * Logs in through WeChat. onCreate registers the app with the SDK and sends an auth request, and
 * onResume picks up the reply from the shared AppConfig.lastWxResp. On success, the auth code goes
 * to the bind endpoint, and a successful reply saves the member info and returns to the
 * "fromclass" activity. Error codes lead to UserBinderActivity or LoginCheckActivity for further
 * steps. The activity finishes after a successful bind and after any error reply.
 */
package com.qualerel.train.setting.thirdlogin;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.entity.ReqBody.SocialUserBindReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

public class WeixinLoginActivity extends MyBaseActivity<Object, Object> {
	private IWXAPI wxApi;
	/**
	 * The code from the last auth reply is kept so that the error paths can pass it on as
	 * socialCode.
	 */
	private String authCode;

	/**
	 * @param socialCode    第三方用户唯一标识
	 */
	private void bindWeixinCode(String socialCode) {
		SocialUserBindReqBody omplBodyReq = new SocialUserBindReqBody();
		omplBodyReq.setSocialCode(socialCode);
		omplBodyReq.setSocialType("4");
		omplBodyReq.setMemberId(AppConfig.userToken);
		
		if(AppConfig.loggedIn){
			omplBodyReq.setMobile(AppConfig.memberPhone);
		}

		Type type = new ThirdLoginTypeToken(this).getType();

		if (!alertDialog.isShowing()) {
			alertDialog.show();
		}

		getDataNoDialog(AppConfig.noticeApiTable[17], omplBodyReq, type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");
		
		SendAuth.Req authReq = new SendAuth.Req();
		authReq.scope = "snsapi_userinfo";
		authReq.state = "weixin";
		
		wxApi.sendReq(authReq);
	}

	@Override
	protected void onResume() {
		super.onResume();		
		
		// 判断微信授权是否返回
		if(AppConfig.lastWxResp!=null){
			// Only auth replies are handled, but lastWxResp is cleared after any reply, so a later
			// resume does not process it again.
			if(AppConfig.lastWxResp.getType()==ConstantsAPI.COMMAND_SENDAUTH) {// 登录授权
				authCode = ((SendAuth.Resp)AppConfig.lastWxResp).code;
				
				// Only ERR_OK goes on to bind; denial, cancel and any other code show a toast and
				// close the activity.
				switch (AppConfig.lastWxResp.errCode) {
					case BaseResp.ErrCode.ERR_AUTH_DENIED:// -4
						ToastUtil.show("发送被拒绝", this);
						finish();
						break;// 发送被拒绝
		
					case BaseResp.ErrCode.ERR_USER_CANCEL:// -2
						ToastUtil.show("发送取消", this);
						finish();
						break;// 发送取消
		
					case BaseResp.ErrCode.ERR_OK:// 0
						bindWeixinCode(authCode);
						break;// 发送成功
		
					default:
						ToastUtil.show("发送返回", this);
						finish();
						break;// 返回
				}
			}// end of 授权登录返回处理
			
			AppConfig.lastWxResp = null;
		}
	}

	@Override
	public void setDataMore(Object mResData, String mRequestCode) {
		if (AppConfig.noticeApiTable[17][0].equals(mRequestCode)) {// 登陆
			ResponseTObject<LoginResBody> newResultObj = (ResponseTObject<LoginResBody>) mResData;

			Intent intent = new Intent(WeixinLoginActivity.this, (Class<?>) getIntent().getSerializableExtra("fromclass"));

			// 保存会员信息
			LoginActivity.saveMemberInfo(this, newResultObj);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject objRes, String mRequestCode) {
		// "5002" opens UserBinderActivity with an empty name and id. "5003" opens
		// LoginCheckActivity with the part of rspDesc after "&" as the phone. "5010" opens
		// UserBinderActivity with that part as the id. Any other code shows the description. Each
		// path passes social type "4" and the auth code, with LoginActivity as the return target.
		if (AppConfig.noticeApiTable[17][0].equals(mRequestCode)) {
			String rspCode = objRes.getRspCode();
			
			alertDialog.dismiss();

			if ("5002".equals(rspCode)) {
				Intent intent = new Intent(this, UserBinderActivity.class);
				intent.putExtra("name", "");
				intent.putExtra("id", "");
				intent.putExtra("socialType", "4");
				intent.putExtra("socialCode", authCode);
				intent.putExtra("fromclass", LoginActivity.class);
				startActivity(intent);
			} else if ("5003".equals(rspCode)) {
				// 返回验证
				String[] res = objRes.getRspDesc().split("&");
				// Exactly two parts are needed: "text&P" gives res[1] = "P", while "a&b&c", or a
				// description with no "&", shows the toast instead.
				if (res != null && res.length == 2) {
					Intent intent = new Intent(this, LoginCheckActivity.class);
					intent.putExtra("phone", res[1]);
					intent.putExtra("id", "");
					intent.putExtra("socialType", "4");
					intent.putExtra("socialCode", authCode);
					intent.putExtra("fromclass", LoginActivity.class);
					startActivity(intent);
				} else {
					showToast("返回参数异常", false);
				}
			} else if ("5010".equals(rspCode)) {
				String[] res = objRes.getRspDesc().split("&");
				// A description that does not split into two parts here opens nothing and shows no
				// message before finish.
				if (res != null && res.length == 2) {
					Intent mIntent = new Intent(this, UserBinderActivity.class);
					mIntent.putExtra("id", res[1]);
					mIntent.putExtra("socialType", "4");
					mIntent.putExtra("socialCode", authCode);
					mIntent.putExtra("fromclass", LoginActivity.class);
					startActivity(mIntent);
				}
			} else {
				alertDialog.dismiss();
				showToast(objRes.getRspDesc(), false);
			}
		}
		// This runs for every error reply, whatever the request code, so the activity always
		// closes after an error.
		finish();
	}
}
