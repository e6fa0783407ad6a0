/*
 * Runs the account-and-password login screen and sends the user on to third-party login,
 * registration, password reset or guest booking. onCreate reads the caller's extras into the
 * shared AppConfig login mode and may close at once when a real or fake session already exists;
 * otherwise it builds the form. A login tap hashes and encrypts the password and sends it through
 * getData. The reply arrives in setData or setErrData; on success saveMemberInfo stores the member
 * data and the screen closes with a result. onNewIntent re-checks the global login status whenever
 * a new intent reaches this instance.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ReqBody.LoginReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.PassengerInfo;
import com.qualerel.train.setting.thirdlogin.AlipayLoginActivity;
import com.qualerel.train.setting.thirdlogin.LoginCheckActivity;
import com.qualerel.train.setting.thirdlogin.QQLoginWebActivity;
import com.qualerel.train.setting.thirdlogin.SinaLoginWebActivity;
import com.qualerel.train.setting.thirdlogin.UserBinderActivity;
import com.qualerel.train.setting.thirdlogin.WeixinLoginActivity;
import com.qualerel.train.tcpush.TcPushManager;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.LoginMode;
import com.qualerel.util.LoginState;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.UrlRouter;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 普通登录
 * 
 */

public class LoginActivity extends MyBaseActivity implements View.OnClickListener {
	private String account;
	/**
	 * Uppercase is applied only when the hash is passed to login.
	 */
	private String password;// 被md5加密的密码
	private EditText accountInput, passwordInput;
	private Button loginButton;
	private TextView registerText, forgotPasswordText;
	/**
	 * When non-empty, it locks the account field to this number.
	 */
	private String mobile;// 用于获取上一个界面得到的手机号
	public static final int NORMAL_LOGIN_RESULT_CODE = 1;// 表示普通登录成功
	public static final int NO_MEMBER_FLAG = 1245;// 表示不登录预订
	public static final int MEMBER_FLAG = 1;
	public static final int BACK_FLAG = 321;
	/**
	 * Only forwarded to the registration screen.
	 */
	private int fromMode = 0;
	/**
	 * "submit" shows the guest-booking block, and "NoticeTools" makes finishWithResult dispatch a
	 * notice action.
	 */
	private String tag = "";
	private IWXAPI wxApi;
	public static final int TRAVEL_HOME = 102;
	public static final int TRAVEL_DETAIL = 101;
	public static final int FLIGHT = 97;
	public static final int FLIGHTHOME = 94;
	public static final int FLIGHT_INTER = 107;
	public static final int HOTEL = 98;
	public static final int HOTEL_HOME = 96;
	public static final int HOTEL_ORDER = 104;
	public static final int VACATION = 105;
	public static final int TRAVEL_PACKAGES = 106;
	public static final int SCENERY = 99;
	public static final int SCENERY_HOME = 95;
	public static final int NOTICE = 100;
	public static final int GUIDE_HOME = 103;
	private ImageView sinaLoginIcon, qqLoginIcon, // 第三方登录
			alipayLoginIcon, weixinLoginIcon;
	private RelativeLayout weixinLoginLayout;// 微信登录
	private LinearLayout noMemberLayout;
	private Button noMemberBookButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 接收上个页面传过来的信息
		Intent from = getIntent();
		// onNewIntent calls goToBind only while this value is "1", and onResume closes the screen
		// once it becomes "2".
		AppConfig.defaultLocale = "1";
		if (from != null) {
			// If reading the extras throws, tag falls back to "" and mobile keeps whatever was
			// read before the failure.
			try {
				tag = from.getStringExtra("TAG");
				mobile = from.getStringExtra("Mobile");
			} catch (Exception e) {
				tag = "";
			}
			fromMode = from.getIntExtra("fromMode", 0);
			// A missing needLoginType gets the same default, ERealLogin, as a missing intent.
			Serializable loginMode = from.getSerializableExtra("needLoginType");
			if (loginMode != null)
				AppConfig.loginMode = (LoginMode) loginMode;
			else
				AppConfig.loginMode = LoginMode.ERealLogin;
		} else {
			AppConfig.loginMode = LoginMode.ERealLogin;
		}

		// With a fake session the mode chooses the exit: ELoginForMyTc opens the fake-account
		// page, ELoginForNoMemberOrder returns NO_MEMBER_FLAG, and ERealLogin opens the bind page.
		// Any other mode returns with no layout set. A real session closes silently with
		// RESULT_OK.
		if (AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
			if (LoginMode.ELoginForMyTc == AppConfig.loginMode) {
				goToBind(true);
				return;
			} else if (LoginMode.ELoginForNoMemberOrder == AppConfig.loginMode) {
				setResult(NO_MEMBER_FLAG);
				finish();
				return;
			} else if (LoginMode.ERealLogin == AppConfig.loginMode) {
				goToBind();
				return;
			}
			return;
		} else if (AppConfig.getLoginStatus() == LoginState.ELogin) {
			finishWithResult(false);
			return;
		}

