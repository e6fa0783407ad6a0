/*
 * Lets the user move their account to a new mobile number by requesting an SMS code for the
 * current number and then confirming the change with that code. The current number arrives as the
 * "phone" intent extra, and both requests send it along with AppConfig.userToken. The screen
 * validates the inputs and asks for confirmation in a dialog. Responses come back through setData,
 * matched on the first element of the request's table row. On success the new number is saved and
 * the app returns to the main screen.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.ConfirmMemberMobileCodeReqBody;
import com.qualerel.entity.ReqBody.GetUpdateMemberMobileCodeReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;

/**
 * 更改手机号
 */
public class AlterPhoneActivity extends MyBaseActivity implements
		View.OnClickListener {

	private EditText codeEdit;
	private EditText phoneEdit;
	private TextView hintText;
	/**
	 * Left package-private, as are handler and countdownSeconds, so other classes in this package
	 * can reach them.
	 */
	Button codeButton;
	private Button alterButton;
	Handler handler;
	/**
	 * Starting value for the resend countdown used by the countdown task built with this activity.
	 */
	int countdownSeconds = 59;
	private String phone;

	private Runnable countdownRunnable = new AlterPhoneCountdownTask(this);

	private void bindViews() {
		codeEdit = (EditText) findViewById(R.id.tv_code);

		phoneEdit = (EditText) findViewById(R.id.tv_phone);

		hintText = (TextView) findViewById(R.id.tv_alter_hint);

		codeButton = (Button) findViewById(R.id.btn_code);

		alterButton = (Button) findViewById(R.id.btn_alter_phone);

		codeButton.setOnClickListener(this);
		alterButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_code:
			requestMobileCode();
			// The countdown is posted right after the code request is sent, on the handler created
			// in onCreate.
			handler.postAtTime(countdownRunnable, 1000);
			break;

		case R.id.btn_alter_phone:

			if (TextUtils.isEmpty(codeEdit.getText().toString())) {
				ToastUtil.showToast("验证码不能为空", this);
				return;
			}

			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				ToastUtil.showToast("新手机号不能为空", this);
				return;
			}

			// An empty number was already rejected above, so this test only checks the format of a
			// non-empty number.
			if (!TextUtils.isEmpty(phoneEdit.getText().toString())
					&& !Validator.isMobileNumber(phoneEdit.getText().toString())) {
				ToastUtil.showToast("新手机号格式不正确", this);
				return;
			}

			// The message shows the number as it stands at this moment; the confirm request reads
			// the field again when it is built.
			new MessageDialog2(AlterPhoneActivity.this,
					new AlterPhoneDialogListener(this), View.VISIBLE,
					"修改完成后，您将使用新手机号作为账号："
							+ phoneEdit.getText().toString(), "取消", "确认修改")
					.showWithGravity(Gravity.CENTER);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alter_phone);

		setActionBarTitle("手机号修改");
		bindViews();
		loadPhoneFromIntent();

		handler = new Handler();
		// The countdown is scheduled as soon as the screen opens, matching the hint that says a
		// code has already been sent.
		handler.postAtTime(countdownRunnable, 1000);
	}

	/**
	 * If the intent has no extras, the exception is swallowed, phone stays null and the hint keeps
	 * its layout text.
	 */
	private void loadPhoneFromIntent() {
		try {
			phone = getIntent().getExtras().getString("phone");
			hintText.setText("已经发送短信验证码到" + phone);
		} catch (Exception e) {
		}
	}

	/**
	 * The code goes to the current number held in phone, not to the one typed into the new-number
	 * field.
	 */
	private void requestMobileCode() {
		GetUpdateMemberMobileCodeReqBody codebody = new GetUpdateMemberMobileCodeReqBody();
		codebody.setMobile(phone);
		codebody.setMemberId(AppConfig.userToken);
		Type type = new UpdateMobileCodeTypeToken(AlterPhoneActivity.this)
				.getType();
		getData(AppConfig.noticeApiTable[13], codebody, type);
	}

	/**
	 * Package-private rather than private, so it can be called from elsewhere in this package.
	 * Mobile carries the current number, while loginName carries the new one typed by the user.
	 */
	final void confirmMobileChange() {
		ConfirmMemberMobileCodeReqBody body = new ConfirmMemberMobileCodeReqBody();
		body.setMemberId(AppConfig.userToken);
		body.setMobile(phone);
		body.setLoginName(phoneEdit.getText().toString());
		body.setVerifyCode(codeEdit.getText().toString());

		Type type = new ConfirmMobileCodeTypeToken(AlterPhoneActivity.this)
				.getType();
		getData(AppConfig.noticeApiTable[20], body, type);
	}

	@Override
	public void setData(Object resultObj, String requestUrl) {
		super.setData(resultObj, requestUrl);

		// 修改手机号
		if (requestUrl.equals(AppConfig.noticeApiTable[20][0])) {
			// A null result returns without feedback here; any error display is left to the base
			// class.
			ResponseTObject mobileResult = (ResponseTObject) resultObj;

			if (mobileResult == null) {

				return;
			}

			ToastUtil.showToast("修改成功", AlterPhoneActivity.this);
			AppConfig.memberPhone = phoneEdit.getText().toString();
			// Writes the new number under both "mobile" and "loginName" in the shared
			// "myPreferences_pro" file, the same file the feedback screen reads "mobile" from.
			getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit().putString("mobile", AppConfig.memberPhone).putString("loginName", AppConfig.memberPhone).commit();
			Intent intent = new Intent();
			intent.setClass(AlterPhoneActivity.this,
					TongchengMainUIActivity.class);
			intent.putExtra("tag", "alterPhone");
			// CLEAR_TOP removes the activities above an existing main screen, and SINGLE_TOP
			// delivers the intent to that instance instead of creating another one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);

			finish();
		}
		// 获取验证码
		else if (requestUrl.equals(AppConfig.noticeApiTable[13][0])) {
			ResponseTObject codeResult = (ResponseTObject) resultObj;
			if (codeResult != null) {
				ToastUtil.showToast("获取成功", AlterPhoneActivity.this);
			}
		}
	}

}
