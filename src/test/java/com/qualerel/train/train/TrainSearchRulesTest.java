/*
 * Checks the rules the train search enforces before it queries. It then opens the
 * station-to-station list directly with a TransferRoute under the "data" extra, carrying the type
 * in the transfer count and tomorrow's date in the transfer-city field. The type selects which
 * trains are listed, and the filter menu combines train kinds with station kinds. A route without
 * direct high-speed trains offers the other direct trains in a dialog, and a route with no trains
 * shows the error view.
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

import com.qualerel.entity.Train.ZZItemObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.MyCitySelectTrainActivity;
import com.qualerel.train.model.TransferRoute;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/** The rules of the train search and of the station-to-station list. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchRulesTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	private static TrainZZListActivity list(String from, String to, int type) {
		TransferRoute route = new TransferRoute();
		route.setDepartureCity(from);
		route.setArrivalCity(to);
		// With type 2, 北京 to 上海 lists only T109; with type 1, 北京 to 西安 brings up the dialog that
		// no direct 动车 or 高铁 runs.
		route.setTransferCount(type);
		// The transfer-city field carries the query date, tomorrow, not a city.
		route.setTransferCity(day(1));
		Intent intent = intent(TrainZZListActivity.class);
		intent.putExtra("data", route);
		intent.putExtra("isFromZZSearch", true);
		return open(TrainZZListActivity.class, intent);
	}

	@Test
	public void theSearchRefusesWhatItCannotQuery() {
		TrainSearchActivity search = open(TrainSearchActivity.class, intent(TrainSearchActivity.class));
		tap(search, R.id.ll_query);
		assertEquals("请选择站点", lastToast());
		pick(search, R.id.ll_start_city, "北京");
		pick(search, R.id.ll_end_city, "北京");
		tap(search, R.id.ll_query);
		assertEquals("您的出发站点与到达站点相同，请重新选择", lastToast());

		// a pair from the picker's history fills both stations
		tap(search, R.id.ll_end_city);
		ShadowActivity.IntentForResult picker = started(search, MyCitySelectTrainActivity.class);
		// The picker's history answer comes back with result code 110 and both stations, filling
		// the start as well as the end even though the end row was tapped.
		giveBack(search, picker.intent, 110, new Intent().putExtra("startCity", "上海").putExtra("endCity", "南京"));
		assertEquals("上海", text(search, R.id.tv_start_city));
		assertEquals("南京", text(search, R.id.tv_end_city));

		// 20 days on is beyond the sale: the date stays
		tap(search, R.id.rl_date);
		ShadowActivity.IntentForResult calendar = started(search, ScrollCalendarActivity.class);
		Calendar far = Calendar.getInstance();
		far.add(Calendar.DATE, 20);
		giveBack(search, calendar.intent, 156, new Intent().putExtra("reqData", far));
		assertEquals("您好，暂时只能查看20日内的车票信息哦", lastToast());
		// After the refusal, the date text still starts with tomorrow, the date the search shows
		// on opening.
		assertTrue(text(search, R.id.tv_date).startsWith(day(1)));

		// Number mode demands a number; the btn_right mode demands a station and shows ll_third in
		// place of ll_first.
		tap(search, R.id.btn_middle);
		tap(search, R.id.ll_query);
		assertEquals("请输入车次", lastToast());
		tap(search, R.id.btn_right);
		tap(search, R.id.ll_query);
		assertEquals("请选择车站", lastToast());
		assertEquals(View.VISIBLE, search.findViewById(R.id.ll_third).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.ll_first).getVisibility());
	}

	@Test
	public void ordinaryTrainsOnlyListTheOtherKinds() {
		TrainZZListActivity list = list("北京", "上海", 2);
		until(() -> list.zzItems != null);
		// Of the 北京 to 上海 trains, T109 is the only one listed for type 2.
		assertEquals(1, list.zzItems.size());
		assertEquals("T109", list.zzItems.get(0).getNo());
	}

	@Test
	public void theFilterMenuCombinesTrainKindsAndStationKinds() {
		TrainZZListActivity list = list("北京", "上海", 0);
		until(() -> list.zzItems != null);
		// The filter panel opens on ll_03, and rl_filter_01 shows the train kinds; ticking two of
		// them joins their labels with a comma.
		tap(list, R.id.train_list_ll_03);
		tap(list, R.id.rl_filter_01);
		tap(list, R.id.rl_sort_02);
		tap(list, R.id.rl_sort_04);
		assertEquals("动,特", text(list, R.id.tv_filter_01));
		tap(list, R.id.rl_filter_04);
		tap(list, R.id.rl_station_03);
		assertEquals("终点", text(list, R.id.tv_filter_04));
		// Confirming reloads the list with the trains that match both filters: D301 first, then
		// T109.
		tap(list, R.id.btn_filter_ok);
		until(() -> list.zzItems != null && list.zzItems.size() == 2);
		assertEquals("D301", list.zzItems.get(0).getNo());
		assertEquals("T109", list.zzItems.get(1).getNo());
	}

	@Test
	public void withoutADirectHighSpeedTrainTheOtherDirectTrainsAreOffered() {
		TrainZZListActivity list = list("北京", "西安", 1);
		AlertDialog noDirect = dialog();
		assertEquals("您查询的北京到西安无直达动车和高铁，您可以查看", shadowOf(noDirect).getMessage().toString());
		// The neutral button accepts the offer and reloads the list with the other direct trains,
		// Z1 and K101.
		noDirect.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		until(() -> list.zzItems != null && list.zzItems.size() == 2);
		for (ZZItemObject train : list.zzItems) {
			assertTrue(train.getNo(), train.getNo().equals("Z1") || train.getNo().equals("K101"));
		}
		assertEquals(View.VISIBLE, list.listView.getVisibility());
	}

	@Test
	public void withoutAnyTrainTheListSaysSo() {
		TrainZZListActivity list = list("深圳", "西安", 0);
		View error = list.findViewById(R.id.rl_err);
		// The error view shows only after the empty answer arrives, and the top bar is hidden
		// along with the list.
		until(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("抱歉，没有符合条件的车次信息，换个条件试试吧。|", shown(error));
		assertEquals(View.GONE, list.findViewById(R.id.top).getVisibility());
	}
}
