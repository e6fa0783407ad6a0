/*
 * Checks the coach search rules through the screen helpers of AppScreens and TrainScreens: the
 * form's city checks and its history popup, then the empty states of the route list and the
 * station list. The history is seeded through CoachCityHistoryDb before the form opens, so the
 * form starts on that pair. Each test runs against the service stub, and tearDown signs out and
 * stops the stub.
 */
package com.qualerel.train.coach;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.database.CoachCityHistoryDb;
import com.qualerel.entity.Coach.CoachCityHistory;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the coach search: the city checks, the history, a route or a station without results. */
@RunWith(RobolectricTestRunner.class)
public class CoachRulesTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	/**
	 * Taps the history button and returns the application's newest popup window, which is the one
	 * that tap showed.
	 */
	private static PopupWindow history(CoachMainActivity coach) {
		tap(coach, R.id.tv_search_history);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void theSearchChecksItsCitiesAndTheHistoryFillsOrIsCleared() {
		// One saved pair is the whole history, so the popup list below has exactly one entry.
		CoachCityHistory searched = new CoachCityHistory();
		searched.setStartCityName("上海");
		searched.setArriveCityName("苏州");
		new CoachCityHistoryDb(RuntimeEnvironment.getApplication()).saveHistory(searched);

		// the form opens on the last pair searched; the history fills it again
		CoachMainActivity coach = open(CoachMainActivity.class, intent(CoachMainActivity.class));
		assertEquals("上海", text(coach, R.id.tv_start_city));
		// Emptying both fields makes the refill by the history item visible.
		coach.startCityView.setText("");
		coach.arriveCityView.setText("");
		PopupWindow popup = history(coach);
		ListView pairs = (ListView) popup.getContentView().findViewById(R.id.lv_history);
		assertEquals("上海—苏州|", shown(pairs));
		// Picking the pair fills both cities and closes the popup.
		pairs.performItemClick(pairs.getChildAt(0), 0, 0);
		assertEquals("上海", text(coach, R.id.tv_start_city));
		assertEquals("苏州", text(coach, R.id.tv_arrive_city));
		assertFalse(popup.isShowing());

		popup = history(coach);
		// After the history is cleared, reopening the popup shows its no-data line.
		tap(popup.getContentView().findViewById(R.id.tv_remove_all_history));
		popup = history(coach);
		assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.tv_no_data).getVisibility());
		popup.dismiss();

		// The three checks are hit in this order: same city, missing start, missing arrival. Each
		// case keeps the other field valid, so only one message applies.
		coach.arriveCityView.setText("上海");
		tap(coach, R.id.ll_search);
		assertEquals("抱歉，出发城市和到达城市相同", lastToast());
		coach.startCityView.setText("");
		tap(coach, R.id.ll_search);
		assertEquals("请选择出发城市", lastToast());
		coach.startCityView.setText("上海");
		coach.arriveCityView.setText("");
		tap(coach, R.id.ll_search);
		assertEquals("请选择到达城市", lastToast());
	}

	@Test
	public void aRouteWithoutLinesSaysSoAndItsRetryLeaves() {
		// The stub has no lines for this pair, so the list ends in the error view, whose text
		// names both cities.
		Intent intent = intent(CoachTicketListActivity.class).putExtra("startCityName", "北京")
				.putExtra("arriveCityName", "成都");
		CoachTicketListActivity lines = open(CoachTicketListActivity.class, intent);
		View error = lines.findViewById(R.id.rl_err);
		until(() -> error.getVisibility() == View.VISIBLE);
		assertTrue(shown(error).startsWith("抱歉,暂无北京至成都的车票信息!|"));
		// Retry on this error closes the list rather than reloading it.
		tap(error.findViewById(R.id.load_btn_retry));
		assertTrue(lines.isFinishing());
	}

	@Test
	public void aStationNameWithoutMatchShowsTheNoResultView() {
		CoachStationListActivity list = open(CoachStationListActivity.class,
				intent(CoachStationListActivity.class).putExtra("cityName", "上海"));
		ListView stations = (ListView) list.findViewById(R.id.lv_coach_station);
		// The stub's station list for the city has two entries, which must load before the search.
		until(() -> stations.getChildCount() == 2);
		list.etSearchStation.setText("机场");
		// A name that matches no station shows the error view and hides the list.
		tap(list.searchStationBtn);
		View error = list.findViewById(R.id.rl_err);
		until(() -> error.getVisibility() == View.VISIBLE);
		assertTrue(shown(error).startsWith("抱歉,暂无上海的车站信息|"));
		assertEquals(View.GONE, stations.getVisibility());
	}
}
