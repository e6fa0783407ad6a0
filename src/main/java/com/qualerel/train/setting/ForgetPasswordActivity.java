/*
 * Sends a password-recovery verification code to a mobile number the user types. On a commit tap,
 * onClick checks that the input is non-empty and exactly 11 characters, then getVerificationCode
 * passes the request to the base activity's getData. The base class later answers through setData
 * or setErrData. Both match the API name against AppConfig.commonApiTable[8][0], the same table
 * row used for the request.
 */
package com.qualerel.train.setting;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ReqBody.GetVerificationCodeReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * @description 找回密码界面
 */
public class ForgetPasswordActivity extends MyBaseActivity implements OnClickListener {

	/** 手机号码输入框 */
	EditText accountInput;
	/** 提交按钮 */
	private Button commitButton;

	/**
	 * 发送验证码
	 */
	public void getVerificationCode(String mobile) {

		GetVerificationCodeReqBody getVerificationCodeReqBody = new GetVerificationCodeReqBody();
		getVerificationCodeReqBody.setMobile(mobile);

		// The type token tells getData what type to parse the response into.
		Type type = new VerificationCodeTypeToken(ForgetPasswordActivity.this).getType();

		/************** 发写网络数据请求 *************/
		getData(AppConfig.commonApiTable[8], getVerificationCodeReqBody, type);
	}

	@Override
	public void onClick(View v) {
		if (v == commitButton) {
			String accountStr = accountInput.getText().toString();
			// The text is not trimmed, so spaces count toward the 11-character length check below.
			if ("".equals(accountStr)) {
				ToastUtil.show("手机号码不能为空！", ForgetPasswordActivity.this);
			} else {
				// Length is the only format check, so any 11 characters pass, digits or not.
				if (accountStr.length() != 11) {
					ToastUtil.show("您输入的手机号码有误，请重新输入！", ForgetPasswordActivity.this);
				} else {
					getVerificationCode(accountStr);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpassword_new);
		setActionBarTitle("找回密码");

		accountInput = (EditText) findViewById(R.id.forgetpwd_account);
		commitButton = (Button) findViewById(R.id.forgetpwd_commit_btn);
		commitButton.setOnClickListener(this);
	}

	@Override
	public void setData(Object resultObj, String apiName) {
		super.setData(resultObj, apiName);

		// Callbacks for other APIs reach only the superclass.
		if (apiName.equals(AppConfig.commonApiTable[8][0])) { // 发送验证码的回调函数
			ResponseTObject<?> data = (ResponseTObject<?>) resultObj;
			// A null result shows no dialog; on success the dialog tells the user the code was
			// sent by SMS.
			if (data != null) {
				MessageDialog messageDialog = new MessageDialog(activity,
				        new ResetPasswordDialogListener(this), View.VISIBLE, "验证码已通过短信发给您,请立即修改密码",
				        "取消", "确定", "2");
				messageDialog.showPersistent();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String apiName) {
		super.setErrData(header, apiName);

		// 提示服务器返回的错误信息
		if (apiName.equals(AppConfig.commonApiTable[8][0])) { // 发送验证码的回调函数
			// On error the server's own description is shown rather than a fixed message.
			ToastUtil.show(header.getRspDesc(), ForgetPasswordActivity.this);
		}
	}
}
