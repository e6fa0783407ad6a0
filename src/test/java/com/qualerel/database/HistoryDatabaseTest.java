/*
 * Tests the flight-route and train-trip histories, creating a new helper for every call, so
 * entries must persist in the database rather than in an object. A repeated flight route is stored
 * once, with its newest time first, and clearing empties the list. Train history keeps five
 * distinct pairs, drops the oldest and deletes by pair.
 */
package com.qualerel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualerel.entity.Train.TrainHistoryObject;
import com.qualerel.entity.common.FlightCityHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryDatabaseTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds a flight entry with only the two cities and the time set.
	 */
	private static FlightCityHistory route(String from, String to, String time) {
		FlightCityHistory h = new FlightCityHistory();
		h.setStartCityName(from);
		h.setArriveCityName(to);
		h.setTime(time);
		return h;
	}

	private static TrainHistoryObject trip(String from, String to) {
		TrainHistoryObject t = new TrainHistoryObject();
		t.setStartCity(from);
		t.setEndCity(to);
		return t;
	}

	@Test
	public void flightRouteIsStoredOnceNewestFirstAndCleared() {
		new FlightCityHistoryDatabase(app).saveHistory(route("北京", "上海", "2026-01-01 08:00:00"));
		new FlightCityHistoryDatabase(app).saveHistory(route("广州", "杭州", "2026-01-02 08:00:00"));
		// Repeats the first route with a later time; the size of 2 and that later time at the head
		// show a repeat replaces the entry instead of adding one.
		new FlightCityHistoryDatabase(app).saveHistory(route("北京", "上海", "2026-01-03 08:00:00"));
		ArrayList<FlightCityHistory> list = new FlightCityHistoryDatabase(app).getHistory();
		assertEquals(2, list.size());
		assertEquals("北京", list.get(0).getStartCityName());
		assertEquals("2026-01-03 08:00:00", list.get(0).getTime());
		// The latest entry is the newest one, 北京 to 上海.
		assertEquals("上海", new FlightCityHistoryDatabase(app).getLatestHistory().getArriveCityName());
		new FlightCityHistoryDatabase(app).clearHistory();
		assertTrue(new FlightCityHistoryDatabase(app).getHistory().isEmpty());
	}

	@Test
	public void trainHistoryKeepsFiveDistinctPairsDroppingTheOldest() {
		String[] cities = { "北京", "上海", "南京", "苏州", "杭州", "广州" };
		for (int i = 0; i < cities.length; i++) {
			// Six distinct pairs all end in 成都; 北京 goes in first, so it is the oldest.
			new TrainHistoryDbHelper(app).insertHistory(trip(cities[i], "成都"));
		}
		// A repeat of the last pair must not add a seventh entry.
		new TrainHistoryDbHelper(app).insertHistory(trip("广州", "成都"));
		ArrayList<TrainHistoryObject> list = new TrainHistoryDbHelper(app).queryAllHistory();
		// Five kept and 北京 absent means the oldest pair was dropped.
		assertEquals(5, list.size());
		for (TrainHistoryObject t : list) {
			assertTrue(!"北京".equals(t.getStartCity()));
		}
		// The entry is matched by start and end city, so the count goes from 5 to 4.
		new TrainHistoryDbHelper(app).deleteHistory(trip("上海", "成都"));
		assertEquals(4, new TrainHistoryDbHelper(app).queryAllHistory().size());
	}
}
