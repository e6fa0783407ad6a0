/*
 * Walks from the home screen's train tile through a search by train number. The entry screen's
 * result fills the search, and the query opens the train's detail. There the date moves a day
 * forward or back or is picked from the calendar, and the stop list opens. Each step waits with
 * until for the service's answers before reading views.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/** Search by train number, the train's detail with seats, dates and insurances, and its stops. */
@RunWith(RobolectricTestRunner.class)
public class TrainNumberSearchTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		// closeAll alone is enough here, since no member signs in during this test.
		closeAll();
		TravelServiceStub.stop();
	}

	@Test
	public void aTrainNumberOpensItsDetailWithSeatsOfTheChosenDayAndItsStops() {
		TrainSearchActivity search = fromTheTrainTile();
		// btn_middle switches the search to its number mode, the mode whose ll_cc row opens the
		// number entry.
		tap(search, R.id.btn_middle);
		tap(search, R.id.ll_cc);
		TrainCCWriteActivity numbers = follow(search, TrainCCWriteActivity.class);
		numbers.trainInput.setText("g103");
		tap(numbers, R.id.train_cc_ok);
		assertTrue(numbers.isFinishing());
		// The entry screen has only finished itself; giveBack delivers its result to the search,
		// which then shows the upper-cased number.
		giveBack(search, numbers);
		assertEquals("G103", text(search, R.id.tv_cc));

		tap(search, R.id.ll_query);
		TrainDetailActivity detail = follow(search, TrainDetailActivity.class);
		// without a date: today's train, its whole run
		until(() -> detail.seatsResBody != null);
		assertEquals(day(0), text(detail, R.id.tv_query_date));
		assertEquals("今天", text(detail, R.id.tv_query_weekday));
		assertEquals("G103", text(detail, R.id.tv_trainNo));
		assertEquals("北京南", text(detail, R.id.tv_beginPlace));
		assertEquals("上海虹桥", text(detail, R.id.tv_endPlace));
		assertEquals("耗时：5小时32分", text(detail, R.id.tv_totaltime));
		// one train: no first and second leg to switch between
		assertFalse(shows(detail, "第一程"));
		String seats = shown(detail.findViewById(R.id.ll_totalPrice));
		// The texts of the seat rows are joined by |, so each class reads as name, price and book
		// button in that order.
		assertEquals("二等座：|¥553.5|预订|一等座：|¥922.5|预订|商务座：|¥1753|预订|", seats);

		// the day after, back, and no day before today
		tap(detail, R.id.tv_next_day);
		until(() -> text(detail, R.id.tv_query_date).equals(day(1)));
		assertEquals("明天", text(detail, R.id.tv_query_weekday));
		assertEquals(day(1), detail.seatsResBody.getQueryDate());
		assertEquals("1", detail.seatsResBody.getCanBook());
		tap(detail, R.id.tv_pre_day);
		until(() -> text(detail, R.id.tv_query_date).equals(day(0)));
		// A second step back from today is refused with a toast, and no earlier date is queried.
		tap(detail, R.id.tv_pre_day);
		assertEquals("已经是当天", lastToast());

		// a day of the calendar
		tap(detail, R.id.ll_query_date);
		ShadowActivity.IntentForResult calendar = started(detail, ScrollCalendarActivity.class);
		// The calendar is started with request code 157, while its answer comes back with result
		// code 156 and the chosen Calendar under reqData.
		assertEquals(157, calendar.requestCode);
		Calendar chosen = Calendar.getInstance();
		chosen.add(Calendar.DATE, 5);
		Intent date = new Intent();
		date.putExtra("reqData", chosen);
		giveBack(detail, calendar.intent, 156, date);
		until(() -> text(detail, R.id.tv_query_date).equals(day(5)));
		assertEquals(day(5), detail.seatsResBody.getQueryDate());

		// its stops
		tap(detail, R.id.tv_stops);
		TrainStopsActivity stops = follow(detail, TrainStopsActivity.class);
		// The stop list loads after it opens, so the test waits for the last station's name before
		// reading the rows.
		until(() -> shown(stops).contains("上海虹桥"));
		// Each stop reads as station, arrival, departure and stay; ---- fills what the first stop
		// (arrival, stay) and the last stop (departure, stay) lack.
		assertEquals("北京南|----|07:20|----|济南西|08:52|08:54|2分|南京南|11:22|11:24|2分|上海虹桥|12:52|----|----|",
				shown(stops.findViewById(R.id.train_stops_scrollview)));
	}
}
