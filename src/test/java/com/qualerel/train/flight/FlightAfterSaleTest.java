/*
 * Drives the refund and date-change flows of a ticketed order through the app's screens against
 * the stubbed travel service, then reads the order rows held in that service's store. Each test
 * starts from a fresh stub and a signed-in sample member (setUp) and closes screens before
 * stopping the stub (tearDown). choose opens the after-sale popup on the first order's detail, and
 * refundScreen and changeScreen build on it to reach the screen whose button submits the request.
 * The failure test rewrites the stored order after those screens have loaded, so only the submit
 * meets the changed order.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.qualerel.stub.service.DataSet;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Refunding a ticket and changing its date, from the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class FlightAfterSaleTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		FlightScreens.signInSampleMember();
	}

	@After
	public void tearDown() {
		// Screens are closed before the stub stops, the reverse of setUp's order.
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/** The detail of the member's ticketed booking, with the refund-or-change choice opened (which: its text). */
	private static OrderFlightDetail choose(String which) {
		OrderFlightDetail detail = FlightOrdersTest.firstOrder(FlightOrdersTest.orderList(false));
		// The button is tapped only once its text reads 申请退改期, so the tap lands on the loaded
		// detail and not on its initial state.
		until(() -> "申请退改期".equals(text(detail, R.id.order_flight_detail_tuipiao)));
		tap(detail, R.id.order_flight_detail_tuipiao);
		// The refund-or-change choice is a popup window, not a dialog, so its content view is
		// taken from the application's latest popup.
		android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Any text other than 申请退票 selects the change row, so a misspelt refund label opens a date
		// change.
		popup.findViewById("申请退票".equals(which) ? R.id.tv_refund_ticket : R.id.tv_change_ticket).performClick();
		settle(300);
		return detail;
	}

	private static void confirmDialog() {
		// ShadowDialog.getLatestDialog is null until a dialog has opened, so both the null check
		// and isShowing are needed before clicking.
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// The right-hand dialog button is the confirm choice in these flows.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		settle(300);
	}

	/** The refund screen of the first passenger of a ticketed order, its fee shown. */
	private static FlightRefundTicketActivity refundScreen() {
		OrderFlightDetail detail = choose("申请退票");
		FlightRefundPassengerActivity passengers = follow(detail, FlightRefundPassengerActivity.class);
		ListView list = (ListView) passengers.findViewById(R.id.flight_refund_passenger_lv);
		// Rows exist only after the passenger list loads; the first row, at position 0 with id 0,
		// is the passenger refunded.
		until(() -> list.getChildCount() > 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		tap(passengers, R.id.refund_ticket_confirm);
		FlightRefundTicketActivity refund = follow(passengers, FlightRefundTicketActivity.class);
		// The fee field gains a ¥ sign only once the fee has come back, which is the state the
		// tests start from.
		until(() -> text(refund, R.id.tv_refund_adultrefundprice).contains("¥"));
		return refund;
	}

	/** The confirmation of a date change of the first passenger to the first flight three days on. */
	private static FlightChangeTicketConfirmActivity changeScreen() {
		OrderFlightDetail detail = choose("申请改期");
		FlightChangeTicketActivity change = follow(detail, FlightChangeTicketActivity.class);
		ListView passengers = (ListView) change.findViewById(R.id.lv_passenger_list);
		until(() -> passengers.getChildCount() > 0);
		passengers.performItemClick(passengers.getChildAt(0), 0, 0);
		tap(change, R.id.rl_date);
		// The date row starts the calendar for a result; the test answers that request itself
		// instead of driving the calendar.
		ShadowActivity.IntentForResult calendar = started(change, ScrollCalendarActivity.class);
		// The answer carries a Calendar three days ahead under reqData, e.g. run on the 10th it
		// carries the 13th.
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DATE, 3);
		Intent day = new Intent();
		day.putExtra("reqData", later);
		giveBack(change, calendar.intent, calendar.requestCode, day);
		tap(change, R.id.btn_ok);

		FlightChangeTicketListActivity flights = follow(change, FlightChangeTicketListActivity.class);
		ListView list = (ListView) flights.findViewById(R.id.lv_flight_list);
		until(() -> list.getChildCount() > 0);
		// The change button inside the first flight row is clicked, not the row itself.
		list.getChildAt(0).findViewById(R.id.tv_change).performClick();
		settle(300);
		return follow(flights, FlightChangeTicketConfirmActivity.class);
	}

	private static String orderId() {
		// Returns the first stored row whose product is flight, so with several flight orders
		// every check reads the first one.
		return DataSet.text(store().rows("orders", "product", "flight").get(0), "orderId");
	}

	@Test
	public void aRefundShowsTheFeeAndEndsOnTheSuccessPage() {
		FlightRefundTicketActivity refund = refundScreen();
		assertTrue(text(refund, R.id.tv_refund_passagename).contains("张三"));
		assertTrue(text(refund, R.id.flight_refundticket_totalprice).contains("¥"));
		tap(refund, R.id.refund_ticket_confirmbt);
		confirmDialog();
		FlightRefundSuccessActivity success = follow(refund, FlightRefundSuccessActivity.class);
		// The success page shows the order's serial id, not its orderId.
		assertEquals(DataSet.text(store().row("orders", "orderId", orderId()), "orderSerialId"), text(success, R.id.tv_orderid));
		// the amount shown is the order's, not what comes back after the fee
		String amount = DataSet.text(store().row("orders", "orderId", orderId()), "totalAmount").replaceAll("\\..*", "");
		assertTrue(shown(success).contains("订单金额：|¥" + amount + "|"));
		// Submitting only moves the stored order to 退票中; the refund is not finished here.
		assertEquals("退票中", DataSet.text(store().row("orders", "orderId", orderId()), "orderFlag"));
	}

	@Test
	public void aDateChangePicksTheNewDayAndFlightAndIsSubmitted() {
		FlightChangeTicketConfirmActivity confirm = changeScreen();
		assertTrue(shown(confirm).contains("张三"));
		tap(confirm, R.id.btn_submit);
		FlightChangeTicketSuccessActivity success = follow(confirm, FlightChangeTicketSuccessActivity.class);
		assertTrue(shown(success).length() > 0);
		// As with a refund, the date change leaves the order at 改期中.
		assertEquals("改期中", DataSet.text(store().row("orders", "orderId", orderId()), "orderFlag"));
	}

	@Test
	public void requestsTheServiceRefusesEndOnTheirFailurePages() {
		// the order was cancelled meanwhile (e.g. at the counter): neither a refund nor a change is taken
		FlightRefundTicketActivity refund = refundScreen();
		// Flag 5 on the stored row is what the service refuses; it is set after the fee has
		// loaded, so only the submit is affected.
		store().row("orders", "orderId", orderId()).addProperty("flag", "5");
		tap(refund, R.id.refund_ticket_confirmbt);
		confirmDialog();
		FlightRefundFailureActivity refused = follow(refund, FlightRefundFailureActivity.class);
		assertEquals("该订单暂不可退票", text(refused, R.id.tv_failmsg));

		// Repeats tearDown and setUp mid-test, so the change half starts from a fresh stub and a
		// fresh sign-in.
		FlightScreens.done();
		TravelServiceStub.start(0);
		FlightScreens.signInSampleMember();
		FlightChangeTicketConfirmActivity confirm = changeScreen();
		// Set again on the order row of the restarted stub before submitting.
		store().row("orders", "orderId", orderId()).addProperty("flag", "5");
		tap(confirm, R.id.btn_submit);
		FlightChangeTicketFaliureActivity failed = follow(confirm, FlightChangeTicketFaliureActivity.class);
		assertEquals("该订单暂不可改期", text(failed, R.id.tv_failure_reason));
	}
}
