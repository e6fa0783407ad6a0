/*
 * Saves pushed messages through MessageStore and reads them back. It checks that they come back
 * newest first, that the read flag changes, and that a deleted message stays gone. A message whose
 * leading field is 7 is expected not to be stored, and a text with no pipe separators becomes the
 * whole content with the default type.
 */
package com.qualerel.train.tcpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageStoreTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void pushMessageIsStoredMarkedReadAndStaysDeleted() {
		// Fields are pipe-separated: the fifth is the content, and the optional seventh is the
		// link that getExtra returns.
		MessageStore.saveMessage(app, new PushMessage("1|酒店特惠|m1|副标题|周末酒店五折|3"));
		MessageStore.saveMessage(app, new PushMessage("1|机票特惠|m2|副标题|北京到上海特价|4|http://mobile.travel.example/internal/flight/home"));
		ArrayList<PushMessage> list = MessageStore.loadMessages(app, new PushMessage());
		assertEquals(2, list.size());
		// loadMessages lists the newest first, so index 0 is the second message saved.
		PushMessage newest = list.get(0);
		assertEquals("北京到上海特价", newest.getContent());
		assertEquals("http://mobile.travel.example/internal/flight/home", newest.getExtra());
		// A stored message starts unread as "0"; markAsRead turns it into "1".
		assertEquals("0", newest.getReadStatus());

		assertTrue(MessageStore.markAsRead(app, newest));
		assertEquals("1", MessageStore.loadMessages(app, new PushMessage()).get(0).getReadStatus());

		// the inbox deletes by message id, type and uid (DeleteMessageCallback)
		MessageStore.updateMessage(app, newest, new String[] { "messageId", "pushType", "uid" },
				new String[] { newest.getMessageId(), newest.getPushType(), newest.getUid() });
		list = MessageStore.loadMessages(app, new PushMessage());
		assertEquals(1, list.size());
		assertEquals("周末酒店五折", list.get(0).getContent());
	}

	@Test
	public void assistantMessagesAreNotStored() {
		MessageStore.saveMessage(app, new PushMessage("7|值机提醒|m3|副标题|航班即将值机|5"));
		assertTrue(MessageStore.loadMessages(app, new PushMessage()).isEmpty());
	}

	@Test
	public void aMessageWithoutPartsIsItsContent() {
		PushMessage message = new PushMessage("只有内容");
		assertEquals("只有内容", message.getContent());
		assertEquals(PushMessage.TYPE_DEFAULT, message.getPushType());
	}
}
