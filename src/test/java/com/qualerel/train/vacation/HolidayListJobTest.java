/*
 * Opens the holiday list screen with search extras and checks how its fragment's lineList changes
 * with sorting, filtering, a pull-to-refresh and an empty search. list passes the tag (0 for
 * tours, 1 for cruises), Shanghai as the leaving city with its id, and a destination, and marks
 * the screen as opened from search. The fragment loads lineList asynchronously, so every check
 * waits with until first.
 */
package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qualerel.entity.vacation.VacationLineObject;
import com.qualerel.host.AppScreens;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Job: tour and cruise list: sort, pages, filter by month, days and price. */
@RunWith(RobolectricTestRunner.class)
public class HolidayListJobTest {

	@Before
	public void setUp() {
		JobScreens.start();
	}

	@After
	public void tearDown() {
		JobScreens.stop();
	}

	private static VacationListFragmentActivity list(int tag, String leaveCityId, String dest) {
		return AppScreens.open(VacationListFragmentActivity.class, AppScreens.intent(VacationListFragmentActivity.class)
				.putExtra("tag", tag)
				.putExtra("leaveCity", "上海").putExtra("leaveCityId", leaveCityId).putExtra("dest", dest)
				.putExtra("isFromSearch", true));
	}

	@Test
	public void toursFromShanghaiSortByPriceAndFilterByDays() throws Exception {
		final VacationListFragmentActivity screen = list(0, "321", "");
		final VacationListFragment lines = screen.vacationShowListFragment;
		AppScreens.until(() -> lines.lineList.size() == 3);
		assertEquals("H1001", lines.lineList.get(0).getlId());

		screen.findViewById(R.id.ll_tab_02).performClick();
		// The size alone is already 3 before the re-sort, so the wait also needs H1002 on top;
		// 3299 first and 5999 last show that the list is sorted by ascending price.
		AppScreens.until(() -> lines.lineList.size() == 3 && "H1002".equals(lines.lineList.get(0).getlId()));
		assertEquals("3299", lines.lineList.get(0).getTcPrice());
		assertEquals("5999", lines.lineList.get(2).getTcPrice());

		// As the filter's OK hands on its choice: trip days 6-8.
		HashMap<Integer, String> filter = new HashMap<Integer, String>();
		filter.put(1, "6-8");
		// Key 1 carries the trip-days choice "6-8"; of the three lines only one falls in that
		// range, at 6 days.
		lines.loadFilterParams(filter);
		AppScreens.until(() -> lines.lineList.size() == 1);
		VacationLineObject six = lines.lineList.get(0);
		assertEquals("6", six.getDays());
	}

	@Test
	public void pullingTheListDownReloadsItWithoutRepeatingRows() throws Exception {
		final VacationListFragmentActivity screen = list(0, "321", "");
		final VacationListFragment lines = screen.vacationShowListFragment;
		AppScreens.until(() -> lines.lineList.size() == 3);
		// the finger pulls the list's top down, past the header, and lets go
		View list = screen.findViewById(R.id.lv_vacation_list);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int i = 1; i <= 20; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 10 + 30 * i, 0));
		}
		// Twenty moves of 30 px each carry the finger from y 10 to y 610 over 200 ms before it
		// lifts; the 1500 ms settle then lets the reload finish.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 100, 610, 0));
		AppScreens.settle(1500);
		// Still three rows: a reload that appended to the old rows would leave six.
		assertEquals(3, lines.lineList.size());
	}

	@Test
	public void cruisesOfARouteAreListedAndAnEmptySearchSaysSo() throws Exception {
		final VacationListFragmentActivity cruises = list(1, "321", "rh");
		AppScreens.until(() -> cruises.vacationShowListFragment.lineList.size() == 1);
		assertEquals("C2001", cruises.vacationShowListFragment.lineList.get(0).getlId());

		// Tag 0 with the destination "南极" matches no line, so the screen shows its no-result text
		// and lineList stays empty.
		final VacationListFragmentActivity none = list(0, "321", "南极");
		AppScreens.until(() -> AppScreens.shown(none).contains("没有搜索到符合条件的出境游线路"));
		assertEquals(0, none.vacationShowListFragment.lineList.size());
	}
}
