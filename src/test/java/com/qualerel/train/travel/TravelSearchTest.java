/*
 * Drives the keyword search from the travel home screen through a picked suggestion to the result
 * list, then reopens the search to check that the pick was kept in history. Each test runs between
 * TravelScreens.start, which sets the device zone to Shanghai, clears sign-in and starts the
 * service stub, and TravelScreens.stop, which closes the screens before stopping the stub and
 * restores the zone.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.qualerel.train.R;
import com.qualerel.train.model.DateRangeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Keyword search with suggestions, hot words and history. */
@RunWith(RobolectricTestRunner.class)
public class TravelSearchTest {

	@Before
	public void setUp() {
		TravelScreens.start();
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	@Test
	public void suggestionSearchesTheLinesAndIsKeptInHistory() throws Exception {
		final TravelMainActivity home = open(TravelMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TravelMainActivity.class));
		tap(home, R.id.tv_keyword_search);
		final TravelKeyWordSearchActivity search = follow(home, TravelKeyWordSearchActivity.class);
		// Waits for the hot word to load, then checks that on a first visit the history area says
		// "无搜索历史" (no search history).
		until(() -> shows(search, "迪士尼"));
		assertTrue(shows(search, "无搜索历史"));

		((EditText) search.findViewById(R.id.et_search)).setText("西湖");
		until(() -> shows(search, "西湖游船"));
		tapText(search, "西湖游船");
		final TravelListActivity list = follow(search, TravelListActivity.class);
		DateRangeInfo bundle = (DateRangeInfo) list.getIntent().getSerializableExtra("TravelSearchBundle");
		// The list receives the picked suggestion in the bundle's start-time field, so the keyword
		// is read back with getStartTime.
		assertEquals("西湖游船", bundle.getStartTime());
		until(() -> shows(list, "西湖灵隐2日游"));

		// Reopened with the first search's intent, the screen now lists the earlier pick and
		// offers to clear the history.
		final TravelKeyWordSearchActivity again = open(TravelKeyWordSearchActivity.class, search.getIntent());
		until(() -> shows(again, "西湖游船"));
		assertTrue(shows(again, "清除搜索历史"));
	}
}
