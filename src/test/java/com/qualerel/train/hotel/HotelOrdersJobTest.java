/*
 * Robolectric tests of the hotel-order screens, driven against the in-process TravelServiceStub
 * and checked both on screen and in the stub's order store. Each test starts signed out with
 * cleared preferences, then either signs in and places an order through RequestHelper or books as
 * a guest through the hotel screens. It then opens OrderListHotel, follows a row into
 * OrderHotelDetail and acts there. The helpers share only AppConfig.userToken and the stub store.
 * hotelOrder(null) needs the store to already hold an order at hotel 10001 that does not start
 * tomorrow.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.ReqBodyHotel.SubmitHotelOrderReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderHotelDetail;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.helper.RequestHelper;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** My hotel orders: list, detail, change of arrival time, cancel, delete, paying an existing order. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrdersJobTest {

	@Before
	public void setUp() {
		// The stub started here is stopped again in tearDown, so each test runs against its own
		// start of the service.
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		// Clears the preferences file the app reads, so anything an earlier test saved there
		// cannot change what this test's lists show.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", 0).edit().clear().commit();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		// Signing out after the test as well leaves no member session for whatever runs next.
		HotelDetailJobTest.signOut();
	}

	/**
	 * Returns the date fromToday days away as yyyy-MM-dd: day(1) is tomorrow, and day(-1) is
	 * yesterday. Calendar.add rolls over month and year ends, so the day after the 31st of a month
	 * comes out as the 1st of the next.
	 */
	private static String day(int fromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, fromToday);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
	}

	/** An order the member placed earlier: the Bund hotel, from tomorrow, paid at the hotel, arriving by the hour sent ("18"). */
	private static String placeOrder(String arriveTime) throws Exception {
		// The hotel, room and policy IDs are fixed, so every order placed here lands at the Bund
		// hotel. A stay from day(1) to day(2) is one night.
		SubmitHotelOrderReqBody body = new SubmitHotelOrderReqBody();
		body.setMemberId(AppConfig.userToken);
		body.setHotelId("10001");
		body.setHotelRoomId("1000101");
		body.setRoomPolicyId("10001011");
		body.setComeDate(day(1));
		body.setLeaveDate(day(2));
		body.setRoomNum("1");
		// The arrival is an hour string. "18" shows as 18:00 on the detail, and "24" shows as
		// 次日0:00 (midnight, next day).
		body.setArriveTime(arriveTime);
		body.setContactName("张三");
		body.setContactMobile("13800138000");
		body.setGuestName("张三");
		body.setGuestMobile("13800138000");
		// The parsed response is discarded. A rejected submission only surfaces later, as the
		// AssertionError from hotelOrder.
		RequestHelper.request(AppConfig.hotelOrderApiTable[6], body, new TypeToken<ResponseTObject<Object>>() {
		}.getType());
		// The serial is read back from the store rather than from the response, by the stay
		// beginning tomorrow. If the member already had such an order at this hotel, the first
		// stored match is returned.
		return hotelOrder(day(1));
	}

	/** The member's order at the Bund hotel whose stay begins on the day (or, with null, the one already left). */
	private static String hotelOrder(String comeDate) {
		// A row matches on the signed-in member and the arrival date. With null, any date other
		// than tomorrow matches, which picks out an order that is not the one placePlace just
		// made.
		for (JsonObject order : HotelDetailJobTest.store().rows("orders", "hotelId", "10001")) {
			if (AppConfig.userToken.equals(order.get("memberId").getAsString())
					&& (comeDate == null ? !day(1).equals(order.get("comeDate").getAsString())
							: comeDate.equals(order.get("comeDate").getAsString()))) {
				return order.get("orderSerialId").getAsString();
			}
		}
		// Failing with the requested date names which lookup found nothing.
		throw new AssertionError("no order from " + comeDate);
	}

	/** The order list as the member centre opens it (no extras), or with the extras a screen hands it. */
	private static OrderListHotel orderList(Intent intent) throws Exception {
		// A null intent stands for the member centre's plain launch. A non-null one is passed
		// through as given, such as the mode extra that cancelling hands over.
		final OrderListHotel list = AppScreens.open(OrderListHotel.class, intent != null ? intent
				: new Intent(RuntimeEnvironment.getApplication(), OrderListHotel.class));
		// Gives the list time for its first load before callers start polling it.
		AppScreens.settle(600);
		return list;
	}

	private static ListView rows(OrderListHotel list) {
		// The rows sit inside the pull-to-refresh wrapper, so the inner ListView is returned.
		return ((PullToRefreshListView) list.findViewById(R.id.order_hotel_list)).getRefreshableView();
	}

	/** The orders the list shows. */
	private static int count(OrderListHotel list) {
		ListView rows = rows(list);
		// A list with no adapter, or one hidden, counts as 0. A wait for count == 1 therefore
		// cannot pass on a hidden list.
		return rows.getAdapter() == null || rows.getVisibility() != View.VISIBLE ? 0 : rows.getAdapter().getCount();
	}

	@Test
	public void aMemberSeesHisOrderChangesItsArrivalCancelsAndDeletesIt() throws Exception {
		HotelDetailJobTest.signIn();
		final String serial = placeOrder("18");
		final OrderListHotel list = orderList(null);
		AppScreens.until(() -> count(list) == 1);
		assertTrue(AppScreens.shows(list, "示例外滩酒店"));

		// Taps the first row: position 0, id 0, with no view.
		rows(list).performItemClick(null, 0, 0);
		final OrderHotelDetail detail = AppScreens.follow(list, OrderHotelDetail.class);
		AppScreens.until(() -> AppScreens.shows(detail, serial), detail);
		assertTrue(AppScreens.shows(detail, "待确认"));
		assertEquals("18:00", AppScreens.text(detail, R.id.order_hotel_detail_latest_cometime));

		// A later arrival: the choices after 18:00, then the confirmation.
		AppScreens.tap(detail, R.id.order_hotel_detail_change_arrivetime);
		AppScreens.until(() -> AppScreens.dialog() instanceof AlertDialog);
		AlertDialog times = (AlertDialog) AppScreens.dialog();
		// The choices start one hour after the current 18:00, so item 2 is 19:00, 20:00, 21:00,
		// that is 21:00. The confirmation text checks this.
		assertEquals("19:00", times.getListView().getAdapter().getItem(0));
		times.getListView().performItemClick(null, 2, 2);
		assertTrue(AppScreens.shown(AppScreens.dialog().getWindow().getDecorView()).contains("修改为21:00"));
		AppScreens.tap(AppScreens.dialog().findViewById(R.id.btn_dialog_right));
		AppScreens.until(() -> "21:00".equals(AppScreens.text(detail, R.id.order_hotel_detail_latest_cometime)));
		// The change is written to the store's comeTime, and the status stays 待确认 (awaiting
		// confirmation).
		assertEquals("21:00", HotelDetailJobTest.store().row("orders", "orderSerialId", serial).get("comeTime").getAsString());
		assertEquals("待确认", HotelDetailJobTest.store().row("orders", "orderSerialId", serial).get("orderFlag").getAsString());

		// Cancel: the order list's finished orders come next.
		AppScreens.tap(detail, R.id.btn_hotel_order_quxiao);
		AppScreens.tap(AppScreens.dialog().findViewById(R.id.btn_dialog_right));
		// Cancelling does not stay on the detail. It starts the order list with mode 1, the
		// finished orders, and that intent is reused to open the next list.
		Intent finished = AppScreens.started(detail, OrderListHotel.class).intent;
		assertEquals("已取消", HotelDetailJobTest.store().row("orders", "orderSerialId", serial).get("orderFlag").getAsString());
		assertEquals(1, finished.getIntExtra("mode", 0));

		final OrderListHotel done = orderList(finished);
		// The finished list is expected to show three orders. Deleting its first row must leave
		// two.
		AppScreens.until(() -> count(done) == 3);
		ListView rows = rows(done);
		// The long-press listener is called directly on row 0, then its dialog is confirmed.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		AppScreens.tap(AppScreens.dialog().findViewById(R.id.btn_dialog_right));
		AppScreens.until(() -> count(done) == 2);
		// The deleted order is still in the store, flagged with deleted "1", so the row lookup
		// still finds it.
		assertEquals("1", HotelDetailJobTest.store().row("orders", "orderSerialId", serial).get("deleted").getAsString());
	}

	@Test
	public void aFinishedOrdersRowHoldsTheOrderItOpens() throws Exception {
		HotelDetailJobTest.signIn();
		// mode 1 opens the finished orders directly, without going through a cancel.
		final OrderListHotel done = orderList(new Intent(RuntimeEnvironment.getApplication(), OrderListHotel.class)
				.putExtra("mode", 1));
		AppScreens.until(() -> count(done) > 0);
		NewHotelOrder row = (NewHotelOrder) rows(done).getItemAtPosition(0);
		rows(done).performItemClick(null, 0, 0);
		// The detail must be opened for the same serial that the row's NewHotelOrder holds, passed
		// as the OrderID extra.
		assertEquals(row.getOrderSerialId(), AppScreens.started(done, OrderHotelDetail.class).intent.getStringExtra("OrderID"));
	}

	@Test
	public void anOrderArrivingByMidnightChangesToTheNextMorningsHours() throws Exception {
		HotelDetailJobTest.signIn();
		// An arrival of "24" is midnight, shown on the detail as 次日0:00.
		placeOrder("24");
		final OrderListHotel list = orderList(null);
		AppScreens.until(() -> count(list) == 1);
		rows(list).performItemClick(null, 0, 0);
		final OrderHotelDetail detail = AppScreens.follow(list, OrderHotelDetail.class);
		AppScreens.until(() -> "次日0:00".equals(AppScreens.text(detail, R.id.order_hotel_detail_latest_cometime)), detail);

		AppScreens.tap(detail, R.id.order_hotel_detail_change_arrivetime);
		AppScreens.until(() -> AppScreens.dialog() instanceof AlertDialog);
		AlertDialog times = (AlertDialog) AppScreens.dialog();
		// After midnight, the choices run hourly from 次日1:00 to 次日5:00, which makes five entries.
		assertEquals(5, times.getListView().getAdapter().getCount());
		assertEquals("次日1:00", times.getListView().getAdapter().getItem(0));
		assertEquals("次日5:00", times.getListView().getAdapter().getItem(4));
	}

	@Test
	public void anOrderToComeCannotBeDeletedNorAStayLeftCancelled() throws Exception {
		HotelDetailJobTest.signIn();
		String serial = placeOrder("18");
		final OrderListHotel list = orderList(null);
		AppScreens.until(() -> count(list) == 1);
		// Orders to come take no long press.
		assertFalse(rows(list).getOnItemLongClickListener().onItemLongClick(rows(list), null, 0, 0));
		assertTrue(AppScreens.dialog() == null || !AppScreens.shown(AppScreens.dialog().getWindow().getDecorView()).contains("删除"));

		// A stay already left has no cancel, and its review is offered instead.
		String left = hotelOrder(null);
		final OrderHotelDetail detail = AppScreens.open(OrderHotelDetail.class,
				new Intent(RuntimeEnvironment.getApplication(), OrderHotelDetail.class).putExtra("OrderID", left));
		AppScreens.until(() -> AppScreens.shows(detail, "已离店"));
		// For a stay already left (已离店), cancel is hidden and review is shown.
		assertEquals(View.GONE, detail.findViewById(R.id.btn_hotel_order_quxiao).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_hotel_order_dianping).getVisibility());
		assertFalse(serial.equals(left));
	}

	@Test
	public void aGuestGuaranteesHisOrderLaterFromItsDetail() throws Exception {
		// The guest books the room whose guarantee is needed only after 18:00, arriving before.
		final HotelDetailActivity hotel = HotelDetailJobTest.detailFromList("上海", "示例外滩酒店");
		AppScreens.tap(hotel, R.id.ll_roomtype_come_date);
		ShadowActivity.IntentForResult calendar = AppScreens.started(hotel, ScrollCalendarActivity.class);
		final ViewGroup rooms = (ViewGroup) hotel.findViewById(R.id.list_hotel_room_layout);
		// Emptying the room layout first means the wait below only passes once rooms for the new
		// date have been added.
		rooms.removeAllViews();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// Request code 22 returns the picked check-in date, here tomorrow.
		shadowOf(hotel).receiveResult(calendar.intent, 22, new Intent().putExtra("reqData", tomorrow));
		AppScreens.until(() -> rooms.getChildCount() > 0);
		HotelBookingJobTest.tapBook(hotel, "高级双床房担保价");
		com.qualerel.train.setting.LoginActivity loginScreen = AppScreens.follow(hotel,
				com.qualerel.train.setting.LoginActivity.class);
		AppScreens.tap(loginScreen, R.id.btn_nomember_book);
		AppScreens.giveBack(hotel, loginScreen);
		final HotelWriteOrderActivity form = AppScreens.follow(hotel, HotelWriteOrderActivity.class);
		// Arrival before 18:00 needs no guarantee at booking time, so the form's button reads 提交订单
		// (submit order) and no payment step follows.
		AppScreens.until(() -> "18:00之前".equals(AppScreens.text(form, R.id.tv_hotel_latest_come_time)));
		assertEquals("提交订单", AppScreens.text(form, R.id.btn_hotel_order_booking));
		HotelBookingJobTest.fillContact(form, "李四", "13900000001");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		AppScreens.follow(form, HotelOrderSuccessActivity.class);
		// The order just submitted is taken to be the last row stored for hotel 10001.
		final String serial = HotelDetailJobTest.store().rows("orders", "hotelId", "10001").get(
				HotelDetailJobTest.store().rows("orders", "hotelId", "10001").size() - 1).get("orderSerialId").getAsString();

		// The guest's orders are those kept on the device.
		final OrderListHotel list = orderList(null);
		// With no one signed in, the list shows only the guest's order.
		AppScreens.until(() -> count(list) == 1);
		rows(list).performItemClick(null, 0, 0);
		final OrderHotelDetail detail = AppScreens.follow(list, OrderHotelDetail.class);
		AppScreens.until(() -> AppScreens.shows(detail, serial));
		// The unguaranteed order offers 立即担保 (guarantee now) for ¥658. The card screen shows the
		// same amount without the currency sign.
		assertEquals("立即担保", AppScreens.text(detail, R.id.btn_hotel_order_pay));
		assertEquals("¥658", AppScreens.text(detail, R.id.tv_pay_amount));

		AppScreens.tap(detail, R.id.btn_hotel_order_pay);
		HotelOrderPaymentCreditCardActivity card = AppScreens.follow(detail, HotelOrderPaymentCreditCardActivity.class);
		assertEquals("658", AppScreens.text(card, R.id.tv_hotel_order_total_price));
		HotelCardPaymentJobTest.fillCard(card, "6227 0012 3456 7890", "310101199001011234");
		AppScreens.tap(card, R.id.btn_hotel_order_booking);
		// While the stub holds the order as unpaid, submitting the card leads to the failure
		// screen with 未支付 (unpaid).
		HotelOrderFailureActivity unpaid = AppScreens.follow(card, HotelOrderFailureActivity.class);
		AppScreens.until(() -> AppScreens.shows(unpaid, "未支付"));

		// Once the card is charged, the order's guarantee goes through.
		TravelServiceStub.running().store().setPaid(serial, true);
		AppScreens.tap(card, R.id.btn_hotel_order_booking);
		Intent success = AppScreens.started(card, HotelOrderSuccessActivity.class).intent;
		assertEquals("10001", success.getStringExtra("hotelId"));
		assertEquals("jiudian_feihuiyuanzhifu", success.getStringExtra("activity_tag"));
		assertFalse(ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("参数错误"));
	}
}
