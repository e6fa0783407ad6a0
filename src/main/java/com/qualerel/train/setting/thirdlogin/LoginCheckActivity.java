package com.qualerel.train.setting.thirdlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ReqBody.SocialUserBindReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.ForgetPasswordActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;

/**
 * 账号验证: the phone (extra "phone") already has an account, so its password binds the
 * third-party account (extras "id", "token", "socialType", "socialCode") to it through
 * SocialUserBind. After three failures a dialog offers to reset the password. Once bound, the
 * screen named by "fromclass" is brought back.
 */
public class LoginCheckActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
	private EditText passwordInput;
	private Button confirmButton;
	private TextView forgetPasswordText;
	private String phone;
	/** Failed password checks since the last reset dialog. */
	int checkFailCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_login_check);
		setActionBarTitle("账号验证");
		phone = getIntent().getStringExtra("phone");
		((TextView) findViewById(R.id.tv_login_check_hint)).setText("手机号" + phone + "已注册，请输入该账号的登录密码完成绑定");
		passwordInput = (EditText) findViewById(R.id.et_login_check_password);
		confirmButton = (Button) findViewById(R.id.btn_login_check_commit);
		forgetPasswordText = (TextView) findViewById(R.id.tv_login_check_forget);
		confirmButton.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			String password = passwordInput.getText().toString();
			if ("".equals(password)) {
				showToast("请输入密码", false);
				return;
			}
			// The password goes as the login screen sends it: upper-case MD5, DES, Base64.
			byte[] desPass = DesEncryptor.encrypt(AppUtils.md5(password).toUpperCase(), "YOUR_DES_KEY");
			SocialUserBindReqBody reqBody = new SocialUserBindReqBody();
			reqBody.setLoginName(phone);
			reqBody.setMobile(phone);
			reqBody.setPassword(new String(StreamUtils.encodeBase64(desPass)));
			reqBody.setUserId(getIntent().getStringExtra("id"));
			reqBody.setAccessToken(getIntent().getStringExtra("token"));
			reqBody.setSocialType(getIntent().getStringExtra("socialType"));
			reqBody.setSocialCode(getIntent().getStringExtra("socialCode"));
			getData(AppConfig.noticeApiTable[17], reqBody, new LoginCheckTypeToken(this).getType());
		} else if (v == forgetPasswordText) {
			startActivity(new Intent(this, ForgetPasswordActivity.class));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object data, String tag) {
		super.setData(data, tag);
		if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			SocialBindResult.bound(this, (ResponseTObject<LoginResBody>) data);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			checkFailCount++;
			if (checkFailCount >= 3) {
				new MessageDialog(this, new LoginCheckDialogListener(this), View.VISIBLE,
						"您是不是忘记密码了？可以试试重置密码", "取消", "好的", "0").showCenter();
			}
		}
	}
}
