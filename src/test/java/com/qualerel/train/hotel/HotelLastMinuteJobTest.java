/*
 * Books last-minute rooms, both the midnight kind and the hourly kind, through the hotel detail
 * against TravelServiceStub, with no member signed in at the start or end of a test.
 * lastMinuteForm() resets the detail's stay to tomorrow through a faked calendar result, waits for
 * the reloaded rooms, and books a room as a guest through the login screen's no-member button. The
 * tests check the form's arrival-time options and totals, then the order rows the service stores
 * by hotel id. zoneAt() moves the default time zone so that the hourly room's same-day cut-off can
 * be tested at a chosen hour; the test restores the zone afterwards.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** A last-minute room (midnight or hourly) booked from the hotel detail. */
@RunWith(RobolectricTestRunner.class)
public class HotelLastMinuteJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		// Empties this preferences file before each test, so no earlier test's saved values reach
		// the booking form.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", 0).edit().clear().commit();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		HotelDetailJobTest.signOut();
	}

	/**
	 * Same pattern as the stored comeDate value, so dates compare as strings.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	/**
	 * Returns today plus days, read from the clock at each call: tomorrow(1) is tomorrow and
	 * tomorrow(2) the day after.
	 */
	private static Calendar tomorrow(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return c;
	}

	/** The last-minute order form of the room, for a stay from tomorrow, as a guest. */
	private static HotelLeftWriteOrderActivity lastMinuteForm(String hotel, String roomAndPolicy) throws Exception {
		final HotelDetailActivity detail = HotelDetailJobTest.detailFromList("上海", hotel);
		AppScreens.tap(detail, R.id.ll_roomtype_come_date);
		// The date tap starts the calendar for a result; its intent is taken so the result can be
		// sent back by hand.
		ShadowActivity.IntentForResult calendar = AppScreens.started(detail, ScrollCalendarActivity.class);
		final ViewGroup rooms = (ViewGroup) detail.findViewById(R.id.list_hotel_room_layout);
		// Empties the room list so the poll below only passes once rooms for the new date have
		// loaded.
		rooms.removeAllViews();
		// Delivers the calendar's answer as request code 22 with tomorrow under reqData, as the
		// detail expects it.
		shadowOf(detail).receiveResult(calendar.intent, 22, new Intent().putExtra("reqData", tomorrow(1)));
		// Waits for the detail to refill the room list for the new date.
		AppScreens.until(() -> rooms.getChildCount() > 0);
		HotelBookingJobTest.tapBook(detail, roomAndPolicy);
		// A guest booking goes through the login screen. Its no-member button returns to the
		// detail, which then opens the last-minute form.
		LoginActivity loginScreen = AppScreens.follow(detail, LoginActivity.class);
		AppScreens.tap(loginScreen, R.id.btn_nomember_book);
		AppScreens.giveBack(detail, loginScreen);
		return AppScreens.follow(detail, HotelLeftWriteOrderActivity.class);
	}

	private static List<JsonObject> orders(String hotelId) {
		// All stored orders for the hotel id, in store order.
		return HotelDetailJobTest.store().rows("orders", "hotelId", hotelId);
	}

	@Test
	public void aMidnightRoomIsBookedForArrivalAfterMidnight() throws Exception {
		HotelLeftWriteOrderActivity form = lastMinuteForm("示例如家快捷酒店(人民广场店)", "标准间午夜房");
		assertEquals("标准间午夜房", AppScreens.text(form, R.id.hotel_left_writeorder_roomname));
		String day = new SimpleDateFormat("d日", Locale.CHINA).format(tomorrow(1).getTime());
		String next = new SimpleDateFormat("d日", Locale.CHINA).format(tomorrow(2).getTime());
		// For example, if tomorrow is the 5th, the stay reads "5日 22:00 至 6日 12:00", from 22:00
		// tomorrow to noon the day after.
		assertEquals(day + " 22:00 至 " + next + " 12:00", AppScreens.text(form, R.id.hotel_left_writeorder_stay_hours));
		// Arrival from 22:00 to 4:00 the next morning, those after midnight marked 凌晨.
		assertEquals(7, form.timeOptions.length);
		assertEquals("22:00", form.timeOptions[0]);
		assertEquals("凌晨1:00", form.timeOptions[3]);

		HotelBookingJobTest.choose(form, R.id.hotel_left_writeorder_booking_number_ll, 1);
		assertEquals("2间", AppScreens.text(form, R.id.hotel_left_writeorder_booking_number));
		// 258 is the two rooms' total, the same value stored as totalAmount below.
		assertEquals("¥258", AppScreens.text(form, R.id.hotel_left_writeorder_paymoney));
		HotelBookingJobTest.choose(form, R.id.hotel_left_writeorder_latest_time_ll, 3);
		assertEquals("凌晨1:00", AppScreens.text(form, R.id.hotel_left_writeorder_latest_time));

		((EditText) form.findViewById(R.id.hotel_left_writeorder_contact_name)).setText("李四");
		((EditText) form.findViewById(R.id.hotel_left_writeorder_phone)).setText("13900000001");
		AppScreens.tap(form, R.id.hotel_left_writeorder_submit);
		HotelOrderSuccessActivity done = AppScreens.follow(form, HotelOrderSuccessActivity.class);
		assertTrue(done.getIntent().getBooleanExtra("lefthotel", false));
		// The last stored row of hotel 10002 is taken as this booking.
		JsonObject order = orders("10002").get(orders("10002").size() - 1);
		assertEquals("left", order.get("kind").getAsString());
		assertEquals("2", order.get("rooms").getAsString());
		assertEquals("258", order.get("totalAmount").getAsString());
		assertEquals(DAY.format(tomorrow(1).getTime()), order.get("comeDate").getAsString());
	}

	@Test
	public void aMembersMidnightRoomIsListedAndCancelled() throws Exception {
		HotelDetailJobTest.signIn();
		final HotelDetailActivity detail = HotelDetailJobTest.detailFromList("上海", "示例如家快捷酒店(人民广场店)");
		// Signed in and keeping the default date, the booking goes straight to the form with no
		// login screen.
		HotelBookingJobTest.tapBook(detail, "标准间午夜房");
		HotelLeftWriteOrderActivity form = AppScreens.follow(detail, HotelLeftWriteOrderActivity.class);
		((EditText) form.findViewById(R.id.hotel_left_writeorder_contact_name)).setText("张三");
		((EditText) form.findViewById(R.id.hotel_left_writeorder_phone)).setText("13800138000");
		AppScreens.tap(form, R.id.hotel_left_writeorder_submit);
		AppScreens.follow(form, HotelOrderSuccessActivity.class);
		final String serial = orders("10002").get(orders("10002").size() - 1).get("orderSerialId").getAsString();

		// My orders, the midnight and hourly rooms' tab.
		final com.qualerel.train.common.OrderListHotel list = AppScreens.open(com.qualerel.train.common.OrderListHotel.class,
				new Intent(RuntimeEnvironment.getApplication(), com.qualerel.train.common.OrderListHotel.class));
		// Switches the member's order list to the tab for midnight and hourly rooms.
		AppScreens.tap(list, R.id.tv_order_finish);
		final android.widget.ListView rows = ((com.qualerel.train.myWidget.pull.PullToRefreshListView) list
				.findViewById(R.id.order_hotel_list)).getRefreshableView();
		// Exactly one row: the booking just made.
		AppScreens.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, list);
		rows.performItemClick(null, 0, 0);
		final com.qualerel.train.common.OrderHotelDetail order = AppScreens.follow(list,
				com.qualerel.train.common.OrderHotelDetail.class);
		AppScreens.until(() -> AppScreens.shows(order, serial), order);
		// A new order shows the pending-confirmation status.
		assertTrue(AppScreens.shows(order, "待确认"));
		AppScreens.tap(order, R.id.btn_hotel_order_quxiao);
		// Confirms the cancellation in the dialog's right-hand button.
		AppScreens.tap(AppScreens.dialog().findViewById(R.id.btn_dialog_right));
		Intent finished = AppScreens.started(order, com.qualerel.train.common.OrderListHotel.class).intent;
		// After cancelling, the detail reopens the order list with type 3.
		assertEquals(3, finished.getIntExtra("type", 0));
		// The store's own row for the serial shows the cancelled flag, not just the screen.
		assertEquals("已取消", HotelDetailJobTest.store().row("orders", "orderSerialId", serial).get("orderFlag").getAsString());
	}

	/** The zone whose clock now shows the hour (the device's clock, as the app and the stand-in read it). */
	private static TimeZone zoneAt(int hour) {
		// The offset is the wanted hour minus the UTC hour, wrapped into 0..23; above 12 it
		// becomes negative, so the zone lies in GMT-11..GMT+12. For example, at 03 UTC with hour
		// 20 the offset is 17, so the zone is GMT-7, where the clock reads 20:xx.
		int offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
		return TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", offset > 12 ? offset - 24 : offset));
	}

	@Test
	public void todaysHourlyRoomIsOfferedOnlyUntilItsArrivalEnds() throws Exception {
		// The zone is saved and restored in finally, so later tests keep the device's zone even if
		// an assertion fails here.
		TimeZone deviceZone = TimeZone.getDefault();
		try {
			// At 10:xx today's hourly room (arrival until 18:00) is offered, at 20:xx no more.
			TimeZone.setDefault(zoneAt(10));
			HotelDetailActivity morning = HotelDetailJobTest.detailFromList("上海", "示例静安精品酒店");
			assertTrue(AppScreens.shows(morning, "精品大床房钟点房"));
			TimeZone.setDefault(zoneAt(20));
			HotelDetailActivity evening = HotelDetailJobTest.detailFromList("上海", "示例静安精品酒店");
			assertTrue(AppScreens.shows(evening, "精品大床房到店付"));
			// At 20:xx the hotel's pay-at-hotel room is still listed, but the hourly one is not.
			assertFalse(AppScreens.shows(evening, "精品大床房钟点房"));
		} finally {
			TimeZone.setDefault(deviceZone);
		}
	}

	@Test
	public void anHourlyRoomOffersTheDaysHoursAndItsNotes() throws Exception {
		HotelLeftWriteOrderActivity form = lastMinuteForm("示例静安精品酒店", "精品大床房钟点房");
		// Arrival from 8:00 to 18:00 of the day, none after midnight.
		assertEquals(11, form.timeOptions.length);
		assertEquals("8:00", form.timeOptions[0]);
		assertEquals("18:00", form.timeOptions[10]);

		AppScreens.tap(form, R.id.hotel_left_writeorder_latest_attention);
		Intent notes = AppScreens.started(form, HotelConstantActivity.class).intent;
		// The notes screen is started with witch set to 0x0f000002. The test pins the value as it
		// is passed.
		assertEquals(0x0f000002, notes.getIntExtra("witch", 0));
		HotelConstantActivity shown = AppScreens.open(HotelConstantActivity.class, notes);
		// The screen's shown text serves as the failure message if the hourly-room notes are
		// missing.
		assertTrue(AppScreens.shown(shown), AppScreens.shows(shown, "钟点房"));

		// The guest must be named.
		((EditText) form.findViewById(R.id.hotel_left_writeorder_contact_name)).setText("");
		((EditText) form.findViewById(R.id.hotel_left_writeorder_phone)).setText("13900000001");
		AppScreens.tap(form, R.id.hotel_left_writeorder_submit);
		// An empty name with a valid phone stops the submission at this toast, with no success
		// screen.
		assertEquals("请输入入住人姓名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
