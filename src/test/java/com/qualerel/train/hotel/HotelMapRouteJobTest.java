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

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.street.StreetActivity;
import com.qualerel.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 10: a hotel on the map, a driving / transit / walking route from the device, its steps, the street view. */
@RunWith(RobolectricTestRunner.class)
public class HotelMapRouteJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		// Where the app's start located the device: People's Square, Shanghai.
		ToastUtil.latitude = 31.2330;
		ToastUtil.longitude = 121.4760;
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
		Screens.tap(detail, R.id.hotel_detail_map_layout);
		NavigationMapActivity map = Screens.open(detail, NavigationMapActivity.class);
		Screens.settle();
		return map;
	}

	/** Asks for the route to the hotel by the way of the pop-up's dialog. */
	private static void route(NavigationMapActivity map, String mode) {
		Screens.tap(map.popupView.findViewById(R.id.navigation_map_popup_route));
		AlertDialog modes = (AlertDialog) Screens.dialog();
		ListView list = modes.getListView();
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
		assertEquals(31240000, map.endNode.pt.getLatitudeE6());

		route(map, "驾车");
		Screens.await("the route", () -> ToastUtil.currentRoute != null);
		assertEquals("驾车", map.travelMode);
		assertTrue(ToastUtil.currentRoute.getDistance() > 0);

		// Its steps, and one of them picked back on the map.
		shadowOf(map).clickMenuItem(2);
		ShadowActivity.IntentForResult steps = Screens.startedForResult(map, LookRouteActivity.class);
		LookRouteActivity list = Screens.open(LookRouteActivity.class, steps.intent);
		assertTrue(Screens.shows(list, "驾车路线"));
		ListView rows = (ListView) list.findViewById(R.id.lv_route_steps);
		assertEquals(ToastUtil.currentRoute.getNumSteps(), rows.getAdapter().getCount());
		assertTrue(Screens.shows(list, "1、"));
		rows.performItemClick(null, 0, 0);
		Screens.handBack(map, steps, list);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("1、"));

		// Walking replaces it; clearing the route drops it.
		route(map, "步行");
		Screens.await("the walk", () -> ToastUtil.currentRoute != null && "步行".equals(map.travelMode));
		shadowOf(map).clickMenuItem(4);
		assertNull(ToastUtil.currentRoute);
	}

	@Test
	public void noTransitPlanAndNoStreetViewAreSaidSo() throws Exception {
		NavigationMapActivity map = hotelMap();
		route(map, "公交");
		Screens.await("the answer", () -> "无法获取公交路线！".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(ToastUtil.currentTransitPlan);

		// The street view of the hotel: the street view service has no picture there.
		shadowOf(map).clickMenuItem(3);
		Intent street = Screens.started(map, StreetActivity.class);
		assertEquals(31240000, street.getIntExtra("latE6", 0));
		final StreetActivity view = Screens.open(StreetActivity.class, street);
		Screens.await("the street view's answer", () -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, view.findViewById(R.id.street_noresult).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.street_progress).getVisibility());
		assertNotNull(view.getOverlay());
	}
}
