package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CitySelectHotelActivity;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The hotel search form (main screen's hotel tile) and the result list with its map. */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		// The device stands in central Shanghai.
		System.setProperty("sdk.location.lat", "31.2330");
		System.setProperty("sdk.location.lon", "121.4760");
		ToastUtil.latitude = 0;
		ToastUtil.longitude = 0;
		ToastUtil.locationTime = 0;
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		System.clearProperty("sdk.location.lat");
		System.clearProperty("sdk.location.lon");
	}

	/** The home screen as the main screen's hotel tile opens it (no extras). */
	static HotelActivity home() {
		return AppScreens.open(HotelActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HotelActivity.class));
	}

	/** Picks the city in the app's city picker, as the home screen asks for it. */
	static void pickCity(HotelActivity home, String city) throws Exception {
		AppScreens.tap(home, R.id.rl_hotel_main_city);
		AppScreens.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		assertEquals(110, shadowOf(home).peekNextStartedActivityForResult().requestCode);
		CitySelectHotelActivity picker = AppScreens.follow(home, CitySelectHotelActivity.class);
		AppScreens.tapText(picker, city);
		AppScreens.giveBack(home, picker);
	}

	/** The hotel names the list shows, in order. */
	private static String names(HotelSearchActivity list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.hotelList.size(); i++) {
			out.append(i > 0 ? "," : "").append(list.hotelList.get(i).getHotelName());
		}
		return out.toString();
	}

	/** Opens the list the form's search started and waits for its first page. */
	static HotelSearchActivity openList(HotelActivity home) throws Exception {
		final HotelSearchActivity list = AppScreens.follow(home, HotelSearchActivity.class);
		AppScreens.until(() -> list.hotelList != null && !list.hotelList.isEmpty());
		return list;
	}

	@Test
	public void searchFormSendsCityDatesBrandPriceAndStarToTheList() throws Exception {
		HotelActivity home = home();
		// the keyword field's hint sits right of its label, not over it
		assertTrue(AppScreens.view(home, R.id.tv_hotel_main_keyword).getLeft()
				>= AppScreens.view(home, R.id.tv_hotel_main_keyword_label).getRight());
		pickCity(home, "上海");
		assertEquals("上海", AppScreens.text(home, R.id.tv_hotel_main_city));

		// Check-out two nights after check-in, from the hotel calendar.
		AppScreens.tap(home, R.id.rl_hotel_main_leave_date);
		ShadowActivity.IntentForResult calendar = AppScreens.started(home, ScrollCalendarActivity.class);
		assertEquals(23, calendar.intent.getIntExtra("activityCode", 0));
		Calendar leave = Calendar.getInstance();
		leave.add(Calendar.DAY_OF_MONTH, 2);
		shadowOf(home).receiveResult(calendar.intent, 23, new Intent().putExtra("reqData", leave));
		assertEquals("共2晚", AppScreens.text(home, R.id.tv_hotel_main_nights));

		// A brand from the keyword picker: kind 品牌, then 如家; the tag comes back as a new intent.
		AppScreens.tap(home, R.id.rl_hotel_main_keyword);
		ShadowActivity.IntentForResult keyRequest = AppScreens.started(home, HotelSelectKeyActivity.class);
		assertEquals("310100", keyRequest.intent.getStringExtra("cityId"));
		final HotelSelectKeyActivity keys = AppScreens.open(HotelSelectKeyActivity.class, keyRequest.intent);
		AppScreens.until(() -> AppScreens.findText(keys.getWindow().getDecorView(), "品牌") != null);
		AppScreens.tapText(keys, "品牌");
		final HotelSelectKeyDetailActivity brands = AppScreens.follow(keys, HotelSelectKeyDetailActivity.class);
		AppScreens.until(() -> AppScreens.findText(brands.getWindow().getDecorView(), "如家") != null);
		AppScreens.tapText(brands, "如家");
		AppScreens.newIntent(home, AppScreens.started(brands, HotelActivity.class).intent);
		assertEquals("如家", AppScreens.text(home, R.id.tv_hotel_main_keyword));

		// Price ¥200 and under from the bottom picker, two stars from the dialog.
		AppScreens.tap(home, R.id.rl_hotel_main_price);
		ListView prices = (ListView) AppScreens.dialog().findViewById(R.id.lv_picker_items);
		prices.performItemClick(null, 1, 1);
		assertEquals("¥200以下", AppScreens.text(home, R.id.tv_hotel_main_price));
		AppScreens.tap(home, R.id.rl_hotel_main_star);
		AlertDialog stars = (AlertDialog) AppScreens.dialog();
		stars.getListView().performItemClick(null, 1, 1);
		assertEquals("二星级/经济型", AppScreens.text(home, R.id.tv_hotel_main_star));

		AppScreens.tap(home, R.id.btn_hotel_main_search);
		HotelSearchActivity list = openList(home);
		HotelSearchFilter sent = (HotelSearchFilter) list.getIntent().getSerializableExtra("data");
		assertEquals("310100", sent.getStarFilter());
		assertEquals("6", sent.getSearchLocation().typeId);
		assertEquals("示例如家快捷酒店(人民广场店)", names(list));
		assertTrue(AppScreens.shows(list, "¥199"));
	}

	@Test
	public void typedTextSuggestsPlacesAndHotelsOfTheCity() throws Exception {
		HotelActivity home = home();
		pickCity(home, "上海");
		AppScreens.tap(home, R.id.rl_hotel_main_keyword);
		ShadowActivity.IntentForResult keyRequest = AppScreens.started(home, HotelSelectKeyActivity.class);
		final HotelSelectKeyActivity keys = AppScreens.open(HotelSelectKeyActivity.class, keyRequest.intent);
		EditText typed = (EditText) keys.findViewById(R.id.hotel_select_key_keyword);
		// A finger on the text field opens the suggestions.
		long down = SystemClock.uptimeMillis();
		typed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		typed.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5, 5, 0));

		// A place: the business area of the Bund.
		typed.setText("外");
		AppScreens.until(() -> keys.autoCompleteTags != null && !keys.autoCompleteTags.isEmpty());
		assertEquals("外滩", keys.autoCompleteTags.get(0).getTagName());
		// The hotel-name tab asks again for the same text, then for the hotels' names.
		AppScreens.tap(keys, R.id.hotel_select_key_hotelname);
		AppScreens.until(() -> AppScreens.findText(keys.getWindow().getDecorView(), "示例外滩酒店") != null);
		typed.setText("浦东");
		AppScreens.until(() -> AppScreens.findText(keys.getWindow().getDecorView(), "示例浦东大酒店") != null);
		AppScreens.tapText(keys, "示例浦东大酒店");
		AppScreens.newIntent(home, AppScreens.started(keys, HotelActivity.class).intent);
		assertEquals("示例浦东大酒店", AppScreens.text(home, R.id.tv_hotel_main_keyword));

		AppScreens.tap(home, R.id.btn_hotel_main_search);
		assertEquals("示例浦东大酒店", names(openList(home)));
	}

	@Test
	public void nearMeSearchesAroundTheDevicePositionByDistance() throws Exception {
		HotelActivity home = home();
		AppScreens.tap(home, R.id.btn_hotel_main_nearby);
		AppScreens.until(() -> shadowOf(home).peekNextStartedActivity() != null);
		HotelSearchActivity list = openList(home);
		HotelSearchFilter sent = (HotelSearchFilter) list.getIntent().getSerializableExtra("data");
		assertEquals("11", sent.getPriceFilter());
		assertEquals("31.233", sent.getBdName());
		// Around central Shanghai, nearest first: the hotels by People's Square, then the Bund.
		assertTrue(names(list), names(list).startsWith("示例如家快捷酒店(人民广场店),示例外滩酒店"));
		assertFalse(names(list).contains("北京"));
	}

	@Test
	public void aFailedSearchShowsTheNoNetworkPageWhoseRefreshSearchesAgain() throws Exception {
		HotelActivity home = home();
		TravelServiceStub.stop();
		AppScreens.tap(home, R.id.btn_hotel_main_search);
		final HotelSearchActivity list = AppScreens.follow(home, HotelSearchActivity.class);
		AppScreens.until(() -> AppScreens.shows(list, "刷新"));
		// the page sits below the sort bar, whose four tabs keep the whole width
		View tabs = (View) AppScreens.view(list, R.id.Hotel_search_menu_0).getParent();
		assertTrue(AppScreens.view(list, R.id.rl_err).getTop() >= tabs.getBottom());
		assertEquals(AppScreens.view(list, R.id.hotel_search_parent).getWidth(), tabs.getWidth());
		TravelServiceStub.start(0);
		AppScreens.tap(list, R.id.load_btn_refresh_net);
		AppScreens.until(() -> list.hotelList != null && !list.hotelList.isEmpty());
		assertFalse(list.isFinishing());
	}

	@Test
	public void checkOutMustFollowCheckIn() throws Exception {
		HotelActivity home = home();
		String leaveShown = AppScreens.text(home, R.id.tv_hotel_main_leave_date);
		AppScreens.tap(home, R.id.rl_hotel_main_leave_date);
		ShadowActivity.IntentForResult calendar = AppScreens.started(home, ScrollCalendarActivity.class);
		shadowOf(home).receiveResult(calendar.intent, 23, new Intent().putExtra("reqData", Calendar.getInstance()));
		assertEquals("离店日期必须晚于入店日期！", ShadowToast.getTextOfLatestToast());
		assertEquals(leaveShown, AppScreens.text(home, R.id.tv_hotel_main_leave_date));

		// A later check-in moves the check-out to the day after it.
		AppScreens.tap(home, R.id.rl_hotel_main_come_date);
		calendar = AppScreens.started(home, ScrollCalendarActivity.class);
		Calendar come = Calendar.getInstance();
		come.add(Calendar.DAY_OF_MONTH, 5);
		shadowOf(home).receiveResult(calendar.intent, 22, new Intent().putExtra("reqData", come));
		assertEquals("共1晚", AppScreens.text(home, R.id.tv_hotel_main_nights));
	}

	@Test
	public void listSortsFiltersShowsTheVipHotelsAndBackRestores() throws Exception {
		HotelActivity home = home();
		pickCity(home, "上海");
		AppScreens.tap(home, R.id.btn_hotel_main_search);
		final HotelSearchActivity list = openList(home);
		assertEquals(5, list.hotelList.size());
		assertEquals("1家", AppScreens.text(list, R.id.hotel_list_zhuanxiang_number));

		// Price tab: cheapest first.
		AppScreens.tap(list, R.id.Hotel_search_menu_2);
		AppScreens.until(() -> list.hotelList != null && names(list).startsWith("示例崇明农家院"));
		assertEquals("示例崇明农家院,示例如家快捷酒店(人民广场店),示例静安精品酒店,示例外滩酒店,示例浦东大酒店", names(list));

		// Filter menu: five stars only.
		AppScreens.tap(list, R.id.Hotel_search_menu_3);
		AppScreens.tapText(list, "星级");
		AppScreens.tapText(list, "五星级/豪华型");
		AppScreens.tap(list, R.id.hotel_filter_fragment_ok);
		AppScreens.until(() -> list.hotelList != null && list.hotelList.size() == 1);
		assertEquals("示例浦东大酒店", names(list));

		// Back to all stars, then the mobile-only hotels, and back restores the whole list.
		AppScreens.tap(list, R.id.Hotel_search_menu_3);
		AppScreens.tap(list, R.id.hotel_filter_fragment_reset);
		AppScreens.tap(list, R.id.hotel_filter_fragment_ok);
		AppScreens.until(() -> list.hotelList != null && list.hotelList.size() == 5);
		AppScreens.tap(list, R.id.hotel_vip);
		AppScreens.until(() -> list.hotelList != null && list.hotelList.size() == 1);
		assertEquals("示例如家快捷酒店(人民广场店)", names(list));
		list.onBackPressed();
		assertEquals(5, list.hotelList.size());
		assertFalse(list.isFinishing());
	}

	@Test
	public void aCityOfMoreThanAPageLoadsTheNextPageOnDemand() throws Exception {
		HotelActivity home = home();
		pickCity(home, "苏州");
		AppScreens.tap(home, R.id.btn_hotel_main_search);
		final HotelSearchActivity list = openList(home);
		assertEquals(20, list.hotelList.size());
		assertEquals(2, list.totalPage);

		// The map's "更多" asks for the next page, whose hotels join the list and the map.
		AppScreens.tap(list, R.id.hotel_search_top_map);
		AppScreens.settle(600);
		assertEquals(20, list.priceOverlay.size());
		AppScreens.tap(list, R.id.btn_map_more);
		AppScreens.until(() -> list.hotelList.size() == 23);
		assertEquals(2, list.currentPage);
		assertEquals("示例苏州盘门酒店", list.hotelList.get(21).getHotelName());
		assertEquals(23, list.priceOverlay.size());
		AppScreens.tap(list, R.id.btn_map_more);
		assertEquals("抱歉，没有更多符合条件的酒店了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onThePriceMapAHotelWithoutCoordinatesIsLeftUnmarked() throws Exception {
		HotelActivity home = home();
		pickCity(home, "北京");
		AppScreens.tap(home, R.id.btn_hotel_main_search);
		final HotelSearchActivity list = openList(home);
		list.hotelList.get(0).setLatitude("");
		AppScreens.tap(list, R.id.hotel_search_top_map);
		AppScreens.settle(600);
		assertEquals(1, list.priceOverlay.size());
	}

	@Test
	public void priceMapMarksTheHotelsAndALongPressSearchesAroundThatPoint() throws Exception {
		HotelActivity home = home();
		pickCity(home, "北京");
		AppScreens.tap(home, R.id.btn_hotel_main_search);
		final HotelSearchActivity list = openList(home);
		AppScreens.tap(list, R.id.hotel_search_top_map);
		AppScreens.settle(600);
		assertEquals(2, list.priceOverlay.size());
		assertTrue(AppScreens.shows(list, "在地图上长按选择目的地"));

		// A long press at the map's centre (on the hotels found) picks it as the destination.
		long down = SystemClock.uptimeMillis();
		int x = list.mapView.getWidth() / 2;
		int y = list.mapView.getHeight() / 2;
		list.mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		AppScreens.until(() -> "12".equals(list.searchParams.getPriceFilter())
				&& list.hotelList != null && !list.hotelList.isEmpty());
		assertTrue(list.destinationMode);
		assertEquals("5", list.searchParams.getSortType());
		assertEquals(list.destinationPoint.getLatitudeE6() / 1E6 + "", list.searchParams.getBdName());
		assertEquals(39.9, list.destinationPoint.getLatitudeE6() / 1E6, 0.1);
		assertEquals("示例王府井酒店,示例汉庭酒店(北京站店)", names(list));
		// back on the map, the bar counts the hotels found around the destination
		AppScreens.tap(list, R.id.hotel_search_top_map);
		AppScreens.until(() -> AppScreens.shows(list, "找到2家酒店"));
		// and the pop-up names the pressed point's address, a Beijing one
		assertTrue(AppScreens.shows(list, "北京市东城区王府井大街100号"));
	}
}
