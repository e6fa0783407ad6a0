/*
 * Checks that opening the train search fills the local station and train-number databases from the
 * stub service and records each table's version in the "myPreferences_pro" preferences. A second
 * search screen must then leave both tables at the same size. The static flag that lets the
 * station table be asked for once per process is reset before each test.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.train.TrainScreens.fromTheTrainTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerel.database.TrainCityDbHelper;
import com.qualerel.database.TrainNosDbHelper;
import com.qualerel.entity.Train.TrainCityObject;
import com.qualerel.entity.Train.TrainNosItemObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The train search syncs the station and train-number tables into the local databases. */
@RunWith(RobolectricTestRunner.class)
public class TrainTablesTest {
	@Before
	public void setUp() throws Exception {
		TravelServiceStub.start(0);
		// the station table is asked for once a process: this is a fresh start
		Field once = TrainSearchActivity.class.getDeclaredField("cityListRequested");
		once.setAccessible(true);
		once.setBoolean(null, false);
	}

	@After
	public void tearDown() {
		AppScreens.closeAll();
		TravelServiceStub.stop();
	}

	/**
	 * Opens a helper, reads every station and closes the helper in finally, so the database is
	 * closed even when the query throws.
	 */
	private static ArrayList<TrainCityObject> stations() {
		TrainCityDbHelper db = new TrainCityDbHelper(RuntimeEnvironment.getApplication());
		try {
			return db.queryAllCities();
		} finally {
			db.close();
		}
	}

	/**
	 * Same pattern for the train-number table.
	 */
	private static ArrayList<TrainNosItemObject> trainNos() {
		TrainNosDbHelper db = new TrainNosDbHelper(RuntimeEnvironment.getApplication());
		try {
			return db.queryAllItems();
		} finally {
			db.close();
		}
	}

	@Test
	public void theTrainTileOpensTheSearchThatFillsTheStationAndTrainNumberTables() {
		fromTheTrainTile();
		// Both downloads run in the background, so the test polls until 30 stations and 60 train
		// numbers are stored.
		until(() -> stations().size() == 30 && trainNos().size() == 60);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro",
				Context.MODE_PRIVATE);
		// The train-number version is awaited; the station version is then read once, its table
		// having already been filled.
		until(() -> "4".equals(prefs.getString("databaseVersionTrainNos", "")));
		assertEquals("6", prefs.getString("databaseVersionTrainCity", ""));
		boolean found = false;
		for (TrainCityObject station : stations()) {
			// Each station carries an index letter; 北京南 must fall under "B".
			if (station.getcName().equals("北京南")) {
				assertEquals("B", station.getTitle());
				found = true;
			}
		}
		assertTrue(found);

		// a second search screen sends the stored version: the tables are up to date and stay
		AppScreens.open(TrainSearchActivity.class, AppScreens.intent(TrainSearchActivity.class));
		// 1500 ms lets any sync of the second screen finish before the counts are read.
		AppScreens.settle(1500);
		assertEquals(60, trainNos().size());
		assertEquals(30, stations().size());
	}
}
