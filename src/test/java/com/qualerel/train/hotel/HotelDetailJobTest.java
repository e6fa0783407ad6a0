/*
 * Tests the hotel detail screen reached from a city's result list. The file also provides the
 * static helpers store, signOut, signIn, detailFromList and tapRow, which the other hotel tests
 * share. Sign-in state lives in static AppConfig fields, so signOut runs before and after each
 * test to keep a member from carrying over. The tests check the detail's contents and photos, new
 * check-out dates, the introduction, favourites, the sold-out case and the review lists. They also
 * cover reviewing a stayed order and its check-in feedback, each checked against the stub
 * service's store.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.Store;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.common.OrderHotelDetail;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** The hotel detail from the result list, its reviews, a review of a stay and the check-in feedback. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		signOut();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		signOut();
	}

	static Store store() {
		// Reads the store of the stub started in setUp; these tests call it only while the stub
		// runs.
		return TravelServiceStub.running().store();
	}

	static void signOut() {
		AppConfig.loggedIn = false;
		AppConfig.userToken = null;
		AppConfig.memberName = null;
	}

	/** Signs the data set's member in as the login screen does; returns his member id. */
	static String signIn() {
		// Finds the member by the login mobile and sets the three AppConfig sign-in fields. The
		// token is the member id, which the store queries for favourites, orders and cards key on.
		JsonObject member = store().memberByLogin("13800138000");
		AppConfig.userToken = member.get("memberId").getAsString();
		AppConfig.loggedIn = true;
		AppConfig.memberName = "示例会员";
		return AppConfig.userToken;
	}

	/** The detail of a hotel of the city's list, opened by tapping its row. */
	static HotelDetailActivity detailFromList(String city, String hotel) throws Exception {
		HotelActivity home = HotelSearchJobTest.home();
		HotelSearchJobTest.pickCity(home, city);
		AppScreens.tap(home, R.id.btn_hotel_main_search);
		HotelSearchActivity list = HotelSearchJobTest.openList(home);
		tapRow(list, hotel);
		final HotelDetailActivity detail = AppScreens.follow(list, HotelDetailActivity.class);
		// The detail counts as ready only once the review-count text and at least one room booking
		// button are both present. Callers rely on both.
		AppScreens.until(() -> AppScreens.shows(detail, "条住客点评")
				&& detail.findViewById(R.id.btn_hotel_room_booking) != null);
		return detail;
	}

	/** Taps the list's row of the hotel (scrolled to, as a finger would). */
	static void tapRow(HotelSearchActivity list, String hotel) {
		// Hotels are matched in the activity's hotelList and then offset by the header count,
		// because ListView positions count headers before data items. For example, with one
		// header, the hotel at index 2 is clicked at position 3.
		ListView rows = list.hotelListView.getRefreshableView();
		for (int i = 0; i < list.hotelList.size(); i++) {
			if (hotel.equals(list.hotelList.get(i).getHotelName())) {
				int position = i + rows.getHeaderViewsCount();
				rows.performItemClick(null, position, rows.getItemIdAtPosition(position));
				return;
			}
		}
		throw new AssertionError("no row " + hotel);
	}

	@Test
	public void detailShowsTheHotelItsRoomsReviewsAndPhotosAndTakesNewDates() throws Exception {
		final HotelDetailActivity detail = detailFromList("上海", "示例外滩酒店");
		assertTrue(AppScreens.shows(detail, "四星级/高档型"));
		assertTrue(AppScreens.shows(detail, "上海市黄浦区中山东一路18号"));
		assertTrue(AppScreens.shows(detail, "来自3条住客点评"));
		assertTrue(AppScreens.shows(detail, "高级双床房到店付"));
		assertTrue(AppScreens.shows(detail, "江景大床房预付价"));
		assertTrue(AppScreens.shows(detail, "¥658"));

		// Photos.
		AppScreens.tap(detail, R.id.hotel_detail_hotelImg);
		Intent photos = AppScreens.started(detail, CommonImageShowActivity.class).intent;
		// The photo viewer intent carries the hotel's three image URIs.
		assertEquals(3, ((ArrayList<?>) photos.getSerializableExtra("image_uris")).size());

		// A stay of three nights: the check-out from the calendar, and the rooms are asked again.
		AppScreens.tap(detail, R.id.ll_roomtype_leave_date);
		ShadowActivity.IntentForResult calendar = AppScreens.started(detail, ScrollCalendarActivity.class);
		// The calendar is started with activity code 23. The result below is delivered with that
		// same code.
		assertEquals(23, calendar.intent.getIntExtra("activityCode", 0));
		Calendar leave = Calendar.getInstance();
		leave.add(Calendar.DAY_OF_MONTH, 3);
		final LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.list_hotel_room_layout);
		// Clearing the rooms first makes the wait below prove that the rooms were loaded again for
		// the new dates, not that the old rows were still there.
		rooms.removeAllViews();
		shadowOf(detail).receiveResult(calendar.intent, 23, new Intent().putExtra("reqData", leave));
		AppScreens.until(() -> rooms.getChildCount() > 0);
		// The check-out label is formatted MM-dd in the China locale, so a stay ending three days
		// from today shows that date's month and day.
		assertEquals(new SimpleDateFormat("MM-dd", Locale.CHINA).format(leave.getTime()),
				((TextView) detail.findViewById(R.id.tv_room_type_leave_date)).getText().toString());
		assertTrue(AppScreens.shows(detail, "高级双床房到店付"));

		// The introduction, with how far the metro is.
		AppScreens.tap(detail, R.id.hotel_detail_introduction_layout);
		HotelDetailIntroductionActivity intro = AppScreens.follow(detail, HotelDetailIntroductionActivity.class);
		assertEquals("【地铁站】 距离酒店约0.5公里，步行约6分钟",
				AppScreens.text(intro, R.id.tag_hotel_detail_traffic_detail).trim());
	}

	@Test
	public void aMemberKeepsTheHotelAsAFavourite() throws Exception {
		String memberId = signIn();
		final HotelDetailActivity detail = detailFromList("上海", "示例外滩酒店");
		shadowOf(detail).clickMenuItem(R.id.hotel_detail_right_icon);
		AlertDialog dialog = (AlertDialog) AppScreens.dialog();
		// The menu's first item is 收藏 (favourite). Picking it as a member stores a favourite whose
		// item id is 10001.
		assertEquals("收藏", dialog.getListView().getAdapter().getItem(0));
		dialog.getListView().performItemClick(null, 0, 0);
		AppScreens.until(() -> !store().rows("favourites", "memberId", memberId).isEmpty());
		assertEquals("10001", store().rows("favourites", "memberId", memberId).get(0).get("itemId").getAsString());

		// A guest is asked to sign in first.
		signOut();
		// After signing out, the same item starts the login screen with request code 111 instead
		// of saving.
		shadowOf(detail).clickMenuItem(R.id.hotel_detail_right_icon);
		((AlertDialog) AppScreens.dialog()).getListView().performItemClick(null, 0, 0);
		assertEquals(111, AppScreens.started(detail, com.qualerel.train.setting.LoginActivity.class).requestCode);
	}

	@Test
	public void aHotelWithoutRoomsOffersTheHotelsNearby() throws Exception {
		HotelDetailActivity detail = detailFromListWithoutRooms();
		LinearLayout full = (LinearLayout) detail.findViewById(R.id.hotel_detail_full_layout);
		assertEquals(View.VISIBLE, full.getVisibility());
		// The second child of the sold-out panel opens a nearby search. Its filter carries the
		// price filter "12" and the near flag.
		AppScreens.tap(full.getChildAt(1));
		Intent nearby = AppScreens.started(detail, HotelSearchActivity.class).intent;
		HotelSearchFilter filter = (HotelSearchFilter) nearby.getSerializableExtra("data");
		assertEquals("12", filter.getPriceFilter());
		assertTrue(nearby.getBooleanExtra("near", false));
		final HotelSearchActivity list = AppScreens.open(HotelSearchActivity.class, nearby);
		AppScreens.until(() -> list.hotelList != null && !list.hotelList.isEmpty());
		// Nearest first (the hotel itself at none), all in Suzhou.
		assertEquals("10122", list.hotelList.get(0).getHotelId());
		assertTrue(list.hotelList.size() > 1);
		assertEquals("苏州", list.hotelList.get(list.hotelList.size() - 1).getCityName());
	}

	private static HotelDetailActivity detailFromListWithoutRooms() throws Exception {
		HotelActivity home = HotelSearchJobTest.home();
		HotelSearchJobTest.pickCity(home, "苏州");
		AppScreens.tap(home, R.id.btn_hotel_main_search);
		final HotelSearchActivity list = HotelSearchJobTest.openList(home);
		// The sold-out hotel is the dearest: the price tab twice (cheapest, then dearest first) puts it first.
		AppScreens.tap(list, R.id.Hotel_search_menu_2);
		AppScreens.until(() -> list.hotelList != null && !list.hotelList.isEmpty()
				&& "10101".equals(list.hotelList.get(0).getHotelId()));
		AppScreens.tap(list, R.id.Hotel_search_menu_2);
		AppScreens.until(() -> list.hotelList != null && !list.hotelList.isEmpty()
				&& "10122".equals(list.hotelList.get(0).getHotelId()));
		tapRow(list, "示例苏州盘门酒店");
		final HotelDetailActivity detail = AppScreens.follow(list, HotelDetailActivity.class);
		// The detail is ready when hotelInfo is loaded and the sold-out panel is visible.
		AppScreens.until(() -> detail.hotelInfo != null
				&& detail.findViewById(R.id.hotel_detail_full_layout).getVisibility() == View.VISIBLE);
		return detail;
	}

	@Test
	public void reviewsListByKind() throws Exception {
		final HotelDetailActivity detail = detailFromList("上海", "示例外滩酒店");
		AppScreens.tap(detail, R.id.hotel_detail_comment_layout);
		final HotelDetailCommentActivity reviews = AppScreens.follow(detail, HotelDetailCommentActivity.class);
		// The full list holds three reviews. Tab 04 narrows it to the single bad review.
		AppScreens.until(() -> reviews.commentList != null && reviews.commentList.size() == 3);
		assertTrue(AppScreens.shows(reviews, "位置很好"));
		assertTrue(AppScreens.shows(reviews, "3人评价"));

		// The bad ones only.
		AppScreens.tap(reviews, R.id.ll_tab_04);
		AppScreens.until(() -> reviews.commentList != null && reviews.commentList.size() == 1);
		AppScreens.until(() -> AppScreens.shows(reviews, "隔音一般"));
	}

	/** The member's stayed order of the data set (left some days ago), by its hotel. */
	private static String stayedOrder(String memberId, String hotelId) {
		// Returns the serial of the member's first stored order at the hotel. If there is none,
		// the test fails.
		for (JsonObject o : store().rows("orders", "memberId", memberId)) {
			if (o.has("hotelId") && hotelId.equals(o.get("hotelId").getAsString())) {
				return o.get("orderSerialId").getAsString();
			}
		}
		throw new AssertionError("no stay at " + hotelId);
	}

	@Test
	public void aStayedOrderIsReviewedAndItsGuestsReported() throws Exception {
		String memberId = signIn();
		String serial = stayedOrder(memberId, "10001");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderHotelDetail.class).putExtra("OrderID", serial);
		final OrderHotelDetail order = AppScreens.open(OrderHotelDetail.class, open);
		// The test waits for the review button to become visible before tapping it.
		AppScreens.until(() -> order.findViewById(R.id.btn_hotel_order_dianping).getVisibility() == View.VISIBLE);
		AppScreens.tap(order, R.id.btn_hotel_order_dianping);

		final HotelCommentsActivity review = AppScreens.follow(order, HotelCommentsActivity.class);
		assertEquals("示例外滩酒店", ((TextView) review.findViewById(R.id.tv_hotel_comments_name)).getText().toString());
		// Too short a review is refused on the screen.
		((EditText) review.findViewById(R.id.et_hotel_comments_content)).setText("很好");
		AppScreens.tap(review, R.id.btn_hotel_comments_submit);
		assertTrue(AppScreens.shown(AppScreens.dialog().getWindow().getDecorView()).contains("点评内容不能少于10个字"));
		AppScreens.dialog().dismiss();

		((RatingBar) review.findViewById(R.id.rb_hotel_comments_sheshi)).setRating(5);
		((RatingBar) review.findViewById(R.id.rb_hotel_comments_weisheng)).setRating(5);
		((RatingBar) review.findViewById(R.id.rb_hotel_comments_weizhi)).setRating(4);
		((RatingBar) review.findViewById(R.id.rb_hotel_comments_xingjia)).setRating(4);
		((EditText) review.findViewById(R.id.et_hotel_comments_content)).setText("江景很美，早餐丰富，前台服务周到，推荐入住。");
		AppScreens.tap(review, R.id.btn_hotel_comments_submit);
		final HotelCommentsSuccessActivity done = AppScreens.follow(review, HotelCommentsSuccessActivity.class);
		JsonObject stored = store().rows("hotelComments", "orderSerialId", serial).get(0);
		assertEquals("1", stored.get("overallRating").getAsString());
		// Ratings of 5, 5, 4 and 4 average (5+5+4+4)/4 = 4.5, which is the stored dPPoints.
		// overallRating is stored as "1", and the order's canComment becomes "0".
		assertEquals("4.5", stored.get("dPPoints").getAsString());
		assertEquals("0", store().row("orders", "orderSerialId", serial).get("canComment").getAsString());

		// The order takes check-in feedback: one guest for its one room.
		AppScreens.tap(done, R.id.btn_hotel_comments_success_feedback);
		final HotelCommentFeedbackActivity feedback = AppScreens.follow(done, HotelCommentFeedbackActivity.class);
		// Submitting empty feedback names room 1's missing guest. This order has one room, so one
		// name and one room number are enough.
		AppScreens.tap(feedback, R.id.btn_hotel_feedback_submit);
		assertTrue(AppScreens.shown(AppScreens.dialog().getWindow().getDecorView()).contains("请填写房间1的入住人姓名"));
		AppScreens.dialog().dismiss();
		((EditText) feedback.findViewById(R.id.et_hotel_feedback_name)).setText("张三");
		((EditText) feedback.findViewById(R.id.et_hotel_feedback_roomno)).setText("1208");
		AppScreens.tap(feedback, R.id.btn_hotel_feedback_submit);
		AppScreens.until(() -> !store().rows("hotelCheckIns", "orderSerialId", serial).isEmpty());
		assertEquals("1208", store().rows("hotelCheckIns", "orderSerialId", serial).get(0).get("checkInRoomNo").getAsString());
		// The success dialog is checked after the check-in row, holding room 1208, is stored, so
		// the test waits for it as well.
		AppScreens.until(() -> AppScreens.dialog() != null
				&& AppScreens.shown(AppScreens.dialog().getWindow().getDecorView()).contains("入住信息提交成功"));
	}
}
