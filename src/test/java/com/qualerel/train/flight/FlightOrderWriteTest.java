/*
 * Walks one order form end to end: it adds a passenger, picks an insurance plan and an itinerary
 * pickup, fills the contact, submits, and checks the payment screen and the stored order row. Each
 * sub-screen is opened by a tap, driven, confirmed and handed back to the form with giveBack. The
 * form then shows the choice in its summary rows, which the test reads before moving on.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.addAndPickPassenger;
import static com.qualerel.train.flight.FlightScreens.confirm;
import static com.qualerel.train.flight.FlightScreens.orderForm;
import static com.qualerel.train.flight.FlightScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The order form: passengers, contact, insurance, itinerary, then submit to payment. */
@RunWith(RobolectricTestRunner.class)
public class FlightOrderWriteTest {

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

	@Test
	public void filledOrderGoesToPaymentWithItsTotal() {
		FlightOrderWriteActivity order = orderForm("经济舱全价");
		addAndPickPassenger(order, "张三", "110101199003070011");
		assertTrue(text(order, R.id.tv_passenger).contains("张三"));

		// insurance: the double cover
		tap(order, R.id.flight_insure);
		FlightInsureActivity insure = follow(order, FlightInsureActivity.class);
		ListView plans = (ListView) insure.findViewById(R.id.flight_insure_lv);
		until(() -> plans.getChildCount() > 0);
		// Clicks the plan row at position 1, which the form later shows as 40元/份.
		plans.performItemClick(plans.getChildAt(1), 1, 1);
		confirm(insure);
		// giveBack passes the insurance screen's result to the form; tv_insure_name is read only
		// after it.
		giveBack(order, insure);
		assertEquals("40元/份", text(order, R.id.tv_insure_name));

		// itinerary: picked up at an airport print point
		tap(order, R.id.flight_reimbursement);
		FlightReimbursementActivity voucher = follow(order, FlightReimbursementActivity.class);
		ListView ways = (ListView) voucher.findViewById(R.id.new_mail_items_listview);
		// The way list is awaited until it has exactly three rows, so the click at position 2
		// lands on its last row.
		until(() -> ways.getChildCount() == 3);
		ways.performItemClick(ways.getChildAt(2), 2, 2);
		ListView points = (ListView) voucher.findViewById(R.id.new_print_items_listview);
		until(() -> points.getChildCount() > 0);
		assertTrue(shown(points).contains("首都机场T3出发层"));
		// Takes the first print point offered.
		points.performItemClick(points.getChildAt(0), 0, 0);
		confirm(voucher);
		giveBack(order, voucher);
		assertEquals("机场自取", text(order, R.id.tv_reimbursement_name));

		((EditText) order.findViewById(R.id.tv_contact_name)).setText("张三");
		((EditText) order.findViewById(R.id.tv_contact_name_phone)).setText("13900001111");
		// The total is checked before submitting; the same 1330 must then reach the stored order
		// and the payment screen.
		assertEquals("订单总价：¥1330", text(order, R.id.order_fill_price));
		tap(order, R.id.btn_order_fill_next);
		FlightChoosePaymentActivity pay = follow(order, FlightChoosePaymentActivity.class);

		String orderId = pay.getIntent().getStringExtra("orderId");
		JsonObject stored = store().row("orders", "orderId", orderId);
		assertEquals("1330", DataSet.text(stored, "totalAmount"));
		assertEquals("张三", DataSet.text(stored, "linkMan"));
		// The mailing is stored as a nested mail object on the order row, and mailType 2 is
		// expected for the airport pickup picked above.
		assertEquals("2", DataSet.text(stored.getAsJsonObject("mail"), "mailType"));
		until(() -> shown(pay).contains("¥1330"));
	}
}
