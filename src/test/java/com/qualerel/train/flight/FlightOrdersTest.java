/*
 * Exercises the screens a member reaches after booking a flight: the order list, an order's
 * detail, cancelling, mailing the itinerary (also to a newly added address), and commenting.
 * orderList opens the list the way the my-orders screen does and waits for a row. firstOrder opens
 * the first row naming 北京 and waits for the detail's order id, and most tests chain the two. Tests
 * either book an order through payment() or sign in the sample member, then check the result in
 * the stub store's orders and receivers rows.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.dialog;
import static com.qualerel.host.AppScreens.findText;
import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.type;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.payment;
import static com.qualerel.train.flight.FlightScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualerel.stub.service.DataSet;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CommentSuccessActivity;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The flight orders: the list, an order's detail, cancelling it, mailing its itinerary, a comment. */
@RunWith(RobolectricTestRunner.class)
public class FlightOrdersTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		FlightScreens.signIn();
	}

	@After
	public void tearDown() {
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/** The member's flight orders, as the my-orders screen opens them (over: the finished ones). */
	static OrderListFlight orderList(boolean over) {
		// Only these two extras are set; over picks the finished orders, which
		// aFlownOrderIsCommented needs.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListFlight.class);
		intent.putExtra("bFrom", "SampleTrip");
		intent.putExtra("isShowOver", over);
		OrderListFlight list = open(OrderListFlight.class, intent);
		// The list is wrapped in a PullToRefreshListView, so rows are read from its refreshable
		// view.
		ListView orders = ((PullToRefreshListView) list.findViewById(R.id.order_flight_list)).getRefreshableView();
		// Keeps waiting while no row shows 北京, the city every order these tests use contains.
		until(() -> shown(orders).contains("北京"));
		return list;
	}

	/** The detail of the first order in the list. */
	static OrderFlightDetail firstOrder(OrderListFlight list) {
		ListView orders = ((PullToRefreshListView) list.findViewById(R.id.order_flight_list)).getRefreshableView();
		// Only laid-out children are searched; the loop stops at the first row showing 北京 and
		// passes the adapter's id for that position.
		for (int i = 0; i < orders.getChildCount(); i++) {
			if (shown(orders.getChildAt(i)).contains("北京")) {
				orders.performItemClick(orders.getChildAt(i), i, orders.getItemIdAtPosition(i));
				break;
			}
		}
		OrderFlightDetail detail = follow(list, OrderFlightDetail.class);
		// The detail counts as loaded once its order id text is non-empty.
		until(() -> text(detail, R.id.order_flight_detail_orderId).length() > 0);
		return detail;
	}

	@Test
	public void anUnpaidOrderIsListedShownAndCancelled() {
		// payment() books an order and lands on the payment screen; only its id is kept, and the
		// order is then reached again through the list.
		String orderId = payment().getIntent().getStringExtra("orderId");
		OrderListFlight list = orderList(false);
		assertTrue(shown(list).contains("待支付"));
		OrderFlightDetail detail = firstOrder(list);
		assertEquals("待支付", text(detail, R.id.order_flight_detail_orderstatus));
		assertTrue(shown(detail).contains("张三"));
		assertTrue(shown(detail).contains("CA1501"));

		// Cancelling asks for confirmation; the right button confirms, and settle leaves time for
		// the cancel before the stored flag is read.
		tap(detail, R.id.order_flight_cancelBtn);
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		settle(1500);
		JsonObject stored = store().row("orders", "orderId", orderId);
		assertEquals("已取消", DataSet.text(stored, "orderFlag"));
	}

	/** A paid order of the member (ticketed), flown yesterday when flown is set. */
	static String ticketedOrder(boolean flown) {
		// Marks a fresh order paid in the store; with flown set, travelTime becomes yesterday in
		// yyyy-MM-dd form, and Calendar.add rolls back across month and year ends.
		String orderId = payment().getIntent().getStringExtra("orderId");
		store().setPaid(orderId, true);
		if (flown) {
			Calendar yesterday = Calendar.getInstance();
			yesterday.add(Calendar.DATE, -1);
			store().row("orders", "orderId", orderId).addProperty("travelTime",
					new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(yesterday.getTime()));
		}
		return orderId;
	}

	@Test
	public void aTicketedOrderGetsItsItineraryMailedToAnAirportPrintPoint() {
		// These tests sign in the sample member and use that member's first Beijing order instead
		// of booking one.
		FlightScreens.signInSampleMember();
		OrderFlightDetail detail = firstOrder(orderList(false));
		String orderId = detail.getIntent().getStringExtra("orderId");
		assertEquals("已出票", text(detail, R.id.order_flight_detail_orderstatus));
		// a ticketed order can't be cancelled, and the bonus row is named for what it shows
		assertEquals(View.GONE, detail.findViewById(R.id.order_flight_cancelBtn).getVisibility());
		assertTrue(shown(detail).contains("点评奖金|¥0|"));
		tap(detail, R.id.order_flight_detail_xingchengdan);
		FlightAddOrderMailActivity mail = follow(detail, FlightAddOrderMailActivity.class);
		ListView ways = (ListView) mail.findViewById(R.id.new_mail_items_listview);
		until(() -> shown(ways).contains("机场自取"));
		for (int i = 0; i < ways.getChildCount(); i++) {
			// Every way's name view must have a non-zero width, so a row laid out with an empty
			// name area fails even if the click would work.
			assertTrue(ways.getChildAt(i).findViewById(R.id.mail_name).getWidth() > 0);
			if (shown(ways.getChildAt(i)).contains("机场自取")) {
				// There is no break after the click, so the loop goes on checking widths for the
				// rows after it.
				ways.performItemClick(ways.getChildAt(i), i, i);
			}
		}
		ListView points = (ListView) mail.findViewById(R.id.new_print_items_listview);
		until(() -> points.getChildCount() > 0);
		points.performItemClick(points.getChildAt(0), 0, 0);
		tap(mail, R.id.btn_submit);
		until(mail::isFinishing);
		JsonObject added = store().row("orders", "orderId", orderId).getAsJsonObject("addedMail");
		// The new mailing is kept under addedMail on the order row, and SendType 2 is expected for
		// the airport pickup chosen above.
		assertEquals("2", DataSet.text(added, "SendType"));
	}

	@Test
	public void anAddressAddedFromTheMailScreenShowsThereAndGetsTheItinerary() {
		FlightScreens.signInSampleMember();
		OrderFlightDetail detail = firstOrder(orderList(false));
		String orderId = detail.getIntent().getStringExtra("orderId");
		tap(detail, R.id.order_flight_detail_xingchengdan);
		FlightAddOrderMailActivity mail = follow(detail, FlightAddOrderMailActivity.class);
		// The mail screen starts with its no-address text, so an address has to be added before
		// anything can be mailed.
		until(() -> shows(mail, "您还没有收件地址"));
		tap(mail, R.id.btn_add);
		FlightAddressListActivity addresses = follow(mail, FlightAddressListActivity.class);
		tap(addresses, R.id.btn_add);
		FlightReimbursementAddAddress add = follow(addresses, FlightReimbursementAddAddress.class);
		type(add, R.id.new_address_name, "李四");
		type(add, R.id.new_address_phone, "13900002222");
		type(add, R.id.new_address_detail, "人民路100号");
		// The postal code is typed into new_address_email; the stored receiver's zCode is checked
		// against it below.
		type(add, R.id.new_address_email, "215000");
		tap(add, R.id.new_address_sheng);
		// Province, city and district are picked in that order, each from the picker dialog that
		// follows the previous choice.
		pick("江苏");
		pick("苏州市");
		pick("姑苏区");
		tap(add, R.id.new_address_btn);
		until(add::isFinishing);
		assertEquals("215000", DataSet.text(store().row("receivers", "reciverName", "李四"), "zCode"));
		// the add screen and the address list are gone: the mail screen comes back to the front
		giveBack(mail, addresses.getIntent(), Activity.RESULT_CANCELED, null);
		until(() -> shows(mail, "江苏苏州市姑苏区人民路100号"));
		tap(mail, R.id.btn_submit);
		until(mail::isFinishing);
		JsonObject added = store().row("orders", "orderId", orderId).getAsJsonObject("addedMail");
		assertEquals("李四", DataSet.text(added, "Addressee"));
		// the order's detail, opened again, shows the mailing added
		OrderFlightDetail again = firstOrder(orderList(false));
		assertTrue(text(again, R.id.order_flight_detail_post_state).startsWith("快递"));
		assertEquals("江苏苏州市姑苏区人民路100号", text(again, R.id.order_flight_detail_post_address_content));
	}

	/** Taps the item of the picker dialog shown. */
	private static void pick(String item) {
		// Waits until a dialog exists and holds the item's text, then taps the view carrying that
		// text.
		until(() -> dialog() != null && findText(dialog().getWindow().getDecorView(), item) != null);
		tap(findText(dialog().getWindow().getDecorView(), item));
	}

	@Test
	public void aFlownOrderIsCommented() {
		FlightScreens.signInSampleMember();
		OrderFlightDetail detail = firstOrder(orderList(true));
		String orderId = detail.getIntent().getStringExtra("orderId");
		// Polled rather than asserted, so the test waits for the comment button to turn visible.
		until(() -> detail.findViewById(R.id.order_flight_detail_comment).getVisibility() == View.VISIBLE);
		tap(detail, R.id.order_flight_detail_comment);
		FlightCommentsActivity comment = follow(detail, FlightCommentsActivity.class);
		((RatingBar) comment.findViewById(R.id.rb_total)).setRating(5);
		((EditText) comment.findViewById(R.id.et_air_content)).setText("航班准点，服务很好");
		tap(comment, R.id.btn_submit);
		follow(comment, CommentSuccessActivity.class);
		// Only the presence of a comment on the order row is checked, not its rating or text.
		assertTrue(store().row("orders", "orderId", orderId).has("comment"));
	}
}
