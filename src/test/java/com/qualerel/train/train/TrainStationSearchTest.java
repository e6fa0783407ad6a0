/*
 * Drives the train search screens under Robolectric against the stub travel service, which each
 * test starts in setUp and stops after closing every screen. The first test picks two cities, a
 * date from the scroll calendar and a train type on the search screen. It then follows the query
 * into the station-to-station list and checks its total, paging, arrival sort, morning filter, the
 * return-trip menu item and the schedule pages the stub stored. The second test opens the list
 * straight from an intent for a city pair without a direct train, and walks from a transfer plan
 * into the detail screen of each leg.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static com.qualerel.train.train.TrainScreens.dialog;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.entity.Train.ZZItemObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.model.TransferRoute;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/** Search by stations from the train tile, and the station-to-station list. */
@RunWith(RobolectricTestRunner.class)
public class TrainStationSearchTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		// Screens close before the stub stops, so no screen is left talking to a stopped service.
		closeAll();
		TravelServiceStub.stop();
	}

	@Test
	public void stationSearchListsTrainsOfTheTypeThenPagesSortsFiltersAndSwaps() {
		TrainSearchActivity search = fromTheTrainTile();
		pick(search, R.id.ll_start_city, "北京");
		pick(search, R.id.ll_end_city, "上海");

		tap(search, R.id.rl_date);
		// The date row must start the calendar for a result; giveBack then hands the chosen
		// Calendar back under "reqData".
		ShadowActivity.IntentForResult calendar = started(search, ScrollCalendarActivity.class);
		Calendar chosen = Calendar.getInstance();
		chosen.add(Calendar.DATE, 3);
		Intent date = new Intent();
		date.putExtra("reqData", chosen);
		giveBack(search, calendar.intent, 156, date);
		assertTrue(text(search, R.id.tv_date).startsWith(day(3)));

		tap(search, R.id.rl_train_type);
		// The train-type choices open in a popup, not an activity, so the latest popup window is
		// fetched from the application's shadow.
		PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView rows = (ListView) types.getContentView().findViewById(R.id.lv_filter_list);
		// Clicks the second row, position 1, which the label below must then read as "高铁/动车".
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		settle(200);
		assertEquals("高铁/动车", text(search, R.id.tv_train_type));

		tap(search, R.id.ll_query);
		Intent toList = started(search, TrainZZListActivity.class).intent;
		TransferRoute route = (TransferRoute) toList.getSerializableExtra("data");
		TrainZZListActivity list = open(TrainZZListActivity.class, toList);
		// The list loads asynchronously; zzItems stays null until the first answer arrives.
		until(() -> list.zzItems != null);
		// 24 G trains and one D between the two cities: a page of 20
		assertEquals("共25条", text(list, R.id.tv_total));
		assertEquals(day(3), text(list, R.id.tv_date));
		assertEquals(20, list.zzItems.size());
		for (ZZItemObject train : list.zzItems) {
			assertTrue(train.getNo(), train.getNo().startsWith("G") || train.getNo().startsWith("D"));
		}

		// the bottom of the list loads the next page
		ListView trains = (ListView) list.listView.getRefreshableView();
		// Selecting the last row brings the list's bottom into view, and the list then fetches the
		// remaining 5 trains.
		trains.setSelection(trains.getCount() - 1);
		until(() -> list.zzItems.size() == 25);

		// by arrival time
		tap(list, R.id.train_list_ll_02);
		// overnight, D301 arrives earliest by the clock
		until(() -> "D301".equals(list.zzItems.get(0).getNo()));
		// Times are compared as strings, so each arrival must be no earlier than the one before
		// it.
		for (int i = 1; i < list.zzItems.size(); i++) {
			assertTrue(list.zzItems.get(i).getToTime().compareTo(list.zzItems.get(i - 1).getToTime()) >= 0);
		}

		// the filter menu: morning departures only
		tap(list, R.id.train_list_ll_03);
		tap(list, R.id.rl_filter_02);
		tap(list, R.id.rl_start_time_02);
		assertEquals("上午", text(list, R.id.tv_filter_02));
		tap(list, R.id.btn_filter_ok);
		// The filtered answer replaces the list, so a size under the page of 20 shows the filter
		// took effect.
		until(() -> list.zzItems != null && list.zzItems.size() < 20);

		for (ZZItemObject train : list.zzItems) {
			assertTrue(train.getFromTime().compareTo("12:00") < 0);
		}

		// the way back
		list.onMenuItemSelected(0, new ActionMenuItem(list, 0, R.id.menu_search_back, 0, 0, "返程"));
		until(() -> text(list, R.id.tv_line).equals("上海-北京"));
		// the list posted the schedule page of each answer back, every page of the searched day
		assertFalse(store().table("trainPages").isEmpty());
		for (JsonObject page : store().table("trainPages")) {
			assertEquals(day(3), page.get("queryDate").getAsString());
		}
	}

	@Test
	public void withoutADirectTrainTheListOffersTransferPlansWhoseLegsOpenOnTheSearchDay() {
		TransferRoute route = new TransferRoute();
		route.setDepartureCity("深圳");
		route.setArrivalCity("北京");
		// The route's transfer field carries the day two ahead, which the detail screen later
		// shows as its query date.
		route.setTransferCity(day(2));
		Intent intent = intent(TrainZZListActivity.class);
		intent.putExtra("data", route);
		// Marks the list as opened from a station-to-station search.
		intent.putExtra("isFromZZSearch", true);
		TrainZZListActivity list = open(TrainZZListActivity.class, intent);

		AlertDialog noDirect = dialog();
		assertEquals("您查询的深圳到北京无直达火车，您可以查看", shadowOf(noDirect).getMessage().toString());
		noDirect.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(200);
		assertEquals(View.VISIBLE, list.listContainer.getVisibility());
		String plans = shown(list.listContainer);
		assertTrue(plans, plans.startsWith("方案1|"));

		// the first plan is open: its first train, then its second
		ViewGroup firstLeg = (ViewGroup) list.listContainer.getChildAt(1);
		tap(firstLeg);
		Intent toDetail = started(list, TrainDetailActivity.class).intent;
		assertEquals(1, toDetail.getIntExtra("select", 0));
		TrainDetailActivity detail = open(TrainDetailActivity.class, toDetail);
		until(() -> detail.seatsResBody != null);
		assertEquals(day(2), text(detail, R.id.tv_query_date));
		assertEquals("后天", text(detail, R.id.tv_query_weekday));
		assertEquals(day(2), detail.seatsResBody.getQueryDate());
		// The leg's number text is split at the ideographic space; only its first part is the
		// train number.
		assertEquals(text(firstLeg, R.id.trainNo).split("　")[0], text(detail, R.id.tv_trainNo));

		// Switching to the second leg keeps the same query date, starts at the first leg's end
		// station and disables its own button.
		tap(detail, R.id.btn_trian_cc_02);
		until(() -> text(detail, R.id.tv_beginPlace).equals(text(firstLeg, R.id.endPlace)));
		assertEquals(day(2), detail.seatsResBody.getQueryDate());
		assertFalse(detail.btn_trian_cc_02.isEnabled());
	}
}
