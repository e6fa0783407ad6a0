/*
 * Account screen for a placeholder login, offering "bind" and "log out" buttons. `onCreate` fixes
 * `fromClass`: it is the "fromclass" extra when one is present, otherwise this activity's own
 * class. `fromClass` is the relaunch target when a new intent arrives, and it is passed on to the
 * bind screen. Logout goes through a confirm dialog whose choice is handled by
 * `FakeAccountLogoutCallback`.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.thirdlogin.UserBinderActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

/**
 * 假登录账号页面
 */
public class MyFakeAccountActivity extends MyBaseActivity implements View.OnClickListener {
	/** 是否有未读的推送消息 **/
	public static boolean unReadPushMsg = false;

	/** 退出按钮 **/
	private Button loginOutButton;
	private Button bindButton;

	/** 进入该登录页面的activity **/
	private Class<?> fromClass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_fakelogin_account);
		if (null != getIntent()) {
			// A missing extra leaves `tempClass` null, so the fallback below keeps `fromClass`
			// non-null for `relaunch` and `goToBind`.
			Class<?> tempClass = (Class<?>) getIntent().getSerializableExtra("fromclass");
			if (null != tempClass) {
				fromClass = tempClass;
			} else {
				fromClass = getClass();
			}
		} else {
			fromClass = getClass();
		}
		setActionBarTitle("个人资料管理");
		initialize();
		AppConfig.defaultLocale = "2";
		AppUtils.logEventType2(this, 1084, null);
	}

	/**
	 * 初始化控件
	 */
	private void initialize() {
		loginOutButton = (Button) findViewById(R.id.btn_login_out);
		loginOutButton.setOnClickListener(this);
		bindButton = (Button) findViewById(R.id.btn_bind);
		bindButton.setOnClickListener(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null)
			relaunch();
	}

	/**
	 * 重新启动来源Activity，并关闭当前页面
	 */
	private void relaunch() {
		// `CLEAR_TOP` plus `SINGLE_TOP`: if a `fromClass` instance is already in the task, the
		// activities above it are removed and that instance gets `onNewIntent` rather than being
		// recreated. Then this screen finishes.
		Intent relaunchIntent = new Intent(this, fromClass);
		relaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		relaunchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(relaunchIntent);
		finish();
	}

	/** 显示退出登录确认对话框 */
	private void showLogoutConfirm() {
		// The cancel/confirm choice is delivered to a `FakeAccountLogoutCallback` built around
		// this activity; this method only shows the dialog.
		MessageDialog2 dialog = new MessageDialog2(activity, new FakeAccountLogoutCallback(this), View.VISIBLE,
				"确认退出登录？", "取消", "确认");

		dialog.showCentered();
	}

	/**
	 * 假登录跳转到绑定页面
	 */
	public void goToBind() {
	    // `name` and `token` are sent as empty strings. `AppConfig.memberName` goes under "id" and
	    // `AppConfig.memberId` under "socialType". `fromClass` is forwarded so the bind flow knows
	    // the original entry screen.
	    Intent intent = new Intent(this, UserBinderActivity.class);
	    intent.putExtra("name", "");
	    intent.putExtra("id", AppConfig.memberName);
	    intent.putExtra("token", "");
	    intent.putExtra("socialType", AppConfig.memberId);
	    intent.putExtra("fromclass", fromClass);
	    startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_bind: // 绑定
				AppUtils.logEventType2(this, 1085, null);
				goToBind();
				break;
			case R.id.btn_login_out: // 退出登录
				AppUtils.logEventType2(this, 1086, null);
				showLogoutConfirm();
				break;
			default:
				break;
		}
	}
}
