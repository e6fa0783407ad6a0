/*
 * Checks the airport guide of the flight home screen: the facility list before and after an
 * airport is picked, the airport search and index list, the airline phone list and the online
 * check-in list that opens a web page. setUp opens the home screen on the stub and taps the bottom
 * tab, and page() reads the fourth fragment's view that each test works through. row and click
 * find list rows by their shown text, polling so rows loaded from the service have time to appear.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.setting.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The airport guide (flight home, tab 3): an airport, its facilities, airline phones, check-in. */
@RunWith(RobolectricTestRunner.class)
public class FlightAirportTest {
	/**
	 * Kept from setUp because the picker and phone screens are followed from it and their results
	 * are given back to it.
	 */
	private FlightMainFragmentActivity home;

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		home = open(FlightMainFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				FlightMainFragmentActivity.class));
		tap(home, R.id.btn_flight_bottom_group_perchase);
	}

	@After
	public void tearDown() {
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	private View page() {
		// Index 3 is the fourth fragment, the guide opened by the tab tapped in setUp.
		return home.fragments.get(3).getView();
	}

	/** The row of a list showing that text. */
	private static View row(ListView list, String text) {
		// Polls at most 100 times with settle(100) between; if the text never shows, the assertion
		// below fails with the list's shown text as its message.
		for (int i = 0; i < 100 && !shown(list).contains(text); i++) {
			settle(100);
		}
		assertTrue(shown(list), shown(list).contains(text));
		// Only children currently laid out are searched, so a matching row outside them ends in
		// the AssertionError below.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (shown(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text);
	}

	private static void click(ListView list, String text) {
		View row = row(list, text);
		// The adapter position of the view is used, which can differ from the child index once the
		// list has scrolled.
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		settle(300);
	}

	@Test
	public void anAirportIsPickedAndItsBusPageOpens() {
		ListView facilities = (ListView) page().findViewById(R.id.lv_info);
		// before an airport is chosen the facilities are only names
		click(facilities, "机场大巴");
		// Before an airport is chosen the tap only raises this toast.
		assertEquals("请先选择机场", AppScreens.lastToast());

		page().findViewById(R.id.rl_top).performClick();
		FlightAirportCityActivity airports = follow(home, FlightAirportCityActivity.class);
		// a search by name
		tap(airports, R.id.autoTextView_start);
		((AutoCompleteTextView) airports.findViewById(R.id.autoTextView_start)).setText("浦东");
		ListView found = (ListView) airports.findViewById(R.id.lv_keyword);
		row(found, "上海浦东国际机场");
		// Back leaves the search results while the picker stays open for its index list.
		airports.onBackPressed();
		// the index list
		click((ListView) airports.findViewById(R.id.flightCityList), "北京首都国际机场");
		// Picking from the index finishes the picker; if it does not, the last toast becomes the
		// failure message.
		assertTrue(AppScreens.lastToast(), airports.isFinishing());
		// The picker's result is handed to the home screen by hand.
		giveBack(home, airports);
		until(() -> shown(page()).contains("北京首都国际机场"));

		click(facilities, "机场大巴");
		Intent web = started(home, WebViewActivity.class).intent;
		assertEquals("机场大巴", web.getStringExtra("title"));
		// The bus page URL carries the picked airport's code.
		assertTrue(web.getStringExtra("url").contains("/flight/airport/PEK/bus.html"));
	}

	@Test
	public void airlinePhonesAndOnlineCheckIn() {
		page().findViewById(R.id.rl_bottom).performClick();
		FlightPhoneActivity phones = follow(home, FlightPhoneActivity.class);
		ListView airlines = (ListView) phones.findViewById(R.id.flight_phone_lv);
		View eastern = row(airlines, "东方航空");
		assertTrue(shown(eastern).contains("95530"));

		// Check-in is reached through the home screen's options menu, simulated with a hand-made
		// item carrying menu_online_option.
		home.onMenuItemSelected(0, new ActionMenuItem(home, 0, R.id.menu_online_option, 0, 0, "在线选座"));
		FlightOnlineSeatSelectionActivity checkIn = follow(home, FlightOnlineSeatSelectionActivity.class);
		click((ListView) checkIn.findViewById(R.id.flight_phone_lv), "中国国际航空");
		Intent web = started(checkIn, WebViewActivity.class).intent;
		assertTrue(web.getStringExtra("url").length() > 0);
	}
}
