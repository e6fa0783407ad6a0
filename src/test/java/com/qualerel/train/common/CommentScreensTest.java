/*
 * Builds the two screens that a posted comment ends on directly from intents carrying a bundle
 * extra, and checks what they show and where they lead. The success screen shows the bonus title
 * or a default thanks. Back on the success screen opens the scenery order list on top of the
 * cleared stack, while retry on the failure screen simply finishes.
 */
package com.qualerel.train.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the screens a posted comment ends on. */
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {

	@Test
	public void successShowsTheBonusAndBackReturnsToTheOrderList() {
		// As the scenery comment screen opens it after the service took the comment.
		ItemInfo info = new ItemInfo();
		info.setTitle("点评成功，审核通过后将返还奖金¥5");
		info.setPosition(3);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentSuccessActivity.class);
		intent.putExtra("bundle", info);
		CommentSuccessActivity screen = Robolectric.buildActivity(CommentSuccessActivity.class, intent).setup().get();
		assertEquals("点评成功，审核通过后将返还奖金¥5",
				((TextView) screen.findViewById(R.id.tv_comment_bonus)).getText().toString());
		// The share button stays hidden on the success screen.
		assertEquals(View.GONE, screen.findViewById(R.id.btn_share).getVisibility());

		screen.onBackPressed();
		// Back is checked through the next started intent: the order list, marked as coming from a
		// comment success and opened with FLAG_ACTIVITY_CLEAR_TOP.
		Intent list = shadowOf(screen).getNextStartedActivity();
		assertEquals(OrderListScenery.class.getName(), list.getComponent().getClassName());
		assertTrue(list.getBooleanExtra("isFromCommentSuccess", false));
		assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(screen.isFinishing());

		// Without a bonus the screen thanks the member.
		intent.putExtra("bundle", new ItemInfo());
		screen = Robolectric.buildActivity(CommentSuccessActivity.class, intent).setup().get();
		assertEquals("感谢您的点评~", ((TextView) screen.findViewById(R.id.tv_comment_bonus)).getText().toString());
	}

	@Test
	public void failureRetryReturnsToTheCommentForm() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentFailureActivity.class);
		intent.putExtra("bundle", new ValueBean());
		CommentFailureActivity screen = Robolectric.buildActivity(CommentFailureActivity.class, intent).setup().get();
		// Retry finishes the screen, which leaves the comment form beneath it to show.
		screen.findViewById(R.id.btn_retry).performClick();
		assertTrue(screen.isFinishing());
	}
}
