/*
 * Collects user feedback and submits it together with device and app details. The two checkboxes
 * behave as a pair that sets feedbackType, and a dialog chooses the product category. Before the
 * action-bar submit button sends anything, it checks the phone number, the text length and the
 * category. The phone number is saved to shared preferences so the next visit can fill it in. The
 * server reply, or its error description, is handled by URL in setData and setErrData.
 */
package com.qualerel.train.setting;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.ClientFeedBackReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.train.tcpush.TcPushManager;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * 客户端意见反馈
 */
public class ClientFeedBackActivity extends MyBaseActivity implements
		View.OnClickListener {

	private CheckBox leftCheckBox;
	private CheckBox rightCheckBox;
	private EditText contentEdit;
	private EditText phoneEdit;
	private LinearLayout typeLayout;
	private TextView hintView;
	TextView feedbackText;
	/**
	 * Either "2" (left box, the default set in onCreate) or "1" (right box).
	 */
	private String feedbackType;
	/**
	 * This class never assigns roleId; the submit check refuses it while it is null or empty.
	 */
	String roleId;

	@Override
	public void onClick(View v) {
		if (v == typeLayout) {

			String[] typeArray = getResources().getStringArray(
					R.array.feedbackType);
			String[] roleIdArray = getResources().getStringArray(
					R.array.feedbackTypeId);
			new AlertDialog.Builder(ClientFeedBackActivity.this)
					.setTitle("意见类别")
					.setItems(typeArray,
							new FeedBackTypeDialogListener(this, roleIdArray,
									typeArray)).show();
		} else if (v == hintView) {
			AppUtils.showServiceDialog(this);
		} else if (v == leftCheckBox) {
			// Clicking a box always checks it and clears the other, so exactly one stays selected
			// even when the user clicks a box that is already checked.
			feedbackType = "2";
			leftCheckBox.setChecked(true);
			rightCheckBox.setChecked(false);
		} else if (v == rightCheckBox) {
			feedbackType = "1";
			leftCheckBox.setChecked(false);
			rightCheckBox.setChecked(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		setActionBarTitle("意见反馈");

		contentEdit = (EditText) findViewById(R.id.et_feedback_content);
		phoneEdit = (EditText) findViewById(R.id.et_feedback_phone);

		typeLayout = (LinearLayout) findViewById(R.id.ll_feedback_select);
		typeLayout.setOnClickListener(this);

		feedbackText = (TextView) findViewById(R.id.tv_feedback_text);
		hintView = (TextView) findViewById(R.id.tv_feedback_hint);
		hintView.setOnClickListener(this);
		feedbackText.setFocusable(true);
        feedbackText.setFocusableInTouchMode(true);
        
		leftCheckBox = (CheckBox) findViewById(R.id.cb_left);
		leftCheckBox.setOnClickListener(this);
		rightCheckBox = (CheckBox) findViewById(R.id.cb_right);
		rightCheckBox.setOnClickListener(this);

		feedbackType = "2";
		leftCheckBox.setChecked(true);

		SpannableStringBuilder ssb = new SpannableStringBuilder(
				"若有疑问，您可致电星河出行客服电话");
		// Colours characters 9 through 14 (the end index 15 is exclusive); if the text above
		// changes, these offsets must change with it.
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#46d264")), 9, 15,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintView.setText(ssb);
		contentEdit.setOnFocusChangeListener(new FeedBackFocusListener(this));

		SharedPreferences shared = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
		String hint = shared.getString("MoreFeedBackPhone", "");
		String mobile = shared.getString("mobile", "");

		// 优先使用上次反馈填写的手机号
		if (!TextUtils.isEmpty(hint)) {
			phoneEdit.setText(hint);
		} else {
			phoneEdit.setText(mobile);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mMenuInflater = this.getSupportMenuInflater();
		mMenuInflater.inflate(R.menu.action_bar_tixian, menu);
		MenuItem menuItem = menu.findItem(R.id.menu_tixian);
		menuItem.setTitle("提交");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mMenuitem) {
		switch (mMenuitem.getItemId()) {

		case R.id.menu_tixian:

			// Each failed check shows a toast and breaks out, so nothing is sent but the menu
			// event still reaches super.
			if (phoneEdit.getText().length() == 0) {
				ToastUtil.showToast("手机号不能为空！", this);
				break;
			} else if (phoneEdit.getText().length() != 0
					&& phoneEdit.getText().length() != 11) {
				ToastUtil.showToast("手机号码填写不正确", this);
				break;
			}

			else if (contentEdit.length() < 5) {
				ToastUtil.showToast("意见和建议不能少于5个字", this);
				break;
			}

			else if ("".equals(roleId) || roleId == null) {
				ToastUtil.showToast("请选择产品类别", this);
				break;
			} else {
				submitFeedback(roleId);
			}
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(mMenuitem);
	}

	@Override
	public void setData(Object resultObj, String requestUrl) {
		super.setData(resultObj, requestUrl);

		// 意见反馈
		if (requestUrl.equals(AppConfig.commonApiTable[3][0])) {
			ResponseTObject memberFeedBackResult = (ResponseTObject) resultObj;
			if (memberFeedBackResult == null) {

				return;
			}

			ToastUtil.showToast("意见反馈成功，感谢您的支持", ClientFeedBackActivity.this);
			finish();

		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String requestUrl) {
		super.setErrData(header, requestUrl);
		if (requestUrl.equals(AppConfig.commonApiTable[3][0])) {
			ToastUtil.showToast(header.getRspDesc(), ClientFeedBackActivity.this);
		}
	}

	/**
	 * Builds the request body from the form fields and a device summary, then sends it through
	 * getData with a loading message.
	 */
	public void submitFeedback(final String roleId) {

		final String mobile = phoneEdit.getText().toString();

		SharedPreferences moreFeedBackphone = getSharedPreferences(
				"myPreferences_pro", 0);
		SharedPreferences.Editor mobileEditor = moreFeedBackphone.edit();
		// The number is stored before the request is sent, so it is prefilled next time even if
		// submission fails.
		mobileEditor.putString("MoreFeedBackPhone", mobile);
		mobileEditor.commit();

		String appVersion = AppConfig.appVersion;
		String phoneMode = android.os.Build.MODEL;
		String phoneVersion = android.os.Build.VERSION.RELEASE;

		String pushInfo = null;
		// Push info is only sent as "channelId|deviceId" when both parts are non-empty; otherwise
		// it is sent as an empty string.
		if (TcPushManager.loadConfig(this) != null) {
			String channelId = TcPushManager.loadConfig(this).getChannelId();
			String deviceId = TcPushManager.loadConfig(this).getDeviceId();
			if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(deviceId)) {
				pushInfo = channelId + "|" + deviceId;
			}
		}

		int netWorkType = NetworkHelper.getNetworkType(this);
		String networkString = "其他方式";
		// Type 1 maps to "wifi" and 2 to "3G"; 0 and any other value keep the default label.
		if (netWorkType == 0) {
			networkString = "其他方式";
		} else if (netWorkType == 1) {
			networkString = "wifi";
		} else if (netWorkType == 2) {
			networkString = "3G";
		}

		// For example, version 5.1 on a wifi connection appends two blank lines followed by a
		// bracketed block with lines such as "APP版本号:5.1" and "上网方式:wifi".
		String phoneInfo = "\n\n【APP版本号:" + appVersion + "\n机型:" + phoneMode
				+ "\n操作系统: Android " + phoneVersion + "\n上网方式:" + networkString
				+ "】";

		ClientFeedBackReqBody feedBackBody = new ClientFeedBackReqBody();
		feedBackBody.setFeedbackContent(contentEdit.getText().toString()
				+ phoneInfo);
		feedBackBody.setMobileNumber(mobile);
		// The channel id is always the constant "2"; only the role and type vary with the user's
		// choices.
		feedBackBody.setFeedbackChannelId("2");
		feedBackBody.setFeedbackRoleId(roleId);
		feedBackBody.setFeedbackType(feedbackType);

		if (pushInfo != null) {
			feedBackBody.setPushInfo(pushInfo);
		} else {
			feedBackBody.setPushInfo("");
		}

		Type type = new FeedBackResultTypeToken(this).getType();
		getData(AppConfig.commonApiTable[3], feedBackBody, type,
				R.string.loading_more_feedback, RequestMode.TYPE_FIRST);

	}
}
