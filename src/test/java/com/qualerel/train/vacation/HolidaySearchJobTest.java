package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;

import com.qualerel.host.AppScreens;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: holiday search: departure city, destination (tags, suggestions), hot destinations. */
@RunWith(RobolectricTestRunner.class)
public class HolidaySearchJobTest {

	@Before
	public void setUp() {
		JobScreens.start();
	}

	@After
	public void tearDown() {
		// Clears the static sign-in fields, which would otherwise carry into later tests in the
		// same JVM.
		JobScreens.stop();
	}

	@Test
	public void aHotDestinationSearchesItsToursFromTheDepartureCity() throws Exception {
		VacationMainFragmentActivity home = AppScreens.open(VacationMainFragmentActivity.class,
				AppScreens.intent(VacationMainFragmentActivity.class).putExtra("tag", 0));
		final GridView hot = (GridView) home.findViewById(R.id.gv_vacation_hot);
		AppScreens.until(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 6);
		// once the ad strip is laid out, the search form still has its room on screen
		View ads = home.findViewById(R.id.ll_vacation_main_ad);
		AppScreens.until(() -> ads.getHeight() > 0);
		assertTrue(home.findViewById(R.id.vp_vacation_main).getGlobalVisibleRect(new Rect()));

		// getView builds a fresh item view outside the grid, so this click reaches only a listener
		// the adapter set on the item itself.
		hot.getAdapter().getView(0, null, hot).performClick();
		Intent search = AppScreens.started(home, VacationListFragmentActivity.class).intent;
		assertEquals(VacationListFragmentActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("日本", search.getStringExtra("dest"));
		// This is the same departure id that the destination-picker test passes with 上海.
		assertEquals("321", search.getStringExtra("leaveCityId"));
	}

	@Test
	public void theDeparturePickerAnswersTheChosenCity() throws Exception {
		VacationLeaveCityActivity picker = AppScreens.open(VacationLeaveCityActivity.class,
				AppScreens.intent(VacationLeaveCityActivity.class).putExtra("cityFrom", 0));
		final ListView cities = (ListView) picker.findViewById(R.id.lv_vacation_leave_city);
		AppScreens.until(() -> cities.getAdapter().getCount() == 5);

		// No row view is passed, so the picker's item listener has to work from position 1 alone.
		cities.performItemClick(null, 1, 1);
		assertEquals(200, shadowOf(picker).getResultCode());
		assertEquals("北京", shadowOf(picker).getResultIntent().getStringExtra("selectCity"));
		assertEquals("53", shadowOf(picker).getResultIntent().getStringExtra("selectCityId"));
	}

	@Test
	public void theDestinationPickerOffersTheTagsAndSuggestionsOfTheDeparture() throws Exception {
		VacationCitySelectActivity picker = AppScreens.open(VacationCitySelectActivity.class,
				AppScreens.intent(VacationCitySelectActivity.class).putExtra("leaveCity", "上海")
						.putExtra("leaveCityId", "321"));
		AppScreens.until(() -> AppScreens.shown(picker).contains("东京"));
		assertTrue("no tour from 上海 goes to France", !AppScreens.shown(picker).contains("法国"));

		AutoCompleteTextView search = (AutoCompleteTextView) picker.findViewById(R.id.atv_search);
		// Suggestions are read from the lv_old list, not from the field's own drop-down.
		search.performClick();
		search.setText("日");
		final ListView suggestions = (ListView) picker.findViewById(R.id.lv_old);
		AppScreens.until(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() >= 1
				&& "日本".equals(suggestions.getAdapter().getItem(0)));
	}
}
