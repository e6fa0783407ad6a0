/*
 * Opens each city picker (flight, international flight, hotel, group buy, scenery, train) with the
 * extras its callers send. Each test reads the sectioned list through the adapter, jumps with the
 * side letter index, then picks by keyword search or by a row tap, and checks the result code and
 * the object handed back. setUp starts the stub service and installs the bundled databases.
 * tearDown stops the stub and resets the static hotel city, which one test sets. The helpers find
 * rows by their text: rows renders every adapter position, section takes the run of enabled rows
 * after a header, and tapRow, longPressRow and shown turn a text into a position.
 */
package com.qualerel.train.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.database.HotelCityDatabase;
import com.qualerel.database.TrainHistoryDbHelper;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.entity.Hotel.HotelTuangouFilter;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.entity.Train.TrainHistoryObject;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DatabaseInstaller;
import com.qualerel.util.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Job: pick a city in each picker: the list by letter index, a keyword search, the history, the city handed back. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectActivitiesTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		// As the start screen does on first start.
		new DatabaseInstaller(RuntimeEnvironment.getApplication());
		DatabaseInstaller.installDatabases();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		// AppConfig.hotelCity is static and is set by the hotel test, so it is reset to keep that
		// city out of the other tests.
		AppConfig.hotelCity = new HotelCityObject();
	}

	private static <A extends Activity> A open(Class<A> screen, Intent intent) throws Exception {
		// setClass points the intent at the screen, which lets a test reuse the same intent to
		// open a picker a second time.
		intent.setClass(RuntimeEnvironment.getApplication(), screen);
		A activity = Robolectric.buildActivity(screen, intent).setup().get();
		// The main looper is run before the activity is returned, so work posted at startup, such
		// as list loading, has happened.
		HostDriver.runMainLooper(1500);
		return activity;
	}

	/** The text a row shows (its first text view). */
	private static String text(View row) {
		// The code follows first children down to the first TextView. A row whose first-child
		// chain ends in a view that is neither a TextView nor a ViewGroup fails with a
		// ClassCastException.
		while (!(row instanceof TextView)) {
			row = ((ViewGroup) row).getChildAt(0);
		}
		return ((TextView) row).getText().toString();
	}

	/** The rows of a sectioned list as shown: headers and cities. */
	private static ArrayList<String> rows(ListView list) {
		ArrayList<String> out = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as the convertView makes the adapter build a new view for each
			// position. Every row is therefore read, including rows that are off screen and have
			// no child view.
			out.add(text(adapter.getView(i, null, list)));
		}
		return out;
	}

	/** The cities listed under a section header. */
	private static ArrayList<String> section(ListView list, String header) {
		ArrayList<String> all = rows(list);
		ArrayList<String> out = new ArrayList<String>();
		int at = all.indexOf(header);
		// A missing header gives at = -1 and an empty result. Otherwise the loop collects rows
		// until the first disabled position, which is the next header. For example, with rows [历史,
		// 南京, 成都, 热门, …] and 热门 disabled, 历史 yields [南京, 成都].
		for (int i = at + 1; at >= 0 && i < all.size() && list.getAdapter().isEnabled(i); i++) {
			out.add(all.get(i));
		}
		return out;
	}

	/** Taps the row showing the city, after the header (or the first such row). */
	private static void tapRow(ListView list, String header, String city) {
		int position = rows(list).indexOf(city);
		if (header != null) {
			// With a header, the position is the header index + 1 + the city's index within that
			// section. This picks the row in that section even when the city also appears earlier,
			// for example under a hot-city header. For example, with header D at 20 and 东京 second
			// in its section, the position is 22.
			position = rows(list).indexOf(header) + 1 + section(list, header).indexOf(city);
		}
		// The clicked view is freshly built and not attached to the list; only the position and id
		// reach the click listener.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static boolean longPressRow(ListView list, String city) {
		int position = rows(list).indexOf(city);
		View row = list.getAdapter().getView(position, null, list);
		// The long-click listener is called directly, and its return value (whether it consumed
		// the press) is passed on.
		return list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
	}

	private static boolean shown(ListView list, String row) {
		int position = rows(list).indexOf(row);
		// A row that is not found gives -1, which lies before any visible position, so the result
		// is false.
		return list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition();
	}

	/** Touches the letter on the side index; the city list jumps to that letter's header. */
	private static void touchIndex(ListView index, String letter) throws Exception {
		int position = rows(index).indexOf(letter);
		// Children exist only for the visible rows, so the child index is the position minus the
		// first visible position. The letter must therefore be on screen.
		View cell = index.getChildAt(position - index.getFirstVisiblePosition());
		// Only an ACTION_DOWN is sent, at the centre of the cell, and no ACTION_UP follows; this
		// is enough for the list to jump in the tests below.
		MotionEvent touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0);
		index.dispatchTouchEvent(touch);
		HostDriver.runMainLooper(200);
	}

	/** Types into the search box and takes the first suggestion. */
	private static void search(AutoCompleteTextView box, String typed) throws Exception {
		box.requestFocus();
		box.setText(typed);
		HostDriver.runMainLooper(500);
		// The typed keyword is the failure message, so a keyword that has no suggestions is named
		// in the report.
		assertTrue(typed, box.getAdapter().getCount() > 0);
		box.showDropDown();
		HostDriver.runMainLooper(200);
		// Committing adapter item 0 as a completion acts as picking the first suggestion from the
		// drop-down.
		box.onCommitCompletion(new CompletionInfo(0, 0, box.getAdapter().getItem(0).toString()));
		HostDriver.runMainLooper(200);
	}

	@Test
	public void flightPickerShowsHistoryAndHotCitiesAndHandsBackTheSearchedCity() throws Exception {
		// The flight search keeps its last cities under this name.
		PrefsHelper.getInstance(RuntimeEnvironment.getApplication(), "myPreferences_pro")
				.replaceStringList("flight_search_history", Arrays.asList("南京", "成都"));
		Intent intent = new Intent();
		intent.putExtra("cityName", "北京");
		intent.putExtra("hintName", "请输入(如北京、bj、beijing)");
		CitySelectFlightActivity picker = open(CitySelectFlightActivity.class, intent);
		ListView list = (ListView) picker.findViewById(R.id.flightCityList);
		// The history section lists the stored cities in the order they were stored.
		assertEquals(Arrays.asList("南京", "成都"), section(list, "历史"));
		assertTrue(section(list, "热门").contains("上海"));

		// S is off screen before the index is touched, so the assertion after the touch proves
		// that the jump happened.
		assertFalse(shown(list, "S"));
		touchIndex((ListView) picker.findViewById(R.id.flightTagList), "S");
		assertTrue(shown(list, "S"));

		search((AutoCompleteTextView) picker.findViewById(R.id.autoTextView_start), "hz");
		assertTrue(picker.isFinishing());
		// The flight picker answers with RESULT_FIRST_USER and a FlightCityObject that carries the
		// airport code.
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(picker).getResultCode());
		FlightCityObject city = (FlightCityObject) shadowOf(picker).getResultIntent().getSerializableExtra("FlightCity");
		assertEquals("杭州", city.getCityName());
		assertEquals("HGH", city.getAirportCode());
	}

	@Test
	public void internationalFlightPickerListsForeignCitiesAndSwitchesToDomestic() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("cityName", "东京");
		intent.putExtra("cityTag", 1);
		CitySelectFlightInternationalActivity picker = open(CitySelectFlightInternationalActivity.class, intent);
		ListView list = (ListView) picker.findViewById(R.id.flightCityList);
		assertTrue(section(list, "热门").contains("香港"));
		// The header D restricts the tap to that section's 东京 row rather than the first match in
		// the list.
		tapRow(list, "D", "东京");
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("东京", ((FlightCityObject) result.getSerializableExtra("FlightCity")).getCityName());
		// The cityTag extra sent in comes back in the result unchanged.
		assertEquals(1, result.getSerializableExtra("cityTag"));

		// The type button switches the same screen to the domestic list.
		picker = open(CitySelectFlightInternationalActivity.class, intent);
		picker.findViewById(R.id.bt_doing).performClick();
		// The type button opens a pop-up, and its inland button rebuilds the list with domestic
		// cities.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_inland).performClick();
		list = (ListView) picker.findViewById(R.id.flightCityList);
		assertTrue(rows(list).contains("南京"));
		assertFalse(rows(list).contains("东京"));
	}

	@Test
	public void hotelPickerOffersNearbyAndHotCitiesAndHandsBackTheCity() throws Exception {
		// The start screen located the device in Nanjing.
		HotelCityDatabase cities = new HotelCityDatabase(RuntimeEnvironment.getApplication());
		AppConfig.hotelCity = cities.findCityByName("南京");
		cities.close();
		Intent intent = new Intent();
		intent.putExtra("cityName", "苏州");
		CitySelectHotelActivity picker = open(CitySelectHotelActivity.class, intent);
		ListView list = (ListView) picker.findViewById(R.id.cityList);
		// The current-city section holds the located city followed by the nearby-hotels entry.
		assertEquals(Arrays.asList("南京", "我附近的酒店"), section(list, "当前城市"));
		assertTrue(section(list, "热门城市").contains("苏州"));

		assertFalse(shown(list, "N"));
		touchIndex((ListView) picker.findViewById(R.id.tagList), "N");
		assertTrue(shown(list, "N"));

		tapRow(list, "S", "苏州");
		// The hotel, group-buy, scenery and train pickers hand back result code 110.
		assertEquals(110, shadowOf(picker).getResultCode());
		HotelCityObject city = (HotelCityObject) shadowOf(picker).getResultIntent().getSerializableExtra("HotelCityObject");
		assertEquals("320500", city.getcId());
	}

	@Test
	public void groupBuyPickerListsTheServiceCitiesAndHandsBackTheSearchedOne() throws Exception {
		CitySelectHotelTuangouActivity picker = open(CitySelectHotelTuangouActivity.class, new Intent());
		ListView list = (ListView) picker.findViewById(R.id.cityList);
		// The S section lists exactly these two cities, in this order.
		assertEquals(Arrays.asList("上海", "苏州"), section(list, "S"));
		assertTrue(section(list, "热门城市").contains("北京"));

		touchIndex((ListView) picker.findViewById(R.id.tagList), "S");
		assertTrue(shown(list, "S"));

		search((AutoCompleteTextView) picker.findViewById(R.id.autoTextView), "bj");
		assertEquals(110, shadowOf(picker).getResultCode());
		HotelTuangouFilter city = (HotelTuangouFilter) shadowOf(picker).getResultIntent().getSerializableExtra("KeyWordObject");
		assertEquals("110100", city.getfId());
	}

	@Test
	public void sceneryPickerKeepsTheChosenCityAsMostPicked() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("needReturn", true);
		CitySelectSceneryActivity picker = open(CitySelectSceneryActivity.class, intent);
		ListView list = (ListView) picker.findViewById(R.id.cityList);
		// This section is empty before any pick; after the search below, the reopened picker shows
		// 苏州 in it, so the pick persists across launches.
		assertTrue(section(list, "最常点选").isEmpty());
		search((AutoCompleteTextView) picker.findViewById(R.id.autoTextView), "suz");
		assertEquals(110, shadowOf(picker).getResultCode());
		assertEquals("苏州", ((SceneryCityObject) shadowOf(picker).getResultIntent()
				.getSerializableExtra("SceneryCityObject")).getCityName());

		picker = open(CitySelectSceneryActivity.class, intent);
		list = (ListView) picker.findViewById(R.id.cityList);
		assertEquals(Arrays.asList("苏州"), section(list, "最常点选"));
		assertFalse(shown(list, "H"));
		touchIndex((ListView) picker.findViewById(R.id.tagList), "H");
		assertTrue(shown(list, "H"));
		tapRow(list, "H", "杭州");
		assertEquals("杭州", ((SceneryCityObject) shadowOf(picker).getResultIntent()
				.getSerializableExtra("SceneryCityObject")).getCityName());
	}

	@Test
	public void trainPickerShowsSearchedPairsHandsOneBackAndDeletesOneOnLongPress() throws Exception {
		// The train search stores each searched pair.
		TrainHistoryDbHelper history = new TrainHistoryDbHelper(RuntimeEnvironment.getApplication());
		TrainHistoryObject pair = new TrainHistoryObject();
		pair.setStartCity("北京");
		pair.setEndCity("上海");
		// The pair is stored before the picker opens, so its history section has a row to show.
		history.insertHistory(pair);
		history.close();

		Intent intent = new Intent();
		intent.putExtra("title", "选择出发站点");
		intent.putExtra("cityName", "南京");
		MyCitySelectTrainActivity picker = open(MyCitySelectTrainActivity.class, intent);
		ListView list = (ListView) picker.findViewById(R.id.lv_city);
		assertEquals(Arrays.asList("北京-上海"), section(list, "查询历史"));

		assertFalse(shown(list, "S"));
		touchIndex((ListView) picker.findViewById(R.id.lv_city_tag), "S");
		assertTrue(shown(list, "S"));

		// A null header taps the first row showing the pair, which is the row under 查询历史.
		tapRow(list, null, "北京-上海");
		assertEquals(110, shadowOf(picker).getResultCode());
		assertEquals("北京", shadowOf(picker).getResultIntent().getStringExtra("startCity"));
		assertEquals("上海", shadowOf(picker).getResultIntent().getStringExtra("endCity"));

		picker = open(MyCitySelectTrainActivity.class, intent);
		list = (ListView) picker.findViewById(R.id.lv_city);
		longPressRow(list, "北京-上海");
		Dialog confirm = ShadowDialog.getLatestDialog();
		// The dialog's right button confirms the delete, which removes the row from the list and
		// the pair from the database.
		confirm.findViewById(R.id.btn_dialog_right).performClick();
		// Once the last pair is gone, the 查询历史 header disappears as well.
		assertFalse(rows(list).contains("查询历史"));
		history = new TrainHistoryDbHelper(RuntimeEnvironment.getApplication());
		assertTrue(history.queryAllHistory().isEmpty());
		history.close();

		search((AutoCompleteTextView) picker.findViewById(R.id.autoTextView_train), "nanj");
		// A keyword pick hands back a single city under the name extra, not the startCity and
		// endCity pair.
		assertEquals("南京", shadowOf(picker).getResultIntent().getStringExtra("name"));
	}
}
