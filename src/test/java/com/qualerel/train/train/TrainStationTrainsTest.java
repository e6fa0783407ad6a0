/*
 * Checks the trains-through-a-station flow: a station is picked through the city picker, the list
 * is paged by a pull up, sorted by arrival, filtered to evening departures, and one train is
 * opened in the detail screen. Each test starts the stub travel service and stops it after closing
 * all screens.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.qualerel.entity.Train.TrainCZItemObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.MyCitySelectTrainActivity;
import com.qualerel.train.model.TrainDetailParams;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The trains through a station, sorted, filtered and paged, and a train's detail. */
@RunWith(RobolectricTestRunner.class)
public class TrainStationTrainsTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		closeAll();
		TravelServiceStub.stop();
	}

	/** The finger pulls the list's end up, past the footer, and lets go. */
	static void pullUp(PullToRefreshListView list) {
		// The pull only counts from the list's end, so the last row is brought into view first and
		// the screen is given 200 ms.
		ListView rows = (ListView) list.getRefreshableView();
		rows.setSelection(rows.getCount() - 1);
		settle(200);
		// from near the list's bottom, well past the footer's height
		pull(list, -1);
	}

	@Test
	public void aStationListsItsTrainsSortedFilteredAndPagedAndOpensOne() {
		TrainSearchActivity search = fromTheTrainTile();
		tap(search, R.id.btn_right);
		tap(search, R.id.ll_cz);
		ShadowActivity.IntentForResult picker = started(search, MyCitySelectTrainActivity.class);
		// The station picker must be started for a result under request code 114.
		assertEquals(114, picker.requestCode);
		Intent data = new Intent();
		data.putExtra("name", "南京南");
		// The picker's result carries the station name under "name"; the search screen shows it in
		// its station row.
		giveBack(search, picker.intent, Activity.RESULT_OK, data);
		assertEquals("南京南", text(search, R.id.tv_cz));

		tap(search, R.id.ll_query);
		TrainCZListActivity list = follow(search, TrainCZListActivity.class);
		until(() -> !list.items.isEmpty());
		assertEquals("共33条车次信息", text(list, R.id.tv_total));
		assertEquals(20, list.items.size());
		// 33 trains in all: the first page holds 20, and the pull loads the other 13.
		pullUp(list.listView);
		until(() -> list.items.size() == 33);

		// by arrival time
		tap(list, R.id.train_list_ll_02);
		// Sorting reloads from the first page, so the list drops back to 20 items.
		until(() -> list.items.size() == 20);
		for (int i = 1; i < list.items.size(); i++) {
			assertTrue(list.items.get(i).getToTime().compareTo(list.items.get(i - 1).getToTime()) >= 0);
		}

		// the filter menu: evening departures
		tap(list, R.id.train_list_ll_03);
		tap(list, R.id.rl_filter_02);
		tap(list, R.id.rl_start_time_04);
		tap(list, R.id.btn_filter_ok);
		// At least one evening train must remain, and fewer than a page, for the filter to be seen
		// working.
		until(() -> list.items.size() > 0 && list.items.size() < 20);
		for (TrainCZItemObject train : list.items) {
			// String comparison works here because times are written as zero-padded hours and
			// minutes.
			assertTrue(train.getFromTime(), train.getFromTime().compareTo("18:00") >= 0);
		}

		// a train of the list
		ListView rows = (ListView) list.listView.getRefreshableView();
		TrainCZItemObject first = list.items.get(0);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Intent toDetail = started(list, TrainDetailActivity.class).intent;
		// The list hands the detail screen its train as a TrainDetailParams under "data".
		TrainDetailParams train = (TrainDetailParams) toDetail.getSerializableExtra("data");
		assertEquals(first.getNo(), train.getTrainNo());
		TrainDetailActivity detail = open(TrainDetailActivity.class, toDetail);
		until(() -> detail.seatsResBody != null);
		assertEquals(first.getNo(), text(detail, R.id.tv_trainNo));
		// The detail starts at the searched station, not the train's origin.
		assertEquals("南京南", text(detail, R.id.tv_beginPlace));
		assertEquals(first.getEndPlace(), text(detail, R.id.tv_endPlace));
	}
}
