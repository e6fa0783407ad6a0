/*
 * End-to-end booking tests that start from a city's hotel list, open the detail and tap a room's
 * booking button. When no member is signed in, they pass the login screen as a guest. They then
 * fill the order form and check what the stub service stored in its orders table. setUp starts the
 * stub, signs out and clears the myPreferences_pro preferences, so each test begins as a guest
 * with no remembered mobile; tearDown stops the stub and signs out again. The static helpers
 * tapBook, orderForm, choose and fillContact are reused by the card payment tests.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qualerel.entity.ReqBodyHotel.NonMemberSubmitHotelOrderReqBody;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.model.HotelBookingInfo;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** Booking a room from the hotel detail, as a guest or a member, with the booking terms, guests, arrival time and invoice. */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", 0).edit().clear().commit();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		HotelDetailJobTest.signOut();
	}

	/** Taps 预订 on the detail's row of the room and policy. */
	static void tapBook(HotelDetailActivity detail, String roomAndPolicy) {
		// Each child of the room layout is one room-and-policy row. The first row whose text
		// findText matches gets its own booking button tapped. If no row matches, the test fails
		// instead of skipping.
		ViewGroup rooms = (ViewGroup) detail.findViewById(R.id.list_hotel_room_layout);
		for (int i = 0; i < rooms.getChildCount(); i++) {
			View row = rooms.getChildAt(i);
			if (AppScreens.findText(row, roomAndPolicy) != null) {
				AppScreens.tap(row.findViewById(R.id.btn_hotel_room_booking));
				return;
			}
		}
		throw new AssertionError("no room " + roomAndPolicy);
	}

	/** The order form of the room, as a guest (the login screen's "不登录，直接预订") or a signed-in member. */
	static HotelWriteOrderActivity orderForm(String city, String hotel, String roomAndPolicy) throws Exception {
		HotelDetailActivity detail = HotelDetailJobTest.detailFromList(city, hotel);
		tapBook(detail, roomAndPolicy);
		// As a guest, booking opens the login screen for a result with request code 110. Tapping
		// the no-member button there and handing its result back to the detail lets the detail go
		// on to start the order form. A signed-in member skips this step and goes straight to the
		// form.
		if (!AppConfig.loggedIn) {
			AppScreens.until(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
			assertEquals(110, shadowOf(detail).peekNextStartedActivityForResult().requestCode);
			LoginActivity loginScreen = AppScreens.follow(detail, LoginActivity.class);
			AppScreens.tap(loginScreen, R.id.btn_nomember_book);
			AppScreens.giveBack(detail, loginScreen);
		}
		final HotelWriteOrderActivity form = AppScreens.follow(detail, HotelWriteOrderActivity.class);
		// settle(600) lets the form's start-up work run before callers read its fields.
		AppScreens.settle(600);
		return form;
	}

	/** Picks an item of the single-choice dialog the view opens. */
	static void choose(android.app.Activity activity, int id, int item) {
		AppScreens.tap(activity, id);
		// Assumes the tap opens an AlertDialog with a list. The item index is passed as both the
		// click position and the id.
		AlertDialog dialog = (AlertDialog) AppScreens.dialog();
		assertNotNull(dialog);
		dialog.getListView().performItemClick(null, item, item);
	}

	static void fillContact(HotelWriteOrderActivity form, String name, String mobile) {
		((EditText) form.findViewById(R.id.et_hotel_order_contact_name)).setText(name);
		((EditText) form.findViewById(R.id.et_hotel_order_contact_number)).setText(mobile);
	}

	/**
	 * Returns the stub's stored orders for the hotel. Callers take the last element as the order
	 * just placed.
	 */
	private static List<JsonObject> orders(String hotelId) {
		return HotelDetailJobTest.store().rows("orders", "hotelId", hotelId);
	}

	@Test
	public void aGuestBooksTwoRoomsPaidAtTheHotelAndSeesSceneriesNearby() throws Exception {
		HotelWriteOrderActivity form = orderForm("上海", "示例外滩酒店", "高级双床房到店付");
		assertEquals("高级双床房到店付", AppScreens.text(form, R.id.tv_hotel_order_room_name));
		assertEquals("1间", AppScreens.text(form, R.id.tv_hotel_booking_number));
		assertEquals("688", AppScreens.text(form, R.id.tv_hotel_order_total_price2));

		choose(form, R.id.ll_hotel_booking_number, 1);
		assertEquals("2间", AppScreens.text(form, R.id.tv_hotel_booking_number));
		// The total of 688 for one room becomes 1376 for two, so the shown total is the room price
		// times the room count (688 × 2).
		assertEquals("1376", AppScreens.text(form, R.id.tv_hotel_order_total_price2));
		choose(form, R.id.ll_hotel_latest_come_time, 1);
		// The exact arrival label is kept here so it can be compared with the stored comeTime; at
		// this point only its ":00" ending is checked.
		String arrival = AppScreens.text(form, R.id.tv_hotel_latest_come_time);
		assertTrue(arrival, arrival.endsWith(":00"));

		// The form checks the guest first.
		fillContact(form, "李先生", "13900000001");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		// A guest name of the "Mr. X" form is refused with this toast before any submit, so this
		// tap stores no order.
		assertEquals("入住人姓名不可以是某先生或小姐", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		fillContact(form, "李四", "13900000001");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		final HotelOrderSuccessActivity done = AppScreens.follow(form, HotelOrderSuccessActivity.class);
		AppScreens.until(() -> AppScreens.shows(done, "东方明珠广播电视塔"));
		// The newest order for hotel 10001 must carry the serial shown on the success screen. An
		// empty memberId marks it as a guest order.
		JsonObject order = orders("10001").get(orders("10001").size() - 1);
		assertEquals(order.get("orderSerialId").getAsString(), AppScreens.text(done, R.id.tv_orderid));
		assertEquals("2", order.get("rooms").getAsString());
		assertEquals("李四", order.get("guestName").getAsString());
		assertEquals(arrival, order.get("comeTime").getAsString());
		assertEquals("", order.get("memberId").getAsString());
	}

	@Test
	public void theSameStayAgainShowsTheOrderAlreadyPlaced() throws Exception {
		HotelWriteOrderActivity form = orderForm("上海", "示例外滩酒店", "高级双床房到店付");
		fillContact(form, "李四", "13900000001");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		AppScreens.follow(form, HotelOrderSuccessActivity.class);
		// The first order's serial is kept so the repeat screen can be checked against it.
		String first = orders("10001").get(orders("10001").size() - 1).get("orderSerialId").getAsString();

		HotelWriteOrderActivity again = orderForm("上海", "示例外滩酒店", "高级双床房到店付");
		fillContact(again, "李四", "13900000001");
		AppScreens.tap(again, R.id.btn_hotel_order_booking);
		// Booking the same stay for the same guest again leads to HotelOrderTwiceActivity, which
		// shows the earlier order number and guest.
		final HotelOrderTwiceActivity twice = AppScreens.follow(again, HotelOrderTwiceActivity.class);
		assertEquals(first, AppScreens.text(twice, R.id.hotel_repeat_order_number));
		assertEquals("李四", AppScreens.text(twice, R.id.hotel_repeat_order_person));
	}

	@Test
	public void aFormLeftOpenPastItsCheckInDayIsRefused() throws Exception {
		HotelDetailActivity detail = HotelDetailJobTest.detailFromList("上海", "示例外滩酒店");
		// Signing in only after the detail is open means the booking tap starts the order form
		// directly, without a login screen.
		HotelDetailJobTest.signIn();
		tapBook(detail, "高级双床房到店付");
		Intent intent = AppScreens.started(detail, HotelWriteOrderActivity.class).intent;
		// The stay chosen yesterday (the form was opened then).
		HotelBookingInfo booking = (HotelBookingInfo) intent.getSerializableExtra("data");
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// The form is reopened by hand from the intent the detail started, with the stay moved so
		// it starts yesterday and ends today.
		booking.getExtraInfo().setStartDate(yesterday);
		booking.getExtraInfo().setEndDate(Calendar.getInstance());
		HotelWriteOrderActivity form = AppScreens.open(HotelWriteOrderActivity.class, intent.putExtra("data", booking));
		fillContact(form, "张三", "13800138000");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		HotelOrderFailureActivity failed = AppScreens.follow(form, HotelOrderFailureActivity.class);
		assertTrue(AppScreens.shown(failed), AppScreens.shows(failed, "入住日期不能早于今天"));
		// The data set's one order for hotel 10001 is still the only one, so the refused submit
		// stored nothing.
		assertTrue(orders("10001").size() == 1);
	}

	@Test
	public void aMemberBooksWithHisAccount() throws Exception {
		String memberId = HotelDetailJobTest.signIn();
		// The remembered mobile in preferences is what this test expects to see pre-filled in the
		// member's contact number field.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", 0).edit()
				.putString("mobile", "13800138000").commit();
		HotelWriteOrderActivity form = orderForm("北京", "示例王府井酒店", "高级大床房到店付");
		assertEquals("13800138000", ((EditText) form.findViewById(R.id.et_hotel_order_contact_number)).getText().toString());
		((EditText) form.findViewById(R.id.et_hotel_order_contact_name)).setText("张三");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		AppScreens.follow(form, HotelOrderSuccessActivity.class);
		JsonObject order = orders("10005").get(orders("10005").size() - 1);
		// The stored order carries the signed-in member's id and the pre-filled mobile.
		assertEquals(memberId, order.get("memberId").getAsString());
		assertEquals("13800138000", order.get("contactMobile").getAsString());
	}

	@Test
	public void aPrepaidRoomTakesAnInvoiceMailedToTheGuest() throws Exception {
		final HotelWriteOrderActivity form = orderForm("上海", "示例外滩酒店", "江景大床房预付价");
		// The booking button reads 支付 once the prepaid policy has loaded. Only after that is the
		// invoice row checked.
		AppScreens.until(() -> "支付".equals(AppScreens.text(form, R.id.btn_hotel_order_booking)));
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_real_bill).getVisibility());

		// The invoice: a title and a new mailing address (province, city, county from the service).
		AppScreens.tap(form, R.id.ll_real_bill);
		HotelBillSelectActivity bill = AppScreens.follow(form, HotelBillSelectActivity.class);
		((CheckBox) bill.findViewById(R.id.page_hotel_bill_sel_check)).setChecked(true);
		((EditText) bill.findViewById(R.id.page_hotel_bill_sel_rise)).setText("示例科技有限公司");
		AppScreens.tap(bill, R.id.page_hotel_bill_sel_confirm);
		// Confirming the invoice without a mailing address is refused with a toast, which forces
		// the address step.
		assertEquals("请选择邮寄地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		AppScreens.tap(bill, R.id.page_hotel_bill_sel_address_layout);
		final HotelMailAddressActivity address = AppScreens.follow(bill, HotelMailAddressActivity.class);
		AppScreens.settle(600);
		// Each level's list comes from the service after the level above is picked, so the picks
		// go province, city, county in that order.
		pick(address, R.id.new_address_sheng, "上海");
		pick(address, R.id.new_address_shi, "上海市");
		pick(address, R.id.new_address_quxian, "徐汇区");
		((EditText) address.findViewById(R.id.new_address_detail)).setText("漕溪北路100号");
		((EditText) address.findViewById(R.id.new_address_name)).setText("王五");
		((EditText) address.findViewById(R.id.new_address_phone)).setText("13900000002");
		AppScreens.tap(address, R.id.new_address_btn);
		AppScreens.giveBack(bill, address);
		// The bill screen joins province, city, county and the detail with no separator.
		assertTrue(AppScreens.shows(bill, "上海上海市徐汇区漕溪北路100号"));
		AppScreens.tap(bill, R.id.page_hotel_bill_sel_confirm);
		AppScreens.giveBack(form, bill);
		assertEquals("我需要发票", AppScreens.text(form, R.id.tv_need_bill));

		fillContact(form, "李四", "13900000001");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		// A prepaid order goes on to the card payment screen, which receives the built request
		// body as an extra. The invoice fields are checked on that body rather than in the store.
		Intent payment = AppScreens.started(form, HotelOrderPaymentCreditCardActivity.class).intent;
		NonMemberSubmitHotelOrderReqBody order = (NonMemberSubmitHotelOrderReqBody) payment
				.getSerializableExtra("NonMemberSubmitHotelOrderReqBody");
		assertEquals("1", order.getIsNeedInvoice());
		assertEquals("示例科技有限公司", order.getInvoiceRise());
		assertEquals("漕溪北路100号", order.getInvoiceAddress());
		// The invoice region id that comes with the county 徐汇区 is 310104.
		assertEquals("310104", order.getInvoiceSId());
	}

	/** Picks a region from the dialog the address row opens (the list comes from the service). */
	private static void pick(final HotelMailAddressActivity address, int row, final String name) throws Exception {
		// Waits until a dialog is up and shows the name, because the list arrives from the
		// service. It then clicks the first adapter item equal to the name. If no item is equal,
		// the test fails.
		AppScreens.tap(address, row);
		AppScreens.until(() -> AppScreens.dialog() != null
				&& AppScreens.findText(AppScreens.dialog().getWindow().getDecorView(), name) != null);
		AlertDialog dialog = (AlertDialog) AppScreens.dialog();
		for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
			if (name.equals(dialog.getListView().getAdapter().getItem(i))) {
				dialog.getListView().performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no " + name);
	}
}
