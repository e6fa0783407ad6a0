package com.qualerel.train.setting.thirdlogin;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.qualerel.entity.ReqBody.SocialUserBindReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

/**
 * 新浪微博登录: Weibo's authorize page in a WebView. SinaLoginWebViewClient catches the redirect
 * with the code, SinaTokenThread exchanges it for the token and uid, and SinaLoginHandler binds the
 * uid (SocialUserBind, socialType 2). Extra "fromclass": the screen to bring back once bound.
 */
public class SinaLoginWebActivity extends MyBaseActivity<Object, Object> {
	private static final String REDIRECT_URL = "https://openapi.baidu.com/social/oauth/2.0/receiver";
	private static final String AUTHORIZE_URL = "https://api.weibo.com/oauth2/authorize?client_id=YOUR_WEIBO_CLIENT_ID"
			+ "&response_type=code&display=mobile&redirect_uri=" + REDIRECT_URL;
	/** The code from the redirect is appended. */
	String accessTokenUrl = "https://api.weibo.com/oauth2/access_token?client_id=YOUR_WEIBO_CLIENT_ID"
			+ "&client_secret=YOUR_WEIBO_CLIENT_SECRET&grant_type=authorization_code&redirect_uri=" + REDIRECT_URL
			+ "&code=";
	String accessToken;
	String uid;
	/** Set once the redirect is caught: the page is done and the binding runs. */
	boolean showtip = false;
	Handler handler = new SinaLoginHandler(this);
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_login_web);
		setActionBarTitle("新浪微博登录");
		webView = (WebView) findViewById(R.id.wv_third_login);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new SinaLoginWebViewClient(this));
		alertDialog.setMessage("正在加载，请稍后…");
		alertDialog.show();
		webView.loadUrl(AUTHORIZE_URL);
	}

	/**
	 * @param socialType 第三方类型
	 * @param socialCode 第三方授权码
	 * @param userId     第三方用户唯一标识
	 */
	void bindSocialAccount(String socialType, String socialCode, String userId) {
		SocialUserBindReqBody reqBody = new SocialUserBindReqBody();
		reqBody.setSocialType(socialType);
		reqBody.setSocialCode(socialCode);
		reqBody.setUserId(userId);
		reqBody.setAccessToken(accessToken);
		reqBody.setMemberId(AppConfig.userToken);
		if (AppConfig.loggedIn) {
			reqBody.setMobile(AppConfig.memberPhone);
		}
		if (!alertDialog.isShowing()) {
			alertDialog.show();
		}
		getDataNoDialog(AppConfig.noticeApiTable[17], reqBody, new SinaLoginTypeToken(this).getType());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object data, String tag) {
		super.setDataMore(data, tag);
		if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			SocialBindResult.bound(this, (ResponseTObject<LoginResBody>) data);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String tag) {
		super.setErrDataMore(header, tag);
		if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			alertDialog.dismiss();
			SocialBindResult.refused(this, header, "2", null, uid, accessToken);
			finish();
		}
	}
}
