/*
 * Collects the hotel search choices, shows them, and turns them into a HotelSearchFilter when
 * search is pressed. Choices come back through onActivityResult and onNewIntent, which keep
 * check-out after check-in and drop a keyword when the city changes. A search around the user
 * either uses a recent cached position or starts LocationHelper, and the locating flag lets only
 * the first location outcome count. On start the activity also asks the service for a newer hotel
 * city list, and setDataMore saves that list together with its version.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.qualerel.database.HotelCityDatabase;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.entity.ReqBodyHotel.GetStayInCityReqBody;
import com.qualerel.entity.ResBodyHotel.GetStayInCityResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CitySelectHotelActivity;
import com.qualerel.train.dialog.BottomPickerDialog;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.train.map.TimeoutListener;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Hotel search home: city (CitySelectHotelActivity, 110; "我附近的酒店" searches around the user),
 * check-in and check-out dates (ScrollCalendarActivity, 22/23), keyword, brand or area
 * (HotelSelectKeyActivity, 111, or re-entered with "keyTag" = "key" and "keyOptions"), price and
 * star. Search opens HotelSearchActivity with the filter ("data"), "state", "priceIndex" and
 * "rangeIndex".
 */
public class HotelActivity extends MyBaseActivity<Object, Object> implements LocationCallback, TimeoutListener,
		DialogInterface.OnClickListener {

	/**
	 * Shown instead of the city name when the city's type is "11", the type this class uses for
	 * searching around the user.
	 */
	private static final String NEAR_ME = "我附近的酒店";

	TextView optionView;
	/**
	 * optionIndex indexes priceNames for display and priceCodes for the search; starIndex does the
	 * same for starNames and sortCodes, so each pair of arrays must stay the same length.
	 */
	int optionIndex;

	private TextView cityView;
	private TextView comeDateView;
	private TextView leaveDateView;
	private TextView nightsView;
	private TextView keywordView;
	private TextView starView;
	private int starIndex;

	private HotelCityObject city;
	private Calendar comeCalendar;
	private Calendar leaveCalendar;
	private HotelSearchOptions keyOptions = new HotelSearchOptions();
	/**
	 * True only from the moment locateAndSearch starts LocationHelper until the first success,
	 * failure or timeout. locationSuccess ignores fixes while it is false, and onDestroy resets
	 * the helper only while it is true.
	 */
	private boolean locating;

	/**
	 * dayFormat writes the dates carried in the filter; showFormat writes the month, day and
	 * weekday shown on screen. Both use the China locale.
	 */
	private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	private final SimpleDateFormat showFormat = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);

	/**
	 * Puts a key option (a tag picked in HotelSelectKeyActivity or given by a deep link) into the
	 * search: free text (tagType "-1") is the keyword, any other tag the search location. An empty
	 * option leaves an empty location, which the list screen expects.
	 */
	public static void handleKeyOption(Intent intent, HotelSearchFilter filter, HotelSearchOptions keyOptions) {
		// A new location object is set in every case, including null or keyword options, so the
		// filter never carries the caller's keyOptions instance; the fields are copied over one by
		// one.
		HotelSearchOptions location = new HotelSearchOptions();
		if (keyOptions != null && !TextUtils.isEmpty(keyOptions.tagName)) {
			if ("-1".equals(keyOptions.tagType)) {
				filter.setKeyword(keyOptions.tagName);
			} else {
				location.tagName = keyOptions.tagName;
				location.tagId = keyOptions.tagId;
				location.tagType = keyOptions.tagType;
				location.typeId = keyOptions.typeId;
				location.flags = keyOptions.flags;
			}
		}
		filter.setSearchLocation(location);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_main);
		setActionBarTitle("酒店");
		cityView = (TextView) findViewById(R.id.tv_hotel_main_city);
		comeDateView = (TextView) findViewById(R.id.tv_hotel_main_come_date);
		leaveDateView = (TextView) findViewById(R.id.tv_hotel_main_leave_date);
		nightsView = (TextView) findViewById(R.id.tv_hotel_main_nights);
		keywordView = (TextView) findViewById(R.id.tv_hotel_main_keyword);
		optionView = (TextView) findViewById(R.id.tv_hotel_main_price);
		starView = (TextView) findViewById(R.id.tv_hotel_main_star);
		findViewById(R.id.rl_hotel_main_city).setOnClickListener(this);
		findViewById(R.id.rl_hotel_main_come_date).setOnClickListener(this);
		findViewById(R.id.rl_hotel_main_leave_date).setOnClickListener(this);
		findViewById(R.id.rl_hotel_main_keyword).setOnClickListener(this);
		findViewById(R.id.iv_hotel_main_keyword_clear).setOnClickListener(this);
		findViewById(R.id.rl_hotel_main_price).setOnClickListener(this);
		findViewById(R.id.rl_hotel_main_star).setOnClickListener(this);
		findViewById(R.id.btn_hotel_main_search).setOnClickListener(this);
		findViewById(R.id.btn_hotel_main_nearby).setOnClickListener(this);
		findViewById(R.id.ll_hotel_main_tuangou).setOnClickListener(new TuanGouClickListener(this));

		// The last global hotel city is reused; a null city, or one without an id, falls back to
		// defaultCity.
		city = AppConfig.hotelCity;
		if (city == null || TextUtils.isEmpty(city.getcId())) {
			city = defaultCity();
		}
		// The default stay is one night: check-in today, check-out tomorrow.
		comeCalendar = DateUtils.today();
		leaveCalendar = (Calendar) comeCalendar.clone();
		leaveCalendar.add(Calendar.DAY_OF_MONTH, 1);
		showCity();
		showDates();
		showKeyword();
		// Both indexes start at 0, so the first price and star names are shown until the user
		// picks.
		optionView.setText(HotelSearchFilter.priceNames[optionIndex]);
		starView.setText(HotelSearchFilter.starNames[starIndex]);
		// The request runs without a dialog; its reply is handled in setDataMore.
		requestStayInCities();
	}

	/** Shanghai from the local city list, or as the bundled list names it when the list lacks it. */
	private HotelCityObject defaultCity() {
		HotelCityDatabase db = new HotelCityDatabase(getApplicationContext());
		// The database is closed straight after the single lookup; the fallback city is built only
		// when the lookup finds nothing.
		HotelCityObject found = db.findCityByName("上海");
		db.close();
		if (found == null) {
			found = new HotelCityObject();
			found.setcId("310100");
			found.setcName("上海");
			found.setsName("上海");
			found.setcType("1");
		}
		return found;
	}

	/** Refreshes the local hotel city list when the service has a newer one. */
	private void requestStayInCities() {
		GetStayInCityReqBody body = new GetStayInCityReqBody();
		// Sends the version saved by setDataMore, or "0" before anything has been saved.
		body.setDataVersion(getSharedPreferences("myPreferences_pro", MODE_PRIVATE).getString(
				"databaseVersionHotelCity", "0"));
		Type type = new StayInCityTypeToken(this).getType();
		getDataNoDialog(AppConfig.commonApiTable[6], body, type);
	}

	private boolean isNearMe() {
		return "11".equals(city.getcType());
	}

	private void showCity() {
		cityView.setText(isNearMe() ? NEAR_ME : city.getcName());
	}

	private void showDates() {
		comeDateView.setText(showFormat.format(comeCalendar.getTime()));
		leaveDateView.setText(showFormat.format(leaveCalendar.getTime()));
		nightsView.setText("共" + DateUtils.daysBetween(DateUtils.startOfDay(comeCalendar),
				DateUtils.startOfDay(leaveCalendar)) + "晚");
	}

	private void showKeyword() {
		// keyOptions can be null when the keyword screen returns without the extra; that is shown
		// like an empty option, with the clear icon hidden.
		boolean empty = keyOptions == null || TextUtils.isEmpty(keyOptions.tagName);
		keywordView.setText(empty ? "" : keyOptions.tagName);
		findViewById(R.id.iv_hotel_main_keyword_clear).setVisibility(empty ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_hotel_main_city: {
			Intent intent = new Intent(this, CitySelectHotelActivity.class);
			// onActivityResult accepts the picked city only when both the request code and the
			// result code are 110.
			intent.putExtra("cityName", city.getcName());
			startActivityForResult(intent, 110);
			break;
		}
		case R.id.rl_hotel_main_come_date:
			openCalendar(comeCalendar, 22);
			break;
		case R.id.rl_hotel_main_leave_date:
			openCalendar(leaveCalendar, 23);
			break;
		case R.id.rl_hotel_main_keyword: {
			Intent intent = new Intent(this, HotelSelectKeyActivity.class);
			// For a search around the user no city id is sent and the type is forced to "11".
			intent.putExtra("cityId", isNearMe() ? null : city.getcId());
			intent.putExtra("ctype", isNearMe() ? "11" : city.getcType());
			intent.putExtra("keyOptions", keyOptions);
			intent.putExtra("smallcityid", "");
			startActivityForResult(intent, 111);
			break;
		}
		case R.id.iv_hotel_main_keyword_clear:
			// Clearing stores an empty options object rather than null, so handleKeyOption and
			// showKeyword both treat it as no keyword.
			keyOptions = new HotelSearchOptions();
			showKeyword();
			break;
		case R.id.rl_hotel_main_price: {
			BottomPickerDialog picker = new BottomPickerDialog(this, HotelSearchFilter.priceNames, "价格", optionIndex);
			picker.setListener(new HotelActivityOptionListener(this));
			picker.show();
			break;
		}
		case R.id.rl_hotel_main_star:
			// Passing this as the listener sends the chosen row to onClick(DialogInterface, int).
			new AlertDialog.Builder(this).setTitle("星级").setSingleChoiceItems(HotelSearchFilter.starNames, starIndex, this)
					.show();
			break;
		case R.id.btn_hotel_main_nearby:
			locateAndSearch();
			break;
		case R.id.btn_hotel_main_search:
			// Searching while the "near me" city is chosen needs a position, just like the nearby
			// button.
			if (isNearMe()) {
				locateAndSearch();
			} else {
				search(false);
			}
			break;
		default:
			break;
		}
	}

	/** The star choice. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		starIndex = which;
		starView.setText(HotelSearchFilter.starNames[which]);
		dialog.dismiss();
	}

	private void openCalendar(Calendar calendar, int requestCode) {
		Intent intent = new Intent(this, ScrollCalendarActivity.class);
		intent.putExtra("title", "酒店日期选择");
		intent.putExtra("reqData", calendar);
		// The request code is also sent as activityCode; onActivityResult tells check-in from
		// check-out by the result code alone (22 or 23).
		intent.putExtra("activityCode", requestCode);
		startActivityForResult(intent, requestCode);
	}

	/** A fix younger than two minutes is used at once; otherwise the location is asked for. */
	private void locateAndSearch() {
		// A cached fix is used only when both coordinates are non-zero and it is under 120000 ms
		// old; for example, a fix 90 s old searches at once, while one 3 min old starts a new
		// location request.
		if (ToastUtil.latitude != 0 && ToastUtil.longitude != 0
				&& System.currentTimeMillis() - ToastUtil.locationTime < 2 * 60 * 1000) {
			search(true);
			return;
		}
		// Set before locating starts so that the callbacks accept the first result.
		locating = true;
		alertDialog.setMessage("正在定位，请稍后…");
		alertDialog.show();
		LocationHelper helper = LocationHelper.getInstance(this);
		helper.setCallback(this);
		helper.setTimeoutListener(this);
		helper.startLocating(true);
	}

	@Override
	public void locationSuccess(BDLocation location) {
		// A fix that arrives after a failure, timeout or earlier fix is ignored, so at most one
		// search starts per location request.
		if (!locating) {
			return;
		}
		locating = false;
		// The helper is reset on every outcome, so the next locateAndSearch registers its
		// callbacks again.
		LocationHelper.getInstance(this).reset();
		if (alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		search(true);
	}

	@Override
	public void locationFailure() {
		locating = false;
		LocationHelper.getInstance(this).reset();
		if (alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		showToast("定位失败，请选择城市", false);
	}

	/** Runs on the location timeout thread. */
	@Override
	public void overTime() {
		locating = false;
		LocationHelper.getInstance(this).reset();
		// Dialog and toast work must run on the UI thread, so it is handed to TimeoutRunnable
		// here.
		runOnUiThread(new TimeoutRunnable(this));
	}

	/**
	 * Builds the filter as the list screen reads it: cityName/districtName hold the dates,
	 * starFilter the city id, priceFilter the city type ("11" around the user), bdName/sectionName
	 * his position, brand the price code and distanceFilter the star code.
	 */
	private void search(boolean nearMe) {
		// Stays longer than 20 nights are refused with a toast, and no search screen opens; for
		// example, 21 nights stops here.
		if (DateUtils.daysBetween(DateUtils.startOfDay(comeCalendar),
				DateUtils.startOfDay(leaveCalendar)) > 20) {
			showToast("如果您需要在酒店入住20天以上，请致电400-000-0000转1，我们会竭诚为您服务。", true);
			return;
		}
		Intent intent = new Intent(this, HotelSearchActivity.class);
		HotelSearchFilter filter = new HotelSearchFilter();
		filter.setCityName(dayFormat.format(comeCalendar.getTime()));
		filter.setDistrictName(dayFormat.format(leaveCalendar.getTime()));
		filter.setCheckInDate(comeCalendar);
		filter.setCheckOutDate(leaveCalendar);
		filter.setBrand(HotelSearchFilter.priceCodes[optionIndex]);
		filter.setDistanceFilter(HotelSearchFilter.sortCodes[starIndex]);
		// rangeIndex stays 0 unless the search is around the user; then 5 selects the distance
		// code and is also passed to the list screen.
		int rangeIndex = 0;
		if (nearMe) {
			filter.setPriceFilter("11");
			filter.setBdName("" + ToastUtil.latitude);
			filter.setSectionName("" + ToastUtil.longitude);
			filter.setSortType("5");
			rangeIndex = 5;
			filter.setDistanceCode(HotelSearchFilter.distanceCodes[rangeIndex]);
			// Around the user, the star filter takes the global hotel city's id rather than the
			// chosen city's, and stays unset when that city is null.
			if (AppConfig.hotelCity != null) {
				filter.setStarFilter(AppConfig.hotelCity.getcId());
			}
		} else {
			filter.setStarFilter(city.getcId());
			// An empty city type is sent as "1".
			filter.setPriceFilter(TextUtils.isEmpty(city.getcType()) ? "1" : city.getcType());
		}
		// The key option is applied last, so a free-text tag becomes the filter's keyword next to
		// the other fields set above.
		handleKeyOption(intent, filter, keyOptions);
		intent.putExtra("data", filter);
		intent.putExtra("state", HotelViewMode.LIST_LAILON);
		intent.putExtra("priceIndex", optionIndex);
		intent.putExtra("rangeIndex", rangeIndex);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed without a result returns null data, so nothing changes.
		if (data == null) {
			return;
		}
		if (requestCode == 110 && resultCode == 110) {
			HotelCityObject picked = (HotelCityObject) data.getSerializableExtra("HotelCityObject");
			if (picked != null) {
				// The keyword is dropped only when both the old and the new city are real cities
				// with different ids; switching to or from "near me" keeps it.
				if (!isNearMe() && !"11".equals(picked.getcType()) && !TextUtils.equals(picked.getcId(), city.getcId())) {
					// A keyword belongs to its city.
					keyOptions = new HotelSearchOptions();
					showKeyword();
				}
				city = picked;
				showCity();
			}
		} else if (requestCode == 111 && resultCode == 111) {
			keyOptions = (HotelSearchOptions) data.getSerializableExtra("keyOptions");
			showKeyword();
		} else if (resultCode == 22 || resultCode == 23) {
			// A date result without a calendar returns before showDates, so the screen stays as it
			// was.
			Calendar picked = (Calendar) data.getSerializableExtra("reqData");
			if (picked == null) {
				return;
			}
			if (resultCode == 22) {
				// If the new check-in is on or after check-out, check-out moves to the day after
				// check-in; for example, check-in moved to the 5th with check-out on the 3rd gives
				// check-out on the 6th.
				comeCalendar = (Calendar) picked.clone();
				if (!DateUtils.startOfDay(comeCalendar)
						.before(DateUtils.startOfDay(leaveCalendar))) {
					leaveCalendar = (Calendar) comeCalendar.clone();
					leaveCalendar.add(Calendar.DAY_OF_MONTH, 1);
				}
			} else if (DateUtils.startOfDay(picked).after(
					DateUtils.startOfDay(comeCalendar))) {
				// A check-out date is accepted only when its day is after the check-in day;
				// otherwise the old check-out is kept and a toast is shown.
				leaveCalendar = (Calendar) picked.clone();
			} else {
				showToast("离店日期必须晚于入店日期！", false);
			}
			// The dates are redrawn even after a rejected check-out, which keeps the old values on
			// screen.
			showDates();
		}
	}

	/** A tag picked in the keyword screens comes back here ("keyTag" = "key"). */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if ("key".equals(intent.getStringExtra("keyTag"))) {
			HotelSearchOptions options = (HotelSearchOptions) intent.getSerializableExtra("keyOptions");
			if (options != null) {
				keyOptions = options;
				showKeyword();
			}
		}
	}

	@Override
	public void setDataMore(Object result, String action) {
		super.setDataMore(result, action);
		// The action is matched against the same commonApiTable[6] entry that requestStayInCities
		// sent.
		if (AppConfig.commonApiTable[6][0].equals(action)) {
			GetStayInCityResBody body = (GetStayInCityResBody) ((ResponseTObject) result).getResBodyTObject();
			// A null or empty list leaves both the database and the saved version unchanged, so
			// the next start asks again with the old version.
			if (body != null && body.getHotelCityList() != null && !body.getHotelCityList().isEmpty()) {
				HotelCityDatabase db = new HotelCityDatabase(getApplicationContext());
				db.saveCities(body.getHotelCityList());
				db.close();
				SharedPreferences.Editor editor = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit();
				editor.putString("databaseVersionHotelCity", body.getDataVersion());
				editor.commit();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The helper is reset only while a location request is still open, so a finished request
		// is not reset a second time.
		if (locating) {
			LocationHelper.getInstance(this).reset();
		}
		super.onDestroy();
	}
}
