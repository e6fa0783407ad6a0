/*
 * Checks the date picker view in its two modes by building a bare activity, initialising the view
 * against it and calling its selection check and pick directly. In the hotel mode a last bookable
 * day bounds the choice; in the scenery mode only days that carry a price can be chosen. Each pick
 * ends the host activity with the request code given to init as its result code. The result also
 * holds the chosen day or its price object as an extra, which the tests read back through the
 * activity's shadow.
 */
package com.qualerel.train.scrollcalendar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qualerel.entity.Scenery.DailyPriceObj;
import com.qualerel.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarPickerViewTest {

	/**
	 * Midnight of the day offset days from today, in the default time zone. Zeroing every time
	 * field lets two calls for the same day compare equal, which the result check after a pick
	 * relies on.
	 */
	private static Calendar day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	@Test
	public void hotelRangeAllowsTodayToTheLastBookableDayAndHandsThePickBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CalendarPickerView view = new CalendarPickerView(activity);
		Calendar start = day(0);
		// The shown range runs from the first of this month to two months on, wider than the
		// bookable days. Unless today is the first, yesterday lies inside it, so its rejection
		// comes from today being the earliest bookable day.
		start.set(Calendar.DAY_OF_MONTH, 1);
		Calendar end = day(0);
		end.add(Calendar.MONTH, 2);
		// Set before init, the hotel end date caps the choice ten days from today, inclusive: day
		// 10 passes and day 11 fails.
		view.setHotelEndDate(day(10).getTime());
		view.init(day(0).getTime(), start.getTime(), end.getTime(), 22, activity);

		assertFalse(view.isSelectable(day(-1)));
		assertTrue(view.isSelectable(day(0)));
		assertTrue(view.isSelectable(day(10)));
		assertFalse(view.isSelectable(day(11)));

		// A pick finishes the activity passed to init, with 22 as its result code and the picked
		// Calendar under reqData.
		view.pick(day(3));
		assertTrue(activity.isFinishing());
		assertEquals(22, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(day(3), result.getSerializableExtra("reqData"));
	}

	@Test
	public void sceneryDaysNeedAPriceAndThePickCarriesItsPrice() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CalendarPickerView view = new CalendarPickerView(activity);
		Calendar end = day(0);
		end.add(Calendar.MONTH, 3);
		// Initial selection tomorrow, range from today to three months on, request code 99.
		view.init(day(1).getTime(), day(0).getTime(), end.getTime(), 99, activity);
		HashMap<Integer, String> prices = new HashMap<Integer, String>();
		HashMap<Integer, DailyPriceObj> daily = new HashMap<Integer, DailyPriceObj>();
		DailyPriceObj price = new DailyPriceObj();
		price.setAmount("80");
		// Only day 2 gets a price, under the integer key that toDateKey derives from its date; the
		// daily map uses the same key.
		prices.put(ToastUtil.toDateKey(day(2).getTime()), "80");
		daily.put(ToastUtil.toDateKey(day(2).getTime()), price);
		// The second map is passed as null; the daily map supplies the object that a pick hands
		// back.
		view.setSceneryPrices(prices, null, daily);

		// Tomorrow is in range and is even the initial selection, yet it has no price, so it
		// cannot be chosen.
		assertFalse(view.isSelectable(day(1)));
		assertTrue(view.isSelectable(day(2)));
		view.pick(day(2));
		assertEquals(99, shadowOf(activity).getResultCode());
		// The result carries day 2's DailyPriceObj under dailyPriceObj, checked here by its
		// amount.
		assertEquals("80", ((DailyPriceObj) shadowOf(activity).getResultIntent().getSerializableExtra("dailyPriceObj")).getAmount());
	}
}
