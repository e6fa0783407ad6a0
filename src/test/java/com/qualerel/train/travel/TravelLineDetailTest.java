/*
 * Exercises the line detail and the screens it opens. The static helper detail searches by keyword
 * on the line list, taps the named line and waits until the detail's packages and product number
 * are in; other test classes reuse it to reach a loaded detail. The tests tap from that detail
 * into its route, reviews, notes, images, map, related lines and package detail. They follow each
 * started screen while the detail stays usable for further taps. Each test runs between
 * TravelScreens.start and TravelScreens.stop.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.travel.TravelScreens.onTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qualerel.train.R;
import com.qualerel.train.scenery.SceneryCommentActivity;
import com.qualerel.train.model.DateRangeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The line detail with its packages, flash-sale timer, itinerary, notes, reviews, images,
 * related lines and map; the weekend-group detail; hotel and scenery merchant info.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelLineDetailTest {

	@Before
	public void setUp() {
		TravelScreens.start();
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	/** The detail of a line found by keyword, opened from the result list as the user does. */
	static TravelDetailActivity detail(String keyword, final String line) throws Exception {
		// Builds the intent a keyword search sends. The keyword goes into both startTime and
		// startDate of the DateRangeInfo under TravelSearchBundle, with isShowCity set.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelListActivity.class);
		DateRangeInfo search = new DateRangeInfo();
		search.setStartTime(keyword);
		search.setStartDate(keyword);
		intent.putExtra("TravelSearchBundle", search);
		intent.putExtra("isShowCity", true);
		final Activity list = open(TravelListActivity.class, intent);
		// The result list loads after opening, so the line is tapped only once it shows.
		until(() -> shows(list, line));
		tapText(list, line);
		final TravelDetailActivity detail = follow(list, TravelDetailActivity.class);
		// The helper returns only when packagesBody holds its packages and the product number with
		// the line's id is shown, so callers can tap booking and package controls without waiting
		// again.
		until(() -> detail.packagesBody.getlPackages() != null && shows(detail, "产品编号：" + detail.line.getlId()));
		return detail;
	}

	@Test
	public void detailShowsPackagesWithTheFlashSaleTimerItineraryNotesAndReviews() throws Exception {
		final TravelDetailActivity detail = detail("迪士尼", "迪士尼亲子2日游");
		assertTrue(shows(detail, "秒杀套餐"));
		assertTrue(shows(detail, "距离结束"));
		assertTrue(shows(detail, "行程天数：2天1夜"));
		assertTrue(shows(detail, "套餐内所列酒店住宿及景点门票。乐园门票为指定日一日票。"));

		// Each follow takes the screen started by the last tap. The detail itself stays open, so
		// later taps go to it again.
		tapText(detail, "查看完整行程");
		Activity route = follow(detail, TravelRouteActivity.class);
		assertTrue(shows(route, "第2天"));
		assertTrue(shows(route, "酒店早餐后自由活动，中午12点前退房，结束行程。"));

		tap(detail, R.id.rl_travel_comment);
		final Activity reviews = follow(detail, TravelCommentActivity.class);
		until(() -> shows(reviews, "孩子玩得非常开心，酒店离乐园很近。"));
		assertTrue(shows(reviews, "3人点评"));

		tapText(detail, "查看全部须知");
		Activity notes = follow(detail, TravelBuyNoticeActivity.class);
		assertTrue(shows(notes, "退改规则"));
	}

	@Test
	public void flashSaleReloadedAfterALongPauseStillEnds() throws Exception {
		final TravelDetailActivity detail = detail("迪士尼", "迪士尼亲子2日游");
		// Holding on to the first timer lets the wait prove that reloading the packages put a
		// different CountdownTimerView in killTimer.
		final CountdownTimerView first = detail.killTimer;
		// What onResume does after a pause of five minutes or more: the packages load again.
		detail.loadPackages();
		until(() -> detail.killTimer != first && shows(detail, "距离结束"));
		// Two seconds before the sale ends, the countdown runs out and the sale shows as ended.
		detail.killTimer.setTimeWithDay(0, 0, 0, 2);
		until(() -> shows(detail, "已结束"), detail);
		// State 2 is what the timer reports once its countdown has run out and the label reads
		// ended.
		assertEquals(2, detail.killTimer.getState());
	}

	@Test
	public void reviewFilterTappedBeforeTheFormerAnswersShowsItsOwnReviews() throws Exception {
		final TravelDetailActivity detail = detail("迪士尼", "迪士尼亲子2日游");
		tap(detail, R.id.rl_travel_comment);
		final Activity reviews = follow(detail, TravelCommentActivity.class);
		until(() -> shows(reviews, "孩子玩得非常开心，酒店离乐园很近。"));
		// The good reviews are asked for, and the poor ones tapped before they answer.
		reviews.findViewById(R.id.ll_tab_02).performClick();
		tap(reviews, R.id.ll_tab_04);
		until(() -> shows(reviews, "酒店早餐一般。"), reviews);
		// The test waits for a poor review and then finds the earlier good review gone. This shows
		// the list ends on the tab picked last, whatever order the answers came in.
		assertFalse(shows(reviews, "孩子玩得非常开心，酒店离乐园很近。"));
	}

	@Test
	public void imagesRelatedLinesAndMapOfALine() throws Exception {
		final TravelDetailActivity detail = detail("西湖", "西湖灵隐2日游");
		// Related lines appear after the rest of the detail, so they are awaited on their own.
		until(() -> shows(detail, "相关线路"));
		assertTrue(shows(detail, "千岛湖中心湖区游船+灵隐寺门票+湖景酒店2晚"));

		tap(detail, R.id.iv_travel_image);
		final TravelImageMainActivity images = follow(detail, TravelImageMainActivity.class);
		// The image screen splits the line's pictures into two grids: two hot images and four
		// scenery images for this line.
		assertEquals(2, images.hotGrid.getAdapter().getCount());
		assertEquals(4, images.sceneryGrid.getAdapter().getCount());

		tap(detail, R.id.rl_travel_traffic_guide);
		final Activity map = follow(detail, TravelTrafficInfoActivity.class);
		assertEquals(TravelTrafficInfoActivity.class, map.getClass());
		assertTrue(shows(map, "示例湖滨酒店"));
		// Start and destination are each chosen from a list shown on top of the map. The search
		// then opens the step list between the two picked places.
		tap(map, R.id.rl_start);
		tap(onTop("我的位置"));
		tap(map, R.id.rl_dest);
		tap(onTop("灵隐寺"));
		tap(map, R.id.btn_bottom_search);
		final Activity steps = follow(map, TravelTrafficStepListActivity.class);
		assertEquals(TravelTrafficStepListActivity.class, steps.getClass());
		until(() -> shows(steps, "灵隐寺"));
		assertTrue(shows(steps, "我的位置"));

		tapText(detail, "千岛湖中心湖区游船+灵隐寺门票+湖景酒店2晚");
		// The related line opens a second TravelDetailActivity, recognised by its own loaded
		// packages and line name.
		final TravelDetailActivity related = follow(detail, TravelDetailActivity.class);
		until(() -> related.packagesBody.getlPackages() != null && shows(related, "千岛湖3日游"));
	}

	@Test
	public void packageDetailOpensTheHotelAndTheSceneryMerchants() throws Exception {
		final TravelDetailActivity detail = detail("西湖", "西湖灵隐2日游");
		tap(detail, R.id.rl_exclusive_layout);
		final Activity pack = follow(detail, TravelPackageDetailActivity.class);
		// The package detail loads its merchants, so the hotel name is awaited before it is
		// tapped.
		until(() -> shows(pack, "示例湖滨酒店"));

		tapText(pack, "示例湖滨酒店");
		final Activity hotel = follow(pack, TravelBusinessInfoActivity.class);
		until(() -> shows(hotel, "杭州市上城区湖滨路10号"));
		assertTrue(shows(hotel, "酒店简介"));

		// Both merchants open TravelBusinessInfoActivity. The hotel shows an address and a hotel
		// intro; the scenery shows a scenery intro, one review and a single photo.
		tapText(pack, "灵隐寺");
		final Activity scenery = follow(pack, TravelBusinessInfoActivity.class);
		until(() -> shows(scenery, "景点简介"));
		until(() -> shows(scenery, "1人点评"));
		// one photo: the second and third slots are hidden with their loading spinners
		until(() -> scenery.findViewById(R.id.img_second).getVisibility() == View.GONE);
		assertEquals(View.GONE, scenery.findViewById(R.id.pb_img_loading_second).getVisibility());
		assertEquals(View.GONE, scenery.findViewById(R.id.pb_img_loading_third).getVisibility());
		// Scenery reviews open the scenery module's review screen, not the travel one.
		tap(scenery, R.id.rl_comment);
		final Activity reviews = follow(scenery, SceneryCommentActivity.class);
		until(() -> shows(reviews, "古树参天，飞来峰石刻很精美，香火旺。"));
	}

	@Test
	public void weekendTileOpensTheWeekendGroupDetail() throws Exception {
		final TravelMainActivity home = open(TravelMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TravelMainActivity.class));
		until(() -> shows(home, "迪士尼亲子2日游"));
		// The weekend entry on the home opens the weekend-group detail, which lists all packages
		// and the line's itinerary text.
		tap(home, R.id.ll_travel_week);
		final Activity weekend = follow(home, TravelWeekendGroupDetailActivity.class);
		assertEquals(TravelWeekendGroupDetailActivity.class, weekend.getClass());
		until(() -> shows(weekend, "全部套餐") && shows(weekend, "周末团"));
		assertTrue(shows(weekend, "迪士尼亲子2日游"));
		assertTrue(shows(weekend, "上午抵达酒店寄存行李，乘接驳车前往乐园，畅玩至晚间烟花表演。"));
	}
}
