/*
 * First registration screen: it takes a mobile number, checks it on the device and then asks the
 * server whether it is already registered. A click on the commit button stores the text in
 * phoneNumber. validatePhone rejects malformed numbers with a toast, and checkMobileRegistered
 * sends the request through the inherited getData. The base class answers through setData, which
 * opens RegisterActivity with the number and the extras this screen received. On an error it calls
 * setErrData, which offers a login dialog when the number is taken.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.CheckMobileRegisterReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;

public class RegisterFirstStepActivity extends MyBaseActivity implements View.OnClickListener {

	/**
	 * Set when the commit button is clicked and read again in setData. The next screen therefore
	 * gets the number that was sent, even if the field was edited while the request was running.
	 */
	String phoneNumber;
	private TextView hintView;

	private EditText accountInput;
	private Button commitButton;

	private int fromMode = 0;
	private String tag = "";
	private String register = "";

	/**
	 * getStringExtra gives null when an extra is missing, so tag and register can end up null
	 * despite their empty defaults. In this class they are only forwarded to the next screen.
	 */
	private void initialize() {
		fromMode = getIntent().getIntExtra("fromMode", 0);
		tag = getIntent().getStringExtra("tag");
		register = getIntent().getStringExtra("register");
	}

	private void initViews() {
		setActionBarTitle("注册");

		accountInput = (EditText) findViewById(R.id.register_account);
		(commitButton = (Button) findViewById(R.id.register_commit_btn))
				.setOnClickListener(this);
		(hintView = (TextView) findViewById(R.id.register_hint))
				.setOnClickListener(this);
		SpannableStringBuilder style = new SpannableStringBuilder(getResources()
				.getString(R.string.register_hint));
		// Colours characters 14 to 23 of the hint text. The string resource must be at least 24
		// characters long, or setSpan throws.
		style.setSpan(
				new ForegroundColorSpan(Color.parseColor("#46d264")), 14,
				24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintView.setText(style);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_commit_btn:
			phoneNumber = accountInput.getText().toString();
			if(!TextUtils.isEmpty(phoneNumber)){
				validatePhone(phoneNumber);
			}else{
				ToastUtil.show("手机号不能为空", RegisterFirstStepActivity.this);
			}
			break;
		case R.id.register_hint:
			Intent i = new Intent(RegisterFirstStepActivity.this,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", "示例应用服务条款");
			bundle.putString("url", AppConfig.wvBannerUrl);
			i.putExtras(bundle);
			startActivity(i);
			break;
		default:
			break;
		}
	}

	private void validatePhone(String phoneNum) {
		if(!Validator.isMobileNumber(phoneNum)){
			ToastUtil.show("请输入正确的手机号",this);
		}else{
			checkMobileRegistered(phoneNum);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_new_first_step);
		initialize();
		initViews();
		AppUtils.logEventType3(this, 1092, null);
	}

	private void checkMobileRegistered(String phoneNum) {
		CheckMobileRegisterReqBody registerReqBody = new CheckMobileRegisterReqBody();;
		registerReqBody.setMobile(phoneNum);
		Type type = new CheckMobileTypeToken(this).getType();
		// Row 20 of the API table is sent whole. Its first element is the action name that setData
		// and setErrData compare against to recognise this reply.
		getData(AppConfig.commonApiTable[20], registerReqBody, type);

	}

	@Override
	public void setData(Object jsonData, String whatAction) {
		super.setData(jsonData, whatAction);
		if (whatAction.equals(AppConfig.commonApiTable[20][0])) {
			ResponseTObject ResponseTObjectBean;
			ResponseTObjectBean = (ResponseTObject) jsonData;
			// A null result starts nothing, and the user stays on this screen.
			if (ResponseTObjectBean != null) {
				Intent intent = new Intent(RegisterFirstStepActivity.this,
						RegisterActivity.class);
				intent.putExtra("fromMode", fromMode);
				intent.putExtra("tag", tag);
				intent.putExtra("phone", phoneNumber);
				intent.putExtra("register", register);
				startActivity(intent);
			}
		}

	}

	@Override
	public void setErrData(ResponseHeaderObject headerObject, String whatAction) {
		super.setErrData(headerObject, whatAction);
		if (whatAction.equals(AppConfig.commonApiTable[20][0])) {
			// Code 1200 is the case the dialog text describes: the new number is already
			// registered, so the user is offered the login screen instead. Other error codes get
			// only the base class handling.
			if ("1200".equals(headerObject.getRspCode())) {
				MessageDialog2 messageDialog2 = new MessageDialog2(
						RegisterFirstStepActivity.this,
						new RegisterLoginRedirectListener(
								RegisterFirstStepActivity.this), View.VISIBLE,
						"新手机号已注册示例应用，请使用其他手机号", "取消", "去登录");
				messageDialog2.showWithGravity(Gravity.CENTER);
				messageDialog2.hideCloseButton();
			}
		}

	}

}
