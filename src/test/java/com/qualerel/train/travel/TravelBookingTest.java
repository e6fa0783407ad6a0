/*
 * Drives the travel order form from a line's detail screen through the package list to submit,
 * against the stub store that TravelScreens starts and stops around each test. Helpers open the
 * form, pick the first selectable calendar day, fill dates, an extra package and the traveller,
 * and submit. Tests check per-spot play dates, the second hotel's stored use date, and a member
 * who signs in midway and whose stored order matches the payment screen's.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.all;
import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.type;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.travel.TravelScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qualerel.train.R;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fill in an order (dates, count, traveller, tips) and submit it as a member or guest. */
@RunWith(RobolectricTestRunner.class)
public class TravelBookingTest {

	@Before
	public void setUp() {
		TravelScreens.start();
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	/** The order form of the line's first package, as the package list opens it. */
	static TravelWriteOrderActivity orderForm(String keyword, String line) throws Exception {
		// Reaches the line's detail screen through the search helper of TravelLineDetailTest.
		TravelDetailActivity detail = TravelLineDetailTest.detail(keyword, line);
		tap(detail, R.id.btn_travel_detail_book);
		Activity packages = follow(detail, TravelPackageListActivity.class);
		// Tapping "抢购" on the package list opens the order form for its package.
		tapText(packages, "抢购");
		return follow(packages, TravelWriteOrderActivity.class);
	}

	/** Picks the first day that can be picked in the calendar the form opened, and hands it back. */
	static void pickFirstDay(Activity form) throws Exception {
		Activity calendar = follow(form, ScrollCalendarActivity.class);
		assertEquals(ScrollCalendarActivity.class, calendar.getClass());
		// The calendar builds its days asynchronously, so the test waits until a clickable day
		// exists.
		until(() -> firstDay(calendar.getWindow().getDecorView()) != null);
		firstDay(calendar.getWindow().getDecorView()).performClick();
		// Clicking a day must finish the calendar, or its result would never reach the form.
		assertTrue(calendar.isFinishing());
		// Hands the calendar's result back to the form.
		giveBack(form, calendar);
	}

	/**
	 * Searches the tree depth first, in child order, and returns the first TextView with a click
	 * listener, or null when none has one.
	 */
	private static View firstDay(View view) {
		if (view instanceof TextView && view.hasOnClickListeners()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = firstDay(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Dates, two packages and the traveller, filled in as the user does. */
	static void fillIn(TravelWriteOrderActivity form, String name, String mobile) throws Exception {
		// The hotel date is set before the spot date, then the package count is raised.
		tap(form, R.id.ll_hotel_start_date);
		pickFirstDay(form);
		tap(form, R.id.ll_scenery_date);
		pickFirstDay(form);
		tap(form, R.id.btn_packages_add);
		((EditText) form.findViewById(R.id.et_tourist_name)).setText(name);
		((EditText) form.findViewById(R.id.et_tourist_mobile)).setText(mobile);
	}

	/** Submits the filled-in form and opens the screen it hands the order to, of the given class. */
	static <T extends Activity> T submit(final TravelWriteOrderActivity form, Class<T> next) throws Exception {
		tap(form, R.id.btn_travel_order_commit);
		// Submitting finishes the form once the stub has taken the order; only then is its next
		// screen followed.
		until(() -> form.isFinishing());
		return follow(form, next);
	}

	/** A signed-in member's order of two Disney packages, at the payment screen. */
	static TravelChoosePaymentActivity booked() throws Exception {
		TravelScreens.signIn("13900000001");
		TravelWriteOrderActivity form = orderForm("迪士尼", "迪士尼亲子2日游");
		fillIn(form, "张三", "13900000001");
		return submit(form, TravelChoosePaymentActivity.class);
	}

	@Test
	public void eachSpotOfATwoSpotPackageGetsItsOwnPlayDate() throws Exception {
		TravelScreens.signIn("13900000001");
		TravelWriteOrderActivity form = orderForm("古镇", "苏州园林古镇2日游");
		tap(form, R.id.ll_hotel_start_date);
		pickFirstDay(form);
		tap(form, R.id.ll_scenery_date);
		pickFirstDay(form);
		// the second spot's own date row, below the first
		View second = all(form.getWindow().getDecorView(), R.id.ll_scenery_date).get(1);
		tap(second);
		pickFirstDay(form);
		// Both rows took the first pickable day, so they must show the same date.
		assertEquals(text(form, R.id.tv_scenery_date), text(second, R.id.tv_scenery_date));
		((EditText) form.findViewById(R.id.et_tourist_name)).setText("张三");
		((EditText) form.findViewById(R.id.et_tourist_mobile)).setText("13900000001");
		submit(form, TravelChoosePaymentActivity.class);
	}

	@Test
	public void secondHotelIsBookedOnTheDateItsRowShows() throws Exception {
		TravelScreens.signIn("13900000001");
		TravelWriteOrderActivity form = orderForm("千岛湖", "千岛湖3日游");
		fillIn(form, "张三", "13900000001");
		// the second hotel row checks in the night after the first
		String shown = text(all(form.getWindow().getDecorView(), R.id.ll_hotel_start_date).get(1), R.id.tv_hotel_start_date);
		Activity pay = submit(form, TravelChoosePaymentActivity.class);
		PaymentInfo order = (PaymentInfo) pay.getIntent().getSerializableExtra("TravelPaymentBundle");
		JsonObject stored = store().row("orders", "orderId", order.getOrderId());
		// Only the first ten characters of the shown text are compared with the stored useDate of
		// the second resource.
		assertEquals(shown.substring(0, 10), stored.getAsJsonArray("resources").get(1).getAsJsonObject().get("useDate").getAsString());
	}

	@Test
	public void memberLogsInBooksTwoPackagesAndGoesOnToPayment() throws Exception {
		// addMember returns the new member's record, whose memberId the stored order must carry.
		String memberId = store().addMember("13900000001", "abc123").get("memberId").getAsString();
		TravelDetailActivity detail = TravelLineDetailTest.detail("迪士尼", "迪士尼亲子2日游");
		tap(detail, R.id.btn_travel_detail_book);
		Activity packages = follow(detail, TravelPackageListActivity.class);
		tapText(packages, "抢购");
		// Without a signed-in member, "抢购" leads to the login screen first.
		LoginActivity login = follow(packages, LoginActivity.class);
		type(login, R.id.login_account, "13900000001");
		type(login, R.id.login_password, "abc123");
		tap(login, R.id.login_commit_btn);
		// The login result goes back to the package list, which then opens the form.
		giveBack(packages, login);
		TravelWriteOrderActivity form = follow(packages, TravelWriteOrderActivity.class);
		assertTrue(shows(form, "A套餐"));
		fillIn(form, "张三", "13900000001");
		// Two packages are priced into a total of 1798.
		assertEquals("订单总额：¥1798", ((TextView) form.findViewById(R.id.tv_total_price)).getText().toString());

		Activity pay = submit(form, TravelChoosePaymentActivity.class);
		assertEquals(TravelChoosePaymentActivity.class, pay.getClass());
		PaymentInfo order = (PaymentInfo) pay.getIntent().getSerializableExtra("TravelPaymentBundle");
		JsonObject stored = store().row("orders", "orderId", order.getOrderId());
		assertEquals(memberId, stored.get("memberId").getAsString());
		assertEquals("1798", stored.get("totalAmount").getAsString());
		assertEquals("2", stored.get("buyNum").getAsString());
		assertEquals("张三", stored.get("linkName").getAsString());
		assertEquals("1798", order.getTotalAmount());
		// The order the payment screen receives must match the stored row's serial id.
		assertEquals(stored.get("orderSerialId").getAsString(), order.getOrderSerialId());
	}
}
