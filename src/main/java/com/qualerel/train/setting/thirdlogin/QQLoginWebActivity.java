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
 * QQ登录: QQ's authorize page in a WebView (token flow). QQLoginWebViewClient catches the
 * redirect with the access token, QQOpenIdThread asks for the openid, and QQLoginHandler binds it
 * (SocialUserBind, socialType 1). Extra "fromclass": the screen to bring back once bound.
 */
public class QQLoginWebActivity extends MyBaseActivity<Object, Object> {
	private static final String AUTHORIZE_URL = "http://openmobile.qq.com/oauth2.0/m_authorize?response_type=token"
			+ "&client_id=YOUR_QQ_APP_ID&scope=get_user_info&display=mobile"
			+ "&redirect_uri=http://open.z.qq.com/moc2/success.jsp";
	String accessToken;
	String openId;
	/** Set once the redirect is caught: the page is done and the binding runs. */
	boolean showtip = false;
	Handler handler = new QQLoginHandler(this);
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_login_web);
		setActionBarTitle("QQ登录");
		webView = (WebView) findViewById(R.id.wv_third_login);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new QQLoginWebViewClient(this));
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
		getDataNoDialog(AppConfig.noticeApiTable[17], reqBody, new QQLoginTypeToken(this).getType());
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
			SocialBindResult.refused(this, header, "1", null, openId, accessToken);
			finish();
		}
	}
}
