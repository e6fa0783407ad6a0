/*
 * Checks the scenic spot detail screen against a stub travel service that is started before and
 * stopped after each test. `setUp` opens the screen as a list row would, with a `Scenery` that
 * carries an id, a name and coordinates. It then polls until the detail has loaded, the price list
 * holds three ticket groups and the comment view is visible, so both tests begin from a loaded
 * screen. The first test reads groups, prices, comments and the booking notes intent. The second
 * follows the lines entry and the nearby entry into the screens they open.
 */
package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.Ticket;
import com.qualerel.host.AppScreens;
import com.qualerel.train.R;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.train.travel.TravelBuyNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A bookable scenic spot: ticket types and prices, booking notes, comments, places near it. */
@RunWith(RobolectricTestRunner.class)
public class SceneryDetailTest {
	/**
	 * Opened anew in `setUp` for each test; the tests read its fields directly, so they must stay
	 * reachable from this package.
	 */
	private SceneryDetailActivity detail;

	@Before
	public void setUp() throws Exception {
		SceneryTestKit.startService();
		// As a list row opens it.
		Scenery scenery = new Scenery();
		scenery.setSceneryId("20001");
		scenery.setSceneryName("东方明珠广播电视塔");
		scenery.setLatitude("31.2397");
		scenery.setLongitude("121.4998");
		Intent intent = new Intent();
		intent.putExtra("sceneryObject", scenery);
		intent.putExtra("cityName", "");
		// `cityName` is passed empty; the content comes from the stub data set for spot id 20001.
		detail = AppScreens.open(SceneryDetailActivity.class, intent);
		// Waiting for all three conditions keeps the tests from reading prices or comments before
		// their requests have returned. The group count of 3 matches the three ticket types
		// asserted below.
		AppScreens.until(() -> detail.detailLoaded && detail.listAdapter.getGroupCount() == 3
				&& detail.commentView.getVisibility() == View.VISIBLE);
	}

	@After
	public void tearDown() {
		// Stops the stub service that `setUp` started for this test.
		SceneryTestKit.stopService();
	}

	@Test
	public void showsTicketTypesWithPricesNotesAndLatestComments() throws Exception {
		assertEquals("东方明珠广播电视塔", AppScreens.text(detail, R.id.sceneryName));
		assertEquals("3条点评", AppScreens.text(detail, R.id.commentCount));
		assertTrue(AppScreens.text(detail, R.id.warn).contains("当天21:00前"));

		// Ticket types, each with its lowest price, and its tickets.
		assertEquals("[成人票, 儿童票, 套票]", detail.ticketGroupNames.toString());
		// The adult group's price is kept as the plain string 160, while the list row shows it
		// with the ¥ sign. Two tickets sit under that group.
		assertEquals("160", detail.groupPriceMap.get("成人票"));
		assertEquals(2, detail.ticketGroupMap.get("成人票").size());
		// No view is passed for reuse, so the row for group 0, child 0 is built fresh and its
		// visible texts can be collected.
		View row = detail.listAdapter.getChildView(0, 0, false, null, detail.priceListView);
		List<String> shown = AppScreens.texts(row);
		assertTrue(shown.contains("¥160"));
		assertTrue(shown.contains("在线支付"));

		// The two newest comments, and the booking notes screen.
		List<String> comments = AppScreens.texts(detail.commentView);
		assertTrue(comments.contains("人太多了，体验一般。"));
		assertTrue(comments.contains("夜景很美，推荐晚上去。"));
		// Three comments exist, and the negative check on the third one shows that only the two
		// newest are displayed.
		assertTrue(!comments.contains("风景很好，看得很远，排队时间不长。"));
		// Called directly rather than through a click; the notes screen must receive a non-empty
		// `buyNoticeList`.
		detail.openBuyNotice();
		Intent notes = AppScreens.started(detail, TravelBuyNoticeActivity.class).intent;
		assertTrue(((ArrayList<?>) notes.getSerializableExtra("buyNoticeList")).size() > 0);
	}

	@Test
	public void nearbyShowsHotelsFoodAndFunAroundTheSpot() throws Exception {
		// The lines entry lists what lies around the spot.
		AppScreens.until(() -> detail.lineEntryView.getVisibility() == View.VISIBLE);
		// The entry only becomes visible after its data arrives, hence the wait above. The list
		// screen is then opened from the captured intent and polled until it shows 豫园.
		detail.lineEntryView.performClick();
		Intent lines = AppScreens.started(detail, SceneryListActivity.class).intent;
		SceneryListActivity around = AppScreens.open(SceneryListActivity.class, lines);
		AppScreens.until(() -> AppScreens.shows(around, "豫园"), around);
		AppScreens.close(around);

		detail.findViewById(R.id.nearContainer).performClick();
		Intent near = AppScreens.started(detail, SceneryNearActivity.class).intent;
		// The detail is closed before the nearby screen is opened from the intent it started.
		AppScreens.close(detail);
		SceneryNearActivity places = AppScreens.open(SceneryNearActivity.class, near);
		// Hotels load without any tab click, so they are the list shown first.
		AppScreens.until(() -> places.hotelList.size() > 0);
		assertEquals("示例浦东大酒店", places.hotelList.get(0).getHotelName());

		places.findViewById(R.id.tab_food).performClick();
		AppScreens.until(() -> places.nearList.size() > 0);
		places.findViewById(R.id.tab_fun).performClick();
		AppScreens.until(() -> places.funList.size() > 0);
		// After tapping food and then fun, the current tab index is 2, counting from zero.
		assertEquals(2, places.currentTab);
	}
}
