/*
 * Tests the travel departure-city picker opened from the travel home screen's action bar title.
 * setUp opens the home screen, waits for its content, opens the picker and waits for its letter
 * index to fill. One test touches the "G" cell of the index and checks the city list moved to that
 * section; the other types a pinyin abbreviation and picks the single suggestion, checking the
 * result handed back.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.qualerel.host.HostDriver;
import com.qualerel.train.model.DateRangeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The departure city picker: its letter index and its search by name or pinyin. */
@RunWith(RobolectricTestRunner.class)
public class TravelCityPickerTest {
	/**
	 * Shared by both tests through setUp.
	 */
	private TravelMainActivity home;
	private TravelCitySelectActivity picker;

	@Before
	public void setUp() throws Exception {
		TravelScreens.start();
		home = open(TravelMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TravelMainActivity.class));
		// The home screen loads its content asynchronously; the title tap waits for it.
		until(() -> shows(home, "游全国"));
		tap(home.getActionBarTitle());
		picker = follow(home, TravelCitySelectActivity.class);
		until(() -> picker.listView_tag.getChildCount() > 0);
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	@Test
	public void letterIndexMovesTheListToThatLetter() throws Exception {
		View letter = null;
		// Takes the cell whose text, or first child's text, is "G"; a later match replaces an
		// earlier one.
		for (int i = 0; i < picker.listView_tag.getChildCount(); i++) {
			View cell = picker.listView_tag.getChildAt(i);
			if (holds(cell, "G")) {
				letter = cell;
			}
		}
		long now = SystemClock.uptimeMillis();
		// Only a down event is sent, at the cell's centre.
		picker.listView_tag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				letter.getLeft() + letter.getWidth() / 2f, letter.getTop() + letter.getHeight() / 2f, 0));
		HostDriver.runMainLooper(300);
		int section = picker.mSectionAdapter.headerAdapter.getPosition("G");
		// The list must start at the first row of the "G" section, found through the header
		// adapter.
		assertEquals(picker.mSectionAdapter.getPositionForSection(section), picker.listView_city.getFirstVisiblePosition());
		TextView header = (TextView) picker.listView_city.getChildAt(0).findViewById(com.qualerel.train.R.id.list_header_title);
		assertEquals("G", header.getText().toString());
	}

	@Test
	public void searchByPinyinPicksTheCityForTheHome() throws Exception {
		picker.searchText.setText("hz");
		// "hz" must narrow the suggestions to exactly one city.
		until(() -> picker.searchText.getAdapter().getCount() == 1);
		assertEquals("杭州", picker.searchText.getAdapter().getItem(0));
		picker.searchText.showDropDown();
		// The suggestion is tapped in the drop-down shown on top of the picker.
		tap(TravelScreens.onTop("杭州"));
		assertTrue(picker.isFinishing());
		DateRangeInfo city = (DateRangeInfo) shadowOf(picker).getResultIntent().getSerializableExtra("TravelSearchBundle");
		// The picked city's code comes back in endTime and its name in endDate.
		assertEquals("330100", city.getEndTime());
		assertEquals("杭州", city.getEndDate());
	}

	/** Whether the view or its first child shows the text. */
	private static boolean holds(View view, String text) {
		// Follows only the first child at each level, not siblings, until a TextView is reached.
		return view instanceof TextView && text.equals(((TextView) view).getText().toString())
				|| view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() > 0
						&& holds(((android.view.ViewGroup) view).getChildAt(0), text);
	}
}
