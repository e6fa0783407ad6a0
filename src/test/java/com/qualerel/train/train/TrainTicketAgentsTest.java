/*
 * Checks the ticket-agent search: a province, city and district are chosen from region dialogs,
 * the query opens the agent list for the district's key, and taps on the rows decide whether a
 * dial intent starts. choose finds an item in the latest alert dialog by its text, and tapRow
 * sends a down and up touch at a point across a row. Each test starts the stub service and signs
 * out before stopping it.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.model.NamedItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ticket agents of a district picked from the local table, and dialling one. */
@RunWith(RobolectricTestRunner.class)
public class TrainTicketAgentsTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	/** Picks the item of the region dialog the row opens. */
	static void choose(TrainSPDSearchActivity search, int row, String item) {
		// Tapping the row opens the region dialog, which is then taken as the latest alert dialog.
		tap(search, row);
		AlertDialog regions = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = regions.getListView();
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			// Items are matched by equals on the adapter's items, so the text must match exactly.
			if (item.equals(items.getAdapter().getItem(i))) {
				shadowOf(regions).clickOnItem(i);
				settle(200);
				return;
			}
		}
		// Reached only when no item matched; the message lists the texts the dialog showed.
		fail("no " + item + " in " + shown(items));
	}

	/** A tap on a row of the list at the given fraction of the screen's width. */
	static void tapRow(ListView list, int position, float widthFraction) {
		// Child views are indexed from the first visible row, so the list position is shifted by
		// it.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float x = list.getWidth() * widthFraction;
		// The touch lands at the row's vertical centre.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms later at the same point make one tap for the list's touch
		// handling.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle(300);
	}

	@Test
	public void aDistrictOfTheLocalTableListsItsAgentsAndTheirNumberIsDialled() {
		TrainSearchActivity trains = fromTheTrainTile();
		// Calls the menu handler directly with a built item for the ticket-agent action.
		trains.onMenuItemSelected(0, new ActionMenuItem(trains, 0, R.id.menu_ticket_booking, 0, 0, "代售点"));
		TrainSPDSearchActivity search = follow(trains, TrainSPDSearchActivity.class);
		tap(search, R.id.ll_query);
		// Querying before any province is chosen only shows a toast.
		assertEquals("请选择省/直辖市", lastToast());

		choose(search, R.id.ll_sheng, "北京");
		choose(search, R.id.ll_shi, "北京市");
		choose(search, R.id.ll_qu, "东城区");
		tap(search, R.id.ll_query);
		Intent toList = started(search, TrainSPDListActivity.class).intent;
		// The district picked, 东城区, is handed to the list with the key "110101".
		assertEquals("110101", ((NamedItem) toList.getSerializableExtra("data")).getKey());

		TrainSPDListActivity agents = open(TrainSPDListActivity.class, toList);
		ListView rows = (ListView) agents.findViewById(R.id.lv_train);
		until(() -> rows.getChildCount() == 2);
		assertEquals("东城区东四北大街代售点|地址：东城区东四北大街128号|营业时间:08:00-20:00|电话:010-60000101|"
				+ "东城区崇文门外代售点|地址：东城区崇文门外大街3号|营业时间:08:30-18:30|", shown(rows));

		// the row's left part does nothing, its phone side dials; a row without a number never does
		shadowOf(agents).clearNextStartedActivities();
		tapRow(rows, 0, 0.3f);
		assertNull(shadowOf(agents).getNextStartedActivity());
		// The second agent shows no phone line in the list text, so its phone side starts nothing.
		tapRow(rows, 1, 0.9f);
		assertNull(shadowOf(agents).getNextStartedActivity());
		tapRow(rows, 0, 0.9f);
		Intent dial = shadowOf(agents).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-60000101", dial.getDataString());

		// the district is kept for the next search
		TrainSPDSearchActivity next = open(TrainSPDSearchActivity.class, intent(TrainSPDSearchActivity.class));
		assertEquals("东城区", text(next, R.id.tv_qu));
	}
}
