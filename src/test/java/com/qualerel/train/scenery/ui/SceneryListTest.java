/*
 * Drives the city list activity against the stub service. setUp opens it the way the home's
 * my-city entry does, with only mCityId, and waits for six tickets. sTypeList holds one "id,name"
 * entry per page of the view pager, and each page is a SceneryListView with its own sceneries
 * list. The tests cover detail routing by row, page switching and the map hand-off, sort by sales,
 * the theme filter in the SiftView panel, a filter issued while a sort is still loading, and the
 * markers on the map view. names turns a list into its toString form so that order is checked in a
 * single comparison.
 */
package com.qualerel.train.scenery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.Overlay;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.host.AppScreens;
import com.qualerel.train.R;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.scenery.SceneryListMapActivity;
import com.qualerel.train.scenery.SceneryTestKit;
import com.qualerel.train.scenery.list.SceneryListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The lists of a city (tickets, food, shopping, hotels, lines) with sort and filter, and their map. */
@RunWith(RobolectricTestRunner.class)
public class SceneryListTest {
	/**
	 * Opened fresh in setUp for each test; the ticket page checked throughout is its
	 * sceneryListLayout.
	 */
	private SceneryListActivity list;

	@Before
	public void setUp() throws Exception {
		SceneryTestKit.startService();
		// As the home's "sceneries of my city" opens it.
		Intent intent = new Intent();
		intent.putExtra("mCityId", "310100");
		list = AppScreens.open(SceneryListActivity.class, intent);
		// Checks that the layout exists before reading its data, because the page view can still
		// be null when the activity first shows.
		AppScreens.until(() -> list.sceneryListLayout != null && list.sceneryListLayout.sceneries.size() == 6);
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	@Test
	public void cityListShowsItsKindsOfPlacesAndOpensTheRightDetail() throws Exception {
		assertEquals("20301,门票", list.sTypeList[0]);
		List<String> kinds = new ArrayList<String>();
		for (String type : list.sTypeList) {
			// The text after the comma is the page's label; the text before it is its type id.
			kinds.add(type.split(",")[1]);
		}
		assertEquals("[门票, 美食, 购物, 酒店, 线路]", kinds.toString());
		assertEquals("[东方明珠广播电视塔, 豫园, 上海野生动物园, 朱家角古镇, 东平国家森林公园, 上海迪士尼乐园]", names(list.sceneryListLayout.sceneries));

		ListView rows = (ListView) list.sceneryListLayout.findViewById(R.id.listView);
		// A real row view is built from the adapter and passed in, so the click listener gets a
		// view rather than null.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		Intent bookable = shadowOf(list).getNextStartedActivity();
		assertEquals(SceneryDetailActivity.class.getName(), bookable.getComponent().getClassName());
		assertEquals("20001", ((Scenery) bookable.getSerializableExtra("sceneryObject")).getSceneryId());
		// Row 3 opens the no-buy screen while row 0 opens the bookable one, so the detail class is
		// chosen per scenery.
		rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
		Intent info = shadowOf(list).getNextStartedActivity();
		assertEquals(SceneryDetailNoBuyActivity.class.getName(), info.getComponent().getClassName());

		// The food page has its own list, and its map screen gets that list.
		SceneryListView food = (SceneryListView) list.views.get(1);
		((android.support.v4.view.ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
		// Switching to page 1 makes that page load its own list, which stays empty until then.
		AppScreens.until(() -> food.sceneries.size() > 0);
		assertEquals("城隍庙小吃广场", food.sceneries.get(0).getSceneryName());
		// openCurrentView acts on the current page, so the map receives page 1's tag and all of
		// its sceneries.
		list.openCurrentView();
		Intent map = AppScreens.started(list, SceneryListMapActivity.class).intent;
		assertEquals("20304", map.getStringExtra("tag"));
		assertEquals(food.sceneries.size(), ((ArrayList<?>) map.getSerializableExtra("sceneryList")).size());
	}

	@Test
	public void sortBySalesAndFilterByThemeReloadTheTickets() throws Exception {
		list.sceneryListLayout.findViewById(R.id.sale).performClick();
		AppScreens.until(() -> list.sceneryListLayout.sceneries.size() == 6);
		// Sales order differs from the default order, which shows that the list was reloaded.
		assertEquals("[上海迪士尼乐园, 上海野生动物园, 东方明珠广播电视塔, 豫园, 东平国家森林公园, 朱家角古镇]", names(list.sceneryListLayout.sceneries));

		filterByGardens();
		// Of the six tickets, only two carry the garden theme.
		AppScreens.until(() -> list.sceneryListLayout.sceneries.size() == 2);
		assertEquals("[豫园, 朱家角古镇]", names(list.sceneryListLayout.sceneries));
	}

	@Test
	public void aFilterSearchedWhileTheSortStillLoadsShowsTheFilteredTickets() throws Exception {
		// The sort by sales is asked for, and before its answer comes the filter is searched.
		list.sceneryListLayout.findViewById(R.id.sale).performClick();
		filterByGardens();
		AppScreens.until(() -> list.sceneryListLayout.sceneries.size() == 2);
		assertEquals("[豫园, 朱家角古镇]", names(list.sceneryListLayout.sceneries));
		// Gives the slower sort reply time to arrive; the list must stay filtered at two, so the
		// reply to the earlier request must not overwrite the later one.
		AppScreens.settle(500);
		assertEquals(2, list.sceneryListLayout.sceneries.size());
	}

	/** The filter panel: theme 古典园林, then search. */
	private void filterByGardens() {
		list.showMenu();
		SiftView sift = list.siftMenu;
		// The group and the option are found by label, so the test does not depend on their order
		// in the panel.
		int group = sift.filterTitles.indexOf("景点主题");
		List<String> themes = sift.filterOptions.get("景点主题");
		int child = -1;
		for (int i = 0; i < themes.size(); i++) {
			// endsWith allows a prefix on the option text; if several options match, the last
			// index wins.
			if (themes.get(i).endsWith("古典园林")) {
				child = i;
			}
		}
		// The group must be expanded before its child has a flat position.
		sift.siftListView.expandGroup(group);
		// Converts the group and child pair into the list's flat row position, which
		// performItemClick needs.
		int flat = sift.siftListView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		View option = sift.adapter.getChildView(group, child, false, null, sift.siftListView);
		sift.siftListView.performItemClick(option, flat, 0);
		sift.findViewById(R.id.searchButton).performClick();
	}

	@Test
	public void mapOfTheTicketsMarksEachScenery() throws Exception {
		list.openCurrentView();
		assertEquals(View.VISIBLE, list.findViewById(R.id.mapParent).getVisibility());
		// Each ticket should produce one marker, so six markers are expected in total.
		AppScreens.until(() -> markers() == 6);
	}

	private int markers() {
		int count = 0;
		// Markers may be spread over several itemized overlays, so their sizes are summed and
		// overlays of other kinds are skipped.
		for (Overlay overlay : list.mapView.getOverlays()) {
			if (overlay instanceof ItemizedOverlay) {
				count += ((ItemizedOverlay<?>) overlay).size();
			}
		}
		return count;
	}

	private static String names(List<Scenery> sceneries) {
		List<String> names = new ArrayList<String>();
		for (Scenery s : sceneries) {
			names.add(s.getSceneryName());
		}
		return names.toString();
	}
}
