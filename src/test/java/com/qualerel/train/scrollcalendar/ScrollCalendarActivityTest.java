/*
 * Drives the scrolling calendar activity with the intents of four callers, each naming its own
 * activityCode, against a stub service started for each test. open builds the activity and runs
 * the main looper for a while so its requests can answer. cell finds a day's text view by building
 * that month's view from the picker's adapter. Each test checks what the cells show and which of
 * them can be tapped. It then checks that a tap finishes the screen with the caller's activityCode
 * as the result code and the chosen day or price in the result intent.
 */
package com.qualerel.train.scrollcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ResBody.CalendarHolidayResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.DailyPriceObj;
import com.qualerel.entity.Travel.StRiliObject;
import com.qualerel.entity.common.HolidayObject;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.helper.RequestHelper;
import com.qualerel.train.scrollcalendar.view.CalendarPickerView;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Job: pick a date in the scrolling calendar, for each caller's activityCode. */
@RunWith(RobolectricTestRunner.class)
public class ScrollCalendarActivityTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
	}

	/**
	 * Returns today plus offset days, truncated to midnight, so it equals the day values the
	 * screen hands back as reqData.
	 */
	private static Calendar day(int offset) {
		Calendar c = Calendar.getInstance();
		// Adding to DATE rolls over month and year, so day(-1) taken on the first of a month is
		// the last day of the previous month.
		c.add(Calendar.DATE, offset);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private static ScrollCalendarActivity open(Intent intent) throws Exception {
		// The class is set here, so callers build intents with extras only.
		intent.setClass(RuntimeEnvironment.getApplication(), ScrollCalendarActivity.class);
		ScrollCalendarActivity calendar = Robolectric.buildActivity(ScrollCalendarActivity.class, intent).setup().get();
		// Gives the screen's loads 1500 ms of main looper time before any cell is read.
		HostDriver.runMainLooper(1500);
		return calendar;
	}

	/** The cell of a day: the months start with the current one, each a title, the weekday names and its weeks. */
	private static TextView cell(ScrollCalendarActivity screen, Calendar day) {
		CalendarPickerView view = (CalendarPickerView) screen.findViewById(R.id.calendar_view);
		Calendar now = Calendar.getInstance();
		// Month offset from the current month: a later month in the same year gives its
		// difference, and December to the next January gives 1*12 + 0 - 11 = 1.
		int month = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
		// A fresh month view is built on every call, so the returned cell is separate from the
		// list on screen.
		ViewGroup monthView = (ViewGroup) view.getAdapter().getView(month, null, view);
		Calendar first = (Calendar) day.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// The cell index counts from the Sunday of the first week: if the first of the month has
		// DAY_OF_WEEK 3, day 10 gets index 3 - 1 + 10 - 1 = 11.
		int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
		// Children 0 and 1 are the month title and the weekday names, so week rows start at 2;
		// index 11 is row 2 + 1, column 4.
		return (TextView) ((ViewGroup) monthView.getChildAt(2 + index / 7)).getChildAt(index % 7);
	}

	@Test
	public void hotelCalendarShowsHolidaysAndEndsAtTheLastBookableDay() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("title", "酒店日期选择");
		intent.putExtra("reqData", day(1));
		intent.putExtra("activityCode", 22);
		ScrollCalendarActivity screen = open(intent);

		// Each holiday the service names within the shown months is written in its cell.
		ResponseTObject<CalendarHolidayResBody> reply = RequestHelper.request(AppConfig.noticeApiTable[3], new EmptyReqBody(),
				new TypeToken<ResponseTObject<CalendarHolidayResBody>>() {
				}.getType());
		// The holiday window ends on the last day of the month two months ahead.
		Calendar end = day(0);
		end.add(Calendar.MONTH, 2);
		end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		for (HolidayObject holiday : reply.getResBodyTObject().getCalendarHolidayList()) {
			Calendar date = Calendar.getInstance();
			date.setTime(format.parse(holiday.getHolidayDate()));
			// Only holidays from tomorrow through end are checked.
			if (!date.before(day(1)) && !date.after(end)) {
				// startsWith leaves room for other text after the holiday name.
				assertTrue(cell(screen, date).getText().toString().startsWith(holiday.getHolidayName()));
			}
		}

		// The last bookable day is two months less two days ahead; the day after can't be tapped.
		Calendar last = day(0);
		last.add(Calendar.MONTH, 2);
		last.add(Calendar.DATE, -2);
		Calendar after = (Calendar) last.clone();
		after.add(Calendar.DATE, 1);
		// performClick returns false when no click listener ran, which is how a day that can't be
		// chosen is detected.
		assertFalse(cell(screen, after).performClick());
		// The month starts on its first day, whose past days can't be tapped.
		if (day(-1).get(Calendar.MONTH) == day(0).get(Calendar.MONTH)) {
			assertFalse(cell(screen, day(-1)).performClick());
		}
		// Today's cell shows a label in place of its number.
		assertEquals("今天", cell(screen, day(0)).getText().toString());

		assertTrue(cell(screen, last).performClick());
		assertTrue(screen.isFinishing());
		assertEquals(22, shadowOf(screen).getResultCode());
		// The chosen day comes back as a midnight Calendar equal to last.
		assertEquals(last, shadowOf(screen).getResultIntent().getSerializableExtra("reqData"));
	}

	@Test
	public void flightCalendarShowsTheRoutesLowPrices() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("flyDate", day(1));
		intent.putExtra("originAirportCode", "PEK");
		intent.putExtra("arriveAirportCode", "SHA");
		intent.putExtra("activityCode", 77);
		ScrollCalendarActivity screen = open(intent);

		// The low price is written on a second line of the cell, after a yuan sign.
		assertTrue(cell(screen, day(3)).getText().toString().contains("\n¥"));
		assertTrue(cell(screen, day(3)).performClick());
		assertEquals(77, shadowOf(screen).getResultCode());
		assertEquals(day(3), shadowOf(screen).getResultIntent().getSerializableExtra("reqData"));
	}

	@Test
	public void sceneryCalendarOffersOnlyPricedDaysAndHandsBackThePrice() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("title", "景点日期选择");
		intent.putExtra("priceId", "200031");
		intent.putExtra("reqData", day(1));
		intent.putExtra("activityCode", 99);
		ScrollCalendarActivity screen = open(intent);

		// These tickets are sold from tomorrow on: today has no price and can't be tapped.
		assertEquals("今天", cell(screen, day(0)).getText().toString());
		// Today is shown but has no price for this priceId, so tapping it does nothing.
		assertFalse(cell(screen, day(0)).performClick());
		assertTrue(cell(screen, day(2)).performClick());
		assertEquals(99, shadowOf(screen).getResultCode());
		DailyPriceObj price = (DailyPriceObj) shadowOf(screen).getResultIntent().getSerializableExtra("dailyPriceObj");
		assertEquals("200031", price.getPriceId());
		// The price handed back is the one printed at the end of the tapped day's cell.
		assertTrue(cell(screen, day(2)).getText().toString().endsWith("¥" + price.getAmount()));
	}

	@Test
	public void tripCalendarHandsBackTheDaysPackagePrice() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("reqData", day(2));
		intent.putExtra("priceId", "5001");
		intent.putExtra("lineId", "1001");
		intent.putExtra("activityCode", 8818);
		ScrollCalendarActivity screen = open(intent);

		// Booking starts the day after today.
		assertFalse(cell(screen, day(0)).performClick());
		assertTrue(cell(screen, day(2)).performClick());
		assertEquals(8818, shadowOf(screen).getResultCode());
		StRiliObject price = (StRiliObject) shadowOf(screen).getResultIntent().getSerializableExtra("priceObj");
		// This caller's price comes back under priceObj, a different extra from the dailyPriceObj
		// used in the scenery case.
		assertEquals("899", price.getPrice());
	}
}
