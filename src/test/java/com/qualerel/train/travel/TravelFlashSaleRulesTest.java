/*
 * Checks the date rules behind flash sales and the sold-out path on the package list. The first
 * test calls TravelDateUtils directly with fixed times. The second opens a loaded line detail
 * through TravelLineDetailTest.detail, follows the package list it starts and taps the buy text
 * there. Each test runs between TravelScreens.start and TravelScreens.stop.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.travel.TravelScreens.onTop;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flash-sale rules the line detail and the package list rest on. */
@RunWith(RobolectricTestRunner.class)
public class TravelFlashSaleRulesTest {

	@Before
	public void setUp() {
		TravelScreens.start();
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	@Test
	public void saleStateFollowsItsStartAndEnd() {
		String start = "2026-06-01 10:00:00";
		String end = "2026-06-01 22:00:00";
		// With the sale running from 10:00 to 22:00 on one day, the expected codes are -1 two days
		// before the start, 0 exactly 24 hours before it, 1 at the start itself, 2 at the end
		// itself and -1 again for an empty time.
		assertEquals(-1, TravelDateUtils.compareDateTimes("2026-05-30 09:00:00", start, end));
		assertEquals(0, TravelDateUtils.compareDateTimes("2026-05-31 10:00:00", start, end));
		assertEquals(1, TravelDateUtils.compareDateTimes("2026-06-01 10:00:00", start, end));
		assertEquals(2, TravelDateUtils.compareDateTimes("2026-06-01 22:00:00", start, end));
		assertEquals(-1, TravelDateUtils.compareDateTimes("", start, end));

		// The parts come back as days, hours, minutes and seconds: 06-01 10:00:00 to 06-02
		// 12:03:04 gives 1, 2, 3 and 4. An empty start gives null rather than zeros.
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, TravelDateUtils.getTimeDiffParts("2026-06-01 10:00:00", "2026-06-02 12:03:04"));
		assertNull(TravelDateUtils.getTimeDiffParts("", end));
	}

	@Test
	public void soldOutFlashSalePackageCannotBeBooked() throws Exception {
		TravelDetailActivity detail = TravelLineDetailTest.detail("故宫", "故宫王府井2日游");
		tap(detail, R.id.btn_travel_detail_book);
		final Activity packages = follow(detail, TravelPackageListActivity.class);
		// The list fills in after opening, so the test waits for the sold-out label before
		// tapping.
		until(() -> shows(packages, "已抢完"));

		tapText(packages, "抢购");
		// The buy tap on this list shows the sold-out message on top.
		assertNotNull(onTop("此产品已被抢光了"));
		// AppScreens takes each start from the for-result log (Robolectric logs every start there
		// too), so the plain log still holds the detail's start of this list: ask the one it empties.
		assertNull(shadowOf(packages).getNextStartedActivityForResult());
	}
}
