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

/** Jobs 3 and 4: the hotel detail from the result list, its reviews, a review of a stay and the check-in feedback. */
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
		return TravelServiceStub.running().store();
	}

	static void signOut() {
		AppConfig.loggedIn = false;
		AppConfig.userToken = null;
		AppConfig.memberName = null;
	}

	/** Signs the data set's member in as the login screen does; returns his member id. */
	static String signIn() {
		JsonObject member = store().memberByLogin("13800138000");
		AppConfig.userToken = member.get("memberId").getAsString();
		AppConfig.loggedIn = true;
		AppConfig.memberName = "示例会员";
		return AppConfig.userToken;
	}

	/** The detail of a hotel of the city's list, opened by tapping its row. */
	static HotelDetailActivity detailFromList(String city, String hotel) throws Exception {
		HotelActivity home = HotelSearchJobTest.home().get();
		HotelSearchJobTest.pickCity(home, city);
		Screens.tap(home, R.id.btn_hotel_main_search);
		HotelSearchActivity list = HotelSearchJobTest.openList(home);
		tapRow(list, hotel);
		final HotelDetailActivity detail = Screens.open(list, HotelDetailActivity.class);
		Screens.await("the rooms and the reviews", () -> Screens.shows(detail, "条住客点评")
				&& detail.findViewById(R.id.btn_hotel_room_booking) != null);
		return detail;
	}

	/** Taps the list's row of the hotel (scrolled to, as a finger would). */
	static void tapRow(HotelSearchActivity list, String hotel) {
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
		assertTrue(Screens.shows(detail, "四星级/高档型"));
		assertTrue(Screens.shows(detail, "上海市黄浦区中山东一路18号"));
		assertTrue(Screens.shows(detail, "来自3条住客点评"));
		assertTrue(Screens.shows(detail, "高级双床房到店付"));
		assertTrue(Screens.shows(detail, "江景大床房预付价"));
		assertTrue(Screens.shows(detail, "¥658"));

		// Photos.
		Screens.tap(detail, R.id.hotel_detail_hotelImg);
		Intent photos = Screens.started(detail, CommonImageShowActivity.class);
		assertEquals(3, ((ArrayList<?>) photos.getSerializableExtra("image_uris")).size());

		// A stay of three nights: the check-out from the calendar, and the rooms are asked again.
		Screens.tap(detail, R.id.ll_roomtype_leave_date);
		ShadowActivity.IntentForResult calendar = Screens.startedForResult(detail, ScrollCalendarActivity.class);
		assertEquals(23, calendar.intent.getIntExtra("activityCode", 0));
		Calendar leave = Calendar.getInstance();
		leave.add(Calendar.DAY_OF_MONTH, 3);
		final LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.list_hotel_room_layout);
		rooms.removeAllViews();
		shadowOf(detail).receiveResult(calendar.intent, 23, new Intent().putExtra("reqData", leave));
		Screens.await("the rooms of the new stay", () -> rooms.getChildCount() > 0);
		assertEquals(new SimpleDateFormat("MM-dd", Locale.CHINA).format(leave.getTime()),
				((TextView) detail.findViewById(R.id.tv_room_type_leave_date)).getText().toString());
		assertTrue(Screens.shows(detail, "高级双床房到店付"));
	}

	@Test
	public void aMemberKeepsTheHotelAsAFavourite() throws Exception {
		String memberId = signIn();
		final HotelDetailActivity detail = detailFromList("上海", "示例外滩酒店");
		shadowOf(detail).clickMenuItem(R.id.hotel_detail_right_icon);
		AlertDialog dialog = (AlertDialog) Screens.dialog();
		assertEquals("收藏", dialog.getListView().getAdapter().getItem(0));
		dialog.getListView().performItemClick(null, 0, 0);
		Screens.await("the favourite", () -> !store().rows("favourites", "memberId", memberId).isEmpty());
		assertEquals("10001", store().rows("favourites", "memberId", memberId).get(0).get("itemId").getAsString());

		// A guest is asked to sign in first.
		signOut();
		shadowOf(detail).clickMenuItem(R.id.hotel_detail_right_icon);
		((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 0, 0);
		assertEquals(111, Screens.startedForResult(detail, com.qualerel.train.setting.LoginActivity.class).requestCode);
	}

	@Test
	public void aHotelWithoutRoomsOffersTheHotelsNearby() throws Exception {
		HotelDetailActivity detail = detailFromListWithoutRooms();
		LinearLayout full = (LinearLayout) detail.findViewById(R.id.hotel_detail_full_layout);
		assertEquals(View.VISIBLE, full.getVisibility());
		Screens.tap(full.getChildAt(1));
		Intent nearby = Screens.started(detail, HotelSearchActivity.class);
		HotelSearchFilter filter = (HotelSearchFilter) nearby.getSerializableExtra("data");
		assertEquals("12", filter.getPriceFilter());
		assertTrue(nearby.getBooleanExtra("near", false));
		final HotelSearchActivity list = Screens.open(HotelSearchActivity.class, nearby);
		Screens.await("the hotels nearby", () -> list.hotelList != null && !list.hotelList.isEmpty());
		// Nearest first (the hotel itself at none), all in Suzhou.
		assertEquals("10122", list.hotelList.get(0).getHotelId());
		assertTrue(list.hotelList.size() > 1);
		assertEquals("苏州", list.hotelList.get(list.hotelList.size() - 1).getCityName());
	}

	private static HotelDetailActivity detailFromListWithoutRooms() throws Exception {
		HotelActivity home = HotelSearchJobTest.home().get();
		HotelSearchJobTest.pickCity(home, "苏州");
		Screens.tap(home, R.id.btn_hotel_main_search);
		final HotelSearchActivity list = HotelSearchJobTest.openList(home);
		// The sold-out hotel is the dearest: the price tab twice (cheapest, then dearest first) puts it first.
		Screens.tap(list, R.id.Hotel_search_menu_2);
		Screens.await("the cheapest first", () -> list.hotelList != null && !list.hotelList.isEmpty()
				&& "10101".equals(list.hotelList.get(0).getHotelId()));
		Screens.tap(list, R.id.Hotel_search_menu_2);
		Screens.await("the dearest first", () -> list.hotelList != null && !list.hotelList.isEmpty()
				&& "10122".equals(list.hotelList.get(0).getHotelId()));
		tapRow(list, "示例苏州盘门酒店");
		final HotelDetailActivity detail = Screens.open(list, HotelDetailActivity.class);
		Screens.await("no rooms", () -> detail.hotelInfo != null
				&& detail.findViewById(R.id.hotel_detail_full_layout).getVisibility() == View.VISIBLE);
		return detail;
	}

	@Test
	public void reviewsListByKind() throws Exception {
		final HotelDetailActivity detail = detailFromList("上海", "示例外滩酒店");
		Screens.tap(detail, R.id.hotel_detail_comment_layout);
		final HotelDetailCommentActivity reviews = Screens.open(detail, HotelDetailCommentActivity.class);
		Screens.await("the reviews", () -> reviews.commentList != null && reviews.commentList.size() == 3);
		assertTrue(Screens.shows(reviews, "位置很好"));
		assertTrue(Screens.shows(reviews, "3人评价"));

		// The bad ones only.
		Screens.tap(reviews, R.id.ll_tab_04);
		Screens.await("the bad reviews", () -> reviews.commentList != null && reviews.commentList.size() == 1);
		Screens.await("the bad review shown", () -> Screens.shows(reviews, "隔音一般"));
	}

	/** The member's stayed order of the data set (left some days ago), by its hotel. */
	private static String stayedOrder(String memberId, String hotelId) {
		for (JsonObject o : store().rows("orders", "memberId", memberId)) {
			if (hotelId.equals(o.get("hotelId").getAsString())) {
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
		final OrderHotelDetail order = Screens.open(OrderHotelDetail.class, open);
		Screens.await("the order", () -> order.findViewById(R.id.btn_hotel_order_dianping).getVisibility() == View.VISIBLE);
		Screens.tap(order, R.id.btn_hotel_order_dianping);

		final HotelCommentsActivity review = Screens.open(order, HotelCommentsActivity.class);
		assertEquals("示例外滩酒店", ((TextView) review.findViewById(R.id.tv_hotel_comments_name)).getText().toString());
		// Too short a review is refused on the screen.
		((EditText) review.findViewById(R.id.et_hotel_comments_content)).setText("很好");
		Screens.tap(review, R.id.btn_hotel_comments_submit);
		assertTrue(Screens.shows(Screens.dialog().getWindow().getDecorView(), "点评内容不能少于10个字"));
		Screens.dialog().dismiss();

		((RatingBar) review.findViewById(R.id.rb_hotel_comments_sheshi)).setRating(5);
		((RatingBar) review.findViewById(R.id.rb_hotel_comments_weisheng)).setRating(5);
		((RatingBar) review.findViewById(R.id.rb_hotel_comments_weizhi)).setRating(4);
		((RatingBar) review.findViewById(R.id.rb_hotel_comments_xingjia)).setRating(4);
		((EditText) review.findViewById(R.id.et_hotel_comments_content)).setText("江景很美，早餐丰富，前台服务周到，推荐入住。");
		Screens.tap(review, R.id.btn_hotel_comments_submit);
		final HotelCommentsSuccessActivity done = Screens.open(review, HotelCommentsSuccessActivity.class);
		JsonObject stored = store().rows("hotelComments", "orderSerialId", serial).get(0);
		assertEquals("1", stored.get("overallRating").getAsString());
		assertEquals("4.5", stored.get("dPPoints").getAsString());
		assertEquals("0", store().row("orders", "orderSerialId", serial).get("canComment").getAsString());

		// The order takes check-in feedback: one guest for its one room.
		Screens.tap(done, R.id.btn_hotel_comments_success_feedback);
		final HotelCommentFeedbackActivity feedback = Screens.open(done, HotelCommentFeedbackActivity.class);
		Screens.tap(feedback, R.id.btn_hotel_feedback_submit);
		assertTrue(Screens.shows(Screens.dialog().getWindow().getDecorView(), "请填写房间1的入住人姓名"));
		Screens.dialog().dismiss();
		((EditText) feedback.findViewById(R.id.et_hotel_feedback_name)).setText("张三");
		((EditText) feedback.findViewById(R.id.et_hotel_feedback_roomno)).setText("1208");
		Screens.tap(feedback, R.id.btn_hotel_feedback_submit);
		Screens.await("the feedback", () -> !store().rows("hotelCheckIns", "orderSerialId", serial).isEmpty());
		assertEquals("1208", store().rows("hotelCheckIns", "orderSerialId", serial).get(0).get("checkInRoomNo").getAsString());
		Screens.await("the answer", () -> Screens.dialog() != null
				&& Screens.shows(Screens.dialog().getWindow().getDecorView(), "入住信息提交成功"));
	}
}
