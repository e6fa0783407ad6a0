/*
 * Lets the user edit one account field, either the nickname ("昵称"), the real name ("姓名") or the
 * email ("邮箱"), chosen by the "title" extra. accountType drives every later step: which current
 * value is pre-filled, which checks run when the submit menu item is tapped, which request field
 * is set, and which preference key is written. A valid edit is sent as an update-user-info request
 * with no progress dialog. On a non-null reply the new value is stored in SharedPreferences and
 * handed back to the caller with result code 1.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.UpdateUserInfoReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlterAccountActivity extends MyBaseActivity {
	TextView numberText;
	EditText accountInput;
	double currentLength;
	double remaining;
	/**
	 * Holds the "title" extra. It is compared against the three literals, so any other value means
	 * no pre-fill, no type-specific check, and a request that carries only the member id.
	 */
	String accountType;
	private String nickName,email,trueName;
	private SharedPreferences preferences;

	private TextWatcher inputWatcher = new NameLengthTextWatcher(this);

	private void initialize() {
		accountInput = (EditText) findViewById(R.id.et_alter_account);
		accountInput.addTextChangedListener(this.inputWatcher);
		numberText = (TextView)this.findViewById(R.id.tv_number);
	}
	
	private boolean isValidEmail(String email){
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";//电子邮箱 
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alter_myaccount);
		Intent intent = getIntent();

		// If getExtras() throws, the exception is swallowed and the fields keep whatever values
		// they had, null on a fresh instance.
		try {
			accountType = intent.getExtras().getString("title");
			nickName = intent.getExtras().getString("nickName");
			trueName = intent.getExtras().getString("trueName");
			email = intent.getExtras().getString("email");
		} catch (Exception ignored) {
		}
		setActionBarTitle(accountType+"修改");
		// Must run before fillCurrentValue, which writes into accountInput.
		initialize();
		fillCurrentValue();
		AppUtils.logEventType3(this, 1096, null);
	}

	/**
	 * Puts the cursor at the end of the pre-filled text. A null or empty current value leaves the
	 * field blank.
	 */
	private void fillCurrentValue(){
		if ("昵称".equals(accountType) && !TextUtils.isEmpty(nickName)) {
			accountInput.setText(nickName);
			accountInput.setSelection(nickName.length());
		}else if ("姓名".equals(accountType) && !TextUtils.isEmpty(trueName)) {
			accountInput.setText(trueName);
			accountInput.setSelection(trueName.length());
		}else if ("邮箱".equals(accountType) && !TextUtils.isEmpty(email)){
			accountInput.setText(email);
			accountInput.setSelection(email.length());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_tixian, menu);
		MenuItem item = menu.findItem(R.id.menu_tixian);
		item.setTitle("提交");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_tixian:
			// Checks run in order and only the first failure is shown. Emptiness is tested on the
			// raw text and the length limits on the trimmed text. A 17-character nickname is
			// rejected, and a 27-character name gets the length message before the character check
			// runs.
			if(accountInput.getText().toString().length() == 0){
				ToastUtil.showToast(accountType+"不能为空", AlterAccountActivity.this);
			} else if ("邮箱".equals(accountType) && !isValidEmail(accountInput.getText().toString())) {
				ToastUtil.showToast("请填写正确的邮箱", this);
			} else if ("昵称".equals(accountType) && accountInput.getText().toString().trim().length() > 16) {
				ToastUtil.showToast("昵称超过16位限制，请修改", this);
			}else if ("姓名".equals(accountType) && accountInput.getText().toString().trim().length() > 26) {
				ToastUtil.showToast("姓名超过26位限制，请修改", this);
			} else if("姓名".equals(accountType) && !isValidRealName(accountInput.getText().toString().trim())) {
				ToastUtil.showToast("真实姓名仅支持最大26位中文、英文", this);
			} else {
				updateUserInfo(accountInput.getText().toString());
			}
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Accepts only characters in the CJK range and ASCII letters, so "John Smith" fails on the
	 * space. An empty string would match because of "*", but empty input is rejected earlier.
	 */
	private boolean isValidRealName(String realName) {
		boolean isValidRealName = false;
		try {
			String regex = "^[\\u4e00-\\u9fa5a-zA-Z]*$";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(realName);
			isValidRealName =  matcher.matches();
		} catch (Exception e) {
			e.printStackTrace();
			isValidRealName =  false;
		}
		return isValidRealName;
	}

	@Override
	public void setDataMore(Object object, String methodName) {
		super.setDataMore(object, methodName);
		// Reacts only to the user-info update entry, whose method name sits at index 0 of the
		// table row.
		if (methodName.equals(AppConfig.commonApiTable[15][0])) {
			ResponseTObject responseObject = (ResponseTObject) object;
			// On a null response nothing is stored and the screen stays open.
			if (responseObject != null) {
				AppUtils.logEventType3(this, 1097, null);
				preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// The nickname is stored under "userName", which matches the request field set by
				// setUserName.
				if ("昵称".equals(accountType)) {
					editor.putString("userName", accountInput.getText().toString());
				}else if ("姓名".equals(accountType)) {
					editor.putString("trueName", accountInput.getText().toString());
				}else if ("邮箱".equals(accountType)) {
					editor.putString("email", accountInput.getText().toString());
				}
				editor.commit();
				Intent intent = getIntent();
				// Returns the untrimmed text under "alterAccount" with result code 1.
				intent.putExtra("alterAccount", accountInput.getText().toString());
				setResult(1, intent);
				finish();
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeaderObject,
			String methodName) {
		super.setErrDataMore(responseHeaderObject, methodName);
		if (methodName.equals(AppConfig.commonApiTable[15][0])) {
			ToastUtil.showToast(responseHeaderObject.getRspDesc(), AlterAccountActivity.this);
		}
	}

	/**
	 * Sends the text untrimmed. The member id is taken from AppConfig.userToken.
	 */
	public void updateUserInfo(String alterString) {
		UpdateUserInfoReqBody reqBody = new UpdateUserInfoReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		if ("昵称".equals(accountType)) {
			reqBody.setUserName(alterString);
		}else if ("姓名".equals(accountType)) {
			reqBody.setTrueName(alterString);
		}else if ("邮箱".equals(accountType)) {
			reqBody.setEmail(alterString);
		}
		Type type = new UpdateUserInfoResponseType(this).getType();
		// Fetches without a dialog. This class handles the reply for this entry in setDataMore and
		// its error in setErrDataMore.
		getDataNoDialog(AppConfig.commonApiTable[15], reqBody, type);
	}

}
