/*
 * Robolectric tests that copy the bundled databases into place before each test and then query
 * them through the city database helpers. They check a hotel city lookup by name, the hot-city
 * lists, scenery cities and region rows. They also check the hot flight cities' content and rank
 * order, and that a single FlightCityDatabase instance answers several lookups in a row.
 */
package com.qualerel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.util.DatabaseInstaller;
import com.qualerel.util.LocationHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BundledDatabaseTest {
	private Application app;

	/**
	 * The constructed installer is not kept, but the constructor runs before the static install,
	 * and this setup keeps that order.
	 */
	@Before
	public void install() {
		app = RuntimeEnvironment.getApplication();
		new DatabaseInstaller(app);
		DatabaseInstaller.installDatabases();
	}

	@Test
	public void bundledDatabasesAreInstalledAndTheCityListsReadFromThem() {
		// Both files are looked up where the app's own database path resolves them.
		assertTrue(app.getDatabasePath("tongchengdata_620.db").exists());
		assertTrue(app.getDatabasePath(LocationHolder.databaseName).exists());
		HotelCityDatabase hotels = new HotelCityDatabase(app);
		HotelCityObject nanjing = hotels.findCityByName("南京");
		assertEquals("320100", nanjing.getcId());
		assertFalse(hotels.getHotCities().isEmpty());
		hotels.close();
		SceneryCityDatabase scenery = new SceneryCityDatabase(app);
		assertFalse(scenery.getAllCities().isEmpty());
		scenery.close();
		TrainPCityDbHelper regions = new TrainPCityDbHelper(app);
		// Level "3" under city id "110100" is expected to give exactly 3 rows.
		assertEquals(3, regions.queryCitiesByLevelAndCid("3", "110100").size());
		regions.close();
	}

	@Test
	public void hotFlightCitiesLeaveOutHongqiaoAndFollowTheirRank() {
		FlightCityDatabase flights = new FlightCityDatabase(app);
		ArrayList<FlightCityObject> hot = flights.getHotCities();
		assertEquals("PEK", hot.get(0).getAirportCode());
		for (FlightCityObject city : hot) {
			// No hot city may carry the code SHA.
			assertFalse("SHA".equals(city.getAirportCode()));
		}
		for (int i = 1; i < hot.size(); i++) {
			// The hot values must parse as integers and must not decrease along the list, so the
			// lowest rank comes first, with PEK at the head.
			assertTrue(Integer.parseInt(hot.get(i - 1).getHot()) <= Integer.parseInt(hot.get(i).getHot()));
		}
		flights.close();
		// A new instance after close must still read, which shows close does not remove the
		// installed data.
		FlightCityDatabase again = new FlightCityDatabase(app);
		assertEquals("上海浦东国际机场", again.getAirportNameByCode("PVG"));
		again.close();
	}

	@Test
	public void oneFlightCityInstanceStillAnswersAfterALookup() {
		FlightCityDatabase flights = new FlightCityDatabase(app);
		assertEquals("上海", flights.getCityNameByAirportCode("PVG"));
		assertEquals("上海浦东国际机场", flights.getAirportNameByCode("PVG"));
		assertFalse(flights.getAllCities().isEmpty());
		flights.close();
	}
}
