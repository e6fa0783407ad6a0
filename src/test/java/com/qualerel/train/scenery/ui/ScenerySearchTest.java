/*
 * Drives the city picker, the theme list and the keyword search screens against the stub service.
 * The first test follows the home's title tap into CitySelectSceneryActivity. It takes the
 * picker's result and passes it back to the home with receiveResult, then follows the more-themes
 * tap into SceneryThemeActivity. The search tests type into the box and watch the suggestions, the
 * corrections, the history and the tab content appear and disappear. row scans the city list's
 * visible rows for a name.
 */
package com.qualerel.train.scenery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.host.AppScreens;
import com.qualerel.train.R;
import com.qualerel.train.common.CitySelectSceneryActivity;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.scenery.SceneryTestKit;
import com.qualerel.train.scenery.SceneryThemeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick the home's city; search by keyword with suggestions, hot keywords and history; themes. */
@RunWith(RobolectricTestRunner.class)
public class ScenerySearchTest {

	@Before
	public void setUp() {
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	@Test
	public void pickedCityReloadsTheHomeWithItsThemes() throws Exception {
		SceneryMainPageActivity home = AppScreens.open(SceneryMainPageActivity.class, new Intent());
		home.findViewById(R.id.actionbar_title).performClick();
		Intent pick = shadowOf(home).getNextStartedActivity();
		// The home starts the picker with needReturn set, and as checked below the picker then
		// ends with a result.
		assertTrue(pick.getBooleanExtra("needReturn", false));
		CitySelectSceneryActivity picker = AppScreens.open(CitySelectSceneryActivity.class, pick);
		ListView cities = (ListView) picker.findViewById(R.id.cityList);
		AppScreens.until(() -> row(cities, "上海") >= 0);
		int position = row(cities, "上海");
		// getChildAt takes an index among the visible children, so the first visible position is
		// subtracted from the adapter position.
		cities.performItemClick(cities.getChildAt(position - cities.getFirstVisiblePosition()), position, position);

		assertTrue(picker.isFinishing());
		// The same result code is passed back to the home below, together with the result intent.
		assertEquals(110, shadowOf(picker).getResultCode());
		Intent picked = shadowOf(picker).getResultIntent();
		assertEquals("310100", ((SceneryCityObject) picked.getSerializableExtra("SceneryCityObject")).getCityId());
		shadowOf(home).receiveResult(pick, 110, picked);
		// Waiting on the first theme text confirms that the home reloaded for the picked city.
		AppScreens.until(() -> "城市观光".equals(AppScreens.text(home, R.id.theme1)));
		assertEquals("上海", AppScreens.text(home, R.id.actionbar_title));
		assertEquals("上海景点", AppScreens.text(home, R.id.nameCity));

		// More themes: the city's themes, each opening the list of that theme in the city.
		home.findViewById(R.id.theme8).performClick();
		Intent more = AppScreens.started(home, SceneryThemeActivity.class).intent;
		// The home is closed before the theme screen is opened from the recorded intent.
		AppScreens.close(home);
		SceneryThemeActivity themes = AppScreens.open(SceneryThemeActivity.class, more);
		ListView themeList = (ListView) themes.findViewById(R.id.listView);
		AppScreens.until(() -> themeList.getAdapter().getCount() == 5);
		// Position 1 is the second theme; the list intent carries its name together with the
		// home's city id.
		themeList.performItemClick(null, 1, 1);
		Intent list = shadowOf(themes).getNextStartedActivity();
		assertEquals(SceneryListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("古典园林", list.getStringExtra("mThemeName"));
		assertEquals("310100", list.getStringExtra("mCityId"));
	}

	@Test
	public void keywordSuggestsSceneriesAndTheSearchIsKeptInHistory() throws Exception {
		SceneryKeywordSearchActivity search = AppScreens.open(SceneryKeywordSearchActivity.class, new Intent());
		// Hot keywords come with the screen.
		AppScreens.until(() -> search.hotKeyAdapter.getCount() == 4);

		((EditText) search.findViewById(R.id.searchEditText)).setText("拙政");
		// Typing alone brings up the suggestions; no button is pressed.
		ListView suggestions = (ListView) search.findViewById(R.id.searchResultListView);
		// Waits for the list to be visible and for a row to arrive, because suggestions load from
		// the service after typing.
		AppScreens.until(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getCount() > 0);
		View first = suggestions.getAdapter().getView(0, null, suggestions);
		assertEquals("拙政园", ((TextView) first.findViewById(R.id.sceneryNameTextView)).getText().toString());
		assertEquals("苏州", ((TextView) first.findViewById(R.id.sceneryCityTextView)).getText().toString());
		suggestions.performItemClick(first, 0, 0);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(SceneryDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Tapping a suggestion opens the bookable detail directly, with the suggested scenery.
		assertEquals("20301", ((Scenery) detail.getSerializableExtra("sceneryObject")).getSceneryId());

		// The search button lists sceneries by the typed name and keeps it in the history.
		((EditText) search.findViewById(R.id.searchEditText)).setText("西湖");
		search.findViewById(R.id.searchButton).performClick();
		Intent list = shadowOf(search).getNextStartedActivity();
		assertEquals(SceneryListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("西湖", list.getStringExtra("mSceneryName"));
		// History is newest first: the typed search is at index 0 and the earlier suggestion pick
		// at index 1, so tapping a suggestion also records its name.
		assertEquals("西湖", search.historyKeys.get(0));
		assertEquals("拙政园", search.historyKeys.get(1));
	}

	@Test
	public void keywordWithoutAMatchOffersCorrectionsAndABlankBoxShowsTheTabsAgain() throws Exception {
		SceneryKeywordSearchActivity search = AppScreens.open(SceneryKeywordSearchActivity.class, new Intent());
		EditText box = (EditText) search.findViewById(R.id.searchEditText);
		box.setText("明珠塔");
		ListView suggestions = (ListView) search.findViewById(R.id.searchResultListView);
		AppScreens.until(() -> search.correctList.size() > 0);
		// No name matches, so the autocomplete list is empty and the shown list comes from the
		// corrections.
		assertTrue(search.autoNameList.isEmpty());
		// A header row, then the corrections.
		assertEquals(search.correctList.size() + 1, suggestions.getAdapter().getCount());
		assertEquals("东方明珠广播电视塔", search.correctList.get(0).getcName());

		// A whitespace-only box counts as blank: the suggestions hide, the tabs return and the
		// search button disappears.
		box.setText("  ");
		assertEquals(View.GONE, suggestions.getVisibility());
		assertEquals(View.VISIBLE, search.findViewById(R.id.contentLL).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.searchButton).getVisibility());
		// Neither the blank box nor the corrections started any screen.
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	/** The position of the city list's row showing the name, or -1. */
	private static int row(ListView list, String name) {
		// Only rows that are currently laid out are children, so a name off screen reads as -1 and
		// the until in the test keeps waiting.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(R.id.list_item_tv);
			if (text != null && name.equals(text.getText().toString())) {
				return list.getFirstVisiblePosition() + i;
			}
		}
		return -1;
	}
}
