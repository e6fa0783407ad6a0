/*
 * Tests the hotel detail's map and its routes against TravelServiceStub. setUp puts the device at
 * a fixed point through ToastUtil's static latitude and longitude, and clears its static current
 * route and transit plan. The tests poll those statics to learn when a route search has come back.
 * hotelMap() reaches the map from the hotel detail, and route() picks a travel way by its label in
 * the pop-up's dialog. Menu item ids then open the steps list, the street view or clear the route.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.street.StreetActivity;
import com.qualerel.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A hotel on the map, a driving / transit / walking route from the device, its steps, the street view. */
@RunWith(RobolectricTestRunner.class)
public class HotelMapRouteJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		// Where the app's start located the device: People's Square, Shanghai.
		ToastUtil.latitude = 31.2330;
		ToastUtil.longitude = 121.4760;
		// Cleared so a route left by an earlier test cannot satisfy the polls below.
		ToastUtil.currentRoute = null;
		ToastUtil.currentTransitPlan = null;
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		ToastUtil.latitude = 0;
		ToastUtil.longitude = 0;
	}

	/** The hotel detail's map. */
	private static NavigationMapActivity hotelMap() throws Exception {
		HotelDetailActivity detail = HotelDetailJobTest.detailFromList("上海", "示例外滩酒店");
		AppScreens.tap(detail, R.id.hotel_detail_map_layout);
		NavigationMapActivity map = AppScreens.follow(detail, NavigationMapActivity.class);
		AppScreens.settle(600);
		return map;
	}

	/** Asks for the route to the hotel by the way of the pop-up's dialog. */
	private static void route(NavigationMapActivity map, String mode) {
		AppScreens.tap(map.popupView.findViewById(R.id.navigation_map_popup_route));
		AlertDialog modes = (AlertDialog) AppScreens.dialog();
		ListView list = modes.getListView();
		// Searches the dialog's adapter labels for the way. An unknown label fails with its name
		// instead of clicking some other row.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (mode.equals(((NavigationMapItemAdapter) list.getAdapter()).labels[i])) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no way " + mode);
	}

	@Test
	public void theHotelOnTheMapWithTheDrivingRouteAndItsSteps() throws Exception {
		NavigationMapActivity map = hotelMap();
		assertEquals(View.VISIBLE, map.popupView.getVisibility());
		assertEquals("示例外滩酒店", map.popupText.getText().toString());
		// The hotel's point, in microdegrees: 31.24°.
		assertEquals(31240000, map.endNode.pt.getLatitudeE6());

		route(map, "驾车");
		AppScreens.until(() -> ToastUtil.currentRoute != null);
		assertEquals("驾车", map.travelMode);
		assertTrue(ToastUtil.currentRoute.getDistance() > 0);

		// Its steps, and one of them picked back on the map.
		shadowOf(map).clickMenuItem(2);
		LookRouteActivity list = AppScreens.follow(map, LookRouteActivity.class);
		assertTrue(AppScreens.shows(list, "驾车路线"));
		ListView rows = (ListView) list.findViewById(R.id.lv_route_steps);
		// One row per step of the driving route.
		assertEquals(ToastUtil.currentRoute.getNumSteps(), rows.getAdapter().getCount());
		assertTrue(AppScreens.shows(list, "1、"));
		rows.performItemClick(null, 0, 0);
		AppScreens.giveBack(map, list);
		// Picking the first step sends it back to the map, which toasts that step's text, numbered
		// "1、".
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("1、"));

		// Walking replaces it; clearing the route drops it.
		route(map, "步行");
		AppScreens.until(() -> ToastUtil.currentRoute != null && "步行".equals(map.travelMode));
		// Menu item id 4 clears the route, setting the static back to null.
		shadowOf(map).clickMenuItem(4);
		assertNull(ToastUtil.currentRoute);
	}

	@Test
	public void theTransitRouteWithItsStepsAndNoStreetView() throws Exception {
		NavigationMapActivity map = hotelMap();
		route(map, "公交");
		AppScreens.until(() -> ToastUtil.currentTransitPlan != null);
		shadowOf(map).clickMenuItem(2);
		LookRouteActivity list = AppScreens.follow(map, LookRouteActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.lv_route_steps);
		// For transit, one row per line of the plan instead of per step.
		assertEquals(ToastUtil.currentTransitPlan.getNumLines(), rows.getAdapter().getCount());
		assertTrue(AppScreens.shows(list, "自 我的位置"));

		// The street view of the hotel: the street view service has no picture there.
		shadowOf(map).clickMenuItem(3);
		// Menu item id 3 starts the street view at the hotel's latitude, 31240000 microdegrees.
		Intent street = AppScreens.started(map, StreetActivity.class).intent;
		assertEquals(31240000, street.getIntExtra("latE6", 0));
		final StreetActivity view = AppScreens.open(StreetActivity.class, street);
		// The service has no picture here, so the test waits for the download-failure toast.
		AppScreens.until(() -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, view.findViewById(R.id.street_noresult).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.street_progress).getVisibility());
		// After the failure, the no-result view is shown, the progress view is hidden and the
		// overlay is still present.
		assertNotNull(view.getOverlay());
	}
}
