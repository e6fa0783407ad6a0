package com.qualerel.train.setting.thirdlogin;

import android.os.Bundle;
import android.os.Handler;

import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ReqBody.SocialUserBindReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

/**
 * 支付宝登录 (no page of its own): the service signs the Alipay authorisation request
 * (GetAlipaySign), AlipayPayThread hands it to Alipay, AlipayAuthHandler reads auth_code and
 * alipay_user_id from Alipay's answer, and the account is bound (SocialUserBind, socialType 3).
 * Extra "fromclass": the screen to bring back once bound.
 */
public class AlipayLoginActivity extends MyBaseActivity<Object, Object> {
	String authCode;
	String alipayUserId;
	Handler handler = new AlipayAuthHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alertDialog.show();
		getDataNoDialog(AppConfig.noticeApiTable[18], new EmptyReqBody(), new AlipaySignTypeToken(this).getType());
	}

	void bindSocialAccount(String socialCode, String userId) {
		SocialUserBindReqBody reqBody = new SocialUserBindReqBody();
		reqBody.setSocialType("3");
		reqBody.setSocialCode(socialCode);
		reqBody.setUserId(userId);
		reqBody.setMemberId(AppConfig.userToken);
		if (AppConfig.loggedIn) {
			reqBody.setMobile(AppConfig.memberPhone);
		}
		getDataNoDialog(AppConfig.noticeApiTable[17], reqBody, new AlipayLoginTypeToken(this).getType());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object data, String tag) {
		super.setDataMore(data, tag);
		if (AppConfig.noticeApiTable[18][0].equals(tag)) {
			new AlipayPayThread(this, (ResponseTObject) data).start();
		} else if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			SocialBindResult.bound(this, (ResponseTObject<LoginResBody>) data);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String tag) {
		super.setErrDataMore(header, tag);
		if (AppConfig.noticeApiTable[18][0].equals(tag)) {
			alertDialog.dismiss();
			showToast(header.getRspDesc(), false);
			finish();
		} else if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			alertDialog.dismiss();
			SocialBindResult.refused(this, header, "3", authCode, alipayUserId, "");
			finish();
		}
	}
}
