/*
 * Drives the price-trend tab of the flight home and the chart view behind it, with
 * TravelServiceStub started before each test and stopped after it. The first test plays the city
 * picker by answering its request with a city read from the home's airport table. It then opens
 * the trend detail screen and checks that it carries thirty days. Last, it taps the first
 * cheapest-flight row and checks that the flight list's intent holds the route and the day that
 * row shows. The second test builds a PriceChartView directly and checks that a new price list
 * resets its scale.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.cities;
import static com.qualerel.train.flight.FlightScreens.city;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qualerel.entity.Flight.PriceTrendObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CitySelectFlightActivity;
import com.qualerel.train.flight.view.PriceChartView;
import com.qualerel.train.model.TicketOrderParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** The low-price trend of a route (flight home, tab 2), its chart and list, the list for a day. */
@RunWith(RobolectricTestRunner.class)
public class FlightPriceTrendTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		// Closes the test's screens and clears AppConfig's sign-in fields; these are static, so
		// without this they would carry into the next test.
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theTrendOfARouteOpensTheListOfAChosenDay() {
		FlightMainFragmentActivity home = open(FlightMainFragmentActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), FlightMainFragmentActivity.class));
		// The home fills its domestic airport table only after it starts, and city() reads that
		// table, so picking before it has rows would throw "no city".
		until(() -> cities(false).size() > 0);
		tap(home, R.id.btn_flight_bottom_price);
		// Index 2 of the home's fragments is the price tab's page; clicks on its views reach that
		// fragment's listeners.
		View page = home.fragments.get(2).getView();
		// Each pair is a city view id and a city name; instead of driving the picker screen, the
		// loop answers its request with a FlightCity extra.
		for (Object[] pick : new Object[][] { { R.id.price_flight_startCity, "北京" }, { R.id.price_flight_arriveCity, "上海" } }) {
			page.findViewById((Integer) pick[0]).performClick();
			// started() checks that the click launched the picker for a result; giveBack needs
			// that launch intent to answer the same request.
			ShadowActivity.IntentForResult picker = started(home, CitySelectFlightActivity.class);
			Intent data = new Intent();
			data.putExtra("FlightCity", city((String) pick[1], false));
			giveBack(home, picker.intent, Activity.RESULT_OK, data);
		}
		page.findViewById(R.id.price_rl_query).performClick();
		FlightPriceTrendDetailActivity trend = follow(home, FlightPriceTrendDetailActivity.class);
		ArrayList<PriceTrendObject> days = (ArrayList<PriceTrendObject>) trend.getIntent()
				.getSerializableExtra("priceTrendObjectArrayList");
		// The detail screen gets the whole trend in its intent, so the thirty days are counted
		// there rather than on screen.
		assertEquals(30, days.size());
		assertTrue(shown(trend).contains("最低价航班"));

		ListView cheapest = (ListView) trend.findViewById(R.id.flight_price_trend_list);
		// Rows exist only once the list's adapter has been filled, so this polls before tapping
		// row 0.
		until(() -> cheapest.getChildCount() > 0);
		cheapest.performItemClick(cheapest.getChildAt(0), 0, 0);
		TicketOrderParams day = (TicketOrderParams) started(trend, FlightListActivity.class).intent
				.getSerializableExtra("data");
		assertEquals("PEK", day.getFromStation());
		assertEquals("SHA", day.getToStation());
		String shownDay = shown(cheapest.getChildAt(0));
		// The row may show the day as MM-dd or with 月 in place of the dash; a date of 3 June
		// formats to "06-03", and "06月03" is accepted too.
		String listDay = new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getDate().getTime());
		assertTrue(shownDay + " / " + listDay, shownDay.contains(listDay) || shownDay.contains(listDay.replace("-", "月")));
	}

	@Test
	public void aNewPriceListIsScaledToItsOwnRange() {
		PriceChartView chart = new PriceChartView(RuntimeEnvironment.getApplication(),
				new ArrayList<Integer>(Arrays.asList(600, 900)), 540, 960);
		// The constructor was given 600 and 900; after setyList the max must be 2000, the min 1000
		// and the per-point width rectWidth / 3 for the three new prices, none of them left from
		// the first list.
		chart.setyList(new ArrayList<Integer>(Arrays.asList(1000, 1500, 2000)));
		assertEquals(2000, chart.getMaxPrice());
		assertEquals(1000, chart.getMinPrice());
		assertEquals(chart.getRectWidth() / 3.0, chart.getPerWidth(), 0.001);
	}
}
