/*
 * Plays a user through the search tab of the flight home, opened with no extras. Each test waits
 * until both the domestic and the international airport tables have rows. pick() drives the real
 * international city picker and returns its result to the home. The domestic test covers the
 * empty-query toast, swapping the cities, the time-slot pop-up, the contents of the list intent
 * and the search history. The international test covers the cabin pop-up, the return day picked in
 * the international calendar, and the intent of the international list.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.cities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CitySelectFlightInternationalActivity;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.model.TrainSchedule;
import com.qualerel.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The flight search of the flight home (tab 0), domestic and international. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {
	/**
	 * Opened anew in setUp for each test and shared by pick() and the tests.
	 */
	private FlightMainFragmentActivity home;

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		// as the main screen's flight tile starts it: no extras
		home = open(FlightMainFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				FlightMainFragmentActivity.class));
		// the home fetches the airport cities into its tables
		until(() -> cities(false).size() > 0 && cities(true).size() > 0);
	}

	@After
	public void tearDown() {
		// Runs before the service stops, so every screen the test opened is closed and signed out
		// while the service is still there.
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/** Picks a city in the city picker as the user does: an international one after 国际城市 in its type pop-up. */
	private void pick(int cityView, String name, boolean international) {
		// The tap opens the picker; follow() checks that this screen was started and returns its
		// instance.
		tap(home, cityView);
		CitySelectFlightInternationalActivity picker = follow(home, CitySelectFlightInternationalActivity.class);
		if (international) {
			// getLatestPopupWindow returns the pop-up the last tap showed, so bt_doing must be
			// tapped before 国际城市 is looked up in it.
			tap(picker, R.id.bt_doing);
			tap(AppScreens.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "国际城市"));
		}
		tapText(picker, name);
		// Finishes the picker and delivers its result to the home, which is how the chosen city
		// reaches the search form.
		giveBack(home, picker);
	}

	@Test
	public void domesticSearchWithSwapAndTimeSlotOpensTheFlightList() {
		// With no cities chosen, the query shows a toast instead of starting the list; lastToast
		// reads the latest one shown.
		tap(home, R.id.relativeLayout_query);
		assertEquals("请选择出发城市", AppScreens.lastToast());

		pick(R.id.flight_startCity, "北京", false);
		pick(R.id.flight_arriveCity, "上海", false);
		// Tapping the logo swaps the departure and arrival cities; the 800 ms settle lets the swap
		// finish before the two city texts are read.
		tap(home, R.id.iv_flight_logo);
		settle(800);
		assertEquals("上海", text(home, R.id.flight_search_startcity));
		assertEquals("北京", text(home, R.id.flight_search_arrivecity));

		tap(home, R.id.main_time);
		PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView slots = (ListView) times.getContentView().findViewById(R.id.lv_filter_list);
		// Row 2 of the slot list is checked twice: its text on the home and its index, which the
		// list intent carries in getTicketIds.
		slots.performItemClick(slots.getChildAt(2), 2, 2);
		settle(200);
		assertEquals("上午06:00—12:00", text(home, R.id.tv_time));

		tap(home, R.id.relativeLayout_query);
		// The list intent holds a TicketOrderParams under "data". Its station fields hold airport
		// codes and trainNo and seatClass hold the city names, so after the swap the departure is
		// SHA and 上海.
		Intent list = started(home, FlightListActivity.class).intent;
		TicketOrderParams params = (TicketOrderParams) list.getSerializableExtra("data");
		assertEquals("SHA", params.getFromStation());
		assertEquals("PEK", params.getToStation());
		assertEquals("上海", params.getTrainNo());
		assertEquals("北京", params.getSeatClass());
		assertTrue(params.getTicketIds().contains(2));
		// With no date chosen the search uses tomorrow; only the day of the year is compared, so
		// the time of day does not matter.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), params.getDate().get(Calendar.DAY_OF_YEAR));

		// the route is kept in the search history
		tap(home, R.id.tv_history);
		// The history pop-up must list the route just searched, in either order.
		String history = shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
		assertTrue(history, history.contains("上海") && history.contains("北京"));
	}

	@Test
	public void anInternationalCityTurnsTheSearchInternational() {
		pick(R.id.flight_startCity, "北京", false);
		// Choosing an international arrival switches the form: the cabin row shows and the
		// time-slot row hides.
		pick(R.id.flight_arriveCity, "香港", true);
		assertEquals(View.VISIBLE, home.findViewById(R.id.rl_cabin).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.main_time).getVisibility());

		tap(home, R.id.rl_cabin);
		PopupWindow cabins = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView classes = (ListView) cabins.getContentView().findViewById(R.id.lv_cabin);
		// Row 1 of the cabin list is expected to set the cabin text to 商务舱.
		classes.performItemClick(classes.getChildAt(1), 1, 1);
		settle(200);
		assertEquals("商务舱", text(home, R.id.tv_cabin));

		// the round-trip row opens the international calendar; the return day comes back to the search
		assertEquals(View.VISIBLE, home.findViewById(R.id.ll_round_trip_date).getVisibility());
		tap(home, R.id.ll_round_trip_date);
		FlightInternationalCalendarActivity calendar = follow(home, FlightInternationalCalendarActivity.class);
		Calendar back = Calendar.getInstance();
		back.add(Calendar.DATE, 5);
		FlightScreens.pickDay((ListView) calendar.findViewById(R.id.calendar_view), back);
		// The calendar answers with an intent to itself and then one to the home; each is handed
		// over as a new intent, in that order.
		AppScreens.newIntent(calendar, started(calendar, FlightInternationalCalendarActivity.class).intent);
		AppScreens.newIntent(home, started(calendar, FlightMainFragmentActivity.class).intent);
		// Dates are compared through ToastUtil.formatDate, so the time of day in back cannot break
		// the match.
		assertEquals(ToastUtil.formatDate(back), text(home, R.id.tv_back_date));

		tap(home, R.id.relativeLayout_query);
		TrainSchedule search = (TrainSchedule) started(home, FlightInternationalListActivity.class).intent
				.getSerializableExtra("data");
		assertEquals("PEK", search.getDepartStation());
		assertEquals("HKG", search.getArriveStation());
		// For this search the test expects a stop count of 1, and the return day in getArriveDate.
		assertEquals(1, search.getStopCount());
		assertEquals("香港", search.getTrainType());
		assertEquals(ToastUtil.formatDate(back), ToastUtil.formatDate(search.getArriveDate()));
	}
}
