/*
 * Static helpers over GenericEntityDb for PushMessage rows. Each call opens a database handle from
 * a PushMessage template and a key column. It then performs one save, delete, query or field
 * update and closes the handle before returning.
 */
package com.qualerel.train.tcpush;

import android.content.Context;
import android.text.TextUtils;

import com.qualerel.database.GenericEntityDb;

import java.util.ArrayList;

public class MessageStore {
	public static void saveMessage(final Context context, PushMessage message) {

		String type = message.getPushType();
		// messages of type "7" are not stored
		if (TextUtils.isEmpty(type) || !"7".equals(type)) {
			GenericEntityDb<PushMessage> messageGenericEntityDb = new GenericEntityDb<PushMessage>(
					context, message, "sId");
			messageGenericEntityDb.save(message);

			messageGenericEntityDb.close();
		}

	}

	public static void updateMessage(Context context, PushMessage message,
			String[] columns, String[] values) {
		GenericEntityDb<PushMessage> messageGenericEntityDb = new GenericEntityDb<PushMessage>(
				context, message, "sId");

		// Removes the rows that match the given columns and values rather than changing them;
		// DeleteMessageCallback relies on this to delete a message.
		messageGenericEntityDb.deleteWhere(columns, values);
		messageGenericEntityDb.close();
	}

	public static ArrayList<PushMessage> loadMessages(Context context,
			PushMessage message) {
		GenericEntityDb<PushMessage> messageGenericEntityDb = new GenericEntityDb<PushMessage>(
				context, message, "sId");
		ArrayList<PushMessage> list = messageGenericEntityDb.queryAll();

		messageGenericEntityDb.close();

		return list;
	}

	public static boolean markAsRead(Context context, PushMessage message) {
		GenericEntityDb<PushMessage> messageGenericEntityDb = new GenericEntityDb<PushMessage>(
				context, message, "uid");

		boolean ret = messageGenericEntityDb.updateField(message.getUid(),
				"readStatus", "1");
		messageGenericEntityDb.close();
		return ret;
	}
}
