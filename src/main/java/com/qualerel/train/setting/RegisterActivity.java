/*
 * First registration step: the user sets a password for a phone number passed in by the previous
 * screen. On commit the password is checked locally and a verification code is requested for that
 * phone. A non-null response opens RegisterSecondStepActivity. The extras read in initialize are
 * forwarded unchanged, together with the password encrypted by DesEncryptor and Base64-encoded.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetVerificationCodeRegisterReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends MyBaseActivity implements View.OnClickListener {
	private EditText accountEdit, passwordEdit;
	private Button commitButton;
	private ImageView showPasswordButton;
	private String phone;
	private int fromMode = 0;
	private String tag = "";
	private String registerFlag = "";

	/**
	 * Must run before initViews, which writes phone into the account field. getStringExtra gives
	 * null for an absent tag, phone or register extra, replacing the empty-string defaults.
	 */
	private void initialize() {
		fromMode = getIntent().getIntExtra("fromMode", 0);
		tag = getIntent().getStringExtra("tag");
		phone = getIntent().getStringExtra("phone");
	    registerFlag = getIntent().getStringExtra("register");
	}

	/**
	 * Accepts 6 to 18 ASCII letters and digits with at least one of each, matched against the
	 * whole string. "abc123" passes, while "abcdef" and "abc12!" fail. Any exception while
	 * matching is printed and reported as invalid.
	 */
	private boolean isValidPassword(String string) {
		Pattern pattern;
		boolean isPass = false;
		try {
			pattern = Pattern.compile("^(?=.*?[a-zA-Z])(?=.*?\\d)[a-zA-Z\\d]{6,18}$");
			Matcher matcher = pattern.matcher(string);
			isPass = matcher.matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isPass;
	}

	private void initViews() {
		setActionBarTitle("注册");

		RelativeLayout regiserInfoLayout = (RelativeLayout) findViewById(R.id.register_title);
		TextView phoneText = (TextView) regiserInfoLayout.findViewById(R.id.tv_write_phone);
		phoneText.setTextColor(getResources().getColor(R.color.register_title_c));
		TextView passwordText = (TextView) regiserInfoLayout.findViewById(R.id.tv_write_paw);
		passwordText.setTextColor(getResources().getColor(R.color.green));

		accountEdit = (EditText) findViewById(R.id.register_account);
		accountEdit.setText(phone);
		passwordEdit = (EditText) findViewById(R.id.register_password);
		showPasswordButton = (ImageView) findViewById(R.id.img_show_paw);
		commitButton = (Button) findViewById(R.id.register_commit_btn);
		commitButton.setOnClickListener(this);
		showPasswordButton.setOnClickListener(this);
	}

	/**
	 * The code is requested for the phone from the intent, not for the text in accountEdit. The
	 * reply is handled in setData under commonApiTable[18].
	 */
	private void requestVerifyCode() {
		GetVerificationCodeRegisterReqBody registerRequestBody = new GetVerificationCodeRegisterReqBody();
		registerRequestBody.setMobile(phone);
		Type type = (new RegisterVerificationCodeTypeToken(this)).getType();
		getData(AppConfig.commonApiTable[18], registerRequestBody, type);
	}

	@Override
	public void onClick(View view) {
		if (view == commitButton) {
			String password = passwordEdit.getText().toString();
			int pawLength = passwordEdit.getText().toString().length();
			// The length bounds repeat those of the pattern; either failure shows the same hint.
			if (pawLength <= 18 && pawLength >= 6 && isValidPassword(password)) {
				requestVerifyCode();
			} else {
				ToastUtil.showToast("请设置6-18位字母、数字组合的密码", this);
			}

		} else if (view == showPasswordButton) {
			// Switches between two input type values on each tap, then moves the caret back to the
			// end of the text.
			if (showPasswordButton.isSelected()) {
				showPasswordButton.setSelected(false);
				passwordEdit.setInputType(0x00000090);
				passwordEdit.setSelection(passwordEdit.length());

			} else {
				showPasswordButton.setSelected(true);
				passwordEdit.setInputType(0x00000081);
				passwordEdit.setSelection(passwordEdit.length());

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_new);
		initialize();
		initViews();
		AppUtils.logEventType3(this, 1093, null);
	}
	
	@Override
    public void setData(Object resultData, String requestMethod)
    {
        super.setData(resultData, requestMethod);
        //成功
        if(requestMethod.equals(AppConfig.commonApiTable[18][0])){
            ResponseTObject<?> result = (ResponseTObject<?>) resultData;
            // Any non-null response to the code request counts as success.
            if(result!=null){
            	 ToastUtil.showToast("验证码短信已发送，注意查收", this);
            	 Intent intent = new Intent(RegisterActivity.this, RegisterSecondStepActivity.class);
                 intent.putExtra("fromMode", fromMode);
                 intent.putExtra("tag", tag);
                 intent.putExtra("phone", phone);
                 // Encrypted with DesEncryptor and a fixed key, then Base64-encoded so the bytes
                 // can travel as a String extra.
                 byte[] pw = DesEncryptor.encrypt(passwordEdit.getText().toString(), "ENCRYPTION_KEY_PLACEHOLDER");
                 intent.putExtra("pwd", new String(StreamUtils.encodeBase64(pw))); 
                 intent.putExtra("register", registerFlag);
                 startActivity(intent);
            }
        }
    }
}
