/*
 * Drives international flights against the stub: the result list with its price sort and airline
 * filter, the order form with a passport passenger, nationality, birthday and insurance, the
 * payment choice, and the order list with cancellation. list builds the search the list screen
 * reads from its intent and opens it. book clicks a given fare on the Tokyo list, fills the form,
 * reaches the payment screen and checks that the stored total matches the form's. The tests then
 * read stored orders through store() to see what the service received.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.dialog;
import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.newIntent;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.confirm;
import static com.qualerel.train.flight.FlightScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualerel.entity.Flight.FlightInterObject;
import com.qualerel.stub.service.DataSet;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderInterFlightDetailActivity;
import com.qualerel.train.common.OrderInterNationalListFlight;
import com.qualerel.train.model.TrainSchedule;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** International flights: the list with filter and sort, a fare, the order form, payment. */
@RunWith(RobolectricTestRunner.class)
public class FlightInternationalTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		FlightScreens.signIn();
	}

	@After
	public void tearDown() {
		// Cleared before the screens close so one test's WeChat setting does not carry into the
		// next test.
		System.clearProperty("sdk.wechat.app");
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/** The list as the search opens it: Beijing to Hong Kong in a week, economy. */
	static FlightInternationalListActivity list() {
		// Hong Kong, one way.
		return list("HKG", "香港");
	}

	static FlightInternationalListActivity list(String arrival, String city) {
		return list(arrival, city, null);
	}

	/** With a return day, the round trip's list. */
	static FlightInternationalListActivity list(String arrival, String city, Calendar back) {
		// The search travels as a TrainSchedule: departure city name in trainNo, arrival city name
		// in trainType, stop count 0, airport codes in the station fields.
		TrainSchedule search = new TrainSchedule();
		search.setStopCount(0);
		search.setTrainNo("北京");
		search.setTrainType(city);
		Calendar day = Calendar.getInstance();
		// Departure is seven days from today, e.g. run on the 1st it searches the 8th.
		day.add(Calendar.DATE, 7);
		search.setDepartDate(day);
		search.setDepartStation("PEK");
		search.setArriveStation(arrival);
		// A null back searches one way; a Calendar searches the round trip.
		search.setArriveDate(back);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightInternationalListActivity.class);
		intent.putExtra("data", search);
		FlightInternationalListActivity list = open(FlightInternationalListActivity.class, intent);
		// Waits for at least one outbound row so callers can click rows right away.
		until(() -> ((ListView) list.findViewById(R.id.lv_international_leave)).getChildCount() > 0);
		return list;
	}

	private static List<String> flightNos(FlightInternationalListActivity list) {
		List<String> out = new ArrayList<String>();
		// Reads the activity's filtered list, so the order follows the current sort and filter.
		for (FlightInterObject f : list.filteredFlightList) {
			out.add(f.getFlightNos());
		}
		return out;
	}

	/** Adds a passenger by passport, with a nationality from the list and a birthday, and picks him. */
	private static void addPassenger(FlightInterOrderWriteActivity order) {
		tap(order, R.id.bt_select_passenger);
		FlightInterPassengerListActivity passengers = follow(order, FlightInterPassengerListActivity.class);
		tap(passengers, R.id.passenger_btn_add);
		FlightInterPassengerAddActivity add = follow(passengers, FlightInterPassengerAddActivity.class);
		((EditText) add.findViewById(R.id.passenger_lastname)).setText("ZHANG");
		((EditText) add.findViewById(R.id.passenger_firstname)).setText("SAN");
		// The card type already reads 护照, so none is picked.
		assertEquals("护照", text(add, R.id.passenger_cardtype));
		((EditText) add.findViewById(R.id.passenger_cardnumber)).setText("E12345678");

		tap(add, R.id.flight_select_passenger_country);
		FlightNationalitySelectActivity nationality = follow(add, FlightNationalitySelectActivity.class);
		ListView countries = (ListView) nationality.findViewById(R.id.lv_nationality);
		until(() -> countries.getChildCount() > 1);
		// Takes the first child with a list_item_tv, skipping rows without one; if none has it,
		// row stays -1 and the lines below have no row to use.
		int row = -1;
		for (int i = 0; i < countries.getChildCount() && row < 0; i++) {
			if (countries.getChildAt(i).findViewById(R.id.list_item_tv) != null) {
				row = i;
			}
		}
		String picked = text(countries.getChildAt(row), R.id.list_item_tv);
		countries.performItemClick(countries.getChildAt(row), row, row);
		giveBack(add, nationality);
		assertEquals(picked, text(add, R.id.passenger_country));

		tap(add, R.id.select_passenger_birthday);
		DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based, so month 2 is March, shown as 1990-03-07.
		birthday.updateDate(1990, 2, 7);
		birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(200);
		assertEquals("1990-03-07", text(add, R.id.passenger_child_birthday));
		tap(add, R.id.btn_add_passenger);
		// Saving finishes the add screen before its result is handed to the passenger list.
		until(add::isFinishing);
		giveBack(passengers, add);

		ListView list = (ListView) passengers.findViewById(R.id.passenger_common_address_lv);
		until(() -> list.getChildCount() > 0);
		// The first passenger row is picked and confirmed, and the picker's result goes back to
		// the form.
		list.performItemClick(list.getChildAt(0), 0, 0);
		confirm(passengers);
		giveBack(order, passengers);
	}

	/** Books the connecting fare to Tokyo for one passenger with the first insurance; the payment page. */
	static FlightInternationalChoosePaymentActivity book() {
		return book("MU5101/MU523", null);
	}

	/** Books the fare of these flights to Tokyo (returning on back, if given). */
	static FlightInternationalChoosePaymentActivity book(String nos, Calendar back) {
		FlightInternationalListActivity list = list("TYO", "东京", back);
		ListView flights = (ListView) list.findViewById(R.id.lv_international_leave);
		// The fare is found by its joined flight numbers in the filtered list, and the index
		// serves as child, position and id.
		int row = flightNos(list).indexOf(nos);
		flights.performItemClick(flights.getChildAt(row), row, row);
		FlightInterOrderWriteActivity order = follow(list, FlightInterOrderWriteActivity.class);
		addPassenger(order);
		assertTrue(shown(order).contains("SAN/ZHANG"));

		tap(order, R.id.flight_insure);
		FlightInterInsureActivity insure = follow(order, FlightInterInsureActivity.class);
		ListView plans = (ListView) insure.findViewById(R.id.flight_insure_lv);
		until(() -> plans.getChildCount() > 0);
		// The first plan is the insurance booked.
		plans.performItemClick(plans.getChildAt(0), 0, 0);
		confirm(insure);
		giveBack(order, insure);

		((EditText) order.findViewById(R.id.tv_contact_name)).setText("张三");
		((EditText) order.findViewById(R.id.tv_contact_name_phone)).setText("13900001111");
		((EditText) order.findViewById(R.id.et_email)).setText("zhang@example.com");
		// The shown total is kept before submitting for the comparison below.
		String total = text(order, R.id.order_fill_price);
		tap(order, R.id.btn_order_fill_next);
		FlightInternationalChoosePaymentActivity pay = follow(order, FlightInternationalChoosePaymentActivity.class);
		JsonObject stored = store().row("orders", "orderId", pay.getIntent().getStringExtra("orderId"));
		// Both sides are reduced to an integer string, e.g. a form showing ¥3,520 gives 3520 and a
		// stored 3520.00 gives 3520.
		assertEquals(total.replaceAll("\\D", ""), DataSet.text(stored, "totalAmount").replaceAll("\\..*", ""));
		return pay;
	}

	@Test
	public void aFareIsBookedWithPassengerNationalityAndInsuranceThenPaid() {
		FlightInternationalChoosePaymentActivity pay = book();
		ListView ways = (ListView) pay.findViewById(R.id.flight_payment_lv);
		// Waits for the card option, then requires the two other options too.
		until(() -> shown(ways).contains("信用卡支付"));
		assertTrue(shown(ways).contains("微信支付") && shown(ways).contains("银联语音支付"));
		JsonObject stored = store().row("orders", "orderId", pay.getIntent().getStringExtra("orderId"));
		// The screen must show the stored total without its decimal part.
		until(() -> shown(pay).contains("¥" + DataSet.text(stored, "totalAmount").replaceAll("\\..*", "")));
		// a card: after the price check, a member without saved cards fills in a new one
		for (int i = 0; i < ways.getChildCount(); i++) {
			if (shown(ways.getChildAt(i)).contains("信用卡支付")) {
				// Every row showing the card option is clicked, not only the first.
				ways.performItemClick(ways.getChildAt(i), i, i);
			}
		}
		FlightInterCreditCardActivity card = follow(pay, FlightInterCreditCardActivity.class);
		assertTrue(shown(card).contains("¥"));
	}

	@Test
	public void withTheWeChatAppItsAnswerNotPaidComesBackToThePaymentScreen() {
		// The property makes this run behave as if the WeChat app were there; tearDown clears it.
		System.setProperty("sdk.wechat.app", "true");
		FlightInternationalChoosePaymentActivity pay = book();
		until(() -> shown(pay).contains("微信支付"));
		tapText(pay, "微信支付");
		WXPayEntryActivity entry = follow(pay, WXPayEntryActivity.class);
		// The entry screen finishes after starting the payment screen again; that intent is
		// delivered to the existing payment screen as a new intent.
		Intent back = started(entry, FlightInternationalChoosePaymentActivity.class).intent;
		assertTrue(entry.isFinishing());
		newIntent(pay, back);
		// The not-paid answer must end in a dialog asking to pay again.
		assertEquals("支付取消,请您重新支付！", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_content));
	}

	@Test
	public void aRoundTripHoldsTheReturnFlightAndChargesBothLegs() {
		Calendar back = Calendar.getInstance();
		back.add(Calendar.DATE, 12);
		FlightInternationalChoosePaymentActivity pay = book("CA925/CA926", back);
		JsonObject stored = store().row("orders", "orderId", pay.getIntent().getStringExtra("orderId"));
		List<String> directions = new ArrayList<String>();
		for (JsonObject s : DataSet.objects(stored.get("segments"))) {
			directions.add(DataSet.text(s, "direction"));
		}
		// Segments are stored outbound first with direction 1, then the return with direction 2.
		assertEquals(java.util.Arrays.asList("1", "2"), directions);
		// both legs' fares and taxes, the first insurance on each segment
		assertEquals(2900 + 2900 + 560 + 560 + 2 * 30, Integer.parseInt(DataSet.text(stored, "totalAmount")));
	}

	@Test
	public void theInternationalOrderIsListedShownAndCancelled() {
		String orderId = book().getIntent().getStringExtra("orderId");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInterNationalListFlight.class);
		intent.putExtra("bFrom", "SampleTrip");
		OrderInterNationalListFlight orders = open(OrderInterNationalListFlight.class, intent);
		ListView rows = ((PullToRefreshListView) orders.findViewById(R.id.order_flight_list)).getRefreshableView();
		// The order row is found by its destination text.
		until(() -> shown(rows).contains("东京"));
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (shown(rows.getChildAt(i)).contains("东京")) {
				rows.performItemClick(rows.getChildAt(i), i, rows.getItemIdAtPosition(i));
				break;
			}
		}
		OrderInterFlightDetailActivity detail = follow(orders, OrderInterFlightDetailActivity.class);
		until(() -> text(detail, R.id.tv_orderId).length() > 0);
		assertTrue(shown(detail).contains("SAN/ZHANG"));
		tap(detail, R.id.btn_cancle_order);
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		// Cancellation is checked in the store, where the flag must turn to 已取消.
		until(() -> "已取消".equals(DataSet.text(store().row("orders", "orderId", orderId), "orderFlag")));
	}

	@Test
	public void theListSortsByPriceAndFiltersByAirline() {
		FlightInternationalListActivity list = list();
		int all = list.filteredFlightList.size();
		// At least two flights are needed for the reversal check to show anything.
		assertTrue(all >= 2);
		tap(list, R.id.ll_sort_by_price);
		List<String> byPrice = flightNos(list);
		// A second tap on the price sort must give exactly the reverse order.
		tap(list, R.id.ll_sort_by_price);
		List<String> reversed = flightNos(list);
		java.util.Collections.reverse(reversed);
		assertEquals(byPrice, reversed);

		// the filter menu behind the list: one airline only
		tap(list, R.id.rl_flight_filter);
		android.view.ViewGroup airlines = (android.view.ViewGroup) list.findViewById(R.id.lv_filter_flight_company);
		// Waits for more than two airline rows, then picks the one at index 1.
		until(() -> airlines.getChildCount() > 2);
		airlines.getChildAt(1).performClick();
		// The airline name is the row's shown text with its | separators removed.
		String airline = shown(airlines.getChildAt(1)).replace("|", "");
		tap(list, R.id.btn_filter_ok);
		// The filter must drop at least one flight, and the flights still listed must mention the
		// picked airline.
		assertTrue(list.filteredFlightList.size() < all);
		String shownFlights = shown(list.findViewById(R.id.lv_international_leave));
		assertTrue(shownFlights + " / " + airline, shownFlights.contains(airline));
	}
}
