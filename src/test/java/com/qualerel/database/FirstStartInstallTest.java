/*
 * Starts LoadingActivity against the stubbed travel service and checks that the bundled databases
 * do not exist before the start screen runs and do exist after it. It then reads flight cities and
 * train stations from them. tearDown stops the stub and resets the static AppConfig.hotelCity,
 * which the start fills with the located city and which would otherwise leak into later tests.
 */
package com.qualerel.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.LoadingActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LocationHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the bundled databases are installed on the first start, and the pickers read their cities from them. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartInstallTest {

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		// The start located the device's city.
		AppConfig.hotelCity = new HotelCityObject();
	}

	@Test
	public void theStartScreenInstallsTheBundledDatabases() throws Exception {
		// The stub must be running before the start screen is built.
		TravelServiceStub.start(0);
		Application app = RuntimeEnvironment.getApplication();
		// This precondition makes sure the install comes from the start screen and not from an
		// earlier run.
		assertFalse(app.getDatabasePath("tongchengdata_620.db").exists());
		Robolectric.buildActivity(LoadingActivity.class).setup();
		// Half a second of main-looper time lets the start screen's install work complete.
		HostDriver.runMainLooper(500);
		assertTrue(app.getDatabasePath("tongchengdata_620.db").exists());
		assertTrue(app.getDatabasePath(LocationHolder.databaseName).exists());
		FlightCityDatabase flights = new FlightCityDatabase(app);
		assertFalse(flights.getAllCities().isEmpty());
		flights.close();
		TrainCityDbHelper stations = new TrainCityDbHelper(app);
		assertFalse(stations.queryAllCities().isEmpty());
		stations.close();
	}
}
