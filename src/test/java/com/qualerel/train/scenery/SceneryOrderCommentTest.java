/*
 * Walks a logged-in member from the orders waiting for review to a posted comment, then back to
 * the spot's comment list, against the stub service. The member's seeded order for the garden is
 * found by a tab and a filter popup. Its detail screen offers the comment button, and the comment
 * form is filled, refused once for being too short, then submitted. The row stored in the stub's
 * `sceneryComments` table and the spot's comment list both confirm the result.
 */
package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.common.MemberWaitCommentActivity;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The member comments on an order of a visit that is over. */
@RunWith(RobolectricTestRunner.class)
public class SceneryOrderCommentTest {

	@Before
	public void setUp() {
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	@Test
	public void memberCommentsOnAPastVisitAndTheCommentShowsOnTheSpot() throws Exception {
		// The data set's member has a paid visit that is over: the orders to review list it.
		SceneryTestKit.logIn("13800138000", "test123");
		// Opened with a null intent, as this list needs no extras.
		MemberWaitCommentActivity toReview = AppScreens.open(MemberWaitCommentActivity.class, null);
		AppScreens.tap(toReview, R.id.bt_doing);
		// The filter appears in a popup window that is not among the activity's views, so it is
		// found through the application's shadow.
		AppScreens.tap(AppScreens.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView(), "景点"));
		AppScreens.tapText(toReview, "拙政园");
		OrderSceneryDetail detail = AppScreens.follow(toReview, OrderSceneryDetail.class);
		// The status text reads 已游玩 only once the order detail has loaded, and only then does the
		// bottom button show the comment label.
		AppScreens.until(() -> "已游玩".equals(AppScreens.text(detail, R.id.st_order_desc_00)));
		Button comment = (Button) detail.findViewById(R.id.btn_bottom_right);
		assertEquals("我要点评", comment.getText().toString());
		comment.performClick();
		SceneryCommentsActivity form = AppScreens.follow(detail, SceneryCommentsActivity.class);
		assertEquals("拙政园", AppScreens.text(form, R.id.tv_comment_scenery_name));

		// A phrase for the title, four stars for the service, the text.
		((View) form.firstOptionGroup.getChildAt(0)).performClick();
		// Clicking the first option puts its phrase into `firstText`.
		assertEquals("不虚此行", form.firstText.getText().toString());
		// The rating is set on the bar directly, with no touch events; the stub later holds it as
		// the string 4.
		form.serviceBar.setRating(4);
		((EditText) form.findViewById(R.id.et_comment_content)).setText("太短了");
		// The short text is refused with a toast, so no request is sent for this attempt.
		form.submitComment();
		assertEquals("点评内容至少10个字", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.et_comment_content)).setText("园林精巧，假山池沼很有味道，值得细细游览。");
		form.submitComment();
		// Starting an activity for result marks that the submit request has returned.
		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);

		// ST900501 is the seeded order's serial id. Exactly one row shows that only the second
		// submit reached the service.
		List<JsonObject> comments = TravelServiceStub.running().store().rows("sceneryComments", "orderSerialId", "ST900501");
		assertEquals(1, comments.size());
		assertEquals("4", comments.get(0).get("service").getAsString());
		// The picked phrase is stored under `ganWu`.
		assertEquals("不虚此行", comments.get(0).get("ganWu").getAsString());

		// The spot's comment list now has it.
		AppScreens.close(detail);
		com.qualerel.entity.Scenery.Scenery scenery = new com.qualerel.entity.Scenery.Scenery();
		scenery.setSceneryId("20301");
		scenery.setSceneryName("拙政园");
		Intent read = new Intent();
		read.putExtra("scenery", scenery);
		SceneryCommentActivity list = AppScreens.open(SceneryCommentActivity.class, read);
		// Type 0 counts as 1 once the list has loaded the single comment.
		AppScreens.until(() -> "1".equals(list.getCountByType(0)));
		boolean listed = false;
		// Every comment `SceneryPicturesTest.shown` returns for the inner list view is checked;
		// `listed` stays true once any of them matches.
		for (Comment c : SceneryPicturesTest.shown(((PullToRefreshListView) list
				.findViewById(R.id.scenery_listview_of_scenery_comment)).getRefreshableView())) {
			listed |= "园林精巧，假山池沼很有味道，值得细细游览。".equals(c.getContent());
		}
		assertTrue(listed);
	}
}
