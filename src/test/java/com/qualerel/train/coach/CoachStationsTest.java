/*
 * Drives the coach-station search against the stub travel service. The flow starts at the train
 * tile and opens the coach screen, where a city is chosen in the city picker. The station list is
 * then opened with that city, narrowed by typed text, switched to ticket offices, and one office
 * is copied to the clipboard and then shared. setUp starts the stub before the test, and tearDown
 * signs out and then stops it.
 */
package com.qualerel.train.coach;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.train.TrainSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The coach stations and ticket offices of a city, filtered by name; copy and share. */
@RunWith(RobolectricTestRunner.class)
public class CoachStationsTest {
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
	public void aCitysStationsAndTicketOfficesAreFilteredByNameAndOneIsCopiedAndShared() {
		TrainSearchActivity trains = fromTheTrainTile();
		tap(trains, R.id.tv_coach_query);
		CoachMainActivity coach = follow(trains, CoachMainActivity.class);
		tap(coach, R.id.tv_search_coach_station);
		tap(coach, R.id.ll_search);
		// Searching before any city is chosen is refused with this toast.
		assertEquals("请选择城市名称", lastToast());

		tap(coach, R.id.rl_coach_station_search);
		CoachCitySelectActivity picker = follow(coach, CoachCitySelectActivity.class);
		// The picker fills its list after it opens, so the test waits for rows; row 1 is the city
		// tapped, 北京 per the later assertion.
		until(() -> picker.cityList.getChildCount() > 1);
		picker.cityList.performItemClick(picker.cityList.getChildAt(1), 1, 1);
		giveBack(coach, picker);
		assertEquals("北京", text(coach, R.id.tv_station_city_name));

		tap(coach, R.id.ll_search);
		// The intent the search button starts is inspected rather than followed, so the cityName
		// extra can be checked, and the list screen is then built from that same intent.
		Intent toList = started(coach, CoachStationListActivity.class).intent;
		assertEquals("北京", toList.getStringExtra("cityName"));
		CoachStationListActivity list = open(CoachStationListActivity.class, toList);
		ListView stations = (ListView) list.findViewById(R.id.lv_coach_station);
		until(() -> stations.getChildCount() == 3);
		// shown joins the texts of each visible row with "|"; the first station row carries its
		// name, address and phone.
		assertTrue(shown(stations).startsWith("六里桥长途汽车站|详细地址:丰台区六里桥南里甲9号|联系电话: 010-61000001|赵公口长途汽车站|"));

		// the stations whose name holds the words typed
		assertFalse(list.searchStationBtn.isShown());
		// The assertion above checks that the search button is hidden before anything is typed;
		// text goes into the box before the button is tapped.
		list.etSearchStation.setText("六里");
		tap(list.searchStationBtn);
		// The wait is on the adapter count, not on the child views, because filtering shrinks the
		// data: three stations narrow to one.
		until(() -> stations.getAdapter().getCount() == 1);
		assertEquals("六里桥长途汽车站|详细地址:丰台区六里桥南里甲9号|联系电话: 010-61000001|", shown(stations));

		// the ticket offices, filtered the same way
		tap(list, R.id.tv_ticket_station);
		ListView offices = (ListView) list.findViewById(R.id.lv_ticket_station);
		// The ticket-office tab loads its own list (two offices) into a separate ListView.
		until(() -> offices.getChildCount() == 2);
		list.etSearchTicket.setText("西单");
		// The same search button serves this tab, now filtering with the text in etSearchTicket.
		tap(list.searchStationBtn);
		until(() -> offices.getAdapter().getCount() == 1);
		assertEquals("西单售票点|详细地址:西城区西单北大街120号|联系电话: 010-62000001|", shown(offices));

		// a long press copies the office, or shares it
		offices.getChildAt(0).performLongClick();
		// Item 0 of the long-press dialog copies the office.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Settling lets the copy run before the clipboard and toast are read.
		settle(200);
		ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text orders the fields name, phone, address, one per line, unlike the row,
		// which shows the address before the phone.
		assertEquals("西单售票点\n联系电话:010-62000001\n详细地址:西城区西单北大街120号",
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", lastToast());
		offices.getChildAt(0).performLongClick();
		// Item 1 shares; the flow ends with the 分享取消 toast, which is awaited because it arrives
		// later.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		until(() -> "分享取消".equals(lastToast()));
	}
}
