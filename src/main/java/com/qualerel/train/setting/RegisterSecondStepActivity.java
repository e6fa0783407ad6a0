/*
 * Second registration screen: the user enters the SMS verification code for the phone number
 * passed in. Registration is then completed with that number, the password from the pwd extra and
 * the code. Clicks on the commit button call register, and clicks on the resend text call
 * requestVerifyCode. Both replies come back through setData and setErrData, told apart by the
 * action name in element 0 of rows 5 and 18 of the API table. On success the account details are
 * written to the myPreferences_pro preferences and to AppConfig, and the main activity is brought
 * to the front.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetVerificationCodeRegisterReqBody;
import com.qualerel.entity.ReqBody.RegisterReqBody;
import com.qualerel.entity.ResBody.RegisterResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

public class RegisterSecondStepActivity extends MyBaseActivity implements
		View.OnClickListener {
	private EditText codeInput;
	private Button commitButton;
	/**
	 * Created in onCreate before its first post. The resend click relies on it already existing.
	 */
	Handler handler;
	private String phone;

	private SharedPreferences prefs;

	private int fromMode = 0;
	private String tag = "";
	private String register = "";
	private String password;

	TextView resendView;
	int countdown = 59;
	/**
	 * Posted on handler in onCreate and again after each resend request. Its behaviour lives in
	 * ResendCountdownTask, which receives this activity.
	 */
	Runnable countdownTask = new ResendCountdownTask(this);

	private void initialize() {
		fromMode = getIntent().getIntExtra("fromMode", 0);
		tag = getIntent().getStringExtra("tag");
		phone = getIntent().getStringExtra("phone");
		register = getIntent().getStringExtra("register");
		password = getIntent().getStringExtra("pwd");
	}

	private void initViews() {
		setActionBarTitle("注册");
		RelativeLayout phoneLayout = (RelativeLayout) findViewById(R.id.ll_prompt);
		TextView phoneText = (TextView) phoneLayout
				.findViewById(R.id.tv_write_phone);
		phoneText.setTextColor(this.getResources().getColor(R.color.register_title_c));
		TextView smsText = (TextView) phoneLayout
				.findViewById(R.id.tv_write_sms);
		smsText.setTextColor(this.getResources().getColor(R.color.green));
		resendView = (TextView) findViewById(R.id.tv_sms_agian);
		codeInput = (EditText) findViewById(R.id.register_account);

		TextView touchPhone = (TextView) findViewById(R.id.register_hint);
		touchPhone.setText(getResources().getString(R.string.register_Verification)
				+ phone);
		commitButton = (Button) findViewById(R.id.register_commit_btn);
		commitButton.setOnClickListener(this);
		resendView.setOnClickListener(this);
	}

	final void requestVerifyCode() {
		GetVerificationCodeRegisterReqBody verificationCodeRegisterReqBody = new GetVerificationCodeRegisterReqBody();
		verificationCodeRegisterReqBody.setMobile(phone);
		Type type = new ResendVerificationCodeTypeToken(this).getType();
		getData(AppConfig.commonApiTable[18], verificationCodeRegisterReqBody, type);
	}

	@Override
	public void onBackPressed() {
		// Back does not call super, so pressing it never closes the screen directly; only the
		// dialog's listener can act. The message warns that the SMS may arrive late and asks
		// whether to go back and start over.
		new MessageDialog(activity, new RegisterBackListener(this),
				View.VISIBLE, "验证码发信发送可能略有延迟，确定返回并重新开始？", "返回",
				"继续等待", "0").showPersistent();
	}

	@Override
	public void onClick(View v) {
		String code = null;
		switch (v.getId()) {
		case R.id.register_commit_btn:
			code = codeInput.getText().toString();
			if (!TextUtils.isEmpty(code)) {
				register(phone, password, code);
			} else {
				ToastUtil.show("验证码不能为空", RegisterSecondStepActivity.this);
			}
			break;
		case R.id.tv_sms_agian:
			requestVerifyCode();
			handler.postAtTime(countdownTask, 1000);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_new_second_step);
		initialize();
		initViews();
		AppUtils.logEventType3(this, 1094, null);
		handler = new Handler();
		handler.postAtTime(countdownTask, 1000);
	}

	public void register(final String mobile, final String password,
			final String verifyCode) {
		RegisterReqBody reqBody = new RegisterReqBody();
		reqBody.setLoginName(mobile);
		reqBody.setPassword(password);
		reqBody.setVerifyCode(verifyCode);
		Type type = new RegisterResultTypeToken(this).getType();
		// Unlike the other requests in this class, this one passes a loading text resource and
		// RequestMode.DEFAULT.
		getData(AppConfig.commonApiTable[5], reqBody, type, R.string.loading_my_register_ing,
				RequestMode.DEFAULT);
	}

	@Override
	public void setData(Object jsonData, String whatAction) {
		super.setData(jsonData, whatAction);
		if (whatAction.equals(AppConfig.commonApiTable[5][0])) {

			ResponseTObject messageBean = (ResponseTObject) jsonData;
			if (messageBean != null) {
				RegisterResBody resBody = (RegisterResBody) messageBean
						.getResBodyTObject();
				final String memberId = resBody.getMemberId();
				final String loginName = resBody.getLoginName();
				final String userName = resBody.getUserName();
				final String mobile = resBody.getMobile();
				final String email = resBody.getEmail();
				final String pwd = resBody.getPassword();
				final String isBlack = resBody.getIsBlack();
				final String trueName = resBody.getTrueName();
				// ThirdAccountActivity reads its thirdaccount entry from this same preferences
				// file, so the file name has to match in both places.
				prefs = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("memberId", memberId);
				// The global login state is set in memory as well: the member id becomes the
				// token, and the user name becomes the auth code.
				AppConfig.userToken = memberId;
				AppConfig.authCode = userName;
				AppConfig.loggedIn = true;
				editor.putString("loginName", loginName);
				editor.putString("userName", userName);
				editor.putString("mobile", mobile);
				editor.putString("email", email);
				editor.putString("password", pwd);
				editor.putString("isBlack", isBlack);
				editor.putString("trueName", trueName);
				// commit writes synchronously, so the stored values are saved before the main
				// activity starts.
				editor.commit();

				ToastUtil.show("注册成功", this);
				AppUtils.logEventType3(this, 1095, null);
				Intent intent = new Intent();
				intent.setClass(RegisterSecondStepActivity.this,
						TongchengMainUIActivity.class);
				intent.putExtra("register", register);
				intent.putExtra("tag", tag);
				// CLEAR_TOP with SINGLE_TOP finishes the activities stacked above an existing main
				// activity and hands this intent to that instance. The registration screens thus
				// leave the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
		} else if (whatAction.equals(AppConfig.commonApiTable[18][0])) {

			ResponseTObject messageBean = (ResponseTObject) jsonData;
			if (messageBean != null) {

				ToastUtil.show("验证码短信已发送，注意查收", this);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject hb, String whatAction) {
		super.setErrData(hb, whatAction);
		if (whatAction.equals(AppConfig.commonApiTable[5][0])) {
			// 1202 means the code did not match, and 1203 that it has expired. The dialog for 1203
			// offers to resend through RegisterRetryListener; other codes get only the base class
			// handling.
			if ("1202".equals(hb.getRspCode())) {
				ToastUtil.show("验证码不匹配", this);
			} else if ("1203".equals(hb.getRspCode())) {
				MessageDialog2 messageDialog2 = new MessageDialog2(
						RegisterSecondStepActivity.this,
						new RegisterRetryListener(
								RegisterSecondStepActivity.this),
						View.VISIBLE, "验证码已经失效", "重新发送");
				messageDialog2.showWithGravity(Gravity.CENTER);
				messageDialog2.hideCloseButton();
			}
		}
	}
}
