/*
 * Exercises the flight assistant against the stub: the message log of a ticketed order with flight
 * CA1501, the destination weather reached from it, and the online seat choice that books a seat
 * and later releases it. setUp signs in and opens the flight home screen until the city table is
 * filled. logDetail prepares the order and follows the log to its detail; tapLog and views then
 * locate message rows and the seat and passenger views by text or class name. The seat test checks
 * the booking and its cancellation in the stored order rather than on screen.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.cities;
import static com.qualerel.train.flight.FlightScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.google.gson.JsonObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.DataSet;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.assistant.flight.AssistantPushLogActivity;
import com.qualerel.train.assistant.flight.AssistantPushLogDetailActivity;
import com.qualerel.train.assistant.flight.AssistantWeatherActivity;
import com.qualerel.train.assistant.flight.FlightSeatChooseActivity;
import com.qualerel.train.assistant.flight.FlightSeatChooseGuideActivity;
import com.qualerel.train.assistant.flight.FlightSeatChooseSuccessActivity;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The flight assistant: the push log and its detail, the weather there, choosing a seat online. */
@RunWith(RobolectricTestRunner.class)
public class FlightAssistantTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		FlightScreens.signIn();
		// the flight home has filled the airport table the assistant reads city names from
		open(FlightMainFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlightMainFragmentActivity.class));
		until(() -> cities(false).size() > 0);
	}

	@After
	public void tearDown() {
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/** The detail of the log of a ticketed order, as the my-account screen's assistant row reaches it. */
	private static AssistantPushLogDetailActivity logDetail() {
		// Called before the log screen opens, so the list it loads holds the order.
		FlightOrdersTest.ticketedOrder(false);
		AssistantPushLogActivity log = open(AssistantPushLogActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AssistantPushLogActivity.class));
		// The rows live in the list inside the pull-to-refresh widget.
		ListView orders = ((PullToRefreshListView) log.findViewById(R.id.pullListView)).getRefreshableView();
		until(() -> shown(orders).contains("CA1501"));
		for (int i = 0; i < orders.getChildCount(); i++) {
			if (shown(orders.getChildAt(i)).contains("CA1501")) {
				// Clicks the first row showing CA1501 and stops, so later matching rows are
				// ignored.
				orders.performItemClick(orders.getChildAt(i), i, orders.getItemIdAtPosition(i));
				break;
			}
		}
		AssistantPushLogDetailActivity detail = follow(log, AssistantPushLogDetailActivity.class);
		// The detail counts as ready only at exactly 4 messages; a different count keeps this wait
		// from succeeding.
		until(() -> ((ListView) detail.findViewById(R.id.listView)).getChildCount() == 4);
		return detail;
	}

	private static void tapLog(AssistantPushLogDetailActivity detail, String text) {
		ListView messages = (ListView) detail.findViewById(R.id.listView);
		for (int i = 0; i < messages.getChildCount(); i++) {
			if (shown(messages.getChildAt(i)).contains(text)) {
				// Position and id are both the child index, which match the adapter only while the
				// list is unscrolled.
				messages.performItemClick(messages.getChildAt(i), i, i);
				settle(300);
				return;
			}
		}
		throw new AssertionError(text + " not in " + shown(messages));
	}

	/** The views under root of the assistant's own view class of that name (a seat, a passenger row). */
	private static List<View> views(View root, String className) {
		List<View> out = new ArrayList<View>();
		if (root.getClass().getSimpleName().equals(className)) {
			out.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) root).getChildAt(i), className));
			}
		}
		return out;
	}

	@Test
	public void theLogOfAnOrderShowsTheWeatherAtTheDestination() {
		AssistantPushLogDetailActivity detail = logDetail();
		assertTrue(shown(detail).contains("已出票"));
		tapLog(detail, "天气");
		AssistantWeatherActivity weather = follow(detail, AssistantWeatherActivity.class);
		// The weather screen receives the destination city as an intent extra.
		assertEquals("上海", weather.getIntent().getStringExtra("city"));
		ListView days = (ListView) weather.findViewById(R.id.listView);
		until(() -> days.getChildCount() > 0);
	}

	@Test
	public void aSeatIsChosenBookedAndCancelled() {
		AssistantPushLogDetailActivity detail = logDetail();
		tapLog(detail, "在线选座");
		FlightSeatChooseGuideActivity guide = follow(detail, FlightSeatChooseGuideActivity.class);
		tap(guide, R.id.button);
		FlightSeatChooseActivity seats = follow(guide, FlightSeatChooseActivity.class);
		until(() -> !views(seats.findViewById(R.id.seatContainer), "SeatView").isEmpty());

		// the passenger, then a free seat (a taken one changes nothing), then OK and the confirmation
		View passenger = views(seats.findViewById(R.id.passengerContainer), "PassengerSeatView").get(0);
		// Selecting the passenger first makes the following seat clicks apply to that passenger.
		passenger.performClick();
		for (View seat : views(seats.findViewById(R.id.seatContainer), "SeatView")) {
			seat.performClick();
			// Stops at the first seat after which the seat text holds a row number and a letter A
			// to K, e.g. 12C; taken seats leave it unchanged, so the loop moves on.
			if (AppScreens.text(passenger, R.id.seatInfo).matches(".*\\d+[A-K].*")) {
				break;
			}
		}
		// The OK action is sent straight to onOptionsItemSelected with a hand-made menu item.
		seats.onOptionsItemSelected(new ActionMenuItem(seats, 0, R.id.ok, 0, 0, "确定"));
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		FlightSeatChooseSuccessActivity success = follow(seats, FlightSeatChooseSuccessActivity.class);
		assertTrue(shown(success).contains("张三"));
		// The order id comes from the seat screen's intent, and the booked seat is read from the
		// first passenger of the stored order.
		String orderId = seats.getIntent().getStringExtra("orderId");
		JsonObject order = store().row("orders", "orderId", orderId);
		String seatNo = DataSet.text(DataSet.objects(order.get("passengers")).get(0), "seatNo");
		assertTrue(seatNo.length() > 0);

		// choosing again: the seat held is cancelled first
		tap(success, R.id.button);
		FlightSeatChooseActivity again = follow(success, FlightSeatChooseActivity.class);
		until(() -> !views(again.findViewById(R.id.seatContainer), "SeatView").isEmpty());
		// Tapping a passenger who holds a seat raises a dialog offering 取消; confirming it must
		// clear the stored seatNo, which the last wait checks.
		views(again.findViewById(R.id.passengerContainer), "PassengerSeatView").get(0).performClick();
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("取消"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		until(() -> DataSet.text(DataSet.objects(store().row("orders", "orderId", orderId).get("passengers")).get(0),
				"seatNo").isEmpty());
	}
}
