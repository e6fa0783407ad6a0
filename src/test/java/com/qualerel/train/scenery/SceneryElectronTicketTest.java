package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.qualerel.database.SceneryTicketDatabase;
import com.qualerel.entity.Scenery.SceneryElectronTicketObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The one-yuan e-ticket an order leaves on the phone: shown with its QR code, and marked used on its day. */
@RunWith(RobolectricTestRunner.class)
public class SceneryElectronTicketTest {

	@Before
	public void setUp() {
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	/** A guest books the garden's one-yuan ticket, paid at the gate: the result page comes at once. */
	private static String buyOneYuanTicket() throws Exception {
		SceneryOrderSubmitActivity form = SceneryOrderTest.guestForm("20301", "拙政园", "203012");
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("张三");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText("13800138000");
		form.findViewById(R.id.new_btn_submit_order).performClick();
		SceneryOrderSuccessActivity result = AppScreens.follow(form, SceneryOrderSuccessActivity.class);
		return AppScreens.text(result, R.id.tv_orderid);
	}

	@Test
	public void oneYuanOrderLeavesAnETicketThatIsMarkedUsedOnlyOnItsDay() throws Exception {
		String orderId = buyOneYuanTicket();
		SceneryElectronTicketObject ticket = stored(orderId);
		assertEquals("拙政园", ticket.getSceneryName());
		assertEquals("0", ticket.getIsEnter());
		// Booked for today or, past the day's booking time, tomorrow: kept for tomorrow here.
		dated(ticket, 1);

		// My orders' e-ticket entry opens the screen with no extras.
		SceneryElectronTicketActivity tickets = AppScreens.open(SceneryElectronTicketActivity.class, new Intent());
		assertEquals("1/1", AppScreens.text(tickets, R.id.tv_index));
		View page = tickets.ticketViews.get(0);
		assertEquals("编号：" + orderId, AppScreens.text(page, R.id.tv_orderId));
		assertEquals(View.GONE, page.findViewById(R.id.img_yz).getVisibility());

		// Before its day the swipe does nothing.
		swipeDownWithTwoFingers(tickets);
		assertEquals("0", stored(orderId).getIsEnter());

		// On its day the swipe marks it used, and the service is told.
		dated(ticket, 0);
		AppScreens.close(tickets);
		SceneryElectronTicketActivity today = AppScreens.open(SceneryElectronTicketActivity.class, new Intent());
		swipeDownWithTwoFingers(today);
		assertEquals(View.VISIBLE, today.ticketViews.get(0).findViewById(R.id.img_yz).getVisibility());
		AppScreens.until(() -> "1".equals(stored(orderId).getIsSubmit()));
		assertEquals("1", stored(orderId).getIsEnter());
		assertEquals("1", TravelServiceStub.running().store().row("sceneryOrders", "orderId", orderId)
				.get("entered").getAsString());
	}

	/** Keeps the ticket for the day so many days from today. */
	private static void dated(SceneryElectronTicketObject ticket, int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		ticket.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
		SceneryTicketDatabase db = new SceneryTicketDatabase(RuntimeEnvironment.getApplication());
		db.upsertTicket(ticket);
		db.close();
	}

	private static SceneryElectronTicketObject stored(String orderId) {
		SceneryTicketDatabase db = new SceneryTicketDatabase(RuntimeEnvironment.getApplication());
		SceneryElectronTicketObject ticket = db.findTicketByOrderId(orderId);
		db.close();
		assertTrue("no e-ticket of " + orderId, ticket != null);
		return ticket;
	}

	/** Two fingers put on the ticket and drawn down by more than 100 px, the second lifted first. */
	private static void swipeDownWithTwoFingers(SceneryElectronTicketActivity screen) {
		View main = screen.findViewById(R.id.scenery_electron_main);
		long t = SystemClock.uptimeMillis();
		main.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 100));
		main.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 120));
		main.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 230, 250));
		main.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 230, 250));
		main.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 240));
	}

	/** A touch of one or two fingers at these heights (x 100 and 200). */
	private static MotionEvent touch(long downTime, int action, float... ys) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ys.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
		for (int i = 0; i < ys.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 100 + 100 * i;
			coords[i].y = ys[i];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, ys.length, properties, coords, 0, 0, 1, 1,
				0, 0, 0, 0);
	}
}
