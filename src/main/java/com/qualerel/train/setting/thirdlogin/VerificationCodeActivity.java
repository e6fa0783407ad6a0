/*
 * Binds a social login to a phone number by SMS code. The intent supplies the phone, user id,
 * social type, token and social code. The get button requests a code for that phone, and the
 * finish button sends all of these plus the typed code in one bind request. A successful bind
 * saves the member info and returns to the activity class held in the "fromclass" extra.
 */
package com.qualerel.train.setting.thirdlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetVerificationCodeReqBody;
import com.qualerel.entity.ReqBody.SocialUserBindReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;

/**
 * 功能：第三方登陆手机获取验证码
 */
public class VerificationCodeActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
	private EditText codeEditText;// 验证码输入框
	private Button getCodeButton;// 获取验证码
	private Button finishButton;// 完成提交
	private TextView hintTextView;// 提示语
	private ImageView logoImageView;// 第三方图标

	/**
	 * These values are copied from the launching intent in initIntentData, and any of them is null
	 * if its extra is absent.
	 */
	private String phone;
	private String userId;
	private String socialType;
	private String socialCode;
	private String token;

	
	/**
	 * Must run before initIntentData, which writes into hintTextView and logoImageView; it also
	 * sends clicks on both buttons to onClick.
	 */
	private void initialize() {
		setActionBarTitle("绑定手机");
		getCodeButton = (Button) findViewById(R.id.third_verification_code_get);
		finishButton = (Button) findViewById(R.id.third_verification_code_finish);
		codeEditText = (EditText) findViewById(R.id.third_verification_code_edt);
		hintTextView = (TextView) findViewById(R.id.tv_hint);
		finishButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		logoImageView = (ImageView) findViewById(R.id.img_third_logo);
	}

	/**
	 * 绑定社会化用户
	 * @param socialType  第三方类型
	 * @param socialCode    第三方用户唯一标识
	 */
	private void bindSocialAccount(String socialType, String phone, String id, String Code, String socialCode) {
		// The token from the intent is sent with the caller's arguments. The reply decodes as a
		// login reply and is matched in setData by noticeApiTable[17][0].
		SocialUserBindReqBody omplBodyReq = new SocialUserBindReqBody();
		omplBodyReq.setAccessToken(token);
		omplBodyReq.setMobile(phone);
		omplBodyReq.setUserId(id);
		omplBodyReq.setSocialType(socialType);
		omplBodyReq.setVerifyCode(Code);
		omplBodyReq.setSocialCode(socialCode);

		Type type = new VerificationCodeLoginTypeToken(this).getType();

		getData(AppConfig.noticeApiTable[17], omplBodyReq, type);
	}

	private void initIntentData() {
		Intent intent = getIntent();
		try {
			phone = intent.getStringExtra("phone");
			// The hint is set before the other extras are read, and a missing phone shows as
			// "null" in the text.
			hintTextView.setText("点击获取验证码，发送短信至" + phone);
			userId = intent.getStringExtra("id");
			socialType = intent.getStringExtra("socialType");
			token = intent.getStringExtra("token");
			socialCode = intent.getStringExtra("socialCode");
			// 分别设置第三方图标
			if ("1".equals(socialType)) {
				// Types "1", "2" and "4" match the QQ, Weibo and WeChat flows; an unknown type
				// leaves the logo as laid out.
				logoImageView.setImageResource(R.drawable.icon_bangdingqq);
			} else if ("2".equals(socialType)) {
				logoImageView.setImageResource(R.drawable.icon_bangdingweibo);
			} else if ("3".equals(socialType)) {
				logoImageView.setImageResource(R.drawable.icon_bangdingzhifubang);
			} else if ("4".equals(socialType)) {
				logoImageView.setImageResource(R.drawable.icon_bangdingweixin);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * 重新获取验证码
	 */
	private void requestVerificationCode() {
		// Without a phone, no request is sent. Otherwise the button shows a waiting label until
		// setDataMore or setErrData resets it.
		if (phone != null) {
			getCodeButton.setText("正在获取…");
			GetVerificationCodeReqBody verificationCodeReqBody = new GetVerificationCodeReqBody();
			verificationCodeReqBody.setMobile(phone);
			Type type = new VerificationCodeTypeToken(this).getType();
			getDataNoDialog(AppConfig.commonApiTable[8], verificationCodeReqBody, type);
		} else {
			showToast("无手机号码", false);
		}
	}

	@Override
	public void onBackPressed() {
		// Back press never leaves directly: a persistent dialog asks for confirmation, and only
		// its left button finishes the activity.
		MessageDialog dialog = new MessageDialog(activity, new VerificationCodeDialogListener(this), View.VISIBLE, "验证码发信发送可能略有延迟，确定返回并重新开始？",
				"返回", "继续等待", "0");
		dialog.showPersistent();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.third_verification_code_get:
			requestVerificationCode();
			break;
		case R.id.third_verification_code_finish:
			// The input is trimmed, so a code of only spaces counts as empty and no bind request
			// is sent.
			String code = codeEditText.getText().toString().trim();
			if ("".equals(code)) {
				showToast("请输入验证码", false);
			} else {
				bindSocialAccount(socialType, phone, userId, code, socialCode);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_verification_code);
		initialize();
		initIntentData();
	}

	@Override
	public void setData(Object mResData, String mRequestCode) {
		// Only the bind reply is handled here; rspCode "0000" means success, and any other code
		// shows the server's description.
		if (AppConfig.noticeApiTable[17][0].equals(mRequestCode)) {
			ResponseTObject<LoginResBody> newResultObj = (ResponseTObject<LoginResBody>) mResData;

			if ("0000".equals(newResultObj.getResHeaderObject().getRspCode())) {
				// The "fromclass" extra must hold a Class. CLEAR_TOP with SINGLE_TOP brings an
				// existing instance forward and removes the activities above it.
				Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("fromclass"));
				LoginActivity.saveMemberInfo(this, newResultObj);

				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {
				showToast(newResultObj.getResHeaderObject().getRspDesc(), false);
			}
		}
	}

	@Override
	public void setDataMore(Object mResData, String mRequestCode) {
		// Confirms that the SMS was sent and keeps the button clickable, so the user can request
		// another code.
		if (mRequestCode.equals(AppConfig.commonApiTable[8][0])) {
			hintTextView.setText("已经发送短信验证码到" + phone);
			getCodeButton.setText("已发送");
			getCodeButton.setClickable(true);
			getCodeButton.setSelected(false);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject objRes, String mRequestCode) {
		// A failed code request restores the button. A failed bind shows the server message and
		// also restores the button for rspCode "5007", so a new code can be requested.
		if (AppConfig.commonApiTable[8][0].equals(mRequestCode)) {
			showToast("抱歉，获取验证码失败,请重新尝试", false);
			getCodeButton.setText("获取验证码");
			getCodeButton.setSelected(false);
			getCodeButton.setClickable(true);
		} else if (AppConfig.noticeApiTable[17][0].equals(mRequestCode)) {
			showToast(objRes.getRspDesc(), false);
			if ("5007".equals(objRes.getRspCode())) {
				getCodeButton.setText("获取验证码");
				getCodeButton.setSelected(false);
				getCodeButton.setClickable(true);
			}
		}
	}
}
