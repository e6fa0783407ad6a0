/*
 * Drives a coach ticket search between two cities against the stub service. The start city is
 * picked from the picker's list and the arrival city by keyword from the picker's history box. The
 * two cities are swapped and restored, then the found lines are opened along with one line's
 * detail and its long-press menu. Reopening the coach screen then shows the form and the search
 * history refilled from the searched pair, so the steps depend on running in this order.
 */
package com.qualerel.train.coach;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.train.TrainSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coach tickets between two cities: the city picker, swap, history, the lines and a line's detail. */
@RunWith(RobolectricTestRunner.class)
public class CoachTicketSearchTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	@Test
	public void citiesPickedFromTheListAndByKeywordFindTheLinesAndALinesDetail() {
		TrainSearchActivity trains = fromTheTrainTile();
		tap(trains, R.id.tv_coach_query);
		CoachMainActivity coach = follow(trains, CoachMainActivity.class);
		tap(coach, R.id.ll_search);
		// With no start city chosen, search is refused with this toast.
		assertEquals("请选择出发城市", lastToast());

		// the start city from the picker's list of line cities
		tap(coach, R.id.rl_start_city);
		CoachCitySelectActivity picker = follow(coach, CoachCitySelectActivity.class);
		until(() -> picker.cityList.getChildCount() > 1);
		assertEquals("北京", text(picker.cityList.getChildAt(1), R.id.list_item_tv));
		picker.cityList.performItemClick(picker.cityList.getChildAt(1), 1, 1);
		giveBack(coach, picker);
		assertEquals("北京", text(coach, R.id.tv_start_city));

		// the arrival city by keyword; the picker's search history holds the city picked before
		tap(coach, R.id.rl_arrive_city);
		CoachCitySelectActivity keyword = follow(coach, CoachCitySelectActivity.class);
		// Tapping the search box shows the history list before any typing. It holds 北京 from the
		// start-city pick, followed by a row that clears the history.
		tap(keyword.searchInput);
		assertEquals(View.VISIBLE, keyword.oldSearchList.getVisibility());
		assertEquals("北京|清除搜索历史|", shown(keyword.oldSearchList));
		keyword.searchInput.setText("tian");
		// Typing the pinyin "tian" turns the same list into keyword matches, and the single match
		// is 天津.
		until(() -> shown(keyword.oldSearchList).equals("天津|"));
		keyword.oldSearchList.performItemClick(keyword.oldSearchList.getChildAt(0), 0, 0);
		giveBack(coach, keyword);
		assertEquals("天津", text(coach, R.id.tv_arrive_city));

		// swap, and back
		tap(coach, R.id.img_change);
		// The swap is awaited rather than asserted at once; the second tap restores 北京 → 天津, which
		// the line assertions below expect.
		until(() -> text(coach, R.id.tv_start_city).equals("天津"));
		assertEquals("北京", text(coach, R.id.tv_arrive_city));
		tap(coach, R.id.img_change);
		until(() -> text(coach, R.id.tv_start_city).equals("北京"));

		tap(coach, R.id.ll_search);
		CoachTicketListActivity lines = follow(coach, CoachTicketListActivity.class);
		ListView rows = (ListView) lines.findViewById(R.id.lv_coach_search_result);
		until(() -> rows.getChildCount() > 0);
		// The adapter count is checked rather than the children, because the list holds 7 lines
		// while only the rows laid out become children.
		assertEquals(7, rows.getAdapter().getCount());
		assertTrue(shown(rows).startsWith("06:30|北京| - |天津|六里桥长途汽车站|07:10|北京| - |天津|赵公口长途汽车站|"));

		// Row 0 is the 06:30 line from 六里桥长途汽车站, which the detail assertions below match.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		CoachTicketDetailActivity detail = follow(lines, CoachTicketDetailActivity.class);
		// The detail fills after the screen opens, so the price text is awaited until it is
		// non-empty.
		until(() -> text(detail, R.id.tv_coach_ticket_detail_price).length() > 0);
		assertEquals("35", text(detail, R.id.tv_coach_ticket_detail_price));
		assertEquals("06:30", text(detail, R.id.tv_coach_ticket_detail_start_time));
		assertEquals("六里桥长途汽车站", text(detail, R.id.tv_station_name));
		assertEquals("010-61000001", text(detail, R.id.tv_coach_ticket_detail_telephone));

		// a long press offers copy and share: white labels on the dark pop-up
		detail.findViewById(R.id.ll_coach_ticket_detail).performLongClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		int back = ((BitmapDrawable) menu.getBackground()).getBitmap().getPixel(1, 1);
		// The sum of the red, green and blue values of the background pixel at (1,1) must stay
		// under 3 × 0x80 = 384, which means the average channel is below mid-grey. For example,
		// black sums to 0 and passes, while white sums to 765 and fails.
		assertTrue(Color.red(back) + Color.green(back) + Color.blue(back) < 3 * 0x80);
		assertEquals(Color.WHITE, ((TextView) menu.findViewById(R.id.paste)).getCurrentTextColor());

		// the pair is in the search history, which fills the form again
		CoachMainActivity again = open(CoachMainActivity.class, intent(CoachMainActivity.class));
		assertEquals("北京", text(again, R.id.tv_start_city));
		assertEquals("天津", text(again, R.id.tv_arrive_city));
		tap(again, R.id.tv_search_history);
		PopupWindow history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// History entries pair the cities with "—", and the newest pair is listed first.
		assertTrue(shown(history.getContentView()).startsWith("北京—天津|"));
	}
}
