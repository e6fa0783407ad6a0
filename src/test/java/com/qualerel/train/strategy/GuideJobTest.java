/*
 * Drives the guide screens against the service, each test started by JobScreens.start and ended by
 * JobScreens.stop. start returns the member id that favourites() uses to read this member's rows
 * from the service's store. suzhou and sceneries open the city guide and the city's scenery list
 * with fixed extras, and return only after data has loaded. Most checks read the activities' own
 * list fields (sceneryList, cityList, notes, favorites) or the store, and use the shown text only
 * for rendered content.
 */
package com.qualerel.train.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.google.gson.JsonObject;
import com.qualerel.entity.strategy.CityHuanDengListObject;
import com.qualerel.entity.strategy.StrategySceneryListObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.vacation.JobScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs: guide home with location, guide city and district, a city's guide with weather and
 * favourite; guide sections, a city's sceneries, a scenery's detail and reviews, travel notes; my
 * guide favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideJobTest {
	/**
	 * Member id returned by JobScreens.start; it filters the favourites table.
	 */
	private String memberId;

	@Before
	public void setUp() {
		memberId = JobScreens.start();
	}

	@After
	public void tearDown() {
		JobScreens.stop();
	}

	private static StrategyCityMainActivity suzhou() throws Exception {
		final StrategyCityMainActivity city = AppScreens.open(StrategyCityMainActivity.class,
				AppScreens.intent(StrategyCityMainActivity.class).putExtra("desCityId", "3205")
						.putExtra("desCityName", "苏州").putExtra("desCityType", "3"));
		// A note title from the city's page appearing shows the guide data has loaded.
		AppScreens.until(() -> AppScreens.shown(city).contains("苏州园林两日慢游"));
		return city;
	}

	private static StrategySceneryListActivity sceneries() {
		final StrategySceneryListActivity list = AppScreens.open(StrategySceneryListActivity.class,
				AppScreens.intent(StrategySceneryListActivity.class).putExtra("desitemId", "3205")
						.putExtra("cityType", "3").putExtra("cityName", "苏州"));
		// Waiting for three sceneries shows the first answer has arrived.
		AppScreens.until(() -> list.sceneryList.size() == 3);
		return list;
	}

	/**
	 * Keeps the list order, so comparing against a fixed list checks the sort as well as the
	 * members.
	 */
	private static List<String> ids(List<StrategySceneryListObject> sceneries) {
		List<String> out = new ArrayList<String>();
		for (StrategySceneryListObject s : sceneries) {
			out.add(s.getSceneryId());
		}
		return out;
	}

	private List<JsonObject> favourites() {
		// Read from the service's store, so the check covers what the app actually sent.
		return TravelServiceStub.running().store().rows("favourites", "memberId", memberId);
	}

	@Test
	public void theGuideHomeOpensAHotCityAndTheLocatedCity() throws Exception {
		final StrategyMainActivity home = AppScreens.open(StrategyMainActivity.class, null);
		AppScreens.until(() -> AppScreens.shown(home).contains("上有天堂 下有苏杭"));
		AppScreens.until(() -> AppScreens.shown(home).contains("玩转苏州"));

		ListView inland = (ListView) home.findViewById(R.id.lv_strange_home);
		// Row 1 of the inland list opens the guide with desCityId "3301".
		inland.performItemClick(null, 1, 1);
		Intent city = AppScreens.started(home, StrategyCityMainActivity.class).intent;
		assertEquals(StrategyCityMainActivity.class.getName(), city.getComponent().getClassName());
		assertEquals("3301", city.getStringExtra("desCityId"));
	}

	@Test
	public void aCityWithDistrictsOffersThemAndADistrictOpensItsGuide() throws Exception {
		final StrategyCitySelectActivity picker = AppScreens.open(StrategyCitySelectActivity.class, null);
		// Waiting for two pages in viewList shows the tags have loaded.
		AppScreens.until(() -> picker.viewList.size() == 2);
		ListView cities = (ListView) picker.viewList.get(0).findViewById(R.id.lv_city);
		// Row 0 is the section header of the first tag; row 1 is 苏州, which has districts.
		cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
		StrategyCitySelectItemActivity districts = AppScreens.follow(picker, StrategyCitySelectItemActivity.class);
		// The district list has two entries, and the second is 昆山. Tapping row 1 opens that
		// district's guide with desCityId "320583".
		assertEquals(2, districts.cityList.size());
		assertEquals("昆山", districts.cityList.get(1).getDesItemCname());

		ListView rows = (ListView) districts.findViewById(R.id.lv_strategy_city_item);
		rows.performItemClick(null, 1, 1);
		Intent guide = AppScreens.started(districts, StrategyCityMainActivity.class).intent;
		assertEquals("320583", guide.getStringExtra("desCityId"));
	}

	@Test
	public void aCityGuideShowsItsSectionsAsPagesAndIsKeptAsAFavourite() throws Exception {
		StrategyCityMainActivity city = suzhou();
		assertTrue(AppScreens.shown(city).contains("一分钟了解"));

		// The weather: today's high on the page, each day "high~low" in its popup.
		AppScreens.until(() -> city.weatherBody != null);
		AppScreens.tap(city, R.id.ll_weatherContent);
		View today = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		String high = AppScreens.text(today, R.id.tempHight);
		assertEquals(high, AppScreens.text(city, R.id.tv_weather));
		// The popup's high must equal the page's weather text and exceed the low. The low is
		// parsed after "℃" is stripped: for example, "20℃" becomes 20.
		assertTrue(Integer.parseInt(high) > Integer.parseInt(AppScreens.text(today, R.id.tempLow).replace("℃", "")));

		// Opens section 0 in StrategyAttrsScrollActivity.
		city.jumpToH5(0);
		StrategyAttrsScrollActivity pages = AppScreens.follow(city, StrategyAttrsScrollActivity.class);
		assertTrue(AppScreens.shown(pages).contains("一分钟了解"));
		AppScreens.until(() -> !AppScreens.shown(pages).contains("网络不给力"), pages);
		// the city keeps all its tiles (the pages dropped two from their copy)
		AppScreens.tapText(city, "景点");
		AppScreens.started(city, StrategySceneryListActivity.class);

		// An ActionMenuItem with the menu_shoucang id simulates tapping the favourite menu entry.
		city.onOptionsItemSelected(new ActionMenuItem(RuntimeEnvironment.getApplication(), 0, R.id.menu_shoucang, 0, 0,
				"收藏"));
		AppScreens.until(() -> favourites().size() == 1);
		// The favourite row keeps the city id in itemId.
		assertEquals("3205", favourites().get(0).get("itemId").getAsString());
	}

	@Test
	public void aCitysSceneriesSortByGradeAndASceneryShowsItsReviewsAndNotes() throws Exception {
		final StrategySceneryListActivity list = AppScreens.open(StrategySceneryListActivity.class,
				AppScreens.intent(StrategySceneryListActivity.class).putExtra("desitemId", "3205")
						.putExtra("cityType", "3").putExtra("cityName", "苏州"));
		AppScreens.until(() -> list.sceneryList.size() == 3);
		list.findViewById(R.id.ll_tab_03).performClick();
		// After the tab 03 sort, 20301 comes first and S3205002 last.
		AppScreens.until(() -> "20301".equals(list.sceneryList.get(0).getSceneryId())
				&& "S3205002".equals(list.sceneryList.get(2).getSceneryId()));

		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.plv_strategy_scenery_list)).getRefreshableView();
		// The pull list puts header rows before the data, so the first data row is at position
		// getHeaderViewsCount().
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		final StrategySceneryDetailActivity scenery = AppScreens.follow(list, StrategySceneryDetailActivity.class);
		AppScreens.until(() -> AppScreens.shown(scenery).contains("园林很美，人有点多。"));

		scenery.findViewById(R.id.tv_strategy_detil_scenery_more_comment).performClick();
		final StrategySceneryDianPingActivity reviews = AppScreens.follow(scenery, StrategySceneryDianPingActivity.class);
		AppScreens.until(() -> AppScreens.shown(reviews).contains("门票有点贵。"));

		final StrategyBlogListActivity notes = AppScreens.open(StrategyBlogListActivity.class,
				AppScreens.intent(StrategyBlogListActivity.class).putExtra("desitemId", "3205")
						.putExtra("desitemName", "苏州").putExtra("desitemType", "3"));
		// The notes list holds four notes for this city.
		AppScreens.until(() -> notes.notes.size() == 4 && AppScreens.shown(notes).contains("苏州园林两日慢游"));

		// A place without notes shows the empty state with its retry.
		final StrategyBlogListActivity none = AppScreens.open(StrategyBlogListActivity.class,
				AppScreens.intent(StrategyBlogListActivity.class).putExtra("desitemId", "1101")
						.putExtra("desitemName", "北京").putExtra("desitemType", "3"));
		// 1101 has no notes, so the empty text and its retry button both show.
		AppScreens.until(() -> AppScreens.shown(none).contains("没有搜索到符合条件的游记，您可以尝试重新搜索~")
				&& AppScreens.shown(none).contains("重新搜索"));
	}

	@Test
	public void aFavouriteCityIsListedAndDeleted() throws Exception {
		StrategyCityMainActivity city = suzhou();
		city.onOptionsItemSelected(new ActionMenuItem(RuntimeEnvironment.getApplication(), 0, R.id.menu_shoucang, 0, 0,
				"收藏"));
		AppScreens.until(() -> favourites().size() == 1);

		StrategyCollectionFragmentActivity mine = AppScreens.open(StrategyCollectionFragmentActivity.class, null);
		final CityCollectionFragment cities = (CityCollectionFragment) mine.fragmentList
				.get(StrategyCollectionFragmentActivity.TABCITY);
		// favorites is null until its load finishes, so it is checked for null before size is
		// read.
		AppScreens.until(() -> cities.favorites != null && cities.favorites.size() == 1);
		ListView rows = (ListView) cities.getView().findViewById(R.id.lv_strategy_collection);
		assertTrue(AppScreens.shown(mine).contains("苏州"));

		// Long-pressing row 0 asks for confirmation. The right button confirms the delete, and the
		// store row then goes away.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		AppScreens.until(() -> favourites().isEmpty());
	}

	@Test
	public void bannerPicturesThatComeLateStillPlayOnTheirOwn() throws Exception {
		StrategyCityMainActivity city = suzhou();
		// The banner is built by hand and added to the content view, so it is attached to a window
		// like a real one.
		HuanDengPControlLayout banner = new HuanDengPControlLayout(city, 6138, "chakandatu");
		((ViewGroup) city.findViewById(android.R.id.content)).addView(banner);
		// The pictures come more than 3 s after the banner was made (a slow network).
		AppScreens.settle(3500);
		List<CityHuanDengListObject> pictures = new ArrayList<CityHuanDengListObject>();
		for (int i = 1; i <= 2; i++) {
			pictures.add(new CityHuanDengListObject());
			pictures.get(i - 1).setAdverPicUrl(TravelServiceStub.running().baseUrl() + "/banner" + i + ".png");
		}
		banner.setHuanDenglistData(pictures);
		AppScreens.settle(500);
		// The position is recorded after the data settles. The wait passes only once the gallery
		// moves on by itself.
		final int shown = banner.gallery.getSelectedItemPosition();
		AppScreens.until(() -> banner.gallery.getSelectedItemPosition() != shown);
	}

	@Test
	public void aPullDownReloadsTheSceneriesAndPutsTheHeaderAway() throws Exception {
		final StrategySceneryListActivity list = sceneries();
		final List<StrategySceneryListObject> before = list.sceneryList;
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.plv_strategy_scenery_list);
		// A pull of 1 pulls down from the top; aSortAfterMorePagesStartsAgainFromTheFirstPage
		// pulls -1 to load more.
		AppScreens.pull(pull, 1);
		// A reload replaces the list object, so a different reference shows that a new load
		// happened.
		AppScreens.until(() -> list.sceneryList != before);
		// Once the reload is done, the header is no longer refreshing.
		assertFalse(pull.isHeaderRefreshing());
	}

	@Test
	public void aSortAfterMorePagesStartsAgainFromTheFirstPage() throws Exception {
		final StrategySceneryListActivity list = sceneries();
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.plv_strategy_scenery_list);
		// A city whose sceneries fill more than one page.
		list.sceneryReqBody.setPageSize("2");
		list.findViewById(R.id.ll_tab_02).performClick();
		AppScreens.until(() -> list.sceneryList.size() == 2);
		AppScreens.pull(pull, -1);
		AppScreens.until(() -> list.sceneryList.size() == 3);

		list.findViewById(R.id.ll_tab_03).performClick();
		// A new sort starts again from page 1: two rows, 20301 and S3205003, rather than the three
		// loaded before it.
		AppScreens.until(() -> ids(list.sceneryList).equals(Arrays.asList("20301", "S3205003")));
	}

	@Test
	public void aReloadThatComesBackEmptyEmptiesTheShownRows() throws Exception {
		final StrategySceneryListActivity list = sceneries();
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.plv_strategy_scenery_list)).getRefreshableView();
		AppScreens.settle(300);
		// The row count includes the list's header and footer rows as well as the three sceneries.
		int shown = rows.getCount();
		// The service answers a later request with an empty list (here a page past the last one).
		list.sceneryReqBody.setPage("2");
		list.getSceneryByCityId();
		AppScreens.until(() -> list.sceneryList.isEmpty());
		// Only the three scenery rows go away. If 5 rows were counted before, 2 remain.
		assertEquals(shown - 3, rows.getCount());
	}
}
