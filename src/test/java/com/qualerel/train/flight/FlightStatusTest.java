/*
 * Checks today's flight status on tab 1 of the flight home, by city pair and by flight number.
 * setUp waits for the domestic airport table and then switches to the tab, so page() finds the
 * status fragment's view. pick() answers the city picker's request with a city from that table
 * rather than driving the picker. Each test then taps query, follows the dynamic list screen and
 * waits until its list has rows.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.cities;
import static com.qualerel.train.flight.FlightScreens.city;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CitySelectFlightActivity;
import com.qualerel.train.flight.dynamic.FlightDynamicDetailActivity;
import com.qualerel.train.flight.dynamic.FlightDynamicListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Today's flight status, by city pair or by flight number (flight home, tab 1). */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusTest {
	/**
	 * Opened in setUp for each test; page() and pick() read its fragments.
	 */
	private FlightMainFragmentActivity home;

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		home = open(FlightMainFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				FlightMainFragmentActivity.class));
		until(() -> cities(false).size() > 0);
		// Switching tabs comes after the wait, so the status fragment is shown before any test
		// clicks on its views.
		tap(home, R.id.btn_flight_bottom_dynamic);
	}

	@After
	public void tearDown() {
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/** The status page (the pager's second page). */
	private View page() {
		// Index 1 of the home's fragments is the status page; it is looked up on each call rather
		// than held.
		return home.fragments.get(1).getView();
	}

	private void pick(int cityView, String name) {
		page().findViewById(cityView).performClick();
		// Checks that the city view launched the picker for a result; the answer below goes back
		// to that request.
		ShadowActivity.IntentForResult picker = started(home, CitySelectFlightActivity.class);
		Intent data = new Intent();
		// city() throws "no city" if the name is not in the domestic table, which fails the test
		// at the pick.
		data.putExtra("FlightCity", city(name, false));
		giveBack(home, picker.intent, Activity.RESULT_OK, data);
	}

	@Test
	public void byCityPairTodaysFlightsAndOneFlightsDetail() {
		pick(R.id.flight_startCity, "北京");
		pick(R.id.flight_arriveCity, "上海");
		page().findViewById(R.id.ll_query).performClick();
		FlightDynamicListActivity list = follow(home, FlightDynamicListActivity.class);
		ListView flights = (ListView) list.findViewById(R.id.lv_flight);
		// The list fills after the screen opens, so this polls before reading the rows.
		until(() -> flights.getChildCount() > 0);
		assertTrue(shown(flights).contains("CA1501"));
		// Tapping row 0 opens that flight's detail; the card must name the departure city and the
		// 计划起飞 label.
		flights.performItemClick(flights.getChildAt(0), 0, 0);
		FlightDynamicDetailActivity detail = follow(list, FlightDynamicDetailActivity.class);
		String card = shown(detail);
		assertTrue(card, card.contains("北京") && card.contains("计划起飞"));
	}

	@Test
	public void byFlightNumber() {
		// btn_right switches the query to the flight-number mode, so the query reads the number
		// field instead of the city pair.
		page().findViewById(R.id.btn_right).performClick();
		((EditText) page().findViewById(R.id.et_flight_dynamic_number)).setText("MU5138");
		page().findViewById(R.id.ll_query).performClick();
		FlightDynamicListActivity list = follow(home, FlightDynamicListActivity.class);
		ListView flights = (ListView) list.findViewById(R.id.lv_flight);
		until(() -> flights.getChildCount() > 0);
		// The adapter's count, not just the visible rows, must be 1, so the number search returns
		// exactly one flight.
		assertEquals(1, flights.getAdapter().getCount());
		assertTrue(shown(flights).contains("MU5138"));
		// The size label must have some text once the list is shown.
		assertTrue(text(list, R.id.tv_size).length() > 0);
	}
}
