/*
 * Sends the entered phone, together with the third-party account details taken from the starting
 * intent, in one SocialUserBind request. The reply comes back through setData or setErrData,
 * matched by the request's tag. A success is passed to SocialBindResult.bound. The two handled
 * refusal codes forward every incoming extra, plus the phone, to the next screen.
 */
package com.qualerel.train.setting.thirdlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualerel.entity.ReqBody.SocialUserBindReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.Validator;

/**
 * 绑定手机: a third-party account (extras "id", "token", "socialType", "socialCode") is bound to
 * the phone entered (SocialUserBind). A phone that already has an account goes on to its password
 * (LoginCheckActivity, 5003), a new one to the text-message code (VerificationCodeActivity, 5002).
 * Once bound, the screen named by "fromclass" is brought back.
 */
public class UserBinderActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
	private EditText phoneInput;
	private Button nextButton;
	/**
	 * Kept from the last tap on next, so the error reply forwards the exact number that was sent.
	 */
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_user_binder);
		setActionBarTitle("绑定手机");
		phoneInput = (EditText) findViewById(R.id.et_user_binder_phone);
		nextButton = (Button) findViewById(R.id.btn_user_binder_next);
		nextButton.setOnClickListener(this);
		String socialType = getIntent().getStringExtra("socialType");
		ImageView logo = (ImageView) findViewById(R.id.img_third_logo);
		// Values 1 and 2 are the ones the QQ and Weibo screens send; a missing or unknown
		// socialType leaves the layout's own logo.
		if ("1".equals(socialType)) {
			logo.setImageResource(R.drawable.icon_bangdingqq);
		} else if ("2".equals(socialType)) {
			logo.setImageResource(R.drawable.icon_bangdingweibo);
		} else if ("3".equals(socialType)) {
			logo.setImageResource(R.drawable.icon_bangdingzhifubang);
		} else if ("4".equals(socialType)) {
			logo.setImageResource(R.drawable.icon_bangdingweixin);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == nextButton) {
			// Trimmed so that spaces around the number do not fail the mobile check.
			phone = phoneInput.getText().toString().trim();
			if (!Validator.isMobileNumber(phone)) {
				showToast("请输入正确的手机号", false);
				return;
			}
			SocialUserBindReqBody reqBody = new SocialUserBindReqBody();
			reqBody.setMobile(phone);
			reqBody.setUserId(getIntent().getStringExtra("id"));
			reqBody.setAccessToken(getIntent().getStringExtra("token"));
			reqBody.setSocialType(getIntent().getStringExtra("socialType"));
			reqBody.setSocialCode(getIntent().getStringExtra("socialCode"));
			// The token's Type makes the reply parse as ResponseTObject<LoginResBody>, which is
			// the cast that setData relies on.
			getData(AppConfig.noticeApiTable[17], reqBody, new UserBinderTypeToken(this).getType());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object data, String tag) {
		super.setData(data, tag);
		// Only the SocialUserBind tag is handled here; any other reply is left to the base class.
		if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			SocialBindResult.bound(this, (ResponseTObject<LoginResBody>) data);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		if (AppConfig.noticeApiTable[17][0].equals(tag)) {
			// Any other refusal code leaves intent null, so this screen stays open for another
			// try.
			Intent intent = null;
			if ("5003".equals(header.getRspCode())) {
				intent = new Intent(this, LoginCheckActivity.class);
			} else if ("5002".equals(header.getRspCode())) {
				intent = new Intent(this, VerificationCodeActivity.class);
			}
			if (intent != null) {
				// Copies all of this screen's extras (id, token, socialType, socialCode,
				// fromclass) so the next screen can finish the same binding; phone is put
				// afterwards, so it replaces any phone copied in.
				intent.putExtras(getIntent());
				intent.putExtra("phone", phone);
				startActivity(intent);
				finish();
			}
		}
	}
}
