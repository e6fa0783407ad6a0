/*
 * Tests the line list reached from the home's tiles and from a keyword search, with its sort tab,
 * filter menu and start-city filter. setUp opens the home and waits for its tiles.
 * throughCityPicker covers tiles that need a city first: it taps the tile, picks the city and
 * follows the screen the picker starts. Each test ends with TravelScreens.stop.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;
import com.qualerel.train.model.DateRangeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The line list with its sort and filter panel; phone-only deals, best-sellers, flash sales. */
@RunWith(RobolectricTestRunner.class)
public class TravelLineListTest {
	/**
	 * The home opened in setUp, whose tiles each test taps.
	 */
	private TravelMainActivity home;

	@Before
	public void setUp() throws Exception {
		TravelScreens.start();
		home = open(TravelMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TravelMainActivity.class));
		until(() -> shows(home, "游全国"));
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	/** Without a city the tile asks for one first; the picker then opens the tile's screen, of the given class. */
	private <T extends Activity> T throughCityPicker(String tile, String city, Class<T> screen) throws Exception {
		tapText(home, tile);
		Activity picker = follow(home, TravelCitySelectActivity.class);
		assertEquals(TravelCitySelectActivity.class, picker.getClass());
		tapText(picker, city);
		// The tile's screen is started by the picker, not by the home, so it is followed from the
		// picker.
		return follow(picker, screen);
	}

	@Test
	public void nearbyLinesOfTheCitySortByPriceAndFilterByPriceRange() throws Exception {
		final TravelListActivity list = throughCityPicker("游全国", "上海", TravelListActivity.class);
		// Shanghai's nearby list holds six lines, and sorting keeps the same six.
		until(() -> list.travelListFragment.lineList.size() == 6);

		tap(list, R.id.ll_tab_04);
		until(() -> list.travelListFragment.lineList.size() == 6);
		// Starting from Integer.MAX_VALUE lets the first price pass. After that, each price from
		// getAd may be no higher than the one before, so the list must run from high to low: 599
		// after 899 passes, 899 after 599 fails.
		int last = Integer.MAX_VALUE;
		for (TravelLineObject line : list.travelListFragment.lineList) {
			assertTrue(line.getSt(), Integer.parseInt(line.getAd()) <= last);
			last = Integer.parseInt(line.getAd());
		}

		tap(list, R.id.ll_tab_03);
		// The filter tab opens a sliding menu, and OK closes it again before the list reloads.
		assertTrue(list.getSlidingMenu().isMenuShowing());
		tap(list, R.id.rl_filter_price);
		tapText(list, "300-500元");
		tap(list, R.id.btn_filter_ok);
		assertFalse(list.getSlidingMenu().isMenuShowing());
		until(() -> shows(list, "苏州园林古镇2日游") && !shows(list, "迪士尼亲子2日游"));
		// Both bounds of the range are kept: a price of exactly 300 or 500 passes.
		for (TravelLineObject line : list.travelListFragment.lineList) {
			int price = Integer.parseInt(line.getAd());
			assertTrue(line.getSt(), price >= 300 && price <= 500);
		}
	}

	@Test
	public void marketingTilesOpenFlashSalesBestSellersAndPhoneOnlyDeals() throws Exception {
		// The flash-sale tile needs no city and opens its screen straight from the home.
		tapText(home, "限时秒杀");
		final Activity sale = follow(home, TravelSecKillActivity.class);
		until(() -> shows(sale, "周末秒杀") && shows(sale, "迪士尼亲子2日游"));

		final Activity hot = throughCityPicker("热销榜", "上海", TravelHotListActivity.class);
		assertEquals(TravelHotListActivity.class, hot.getClass());
		until(() -> shows(hot, "上海热销榜"));

		final Activity phone = throughCityPicker("手机特惠", "上海", TravelMobileExclusiveListActivity.class);
		assertEquals(TravelMobileExclusiveListActivity.class, phone.getClass());
		until(() -> shows(phone, "外滩夜景1日游") && shows(phone, "崇明农家乐2日游"));
		// The phone-only list must leave out this line, which the home and flash-sale lists do
		// show.
		assertFalse(shows(phone, "迪士尼亲子2日游"));
	}

	@Test
	public void startCityNarrowsTheSearchAndAnEmptyFilterOffersToFilterAgain() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelListActivity.class);
		DateRangeInfo search = new DateRangeInfo();
		search.setStartTime("游");
		search.setStartDate("游");
		intent.putExtra("TravelSearchBundle", search);
		intent.putExtra("isShowCity", true);
		final TravelListActivity list = open(TravelListActivity.class, intent);
		// The keyword "游" matches eight lines before any start city is set.
		until(() -> list.travelListFragment.lineList.size() == 8);

		tap(list, R.id.ll_start_city);
		Activity cities = follow(list, TravelFilterCityActivity.class);
		assertEquals(TravelFilterCityActivity.class, cities.getClass());
		tapText(cities, "杭州");
		giveBack(list, cities);
		// After Hangzhou is picked, the list shows it and drops to three lines.
		until(() -> shows(list, "杭州") && list.travelListFragment.lineList.size() == 3);

		tap(list, R.id.ll_tab_03);
		tap(list, R.id.rl_filter_price);
		tapText(list, "100元以下");
		tap(list, R.id.btn_filter_ok);
		// Under 100 no line is left, so the list shows its empty message, and its refilter button
		// reopens the filter menu.
		until(() -> shows(list, "抱歉，没有符合条件的线路，换个条件试试吧"));
		tapText(list, "重新筛选");
		assertTrue(list.getSlidingMenu().isMenuShowing());
	}
}
