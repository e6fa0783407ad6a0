/*
 * Shows and edits the signed-in user's profile. loadUserInfo reads nickname, name, email, phone
 * and sex from the myPreferences_pro preferences into text views. Each row opens an editor screen,
 * a confirmation dialog or a choice list. Nickname, name and email edits come back through
 * onActivityResult under request codes 10, 20 and 30 and change only the displayed text.
 * requestPhoneCode asks the server for a code for the shown number, and a successful reply in
 * setData opens the phone change screen. updateUserInfo sends sexCode, and its reply in
 * setDataMore writes every displayed field back to preferences and reloads them.
 */
package com.qualerel.train.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetUpdateMemberMobileCodeReqBody;
import com.qualerel.entity.ReqBody.UpdateUserInfoReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

public class MyAccountActivity extends MyBaseActivity implements View.OnClickListener {
	private LinearLayout nickNameLayout, nameLayout, phoneLayout, emailLayout, sexLayout, updatePasswordLayout,
			bindLayout;
	private TextView nickNameText, userNameText, phoneText, emailText;
	private Button logoutButton;
	public static boolean unReadPushMsg = false;
	private SharedPreferences preferences;
	private String savedEmail;
	/**
	 * Server code for the sex on screen, "M" or "W"; it stays null until loadUserInfo finds a
	 * known stored value.
	 */
	String sexCode;
	TextView sexText;
	/**
	 * Stored "iswa" value; "1" blocks editing the real name in onClick.
	 */
	private String withdrawnFlag;

	private void initialize() {
		nickNameLayout = (LinearLayout) findViewById(R.id.ll_nickName);
		nameLayout = (LinearLayout) findViewById(R.id.ll_name);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
		emailLayout = (LinearLayout) findViewById(R.id.ll_email);
		sexLayout = (LinearLayout) findViewById(R.id.ll_sex);
		nickNameLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);

		nickNameText = (TextView) findViewById(R.id.myaccount_nickname);
		userNameText = (TextView) findViewById(R.id.myaccount_username);
		phoneText = (TextView) findViewById(R.id.myaccount_phone);
		emailText = (TextView) findViewById(R.id.myaccount_email);
		sexText = (TextView)findViewById(R.id.myaccount_sex);

		updatePasswordLayout = (LinearLayout) findViewById(R.id.ll_mytc_update_password);

		bindLayout = (LinearLayout) findViewById(R.id.ll_mytc_bind);

		updatePasswordLayout.setOnClickListener(this);
		bindLayout.setOnClickListener(this);

