/*
 * Drives the travel home from the main screen's travel tile through the city-table sync and a
 * switch of departure city, then checks how a nearby-line row shows an offer with nothing after
 * its comma. The first test reads the intent the tile started, opens the home with it and waits
 * for the lines and the city table. It then goes through the city picker and back, and waits for
 * the Hangzhou data. Each test runs between TravelScreens.start and TravelScreens.stop.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.qualerel.database.TravelCityDb;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The travel home for a city, the travel-city table synced and a departure city picked. */
@RunWith(RobolectricTestRunner.class)
public class TravelHomeTest {

	@Before
	public void setUp() {
		TravelScreens.start();
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	@Test
	public void travelTileOpensTheHomeThatSyncsTheCitiesAndSwitchesCity() throws Exception {
		Activity main = open(TongchengMainUIActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TongchengMainUIActivity.class));
		tap(main, R.id.btn_home_main);
		GridView modules = (GridView) main.findViewById(R.id.gv_home_module);
		// The module grid fills in later, so the test waits until a second tile exists before
		// tapping it.
		until(() -> modules.getChildCount() > 1);
		tap(modules.getChildAt(1));
		// started only reads the intent the tap produced, and the home is then opened from that
		// same intent, so it gets whatever the tile passed.
		Intent tile = started(main, TravelMainActivity.class).intent;
		assertEquals(TravelMainActivity.class.getName(), tile.getComponent().getClassName());

		final TravelMainActivity home = open(TravelMainActivity.class, tile);
		until(() -> shows(home, "迪士尼亲子2日游"));
		assertTrue(shows(home, "全国•周边游"));
		assertTrue(shows(home, "游全国"));
		assertTrue(shows(home, "亲子游"));
		// The city table fills in later. Once it has rows, the sync is expected to have stored
		// version "2" under databaseVersionTravelCity in the myPreferences_pro preferences.
		until(() -> !new TravelCityDb(home).getCities().isEmpty());
		assertEquals("2", home.getSharedPreferences("myPreferences_pro", 0).getString("databaseVersionTravelCity", ""));

		// Tapping the action-bar title is what opens the departure-city picker.
		tap(home.getActionBarTitle());
		Activity picker = follow(home, TravelCitySelectActivity.class);
		assertEquals(TravelCitySelectActivity.class, picker.getClass());
		assertTrue(shows(picker, "杭州"));
		tapText(picker, "杭州");
		// Picking a city finishes the picker by itself. Only after giveBack returns from it does
		// the home switch its heading, its nearby list of three lines and its subtitle to
		// Hangzhou.
		assertTrue(picker.isFinishing());
		giveBack(home, picker);

		until(() -> shows(home, "杭州•周边游"));
		until(() -> home.nearList.size() == 3);
		assertEquals("西湖灵隐2日游", home.nearList.get(1).getSt());
		assertEquals("看看杭州好玩的地方", ((TextView) home.findViewById(R.id.tv_travel_city)).getText().toString());
	}

	@Test
	public void aNearbyLineWhoseOfferEndsWithTheCommaShowsItsRow() throws Exception {
		final TravelMainActivity home = open(TravelMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TravelMainActivity.class));
		until(() -> !home.nearList.isEmpty());
		TravelLineObject line = home.nearList.get(0);
		// An offer text that ends in the comma with nothing after it must bind without failing and
		// leave the row's discount text empty.
		line.setOffersDesc("FF6600,");
		TravelMainLineItemView row = new TravelMainLineItemView(home, home);
		row.bind(line);
		assertEquals("", row.holder.discountText.getText().toString());
	}
}
