/*
 * Receives broadcasts from the push service and turns them into stored messages, notifications and
 * saved channel data. Message broadcasts are decoded as UTF-8 and passed to showNotification only
 * while the push switch is "1". showNotification saves the message, flags type "7" messages and
 * posts a notification that reopens the main screen with the message attached. Bind results with
 * error code 0 go to handleBindResponse, which updates the saved channel and user ids and then
 * refreshes channel info through TcPushManager.
 */
package com.qualerel.train.tcpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;

import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.setting.MyTcActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {

	public static final String TAG = PushMessageReceiver.class.getSimpleName();

	public static int messageCount = 0;

	static void showNotification(Context context, String message) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		PushMessage msg = new PushMessage(message);

		MessageStore.saveMessage(context, msg);
		// Type "7" messages are not stored by MessageStore, so this flag and the notification are
		// all they leave behind.
		if("7".equals(msg.getPushType())){
			MyTcActivity.assistantNewFlag = true;
		}

		Notification notification = new Notification(R.drawable.icon,
				msg.getContent(), System.currentTimeMillis());

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		Intent it=new Intent(context, TongchengMainUIActivity.class);

		/**
		 * 设置App正确的启动Flags
		 */
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With CLEAR_TOP plus SINGLE_TOP, an existing instance of the main activity is brought
		// forward and receives the intent instead of a new copy being stacked.
		it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		it.putExtra("MsgContent", msg);

		// The request code varies with the clock so each notification gets its own PendingIntent.
		// Reusing one would keep the first message's extras, since extras are ignored when
		// PendingIntents are matched.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				(int) System.currentTimeMillis(),
				it,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		notification.setLatestEventInfo(
				context,
				context.getPackageManager().getApplicationLabel(
						context.getApplicationInfo()), msg.getContent(),
				contentIntent);

		notification.sound = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		// A missing or non-numeric notificationId falls back to 0, so such notifications share one
		// id and replace each other.
		int notifyId = 0;
		try {
			notifyId = Integer.valueOf(msg.getNotificationId());
		} catch (Exception e) {

		}
		nm.notify(notifyId, notification);
	}

	private void handleBindResponse(Context context, String responseBody) {
		try {
			JSONObject jsonObj = new JSONObject(responseBody);
			JSONObject responseParams = jsonObj
					.getJSONObject("response_params");
			String channelId = responseParams.getString("channel_id");
			String userId = responseParams.getString("user_id");
			PushInfo pushInfo = TcPushManager.loadConfig(context);

			// Saves only when either id changed, but maintainChannelInfo still runs after every
			// successfully parsed response. A parse failure is swallowed and nothing changes.
			if (!channelId.equals(pushInfo.getChannelId())
					|| !userId.equals(pushInfo.getUserId())) {
				TcPushManager.loadConfig(context).setChannelId(channelId);
				TcPushManager.loadConfig(context).setUserId(userId);
				TcPushManager.saveConfig(context);
			}
			TcPushManager.maintainChannelInfo();
		} catch (Exception e) {
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.MESSAGE")) {
			Bundle extras = intent.getExtras();

			byte[] msg = extras.getByteArray("message");
			if (msg != null) {
				String message;
				try {
					message = new String(msg, "utf-8");
					// Messages that arrive while the switch is off are dropped without being
					// stored.
					if (!TcPushManager.loadConfig(context).getPushSwitch()
							.equals("1")) {
						return;
					}
					showNotification(context, message);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		} else if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.RECEIVE")) {
			String method = intent.getStringExtra("method");
			int errorCode = intent.getIntExtra("error_msg", 0);
			String content = new String(
					intent.getByteArrayExtra("content"));

			if ("method_bind".equals(method) && errorCode == 0) {
				handleBindResponse(context, content);
			}
		}
	}

}