		logoutButton = (Button) findViewById(R.id.btn_login_out);
		logoutButton.setOnClickListener(this);

	}

	private void loadUserInfo() {
		// Every field falls back to an empty string when absent, so a missing profile shows blank
		// rows.
		preferences = getSharedPreferences("myPreferences_pro", Activity.MODE_PRIVATE);
		String mobileStr = preferences.getString("mobile", "");
		String userNameStr = preferences.getString("userName", "");
		savedEmail = preferences.getString("email", "");
		String trueNameStr = preferences.getString("trueName", "");
		withdrawnFlag = preferences.getString("iswa", "");
		String sexStr = preferences.getString("sex", "");
		try{
			// Stored "0" and "2" both map to 男/M, and "1" maps to 女/W. Any other value leaves
			// sexText and sexCode as they were.
			if("0".equals(sexStr)){
				sexText.setText("男");
				sexCode = "M";
			}else if("1".equals(sexStr)){
				sexText.setText("女");
				sexCode = "W";
			}else if("2".equals(sexStr)){
				sexText.setText("男");
				sexCode = "M";
			}
		}catch(Exception e){}
		
		emailText.setText(savedEmail);
		nickNameText.setText(userNameStr);
		phoneText.setText(mobileStr);
		userNameText.setText(trueNameStr);

	}

	// 退出登录
	private void confirmLogout() {
		// Uses the activity reference from the base class as the dialog context; the confirm
		// action belongs to LogoutConfirmCallback.
		new MessageDialog2(//
				activity, // 上下文
				new LogoutConfirmCallback(this), // 回调
				0,
				"确认退出登录？", // 提示内容
				"取消", // 取消按钮
				"确认"// 确认按钮
				).showCentered();
	}

	/**
	 * 验证手机号发送验证码
	 */
	final void requestPhoneCode() {

		GetUpdateMemberMobileCodeReqBody getMobileCodeReqBody = new GetUpdateMemberMobileCodeReqBody();
		// Sends the number currently shown on screen, not the stored one, with the user token as
		// member id.
		getMobileCodeReqBody.setMobile(phoneText.getText().toString());
		getMobileCodeReqBody.setMemberId(AppConfig.userToken);

		Type type = new MobileCodeResponseType(this).getType();
		// The whole table row is passed; its first element is the flag that setData and setErrData
		// compare to recognise this reply.
		getData(AppConfig.noticeApiTable[13], getMobileCodeReqBody, type);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A returning screen can deliver no Intent, so data is checked first. An empty
		// alterAccount leaves the field as it was.
		if (null != data) {
			String alter = data.getStringExtra("alterAccount");

			// The codes match those passed to startActivityForResult in onClick: 10 nickname, 20
			// real name, 30 email. Only the screen text changes here; preferences are left alone.
			switch (requestCode) {
			case 10:
				if (!TextUtils.isEmpty(alter)) {
					nickNameText.setText(alter);
				}

				break;
			case 20:

				if (!TextUtils.isEmpty(alter)) {
					userNameText.setText(alter);
				}

				break;
			case 30:

				if (!TextUtils.isEmpty(alter)) {
					emailText.setText(alter);
				}

				break;

			default:
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

		case R.id.ll_nickName:

			intent.setClass(this, AlterAccountActivity.class);
			intent.putExtra("title", "昵称");
			// Each editable field passes its current text under its own extra key: nickName,
			// trueName or email.
			intent.putExtra("nickName", nickNameText.getText().toString());

			startActivityForResult(intent, 10);

			break;

		case R.id.ll_name:

			// Once "iswa" is "1" the real name can no longer be changed, and only a toast is
			// shown.
			if (!TextUtils.isEmpty(withdrawnFlag) && "1".equals(withdrawnFlag)) {
				ToastUtil.showToast("该账户已提现过，不能修改姓名", this);
			} else {
				intent.setClass(this, AlterAccountActivity.class);
				intent.putExtra("title", "姓名");
				intent.putExtra("trueName", userNameText.getText().toString());

				startActivityForResult(intent, 20);
			}
			break;

		case R.id.ll_phone:

			String infoStr = "我们将发送短信验证码到这个号码：" + phoneText.getText().toString();

			// Only a confirmation dialog is shown here; the code request itself is made by
			// requestPhoneCode.
			new MessageDialog2(//
					this, // 上下文
					new MyAccountLogoutCallback(this), // 回调
					0,
					infoStr, // 提示内容
					"取消", // 取消按钮
					"好"// 确认按钮
					).showWithGravity(Gravity.CENTER);

			break;

		case R.id.ll_email:

			intent.setClass(this, AlterAccountActivity.class);
			intent.putExtra("title", "邮箱");
			intent.putExtra("email", emailText.getText().toString());

			startActivityForResult(intent, 30);

			break;

		// 退出登录
		case R.id.btn_login_out:

			confirmLogout();

			break;

		case R.id.ll_mytc_update_password:

			// 统计-账号-修改密码
			AppUtils.logEventType0(this, 1050, null);

			intent.setClass(this, UpdatePasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_sex:
			
			// The current texts are captured now and handed to GenderChoiceListener together with
			// the two labels, so the chosen index maps to 男 or 女.
			final String nickNameStr = nickNameText.getText().toString();
			final String trueNameStr = userNameText.getText().toString();
			final String emailStr = emailText.getText().toString();
			final String[] sex = {"男", "女"};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("修改性别").setItems(sex, new GenderChoiceListener(this, sex, nickNameStr, trueNameStr, emailStr)).show();
			
			break;
		case R.id.ll_mytc_bind:
			// 统计-账号-第三方账号关联
			AppUtils.logEventType0(this, 1051, null);

			Intent ThirdAccountIntent = new Intent(this, ThirdAccountActivity.class);
			startActivity(ThirdAccountIntent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccount_new);
		setActionBarTitle("个人资料管理");
		setCanFlip(false);
		// initialize must run before loadUserInfo, because loadUserInfo writes into the views that
		// initialize looks up.
		initialize();
		loadUserInfo();
	}

	@Override
	public void setData(Object jsonString, String flag) {
		super.setData(jsonString, flag);

		// 验证手机号发送验证码
		if (flag.equals(AppConfig.noticeApiTable[13][0])) {

			ResponseTObject<Object> responseTObject = (ResponseTObject<Object>) jsonString;

			String rspCode = responseTObject.getResHeaderObject().getRspCode();
			// Only response code "0000" moves on to the phone change screen, carrying the shown
			// number; other codes do nothing here.
			if ("0000".equals(rspCode)) {
				Intent getSmsBackPwd = new Intent(this, AlterPhoneActivity.class);
				getSmsBackPwd.putExtra("phone", phoneText.getText().toString());
				startActivity(getSmsBackPwd);
			}
		}
	}

	@Override
	public void setDataMore(Object jsonString, String flag) {
		super.setDataMore(jsonString, flag);
		if(flag.equals(AppConfig.commonApiTable[15][0])){
			ResponseTObject<Object> responseObject = (ResponseTObject<Object>)jsonString;
			// On a non-null reply, all displayed fields are saved as the new profile. Sex is
			// stored as "0" for 男 and "1" otherwise, which loadUserInfo reads back, e.g. 女 → "1" →
			// 女/W.
			if(responseObject!=null){
				final String nickNameStr = nickNameText.getText().toString();
				final String trueNameStr = userNameText.getText().toString();
				final String emailStr = emailText.getText().toString();
				preferences = getSharedPreferences("myPreferences_pro", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("userName", nickNameStr);
				editor.putString("email", emailStr);
				editor.putString("trueName", trueNameStr);
				editor.putString("mobile", phoneText.getText().toString());
				editor.putString("sex", "男".equals(sexText.getText().toString()) ? "0" : "1");
				editor.commit();
				// Reloading derives sexCode again from the value just saved.
				loadUserInfo();
			}			
		}
	}
	
	@Override
	public void setErrData(ResponseHeaderObject responseHeaderObject, String flag) {
		super.setErrData(responseHeaderObject, flag);

		// 验证手机号发送验证码
		if (flag.equals(AppConfig.noticeApiTable[13][0])) {
			// Failures show the server's description as a toast.
			String rspDesc = responseHeaderObject.getRspDesc();
			ToastUtil.showToast(rspDesc, this);
		}

	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeaderObject, String flag){
		super.setErrDataMore(responseHeaderObject, flag);
		if(flag.equals(AppConfig.commonApiTable[15][0])){
			String rspDesc = responseHeaderObject.getRspDesc();
			ToastUtil.showToast(rspDesc, this);
		}
	}

	/**
	 * Sends the member id and the current sexCode to commonApiTable[15] without a loading dialog.
	 * setDataMore and setErrDataMore handle the reply by matching its flag.
	 */
	public void updateUserInfo(String nickNameStr, String trueNameStr, String emailStr) {
		
		UpdateUserInfoReqBody updateUserInfoReqBody = new UpdateUserInfoReqBody();
	
		updateUserInfoReqBody.setMemberId(AppConfig.userToken);
		updateUserInfoReqBody.setSex(sexCode);
		
		Type type = new UpdateUserInfoResponseType(this).getType();
		getDataNoDialog(AppConfig.commonApiTable[15], updateUserInfoReqBody, type);

	}

}
