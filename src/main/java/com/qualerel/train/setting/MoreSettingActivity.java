/*
 * Runs the settings screen with a push switch, a data-saving switch and a clear-cache row.
 * onCreate inflates the layout, and initialize seeds both checkboxes from stored state before
 * attaching their listeners. Tapping a row toggles its checkbox, while the clear-cache row only
 * opens a confirmation dialog. computeCacheSize measures and clears the cache and then posts the
 * result to more_handler. savePushSetting writes the push choice to the push config when the back
 * button is pressed.
 */
package com.qualerel.train.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.tcpush.TcPushManager;
import com.qualerel.util.AppUtils;
import com.qualerel.util.CacheUtil;

import java.math.BigDecimal;

public class MoreSettingActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {

	private RelativeLayout pushLayout, flowLayout;
	private LinearLayout clearCacheLayout;

	CheckBox pushCheck, flowCheck;
	SharedPreferences preferences;
	TextView pushText, flowText;
	RelativeLayout loadingLayout;
	/**
	 * Cache size in megabytes with one decimal, set by computeCacheSize before it posts
	 * SENDCACHESIZE.
	 */
	double cacheSize;

	/****************** for CaCheClear Handler begin**********************/
	private final static int SENDCACHESIZE = 1;
	/**
	 * Messages sent here are handled by CacheClearHandler, which is given this activity.
	 */
	public Handler more_handler = new CacheClearHandler(this);

	private void initialize() {
		pushText = (TextView) findViewById(R.id.tv_tuisong);
		flowText = (TextView) findViewById(R.id.tv_sll);
		pushLayout = (RelativeLayout) findViewById(R.id.rl_tskg);
		flowLayout = (RelativeLayout) findViewById(R.id.rl_sllkg);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		pushLayout.setOnClickListener(this);
		flowLayout.setOnClickListener(this);
		clearCacheLayout = (LinearLayout) findViewById(R.id.ll_qchc);
		clearCacheLayout.setOnClickListener(this);
		pushCheck = (CheckBox) findViewById(R.id.cb_tuisong);
		flowCheck = (CheckBox) findViewById(R.id.cb_sll);
		preferences = getSharedPreferences("myPreferences_pro", Activity.MODE_PRIVATE);
		// saveflow counts as false when it has never been stored.
		if (preferences.getBoolean("saveflow", false)) {
			flowCheck.setChecked(true);
		} else {
			flowCheck.setChecked(false);
		}

		// Listeners are attached after the initial setChecked calls, so loading the saved state
		// does not fire them.
		flowCheck.setOnCheckedChangeListener(new SaveFlowCheckListener(this));

		String cid = TcPushManager.loadConfig(getApplicationContext()).getPushSwitch();
		// Push counts as on only when the stored switch is exactly "1"; an empty value or any
		// other value shows it off.
		if (!TextUtils.isEmpty(cid) && cid.equals("1")) {
			pushCheck.setChecked(true);
		} else {
			pushCheck.setChecked(false);
		}

		pushCheck.setOnCheckedChangeListener(new PushSwitchListener(this));
		// The status labels are set here from the loaded state.
		if (pushCheck.isChecked()) {
			pushText.setText("推送已开启");
		} else {
			pushText.setText("推送已关闭");
		}

		if (flowCheck.isChecked()) {
			flowText.setText("省流量已开启");
		} else {
			flowText.setText("省流量已关闭");
		}

	}

	final void computeCacheSize() {
		double size = CacheUtil.getCacheSize();
		// Converts bytes to megabytes, rounded half-up to one decimal: 2,621,440 bytes gives 2.5,
		// and 1,100,000 bytes (about 1.049) gives 1.0.
		BigDecimal sizeM = new BigDecimal(size / 1024d / 1024d);
		BigDecimal bg2 = sizeM.setScale(1, BigDecimal.ROUND_HALF_UP);
		cacheSize = bg2.doubleValue();
		// The size is read before clearing, so cacheSize is the amount removed. The message goes
		// last so the handler sees the final value.
		CacheUtil.clearCache();
		more_handler.sendEmptyMessage(SENDCACHESIZE);
	}

	private void savePushSetting() {
		try {
			// The config is rewritten, saved and the push channel info refreshed only when the
			// checkbox differs from the stored switch; an unchanged choice touches nothing.
			String cid = pushCheck.isChecked() ? "1" : "0";

			if (!cid.equals(TcPushManager.loadConfig(getApplicationContext()).getPushSwitch())) {
				TcPushManager.loadConfig(getApplicationContext()).setPushSwitch(cid);
				TcPushManager.saveConfig(getApplicationContext());
				TcPushManager.maintainChannelInfo();
			}
		}

		catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		// The superclass handles the back press first, then the push choice is persisted.
		super.onBackPressed();

		savePushSetting();
	}

	@Override
	public void onClick(View v) {
		if (v == pushLayout) {
			// 统计-设置-推送-开启或关闭
			AppUtils.logEventType0(this, 1036, null);
			// Toggling the checkbox from its row fires the change listener just as a direct tap on
			// the box would.
			pushCheck.setChecked(pushCheck.isChecked() ? false : true);

		} else if (v == flowLayout) {
			// 统计-设置-省流量模式-开启或关闭
			AppUtils.logEventType0(this, 1037, null);
			flowCheck.setChecked(flowCheck.isChecked() ? false : true);
		} else if (v == clearCacheLayout) {
			// 统计-设置-清除缓存
			AppUtils.logEventType0(this, 1038, null);
			// Nothing is cleared here; the dialog's CacheClearCallback receives the user's answer.
			new MessageDialog2(
			// 上下文
					this,
					// 回调
					new CacheClearCallback(this),
					View.VISIBLE,
					// 提示内容
					"将删除图片缓存，以及其它为您缓存的本地数据，确定要删除吗？",
					// 取消按钮
					"取消",
					// 确认按钮
					"确定").showCenteredHideClose();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_setting);
		setActionBarTitle("设置");
		initialize();
	}

}
