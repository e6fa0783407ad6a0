/*
 * Drives push messages end to end under Robolectric. A broadcast in the push service's format is
 * stored and shown as a notification, and opening that notification or an inbox row leads to the
 * linked screen or to the inbox. Before each test the travel service stub starts and the databases
 * are installed. tearDown restores the push switch and stops the stub, so one test turning pushes
 * off does not carry into the next. Each notification is looked up by the number in its message's
 * sixth field.
 */
package com.qualerel.train.tcpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.util.DatabaseInstaller;
import com.qualerel.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Push messages, from the broadcast to the screen they point to and the inbox. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		ToastUtil.init(app);
		new DatabaseInstaller(app);
		DatabaseInstaller.installDatabases();
	}

	@After
	public void tearDown() {
		TcPushManager.loadConfig(app).setPushSwitch("1");
		TravelServiceStub.stop();
	}

	/** The push service's broadcast of a message. */
	private void push(String message) throws Exception {
		// The message travels as UTF-8 bytes under the "message" extra. The main looper is run
		// afterwards so the receiver has stored and notified the message before the caller
		// asserts.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").putExtra("message",
				message.getBytes(StandardCharsets.UTF_8)));
		HostDriver.runMainLooper(100);
	}

	@Test
	public void aPushIsStoredAndNotifiedAndOpeningItShowsItsScreen() throws Exception {
		push("1|机票特惠|m2|副标题|北京到上海特价|4|http://mobile.travel.example/internal/flight/home");
		assertEquals("北京到上海特价", MessageStore.loadMessages(app, new PushMessage()).get(0).getContent());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 4 is the last field of the message pushed above.
		Notification notification = shadowOf(manager).getNotification(4);
		assertEquals("北京到上海特价", notification.tickerText);

		// the user opens the notification: the main screen dispatches the message to its link
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		TongchengMainUIActivity main = AppScreens.open(TongchengMainUIActivity.class, opened);
		Intent next = shadowOf(main).getNextStartedActivity();
		// The link's flight path leads to FlightMainFragmentActivity, and opening the message also
		// marks it read, as the next line checks.
		assertEquals(FlightMainFragmentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", MessageStore.loadMessages(app, new PushMessage()).get(0).getReadStatus());
	}

	@Test
	public void eachOfTwoNotificationsOpensItsOwnMessage() throws Exception {
		push("1|酒店特惠|m1|副标题|周末酒店五折|3");
		push("1|门票特惠|m3|副标题|门票八折|5");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Ids 3 and 5 must each keep their own PushMessage under "MsgContent", so the second push
		// must not replace the first one's pending intent.
		Intent first = shadowOf(shadowOf(manager).getNotification(3).contentIntent).getSavedIntent();
		Intent second = shadowOf(shadowOf(manager).getNotification(5).contentIntent).getSavedIntent();
		assertEquals("周末酒店五折", ((PushMessage) first.getSerializableExtra("MsgContent")).getContent());
		assertEquals("门票八折", ((PushMessage) second.getSerializableExtra("MsgContent")).getContent());
	}

	@Test
	public void aPushWithoutLinkOpensTheInboxAndNoneArriveWhenSwitchedOff() throws Exception {
		push("1|酒店特惠|m1|副标题|周末酒店五折|3");
		// This message has no seventh field and so no link, which makes the main screen open the
		// inbox instead once the looper has run.
		TongchengMainUIActivity main = HostDriver.show(Robolectric.buildActivity(TongchengMainUIActivity.class,
				new Intent(app, TongchengMainUIActivity.class).putExtra("MsgContent",
						MessageStore.loadMessages(app, new PushMessage()).get(0)))).get();
		HostDriver.runMainLooper(300);
		assertEquals(MessageBoxActivty.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Switch "0" turns pushes off: the next push is neither stored (the count stays 1) nor
		// notified under id 5.
		TcPushManager.loadConfig(app).setPushSwitch("0");
		push("1|门票特惠|m3|副标题|门票八折|5");
		assertEquals(1, MessageStore.loadMessages(app, new PushMessage()).size());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(manager).getNotification(5));
	}

	@Test
	public void theInboxListsMarksReadAndDeletes() throws Exception {
		push("1|酒店特惠|m1|副标题|周末酒店五折|3");
		push("1|门票特惠|m3|副标题|门票八折|5");
		MessageBoxActivty inbox = AppScreens.open(MessageBoxActivty.class, null);
		ListView list = (ListView) inbox.findViewById(R.id.lv_message_box);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		// iv_isread is visible on an unread row, and both rows are unread at this point.
		assertEquals(View.VISIBLE, first.findViewById(R.id.iv_isread).getVisibility());

		// Row 0 is the newest, the ticket message; clicking it marks it read and starts no screen,
		// since it has no link.
		list.performItemClick(first, 0, 0);
		HostDriver.runMainLooper(100);
		assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_isread).getVisibility());
		assertNull(shadowOf(inbox).getNextStartedActivity());
		assertEquals("1", MessageStore.loadMessages(app, new PushMessage()).get(0).getReadStatus());

		// Long-clicking row 1, the older hotel message, asks for confirmation, and the dialog's
		// right button deletes it.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btn_dialog_right).performClick();
		HostDriver.runMainLooper(100);
		assertEquals(1, list.getAdapter().getCount());

		// deleted ones stay deleted
		inbox = AppScreens.open(MessageBoxActivty.class, null);
		list = (ListView) inbox.findViewById(R.id.lv_message_box);
		// The inbox was rebuilt from the store, so a count of 1 shows the deletion was persisted
		// and not only removed from the old adapter.
		assertEquals(1, list.getAdapter().getCount());
		// the newest is listed first: the older one was deleted
		assertEquals("门票八折", MessageStore.loadMessages(app, new PushMessage()).get(0).getContent());
	}
}
