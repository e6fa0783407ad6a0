/*
 * Opens a tour line's detail screen, walks from it to the itinerary, booking notice, reviews and
 * pictures, and stores a favourite. JobScreens.start returns the member id that setUp keeps, and
 * the favourite test reads the store's favourites rows by that id. detail opens a line as a tour
 * (detailTag 0) and returns only once lineDetail is set, so every later tap acts on loaded data.
 */
package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.model.IntroItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job: tour detail: itinerary by day, pictures, booking notice, reviews, favourite. */
@RunWith(RobolectricTestRunner.class)
public class HolidayDetailJobTest {
	private String memberId;

	@Before
	public void setUp() {
		memberId = JobScreens.start();
	}

	@After
	public void tearDown() {
		JobScreens.stop();
	}

	private static VacationDetailActivity detail(String lineId) throws Exception {
		final VacationDetailActivity screen = AppScreens.open(VacationDetailActivity.class,
				AppScreens.intent(VacationDetailActivity.class).putExtra("detailTag", 0)
						.putExtra("selectVacationLineId", lineId));
		AppScreens.until(() -> screen.lineDetail != null);
		return screen;
	}

	@Test
	public void theDetailShowsTheFirstDatesPricesAndOpensItsItineraryNoticeAndReviews() throws Exception {
		VacationDetailActivity screen = detail("H1001");
		// Line H1001 is expected to come with four entries in cruiseList from the data set.
		assertEquals(4, screen.cruiseList.size());
		assertTrue(AppScreens.shown(screen).contains("日本东京、大阪、京都6日游"));

		screen.findViewById(R.id.rl_vacation_detail_route).performClick();
		VacationTripRouteActivity route = AppScreens.follow(screen, VacationTripRouteActivity.class);
		assertTrue(AppScreens.shown(route).contains("第1天"));
		assertTrue(AppScreens.shown(route).contains("上海浦东机场乘机飞往东京成田机场"));

		screen.findViewById(R.id.rl_vacation_detail_notice).performClick();
		// The notice screen is not followed: the intent is taken as fired, its IntroItem list is
		// checked, and the screen is then opened from that same intent.
		Intent notice = AppScreens.started(screen, VacationBookingNoticeActivity.class).intent;
		ArrayList<IntroItem> items = (ArrayList<IntroItem>) notice.getSerializableExtra("vacationIntroBundleList");
		assertEquals("费用说明", items.get(0).getTitle());
		VacationBookingNoticeActivity noticeScreen = AppScreens.open(VacationBookingNoticeActivity.class, notice);
		assertTrue(AppScreens.shown(noticeScreen).contains("护照有效期须在6个月以上"));

		screen.findViewById(R.id.rl_vacation_detail_comment).performClick();
		final VacationCommentActivity reviews = AppScreens.follow(screen, VacationCommentActivity.class);
		// Reviews load after the screen opens, so the test waits for one review's text before
		// checking the count "4人点评" (four reviewers).
		AppScreens.until(() -> AppScreens.shown(reviews).contains("行程安排紧凑合理"));
		assertTrue(AppScreens.shown(reviews).contains("4人点评"));

		// the pictures: off wifi each cell offers its picture
		screen.findViewById(R.id.iv_vacation_detail_img).performClick();
		VacationDetailImageActivity pictures = AppScreens.follow(screen, VacationDetailImageActivity.class);
		AppScreens.until(() -> AppScreens.shown(pictures).contains("点击查看图片"), pictures);
	}

	@Test
	public void aFavouriteLineIsKeptForTheMember() throws Exception {
		VacationDetailActivity screen = detail("H1002");
		// toggleFavorite is called directly, not through a tap, and the wait polls the store until
		// the member's favourites row appears.
		screen.toggleFavorite();
		AppScreens.until(() -> !TravelServiceStub.running().store().rows("favourites", "memberId", memberId).isEmpty());
		assertEquals("H1002", TravelServiceStub.running().store().rows("favourites", "memberId", memberId).get(0)
				.get("itemId").getAsString());
	}
}
