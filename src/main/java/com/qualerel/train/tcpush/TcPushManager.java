package com.qualerel.train.tcpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.qualerel.train.assistant.flight.AssistantPushLogActivity;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.util.AppConfig;
import com.qualerel.util.UrlRouter;

/**
 * Keeps the push settings (channel, user, switch) in the preferences "push_info", binds the
 * device's city to the push account and opens the screen a push message points to.
 */
public class TcPushManager {

	private static final String TAG = TcPushManager.class.getSimpleName();

	private static TcPushManager instance;

	/** The settings as loaded once; callers change them in place and then save. */
	private static PushInfo pushInfo;
	private static Context context;

	/** The city the push account is bound to. */
	private String cityName = "";
	private String cityId = "";

	public static TcPushManager getInstance() {
		if (instance == null) {
			instance = new TcPushManager();
		}
		return instance;
	}

	/**
	 * Binds the push account to the city the device is in, so city news reach it, and refreshes
	 * the channel registration.
	 */
	public void bindAccount(String cityName, String cityId) {
		this.cityName = cityName;
		this.cityId = cityId;
		if (context == null && TongChengApplication.getInstance() != null) {
			loadConfig(TongChengApplication.getInstance());
		}
		if (context != null) {
			context.getSharedPreferences("push_info", Context.MODE_PRIVATE).edit()
					.putString("cityName", cityName).putString("cityId", cityId)
					.commit();
		}
		maintainChannelInfo();
	}

	/**
	 * The push settings, read from the preferences on the first call. The switch is on ("1")
	 * until the user turns it off.
	 */
	public static PushInfo loadConfig(Context ctx) {
		if (pushInfo == null) {
			context = ctx.getApplicationContext();
			SharedPreferences sp = context.getSharedPreferences("push_info",
					Context.MODE_PRIVATE);
			pushInfo = new PushInfo();
			pushInfo.setChannelId(sp.getString("channelId", ""));
			pushInfo.setUserId(sp.getString("userId", ""));
			pushInfo.setAppId(sp.getString("appId", ""));
			pushInfo.setAppKey(sp.getString("appKey", ""));
			pushInfo.setPushSwitch(sp.getString("pushSwitch", "1"));
			pushInfo.setToken(sp.getString("token", ""));
			pushInfo.setDeviceId(sp.getString("deviceId", ""));
		}
		return pushInfo;
	}

	public static void saveConfig(Context ctx) {
		PushInfo info = loadConfig(ctx);
		ctx.getApplicationContext().getSharedPreferences("push_info", Context.MODE_PRIVATE)
				.edit().putString("channelId", info.getChannelId())
				.putString("userId", info.getUserId())
				.putString("appId", info.getAppId())
				.putString("appKey", info.getAppKey())
				.putString("pushSwitch", info.getPushSwitch())
				.putString("token", info.getToken())
				.putString("deviceId", info.getDeviceId()).commit();
	}

	/**
	 * Brings the registration of this device's channel up to date: the channel, the member and the
	 * city it is bound to, while the switch is on. The API tables hold no push registration
	 * service, so the registration is only logged.
	 */
	public static void maintainChannelInfo() {
		if (pushInfo == null || !"1".equals(pushInfo.getPushSwitch())) {
			return;
		}
		Log.d(TAG, "channel " + pushInfo.getChannelId() + " user " + pushInfo.getUserId()
				+ " member " + AppConfig.userToken + " city " + getInstance().cityId + " "
				+ getInstance().cityName);
	}

	/**
	 * Opens what a push message points to and marks it read: its link, the flight assistant's log
	 * for assistant messages (type 7), otherwise the message box.
	 */
	public static void dispatchPushMessage(Activity activity, PushMessage message) {
		MessageStore.markAsRead(activity.getApplicationContext(), message);
		message.setReadStatus("1");
		if (!TextUtils.isEmpty(message.getExtra())) {
			UrlRouter.openUrl(activity, message.getExtra(), message.getTitle());
		} else if ("7".equals(message.getPushType())) {
			activity.startActivity(new Intent(activity, AssistantPushLogActivity.class));
		} else if (!(activity instanceof MessageBoxActivty)) {
			activity.startActivity(new Intent(activity, MessageBoxActivty.class));
		}
	}
}
