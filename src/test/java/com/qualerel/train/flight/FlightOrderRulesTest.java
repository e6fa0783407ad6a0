/*
 * Drives the flight order form through its submit-time rules against the stub travel service.
 * Outcomes are read from toasts, dialogs, started screens and rows of the stub's store. Each test
 * opens a form for a fare name, arranges the store or the form's fields, taps the next button and
 * checks where control went. Several tests edit or clear the stored temporary order, keyed by the
 * form's orderId extra, before submitting, so the service sees a changed or missing booking. The
 * helpers contact and dialogText are shared by the tests, and dialogText blocks until a dialog is
 * up.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.lastToast;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.addAndPickPassenger;
import static com.qualerel.train.flight.FlightScreens.orderForm;
import static com.qualerel.train.flight.FlightScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualerel.stub.service.DataSet;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order form's rules: checks before submitting, price change, repeated order, failure, red packet. */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderRulesTest {

	@Before
	public void setUp() {
		// setUp and tearDown run in mirror order: the stub comes up before signIn, and in tearDown
		// the screens are closed before the stub is stopped.
		TravelServiceStub.start(0);
		FlightScreens.signIn();
	}

	@After
	public void tearDown() {
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/**
	 * Writes both contact fields straight into their EditTexts; passing empty strings clears them,
	 * which the first check of formIsCheckedBeforeItIsSent relies on.
	 */
	private static void contact(FlightOrderWriteActivity order, String name, String phone) {
		((EditText) order.findViewById(R.id.tv_contact_name)).setText(name);
		((EditText) order.findViewById(R.id.tv_contact_name_phone)).setText(phone);
	}

	private static String dialogText() {
		// Waits for a dialog that is both created and showing, because the latest dialog can exist
		// before it is shown; the text is then read from its whole decor view.
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	@Test
	public void formIsCheckedBeforeItIsSent() {
		FlightOrderWriteActivity order = orderForm("经济舱全价");
		// The checks answer one at a time in a fixed order (name, then phone, then passengers), so
		// each step fixes only the field the previous toast named.
		contact(order, "", "");
		tap(order, R.id.btn_order_fill_next);
		assertEquals("请填写联系人姓名", lastToast());
		// The name now passes, and the five-digit phone is what the next toast rejects.
		contact(order, "张三", "12345");
		tap(order, R.id.btn_order_fill_next);
		assertEquals("请填写正确的联系人手机号码", lastToast());
		contact(order, "张三", "13900001111");
		tap(order, R.id.btn_order_fill_next);
		assertEquals("请添加乘机人", lastToast());
		// an adult's ID card number is checked (the last digit is its check digit)
		tap(order, R.id.bt_select_passenger);
		FlightPassengerListActivity passengers = follow(order, FlightPassengerListActivity.class);
		tap(passengers, R.id.passenger_btn_add);
		FlightPassengerAddActivity add = follow(passengers, FlightPassengerAddActivity.class);
		((EditText) add.findViewById(R.id.passenger_name)).setText("李四");
		((EditText) add.findViewById(R.id.passenger_cardnumber)).setText("110101199003070012");
		// This number differs from the 110101199003070011 used in the other tests only in its last
		// digit, and the add screen refuses it with a toast.
		tap(add, R.id.btn_add_passenger);
		assertEquals("身份证号码无效!", lastToast());
		// only the data set's two bookings
		assertEquals(2, store().rows("orders", "product", "flight").size());
	}

	@Test
	public void aFareChangedSinceBookingAsksForTheNewTotal() {
		FlightOrderWriteActivity order = orderForm("经济舱全价");
		// the fare held when booking started was lower than the fare now
		String orderId = order.getIntent().getStringExtra("orderId");
		// Writing a ticketPrice of 1100 into the stored temporary order makes the held fare differ
		// from the current one, so the dialog shows 1170 against 1310.
		store().row("flightTempOrders", "orderId", orderId).addProperty("ticketPrice", "1100");
		addAndPickPassenger(order, "张三", "110101199003070011");
		contact(order, "张三", "13900001111");
		tap(order, R.id.btn_order_fill_next);
		String dialog = dialogText();
		assertTrue(dialog, dialog.contains("原价:1170元") && dialog.contains("现价:1310元"));

		// declining cancels the order just made
		Dialog shown = ShadowDialog.getLatestDialog();
		// The left button declines; the form then cancels the order and finishes, so the test
		// waits for isFinishing before reading the toast and the stored flag.
		shown.findViewById(R.id.btn_dialog_left).performClick();
		until(order::isFinishing);
		assertEquals("取消订单成功", lastToast());
		JsonObject stored = store().row("orders", "orderId", orderId);
		assertEquals("已取消", DataSet.text(stored, "orderFlag"));
	}

	@Test
	public void acceptingTheNewFareGoesOnToPayment() {
		FlightOrderWriteActivity order = orderForm("经济舱全价");
		// Here the stored fare is 1300, still not the current one, so the same dialog comes up and
		// the right button accepts it.
		store().row("flightTempOrders", "orderId", order.getIntent().getStringExtra("orderId")).addProperty("ticketPrice",
				"1300");
		addAndPickPassenger(order, "张三", "110101199003070011");
		contact(order, "张三", "13900001111");
		tap(order, R.id.btn_order_fill_next);
		// Called only to wait for the dialog; its text is not checked in this test.
		dialogText();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		FlightChoosePaymentActivity pay = follow(order, FlightChoosePaymentActivity.class);
		// Polled with until rather than asserted at once, so the amount may appear after the
		// payment screen opens.
		until(() -> shown(pay).contains("¥1310"));
	}

	@Test
	public void theSameTripBookedTwiceShowsTheFirstOrder() {
		FlightOrderWriteActivity first = orderForm("经济舱全价");
		addAndPickPassenger(first, "张三", "110101199003070011");
		contact(first, "张三", "13900001111");
		tap(first, R.id.btn_order_fill_next);
		// started reads the intent the form launched without opening the payment screen, which
		// yields the first order's id for the later comparison.
		String firstId = started(first, FlightChoosePaymentActivity.class).intent.getStringExtra("orderId");

		// A second form with the same fare, passenger and contact makes this submission repeat the
		// first one.
		FlightOrderWriteActivity again = orderForm("经济舱全价");
		addAndPickPassenger(again, "张三", "110101199003070011");
		contact(again, "张三", "13900001111");
		tap(again, R.id.btn_order_fill_next);
		FlightRepeatActivity repeat = follow(again, FlightRepeatActivity.class);
		assertTrue(shown(repeat).contains("北京-上海"));
		assertTrue(shown(repeat).contains("¥1310"));
		// the row opens the first order; the member may pay it at once
		tap(repeat, R.id.ll_flight_order_repeat);
		// getNextStartedActivity takes the latest launch off the queue, so this reads the intent
		// fired by the row tap.
		assertEquals(firstId, shadowOf(repeat).getNextStartedActivity().getStringExtra("orderId"));
	}

	@Test
	public void aLapsedBookingEndsOnTheFailurePage() {
		FlightOrderWriteActivity order = orderForm("经济舱全价");
		// Emptying the temporary orders removes the booking the form holds, so the submit finds it
		// gone.
		store().table("flightTempOrders").clear();
		addAndPickPassenger(order, "张三", "110101199003070011");
		contact(order, "张三", "13900001111");
		tap(order, R.id.btn_order_fill_next);
		FlightOrderFailureActivity failure = follow(order, FlightOrderFailureActivity.class);
		assertEquals("订单已失效，请重新预订", text(failure, R.id.tv_content));
	}

	@Test
	public void aMembersRedPacketLowersTheTotal() {
		FlightOrderWriteActivity order = orderForm("经济舱特价");
		View redPacket = order.findViewById(R.id.flight_redpacket);
		assertEquals(View.VISIBLE, redPacket.getVisibility());
		// isClickable is polled because the row is already visible before it turns clickable.
		until(redPacket::isClickable);
		addAndPickPassenger(order, "张三", "110101199003070011");
		String before = text(order, R.id.order_fill_price);
		tap(order, R.id.flight_redpacket);
		// The packets are listed in a popup window, not a dialog, so the list is reached through
		// the application's latest popup.
		ListView packets = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.lv_query);
		assertTrue(shown(packets).contains("机票红包20元"));
		// Clicks the row at position 1, passing 1 as its id too; settle then gives the total time
		// to update.
		packets.performItemClick(packets.getChildAt(1), 1, 1);
		settle(300);
		// Strips every non-digit from the old total: a form reading 订单总价：¥1000 gives 1000, and the
		// expected new text is 订单总价：¥980.
		int was = Integer.parseInt(before.replaceAll("\\D", ""));
		assertEquals("订单总价：¥" + (was - 20), text(order, R.id.order_fill_price));
		// the order costs what the form says
		contact(order, "张三", "13900001111");
		tap(order, R.id.btn_order_fill_next);
		FlightChoosePaymentActivity pay = follow(order, FlightChoosePaymentActivity.class);
		// The stored order is found by the orderId extra the payment screen was started with.
		JsonObject stored = store().row("orders", "orderId", pay.getIntent().getStringExtra("orderId"));
		assertEquals(String.valueOf(was - 20), DataSet.text(stored, "totalAmount"));
	}
}
