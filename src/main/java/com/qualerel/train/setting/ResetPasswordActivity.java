/*
 * Resets a password without the old one, for the phone number passed in the phoneNumber extra. The
 * user enters the verification code and the new password twice. onClick validates the input and
 * calls updatePasswordWithoutOriginal, which sends row 9 of the API table. setData closes the
 * screen with a success toast, and setErrData shows the server's description of the failure.
 */
package com.qualerel.train.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qualerel.entity.ReqBody.UpdatePasswordWithoutOriginalReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

public class ResetPasswordActivity extends MyBaseActivity implements View.OnClickListener
{

	private String phone;
	
	private EditText verifyInput;
	private EditText newPwdInput;
	private EditText rePwdInput;
	private Button commitButton;

	@Override
    public void onClick(View v)
    {
		// Checks run in order, and the first failure shows its toast: all three fields non-empty,
		// code exactly 6 characters, both passwords equal, then each length from 6 to 18. For
		// example, code 12345 fails at the code check even if the passwords are fine. Code 123456
		// with abc12 typed twice passes the equality check but fails the length range.
		if(v == commitButton){
			String code = null;
			String newPwd = null;
			int newPwdRation = 0;
			String confirmNewPwd = null;
			int confirmNewPwdRation = 0;
			code = verifyInput.getText().toString();
			newPwd = newPwdInput.getText().toString();
			confirmNewPwd = rePwdInput.getText().toString();
			newPwdRation = newPwdInput.getText().toString().length();
			confirmNewPwdRation = rePwdInput.getText().toString().length();
			if(!("").equals(code) && !("").equals(newPwd) && !("").equals(confirmNewPwd)){
				if(code.length() != 6){
					ToastUtil.show("验证码输入错误，请重新输入",ResetPasswordActivity.this);
				}else if(!newPwd.equals(confirmNewPwd)){
					ToastUtil.show("您两次输入的密码不一致，请您重新输入",
							ResetPasswordActivity.this);
				}else if(newPwdRation > 18 || newPwdRation < 6 || 
						confirmNewPwdRation > 18 || confirmNewPwdRation < 6){
					ToastUtil.show("请您输入6-18位字母，数字",ResetPasswordActivity.this);
				}else{
					updatePasswordWithoutOriginal(phone, code, newPwd);
				}
			}else{
				ToastUtil.show("验证码、新密码和确认密码不能为空！",ResetPasswordActivity.this);
			}
			
		}
    }

	 @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.resetpassword_new);
	    setActionBarTitle("重置密码");
	    verifyInput = (EditText) findViewById(R.id.resetpwd_verify);
		newPwdInput = (EditText) findViewById(R.id.resetpwd_newPwd);
		rePwdInput = (EditText) findViewById(R.id.resetpwd_repassword);
		commitButton = (Button) findViewById(R.id.resetpwd_commit_btn);
		commitButton.setOnClickListener(this);
		// Read in onCreate, so the number is set before any click can send a request.
		phone = this.getIntent().getExtras().getString("phoneNumber");
    }

	//保存新密码
	  @Override
    public void setData(Object jsonData, String whatAction)
	{
		 super.setData(jsonData,whatAction);
		 ResponseTObject resMemSaveNewPwdBean = null;
		 // Element 0 of row 9 is the action name used to match this reply.
		 if(whatAction.equals(AppConfig.commonApiTable[9][0])){
			 
			 resMemSaveNewPwdBean = (ResponseTObject) jsonData;
			 if(resMemSaveNewPwdBean != null){	
				 ToastUtil.show("密码修改成功!",this);	 
				 finish();
			 }
		 }
	}
 
	 @Override
    public void setErrData(ResponseHeaderObject jsonData, String whatAction)
    {
		super.setErrData(jsonData, whatAction);
	 	if(whatAction.equals(AppConfig.commonApiTable[9][0])){
 			ResponseHeaderObject header = jsonData;

 			// The toast text comes straight from the description in the server's response header.
 			ToastUtil.show(header.getRspDesc(),
 					ResetPasswordActivity.this);

		 }
    }
	 
	 public void updatePasswordWithoutOriginal(String mobile,
             String verifyCode, String newpassword) {
		 UpdatePasswordWithoutOriginalReqBody updatePasswordWithoutOriginalReqBody = new UpdatePasswordWithoutOriginalReqBody();
		 updatePasswordWithoutOriginalReqBody.setMobile(mobile);
		 updatePasswordWithoutOriginalReqBody.setVerifyCode(verifyCode);
		 updatePasswordWithoutOriginalReqBody.setNewPassword(newpassword);
		 Type type = new ResetPasswordTypeToken(this).getType();
		 getData(AppConfig.commonApiTable[9], updatePasswordWithoutOriginalReqBody, type);
		}
}
