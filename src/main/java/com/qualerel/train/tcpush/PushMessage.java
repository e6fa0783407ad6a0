/*
 * Parses a pipe-separated push payload into a serializable message that is stored, listed and
 * passed to the main screen. The parsing constructor stamps the local time at minute precision and
 * assigns a fresh uid. The empty constructor serves as a template for MessageStore queries.
 */
package com.qualerel.train.tcpush;

import com.qualerel.util.AppUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PushMessage implements Serializable {

	public static String TYPE_DEFAULT = "0";
	public static String TYPE_BIND = "2";
	public static String TYPE_NOTICE = "1";

	public static String TYPE_PROMOTION = "6";
	public static String TYPE_ALERT = "5";

	private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm");

	private String pushType = TYPE_DEFAULT;
	private String title = "";
	private String messageId = "";
	private String subtitle = "";
	private String content = "";

	private String notificationId = "";

	private String extra = "";
	private String timestamp;

	private String uid = "";

	/**
	 * Messages start unread; MessageBoxActivty sets "1" when one is opened.
	 */
	private String readStatus = "0";

	public PushMessage(String message) {
		String[] parts = message.split("\\|");

		// Example: "1|T|42|S|Hi|9" fills type, title, messageId, subtitle, content and
		// notificationId, with extra left empty; a seventh part fills extra. split drops trailing
		// empty parts, so "1|T|42|S|Hi|" yields five parts and the whole payload becomes content.
		if (parts.length >= 6) {
			pushType = parts[0];
			title = parts[1];
			messageId = parts[2];
			subtitle = parts[3];
			content = parts[4];
			notificationId = parts[5];
			if (parts.length >= 7) {
				extra = parts[6];
			}
			timestamp = formatTime(Calendar.getInstance());

		} else {
			content = message;
			timestamp = formatTime(Calendar.getInstance());
		}
		// Mixing in the timestamp and a random number gives repeated identical payloads distinct
		// uids. The uid-keyed delete and read updates rely on this.
		setUid(AppUtils.md5(message + timestamp + Math.random()));
	}

	public PushMessage() {
	}

	private String formatTime(Calendar calendar) {
		return DATE_FORMAT.format(calendar.getTime());
	}

	public String getPushType() {
		return pushType;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setReadStatus(String read) {
		this.readStatus = read;
	}

	public String getContent() {
		return content;
	}

	public String getUid() {
		return uid;
	}

	public String getNotificationId() {
		return notificationId;
	}

	public String getReadStatus() {
		return readStatus;
	}

	public String getTime() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getExtra() {
		return extra;
	}
}
