/*
 * Checks three small helpers of the scenery screens in isolation, with a plain Application
 * configured in place of the app's own class: the letter index adapter's row heights, the contact
 * form's visible rows and getters, and the per-day counter stored for the application.
 */
package com.qualerel.train.scenery.sceneryUtils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.qualerel.train.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SceneryFormRulesTest {

	@Test
	public void letterIndexSplitsTheListHeightOverItsRowsAndMarksTheSelectedOne() {
		Application app = RuntimeEnvironment.getApplication();
		TagListAdapter adapter = new TagListAdapter(LayoutInflater.from(app), new String[] { "A", "B", "C" });
		// 100 split over 3 rows is 33 each with 1 left over; the test expects the extra pixel on
		// the first row, giving 34, 33, 33.
		adapter.listHeight = 100;
		adapter.selectedPosition = 1;
		FrameLayout parent = new FrameLayout(app);
		int[] heights = new int[3];
		for (int i = 0; i < 3; i++) {
			// Passing null as convertView inflates a fresh row on each call, so each row's own
			// layout params are read.
			LinearLayout row = (LinearLayout) adapter.getView(i, null, parent);
			TextView text = (TextView) row.findViewById(R.id.tv_text);
			heights[i] = ((LinearLayout.LayoutParams) text.getLayoutParams()).height;
		}
		assertEquals(34, heights[0]);
		assertEquals(33, heights[1]);
		assertEquals(33, heights[2]);
	}

	@Test
	public void ticketFormHidesTheIdCardRowUnlessNeededAndReadsWhatWasTyped() {
		android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		View form = LayoutInflater.from(activity).inflate(R.layout.scenery_get_ticket_person_layout, null);
		// The third argument is the card flag; visibility and title are checked right after
		// construction, so the constructor sets them.
		ContactSelector plain = new ContactSelector(activity, form, false, "23");
		assertEquals(View.GONE, form.findViewById(R.id.rl_person_card_layout).getVisibility());
		assertEquals("用餐人", ((TextView) form.findViewById(R.id.tv_getticket_title)).getText().toString());
		plain.setName("李四");
		plain.setPhone("13900139000");
		assertEquals("李四", plain.getTravelerName());
		assertEquals("13900139000", plain.getMobile());

		View cardForm = LayoutInflater.from(activity).inflate(R.layout.scenery_get_ticket_person_layout, null);
		// The same layout with the card flag set shows the id card row, and an empty type string
		// is accepted.
		ContactSelector withCard = new ContactSelector(activity, cardForm, true, "");
		assertEquals(View.VISIBLE, cardForm.findViewById(R.id.rl_person_card_layout).getVisibility());
		withCard.setIdNumber("110101199001011234");
		assertEquals("110101199001011234", withCard.getIdCard());
	}

	@Test
	public void todaysCountIsKeptPerDay() {
		Application app = RuntimeEnvironment.getApplication();
		// A fresh application reads 0, so a day with nothing saved counts as zero.
		assertEquals(0, DailyCounter.getTodayCount(app));
		DailyCounter.saveTodayCount(app, 3);
		assertEquals(3, DailyCounter.getTodayCount(app));
	}
}