		// The layout is built only when no session exists.
		setContentView(R.layout.login_new);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.registerApp("YOUR_WX_APP_ID");
		noMemberLayout = (LinearLayout) findViewById(R.id.ll_nomember_booking_layout);
		noMemberBookButton = (Button) findViewById(R.id.btn_nomember_book);
		noMemberBookButton.setOnClickListener(this);
		weixinLoginIcon = (ImageView) findViewById(R.id.third_login_weixin);
		weixinLoginIcon.setOnClickListener(this);
		setActionBarTitle("登录");
		accountInput = (EditText) findViewById(R.id.login_account);
		passwordInput = (EditText) findViewById(R.id.login_password);
		loginButton = (Button) findViewById(R.id.login_commit_btn);
		sinaLoginIcon = (ImageView) findViewById(R.id.third_login_sina);
		qqLoginIcon = (ImageView) findViewById(R.id.third_login_qq);
		alipayLoginIcon = (ImageView) findViewById(R.id.third_login_alipay);
		weixinLoginLayout = (RelativeLayout) findViewById(R.id.btn_login_weixin);
		sinaLoginIcon.setOnClickListener(this);
		qqLoginIcon.setOnClickListener(this);
		alipayLoginIcon.setOnClickListener(this);
		registerText = (TextView) findViewById(R.id.login_new_account);
		forgotPasswordText = (TextView) findViewById(R.id.login_lostpwd_btn);
		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		forgotPasswordText.setOnClickListener(this);
		weixinLoginLayout.setOnClickListener(this);
		// The guest-booking block stays only when tag is "submit". In that case WeChat is offered
		// as a small icon instead of the large layout.
		if (tag == null || !tag.equals("submit")) {
			noMemberLayout.setVisibility(View.GONE);
		} else {
			setActionBarTitle("登录/注册");
			weixinLoginIcon.setVisibility(View.VISIBLE);
			weixinLoginLayout.setVisibility(View.GONE);
		}
		SharedPreferences memberinfo = getSharedPreferences(
				"myPreferences_pro", MODE_PRIVATE);// 获取上次登录的账号
		String savedLoginName = memberinfo.getString("loginName", "");
		// A mobile number from the caller is shown greyed, unfocusable and filtered. Otherwise the
		// last saved login name is shown, or "" when none was saved.
		if (mobile != null && !mobile.equals("")) {
			accountInput.setText(mobile);
			accountInput.setTextColor(getResources().getColor(R.color.linegray));
			accountInput.setFocusable(false);
			accountInput.setFilters(new InputFilter[] { new LoginInputFilter(
					this) });
		} else {
			accountInput.setText(savedLoginName);
		}
	}

	private void initialize() {
		// Passing true makes finishWithResult show the success toast.
		finishWithResult(true);
	}

	private void finishWithResult(boolean isResultSuccess) {
		// Re-derives the flag from getLoginStatus instead of trusting an earlier value.
		AppConfig.loggedIn = AppConfig.getLoginStatus() == LoginState.ELogin;
		if (isResultSuccess)
			ToastUtil.showToast("登录成功", this);
		Intent result = new Intent();
		this.setResult(RESULT_OK, result);
		this.finish();

		// For the "NoticeTools" tag, the PassengerInfo from the starting intent is handed to
		// UrlRouter. Any exception is only printed, and the screen still finishes.
		if ("NoticeTools".equals(tag)) {
			try {
				UrlRouter.dispatchNoticeAction(this,
						(PassengerInfo) getIntent().getSerializableExtra(
								"NoticeToolsBundle"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
		} else {
			setResult(NORMAL_LOGIN_RESULT_CODE);
			finish();
		}
	}

	/**
	 * 保存用户信息
	 */
	public static void saveMemberInfo(Context context,
			ResponseTObject<LoginResBody> response) {
		// A null response changes nothing. A response without a body is not checked here.
		if (response == null) {
			return;
		}

		LoginResBody resData = response.getResBodyTObject();
		String memberId = resData.getMemberId();
		String loginName = resData.getLoginName();
		String userName = resData.getUserName();
		String mobile = resData.getMobile();
		String email = resData.getEmail();
		String password = resData.getPassword();
		String isblack = resData.getIsblack();
		String trueName = resData.getTrueName();
		ArrayList<LoginResBody.ThirdAccount> tmplist = resData.getsUserList();
		// Concatenates each third account's social type with no separator, so types "1" and "3"
		// give "13".
		String thirdaccount = "";
		if (tmplist != null)
			for (int i = 0; i < tmplist.size(); i++)
				thirdaccount += tmplist.get(i).getSocialType();
		SharedPreferences memberinfo = context.getSharedPreferences(
				"myPreferences_pro", MODE_PRIVATE);
		SharedPreferences.Editor edt = memberinfo.edit();
		edt.putString("memberId", memberId);
		// 登录操作
		AppConfig.userToken = memberId;
		AppConfig.loggedIn = true;
		AppConfig.authCode = userName;
		AppConfig.sessionId = trueName;
		AppConfig.memberName = resData.getUserId();
		AppConfig.memberId = resData.getSocialType();
		AppConfig.memberPhone = mobile;

		edt.putString("loginName", loginName);
		edt.putString("userName", userName);
		edt.putString("mobile", mobile);
		edt.putString("email", email);
		edt.putString("password", password);
		edt.putString("isBlack", isblack);
		edt.putString("trueName", trueName);
		edt.putString("thirdaccount", thirdaccount);
		edt.putString("third_socialtype", resData.getSocialType());
		edt.putString("third_member_id", memberId);
		edt.putString("third_user_id", resData.getUserId());
		// commit writes synchronously, so getLoginStatus below can read the saved values.
		edt.commit();
		// Overrides the true set above with the status derived from stored data.
		AppConfig.loggedIn = (AppConfig.getLoginStatus() == LoginState.ELogin);
		// An empty deviceId makes a later goToBind open UserBinderActivity rather than
		// LoginCheckActivity.
		AppConfig.deviceId = "";
	}

	/**
	 * 跳转至绑定界面
	 */
	public void goToBind() {
		goToBind(false);
	}

	/**
	 * 跳转至绑定界面
	 * 
	 * @param isTcLogin
	 *            是否跳转至假账号页面
	 */
	public void goToBind(boolean isTcLogin) {
		Intent intent = null;
		// isTcLogin opens the fake-account page. Otherwise a non-empty deviceId selects
		// LoginCheckActivity and is passed on as "phone".
		if (isTcLogin) {
			intent = new Intent(this, MyFakeAccountActivity.class);
		} else {
			if (TextUtils.isEmpty(AppConfig.deviceId)) {
				intent = new Intent(this, UserBinderActivity.class);
			} else {
				intent = new Intent(this, LoginCheckActivity.class);
				intent.putExtra("phone", AppConfig.deviceId);
			}
		}
		intent.putExtra("name", "");
		// id and socialType come from memberName and memberId, which saveMemberInfo fills from the
		// response's user id and social type.
		intent.putExtra("id", AppConfig.memberName);
		intent.putExtra("token", "");
		intent.putExtra("socialType", AppConfig.memberId);
		intent.putExtra("fromclass", LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * 登录
	 * 
	 * @param loginName
	 *            登录账号
	 * @param password
	 *            密码
	 */
	public void login(String loginName, String password) {
		// password here is the uppercase MD5 hex. It is DES-encrypted, then Base64-encoded so the
		// bytes travel as text.
		final byte[] desPass = DesEncryptor.encrypt(password, "YOUR_DES_KEY");
		final String base64Enode = new String(StreamUtils.encodeBase64(desPass));
		LoginReqBody login = new LoginReqBody();
		login.setLoginName(loginName);
		login.setPassword(base64Enode);
		// 普通登录标志
		login.setIsUserLogin("1");
		// The response type lets the base class parse the reply, which comes back to setData or
		// setErrData tagged with commonApiTable[4][0].
		final Type type = new PasswordLoginResponseType(this).getType();
		getData(AppConfig.commonApiTable[4], login, type);
	}

	/**
	 * 结果 重新签入 使用新的登录帐号 返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The registration screen is started with request code 0. A result of 0 (RESULT_CANCELED)
		// that carries data puts its phoneNumber into the account field.
		if (data != null && resultCode == 0) {
			accountInput.setText(data.getStringExtra("phoneNumber"));
		}
	}

	/**
	 * Only ever incremented, so it counts every failed password login for the life of this
	 * instance.
	 */
	private int failedLoginCount = 0;

	@Override
	public void onClick(View view) {
		if (view == loginButton) {
			AppUtils.logEventType0(this, 1042, null);
			account = accountInput.getText().toString().trim();
			password = AppUtils.md5(passwordInput.getText().toString());
			// Emptiness is checked on the raw text because the MD5 of an empty string is not
			// empty.
			if (!("".equals(account)) && !("".equals(passwordInput.getText().toString()))) {
				// The limit applies to the raw text, so 30 characters pass and 31 are rejected.
				if (passwordInput.getText().toString().length() > 30) {
					ToastUtil.showToast("密码长度在31位以内！", this);
				} else {
					login(account, password.toUpperCase());
				}
			} else {
				ToastUtil.showToast("账户和密码不能为空！", this);
			}
		} else if (view == registerText) {
			AppUtils.logEventType0(this, 1048, null);
			Intent registerIntent = new Intent(this, RegisterFirstStepActivity.class);
			registerIntent.putExtra("fromMode", fromMode);
			registerIntent.putExtra("tag", tag);
			registerIntent.putExtra("register", "register");
			startActivityForResult(registerIntent, 0);
		} else if (view == forgotPasswordText) {
			AppUtils.logEventType0(this, 1047, null);
			startActivity(new Intent(this, ForgetPasswordActivity.class));
		} else if (view == noMemberBookButton) {
			setResult(NO_MEMBER_FLAG);
			finish();
		} else if (view == sinaLoginIcon) {
			AppUtils.logEventType0(this, 1046, null);
			Intent sinaLogin = new Intent(LoginActivity.this,
					SinaLoginWebActivity.class);
			sinaLogin.putExtra("fromclass", LoginActivity.class);
			startActivity(sinaLogin);
		} else if (view == qqLoginIcon) {
			AppUtils.logEventType0(this, 1045, null);
			Intent login = new Intent(LoginActivity.this, QQLoginWebActivity.class);
			login.putExtra("fromclass", LoginActivity.class);
			startActivity(login);
		} else if (view == alipayLoginIcon) {
			AppUtils.logEventType0(this, 1044, null);
			Intent login = new Intent(LoginActivity.this, AlipayLoginActivity.class);
			login.putExtra("fromclass", LoginActivity.class);
			startActivity(login);
		} else if (view == weixinLoginLayout || view == weixinLoginIcon) {
			// WeChat login needs its client app installed. Otherwise only a toast is shown.
			if (!wxApi.isWXAppInstalled()) {
				ToastUtil.showToast("未安装微信客户端", this);
			} else {
				AppUtils.logEventType0(this, 1043, null);
				Intent login = new Intent(LoginActivity.this, WeixinLoginActivity.class);
				login.putExtra("fromclass", LoginActivity.class);
				startActivity(login);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (intent != null) {
			AppConfig.loggedIn = (AppConfig.getLoginStatus() == LoginState.ELogin);
			// A real session closes with the success toast. With a fake session, the MyTc and
			// real-login modes call goToBind only while defaultLocale is "1" and finish otherwise;
			// a guest-order mode closes quietly.
			if (AppConfig.getLoginStatus() == LoginState.ELogin) {
				initialize();
			} else if (AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
				if (LoginMode.ELoginForMyTc == AppConfig.loginMode
						|| LoginMode.ERealLogin == AppConfig.loginMode) {
					if ("1".equals(AppConfig.defaultLocale)) {
						goToBind();
					} else {
						finish();
					}
				} else if (LoginMode.ELoginForNoMemberOrder == AppConfig.loginMode) {
					finishWithResult(false);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// "2" clears deviceId before the screen closes.
		if ("2".equals(AppConfig.defaultLocale)) {
			AppConfig.deviceId = "";
			finish();
		}
	}

	@Override
	public void setData(Object data, String tag) {
		super.setData(data, tag);
		// Only replies to the login request are handled, and a null response is ignored. The push
		// channel is maintained before the member data is saved.
		if (tag.equals(AppConfig.commonApiTable[4][0])) {
			ResponseTObject<LoginResBody> response = (ResponseTObject<LoginResBody>) data;
			if (response != null) {
				TcPushManager.maintainChannelInfo();
				saveMemberInfo(this, response);
				initialize();
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object data, String tag) {
		// The member data from this reply is saved too, but the screen closes only if the saved
		// data yields a real login.
		if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			saveMemberInfo(this, (ResponseTObject<LoginResBody>) data);
			if (AppConfig.loggedIn) {
				initialize();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		// The server's message is always shown. From the third failure on, every further failure
		// also offers a password reset.
		if (tag.equals(AppConfig.commonApiTable[4][0])) {
			failedLoginCount++;
			ToastUtil.showToast(header.getRspDesc(), this);
			if (failedLoginCount >= 3) {
				new MessageDialog(LoginActivity.this,
						new ForgetPasswordClickListener(LoginActivity.this), View.VISIBLE,
						"您是不是忘记密码了？可以试试重置密码", "取消", "好的", "0").showCenter();
			}
		}
	}

}
