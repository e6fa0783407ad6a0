/*
 * Lets a member change their password and then ends the current login session. onClick checks the
 * three fields in order: none empty, new matches confirm, and length 6 to 18. Only then does it
 * call updatePassword, which sends the member token with the old and new passwords to
 * commonApiTable[10]. A non-null success response shows a toast and clears the global login fields
 * and stored account keys through initialize. It then returns to TongchengMainUIActivity with tag
 * "mytc" and finishes this screen. An error response for the same URL shows the server's
 * description.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qualerel.entity.ReqBody.UpdatePasswordReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * 修改密码界面
 *
 */
public class UpdatePasswordActivity extends MyBaseActivity implements View.OnClickListener{
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	private Button commitButton;
	private SharedPreferences preferences;
	/**
	 * Set from the new-password field on each commit click before validation runs.
	 */
	private String newPassword;
	
	/**
	 * 
	 * 清除登录信息
	 */
	private void initialize(){

	//清除全局登录数据
		AppConfig.loggedIn = false;
		// Resetting these fields makes code that reads AppConfig treat the user as logged out once
		// the password has changed.
		AppConfig.userToken = null;
		AppConfig.memberId = null;
  	    AppConfig.memberName = null;
		
        //初始化SharedPreferences
        SharedPreferences preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
        // Only the listed keys are removed from "myPreferences_pro"; any other stored values stay.
        // commit writes synchronously before the activity switch.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("memberId");
        editor.remove("userName");
        editor.remove("mobile");
        editor.remove("email");
        editor.remove("password");
        editor.remove("isBlack");
        editor.remove("trueName");
        editor.remove("status");
        editor.remove("loginName");
        editor.remove("thirdaccount");
        
        editor.remove("third_socialtype");
        editor.remove("third_member_id");
        editor.remove("third_user_id");
        //提交
        editor.commit();
	}
	
	@Override
	public void onClick(View v) {
		if(v == commitButton){
			String oldPwd = oldPwdEdit.getText().toString();
			newPassword = newPwdEdit.getText().toString();
			String confirmPwd = confirmPwdEdit.getText().toString();
			int newPwdLength = newPwdEdit.getText().toString().length();
			int confirmPwdLength = confirmPwdEdit.getText().toString().length();
			// Checks run in order and each failure toasts and returns. For example, "abc12" typed
			// in both new fields passes the empty and match checks but fails the length check,
			// because 5 is below 6.
			if("".equals(oldPwdEdit.getText().toString()) || "".equals(newPwdEdit.getText().toString())
					|| "".equals(confirmPwdEdit.getText().toString())){
				ToastUtil.show("旧密码、新密码和确认密码不能为空!",this);
				return;
			}else if (!(newPassword.equals(confirmPwd))){
				ToastUtil.show("您两次输入的新密码不一致，请您重新输入!",this);
				return;
			}else if (!(newPwdLength <= 18 && newPwdLength >= 6 
					&& confirmPwdLength <= 18 && confirmPwdLength >= 6)){
				ToastUtil.show("请您输入6-18位字母，数字!",this);
				return;
			}
			else{
				// At this point new and confirm are equal, so newPassword is the value sent.
				updatePassword(oldPwd,newPassword);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
			setContentView(R.layout.updatepassword_new);
			setActionBarTitle("修改密码");
			oldPwdEdit = (EditText) findViewById(R.id.update_oldpwd);
			newPwdEdit = (EditText) findViewById(R.id.update_newPwd);
			confirmPwdEdit = (EditText) findViewById(R.id.update_repassword);
			commitButton = (Button) findViewById(R.id.updatepwd_commit_btn);
			commitButton.setOnClickListener(this);
	}
	
	@Override
	public void setData(Object result, String urlString){
		super.setData(result, urlString);
		if (urlString.equals(AppConfig.commonApiTable[10][0])) {
			ResponseTObject<Object> object = (ResponseTObject<Object>) result;
			// A null result shows nothing and keeps the user on this screen.
			if (object != null) {
				ToastUtil.show("密码修改成功!",this);
				
				Intent intent = new Intent(this, TongchengMainUIActivity.class);
				intent.putExtra("tag", "mytc");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				
				// Login state is cleared before the main screen starts, so it opens already logged
				// out.
				initialize();
				startActivity(intent);
				finish();
			}
		}
	}
	
	@Override
	public void setErrData(ResponseHeaderObject resHeader, String urlString)
	{
		super.setErrData(resHeader, urlString);
		if (urlString.equals(AppConfig.commonApiTable[10][0])) {
			ToastUtil.show(resHeader.getRspDesc(),this);
		}
	}
	
	/**
	 * The member token, not memberId, is sent as the member id, as in the other requests of this
	 * package.
	 */
	public void updatePassword(String oldPwd , String newPwd){
		UpdatePasswordReqBody reqBody = new UpdatePasswordReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOldPassword(oldPwd);
		reqBody.setNewPassword(newPwd);
		Type type = new UpdatePasswordTypeToken(UpdatePasswordActivity.this).getType();
		getData(AppConfig.commonApiTable[10], reqBody, type);
	}
	
}
