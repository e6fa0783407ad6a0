/*
 * Tests reviewing a finished trip: a member is marked signed in from the stub store, the finished
 * order list leads to the order detail and its review screen, and a submit without ratings must be
 * refused with a toast. After three ratings, a purpose from the purpose screen and a text, submit
 * must finish the screen, open the success screen and store the review by its order id.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.travel.TravelScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.google.gson.JsonObject;
import com.qualerel.train.R;
import com.qualerel.train.common.CommentSuccessActivity;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Review a finished trip: three ratings, the travel purpose and a text. */
@RunWith(RobolectricTestRunner.class)
public class TravelCommentTest {

	@Before
	public void setUp() {
		TravelScreens.start();
		// The data set's member, whose trip to Suzhou ended a week ago.
		AppConfig.userToken = store().memberByLogin("13800138000").get("memberId").getAsString();
		// The member's id serves as the user token, and the signed-in flag is set with it.
		AppConfig.loggedIn = true;
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	/**
	 * Calls the activity's options handler with a built menu item, then runs the main looper for
	 * 300 ms so the handler's work completes.
	 */
	private static void menu(Activity activity, int item) throws Exception {
		((com.actionbarsherlock.app.SherlockFragmentActivity) activity).onOptionsItemSelected(
				new ActionMenuItem(activity, 0, item, 0, 0, ""));
		com.qualerel.host.HostDriver.runMainLooper(300);
	}

	@Test
	public void finishedTripIsReviewedFromItsOrder() throws Exception {
		Intent finished = new Intent(RuntimeEnvironment.getApplication(), OrderListTravel.class);
		// Asks the order list to show finished orders.
		finished.putExtra("isShowOver", true);
		final Activity list = open(OrderListTravel.class, finished);
		until(() -> shows(list, "已结束"));
		tapText(list, "已结束");
		final Activity detail = follow(list, OrderTravelDetail.class);
		until(() -> shows(detail, "我要点评"));
		tapText(detail, "我要点评");
		final TravelSubmitCommentActivity comment = follow(detail, TravelSubmitCommentActivity.class);
		assertTrue(shows(comment, "苏州园林古镇2日游"));

		menu(comment, R.id.hotel_comment_submit);
		// Submitting before any rating only shows this toast.
		assertEquals("请为酒店、景点和交通打分", ShadowToast.getTextOfLatestToast());
		((RatingBar) comment.findViewById(R.id.rb_comment_hotel)).setRating(5);
		((RatingBar) comment.findViewById(R.id.rb_comment_scenery)).setRating(4);
		((RatingBar) comment.findViewById(R.id.rb_comment_traffic)).setRating(4);
		tap(comment, R.id.rl_comment_purpose);
		Activity purpose = follow(comment, TravelCommentsPurposeActivity.class);
		tapText(purpose, "家庭出游");
		menu(purpose, R.id.comment_ok);
		// The chosen purpose comes back to the review screen as an activity result.
		giveBack(comment, purpose);
		assertTrue(shows(comment, "家庭出游"));
		((EditText) comment.findViewById(R.id.et_comment_content)).setText("园林很美，客栈干净。");

		menu(comment, R.id.hotel_comment_submit);
		until(() -> comment.isFinishing());
		assertEquals(CommentSuccessActivity.class, follow(comment, CommentSuccessActivity.class).getClass());
		// The stored review is found by the trip's order id, "900401".
		JsonObject review = store().row("selfTripComments", "orderId", "900401");
		assertEquals("园林很美，客栈干净。", review.get("content").getAsString());
		// The stored values are checked as given: "2" for the chosen purpose and "3" for the
		// overall rating.
		assertEquals("2", review.get("travelReason").getAsString());
		assertEquals("3", review.get("overallRating").getAsString());
		// Hands the finished review's result back to the order detail screen.
		giveBack(detail, comment);
	}
}
