/*
 * Lets the user pick a flight city from a domestic list (cityTag 0) or an international list
 * (cityTag 1). Each list comes from its local database, or is downloaded when the database is
 * empty; setDataMore stores the download and rebuilds the screen. GetCityList and
 * loadInternationalCities fill cityGroups and the parallel name, pinyin and initials arrays.
 * setCityData turns these into the autocomplete adapter, the sectioned city list and the tag
 * index. A chosen name goes to returnSelectedCity, which ends the activity with the matching city
 * object as its result.
 */
package com.qualerel.train.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightInterCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Flight.FlightInterCityObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightAirportCityReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportCityResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportInterCityResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.FilterableArrayAdapter;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;
import com.qualerel.util.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitySelectFlightInternationalActivity extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Side-index labels that also key cityGroups; they must include "热门" and "历史" for the hot and
	 * history groups to be filled.
	 */
	String[] tagNames;
	SectionedListAdapter cityIndexAdapter;
	ListView cityListView;
	ListView tagListView;
	/**
	 * GetCityList removes two airports from this list in place, so later lookups in
	 * returnSelectedCity never see them.
	 */
	private ArrayList<FlightCityObject> domesticCities = new ArrayList<FlightCityObject>();
	private ArrayList<FlightCityObject> internationalCities = new ArrayList<FlightCityObject>();
	private FilterableArrayAdapter autoCompleteAdapter;
	private AutoCompleteTextView startCityInput;
	private PrefsHelper prefs;
	private int popupWidth;
	private Button selectTypeButton;
	private LinearLayout typeLayout;
	private Button inlandButton;
	private Button internationalButton;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Parallel arrays for the autocomplete adapter, where index i in each array describes the same
	 * city. The three-city defaults stay in use until a list has loaded.
	 */
	private String[] cityNames = new String[] { "上海", "北京", "广州" };
	private String[] cityPinyins = new String[] { "shanghai", "beijing", "guangzhou" };
	private String[] cityInitials = new String[] { "sh", "bj", "gz" };
	/**
	 * Fourth parallel array, used only in international mode and empty until
	 * loadInternationalCities fills it.
	 */
	private String[] airportShortNames = new String[0];
	private String initialCityName = "";
	private PopupWindow typePopup;
	/**
	 * 0 selects domestic and 1 international; any other value loads no list in setCityData and
	 * matches nothing in returnSelectedCity.
	 */
	private int cityTag = 0;
	/**
	 * Maps each tag label to the city names shown under that section. It is rebuilt on every
	 * successful load and is null before the first one.
	 */
	private HashMap<String, ArrayList<String>> cityGroups;
	/**
	 * Hot-city caches, read from the database only while empty, so later rebuilds reuse them.
	 */
	private ArrayList<FlightCityObject> hotDomesticCities = new ArrayList<FlightCityObject>();
	private ArrayList<FlightCityObject> hotInternationalCities = new ArrayList<FlightCityObject>();

	/**
	 * If the activity starts without extras, the exception is printed and prefs and cityTag keep
	 * their defaults of null and 0.
	 */
	private void initialize() {
		Bundle b = getIntent().getExtras();
		// 初始目的地城市名称
		try {
			this.initialCityName = b.getString("cityName");
			this.prefs = PrefsHelper.getInstance(activity, "myPreferences_pro");
			this.cityTag = b.getInt("cityTag");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Scans the list for the current cityTag without breaking, so with duplicate names the last
	 * matching entry wins. On a match it returns the object and cityTag with RESULT_FIRST_USER and
	 * closes; otherwise it shows a toast and stays open.
	 */
	final void returnSelectedCity(String cityName) {
		FlightCityObject obj = null;
		// 国内城市
		switch (cityTag) {
		case 0:
			for (int i = 0, size = domesticCities.size(); i < size; i++) {
				obj = cityName.equals(domesticCities.get(i).getCityName()) ? domesticCities.get(i) : obj;
			}
			break;
		case 1:
			for (int i = 0, size = internationalCities.size(); i < size; i++) {
				obj = cityName.equals(internationalCities.get(i).getCityName()) ? internationalCities.get(i) : obj;
			}
			break;
		default: {

		}
		}

		if (obj != null) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("FlightCity", obj);
			bundle.putSerializable("cityTag", cityTag);
			intent.putExtras(bundle);
			this.setResult(RESULT_FIRST_USER, intent);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "没有相关数据", Toast.LENGTH_SHORT).show();
		}

	}

	private void initViews() {
		tagNames = getResources().getStringArray(R.array.flight_city_tag_list);
		startCityInput = (AutoCompleteTextView) findViewById(R.id.autoTextView_start);
		cityListView = (ListView) findViewById(R.id.flightCityList);
		tagListView = (ListView) findViewById(R.id.flightTagList);

		titleView = (TextView) findViewById(R.id.tv_order_name);
		titleView.setText(getString(R.string.city_select_title));
		titleView.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.ib_back);
		backButton.setOnClickListener(this);

		selectTypeButton = (Button) findViewById(R.id.bt_doing);
		selectTypeButton.setOnClickListener(this);

		// The type buttons live in a separately inflated layout that reaches the screen only
		// through typePopup.
		typeLayout = (LinearLayout) layoutInflater.inflate(R.layout.flight_city_type, null);
		inlandButton = (Button) typeLayout.findViewById(R.id.btn_inland);
		inlandButton.setOnClickListener(this);

		internationalButton = (Button) typeLayout.findViewById(R.id.btn_international);
		internationalButton.setOnClickListener(this);
		popupWidth = (int) getResources().getDimension(R.dimen.popwindow_width);
		cityListView.setFocusable(true);
		cityListView.setOnItemClickListener(new CitySelectInternationalItemClickListener(this));
		tagListView.getViewTreeObserver().addOnPreDrawListener(new CitySelectPreDrawListener(this));
	}

	private void loadInternationalCities() {
		// Tries the in-memory list, then the database, then the network. The download branch
		// leaves cityGroups and the arrays unchanged, and setDataMore rebuilds once the response
		// is saved.
		if (this.internationalCities.size() == 0) {
			loadInternationalCitiesFromDb();
		}
		if (this.internationalCities.size() == 0) {
			downloadInternationalCities();
		} else {
			cityGroups = new HashMap<String, ArrayList<String>>();
			for (int i = 0; i < tagNames.length; i++) {
				cityGroups.put(tagNames[i], new ArrayList<String>());
			}
			ArrayList<String> citiesList = new ArrayList<String>();
			ArrayList<String> pinyinsList = new ArrayList<String>();
			ArrayList<String> shortsList = new ArrayList<String>();
			ArrayList<String> abbrsList = new ArrayList<String>();
			try {
				for (int i = 0; i < internationalCities.size(); i++) {
					FlightCityObject obj = internationalCities.get(i);
					// Each pass adds to all four lists before grouping, so index i refers to the
					// same city in every resulting array.
					citiesList.add(obj.getCityName());
					pinyinsList.add(obj.getCityPY());
					abbrsList.add(obj.getAirportShortName());
					shortsList.add(obj.getCityPYS());
					// A city whose first-letter key matches no tag still goes into the
					// autocomplete arrays but appears in no section.
					ArrayList<String> cityGroup = cityGroups.get(obj.getCityPYF());
					if (cityGroup != null) {
						cityGroup.add(obj.getCityName());
					}
				}
				if (hotInternationalCities.size() == 0) {
					FlightInterCityDatabase db = new FlightInterCityDatabase(this.getApplicationContext());
					hotInternationalCities = db.getHotCities();
					db.close();

				}
				if (hotInternationalCities.size() != 0) {
					for (int i = 0 ; i < this.hotInternationalCities.size(); i ++){
						FlightCityObject obj = hotInternationalCities.get(i);
						cityGroups.get("热门").add(obj.getCityName());
					}
				}
				// Search history from prefs, kept under a key separate from the domestic one,
				// fills the "历史" section.
				List<String> lastestTags = this.prefs.getStringListOrEmpty("flight_intersearch_history");
				cityGroups.get("历史").addAll(lastestTags);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cityNames = (String[]) citiesList.toArray(new String[0]);
			cityPinyins = (String[]) pinyinsList.toArray(new String[0]);
			cityInitials = (String[]) shortsList.toArray(new String[0]);
			airportShortNames = (String[]) abbrsList.toArray(new String[0]);
		}
	}

	private void loadInternationalCitiesFromDb() {
		// 从数据库取值
		FlightInterCityDatabase db = new FlightInterCityDatabase(getApplicationContext());
		internationalCities = db.getAllCities();
		db.close();
	}

	private void downloadInternationalCities() {
		GetFlightAirportCityReqBody getCityreqBody = new GetFlightAirportCityReqBody();
		getCityreqBody.setDataVersion("0");
		Type type = new FlightInterCityTypeToken(CitySelectFlightInternationalActivity.this).getType();
		getData(AppConfig.flightApiTable[84], getCityreqBody, type);
	}

	/**
	 * A background drawable together with setOutsideTouchable lets touches outside dismiss the
	 * popup, and focusable lets it take the back key.
	 */
	private void createTypePopup() {
		typePopup = new PopupWindow(typeLayout, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setOutsideTouchable(true);
		typePopup.setWidth(popupWidth);
		typePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		typePopup.setFocusable(true);
	}

	private void showTypePopup() {
		if (typePopup == null) {
			createTypePopup();
		}
		// Keeps repeated taps on the type button from showing the popup twice.
		if (!typePopup.isShowing()) {
			typePopup.showAsDropDown(selectTypeButton);
		}
	}

	/**
	 * Recolours the type buttons and reloads data for the current cityTag. It runs at start and
	 * whenever the user switches type.
	 */
	private void updateTypeSelection() {
		if (cityTag == 0) {
			selectTypeButton.setText("国内城市");
			inlandButton.setTextColor(getResources().getColor(R.color.green));
			internationalButton.setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			setCityData();
		} else if (cityTag == 1) {
			selectTypeButton.setText("国际城市");
			inlandButton.setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			internationalButton.setTextColor(getResources().getColor(R.color.green));
			setCityData();
		}
	}

	// 填充城市列表
	public void GetCityList() {
		if (domesticCities.size() == 0) {
			getCityListFromDB();
		}
		// A download leaves the screen data unchanged until setDataMore saves the result and calls
		// setCityData, which reads it back from the database.
		if (domesticCities.size() == 0) {
			downloadData();
		} else {
			// 过滤掉北京南苑机场和上海虹桥机场
			for (int i = 0; i < domesticCities.size(); i++) {
				FlightCityObject flightCityObj = domesticCities.get(i);
				if (flightCityObj.getAirportName().equals("北京南苑机场") || flightCityObj.getAirportCode().equals("NAY")) {
					domesticCities.remove(flightCityObj);
					i--;
					continue;
				}
				if (flightCityObj.getAirportName().equals("上海虹桥国际机场") || flightCityObj.getAirportCode().equals("SHA")) {
					domesticCities.remove(flightCityObj);
					i--;
					continue;
				}

			}
			cityGroups = new HashMap<String, ArrayList<String>>();
			for (int i = 0; i < tagNames.length; i++) {
				cityGroups.put(tagNames[i], new ArrayList<String>());
			}
			ArrayList<String> citiesList = new ArrayList<String>();
			ArrayList<String> pinyinsList = new ArrayList<String>();
			ArrayList<String> shortsList = new ArrayList<String>();
			try {
				for (int i = 0; i < domesticCities.size(); i++) {
					FlightCityObject obj = domesticCities.get(i);
					citiesList.add(obj.getCityName());
					pinyinsList.add(obj.getCityPY());
					shortsList.add(obj.getCityPYS());
					ArrayList<String> cityGroup = cityGroups.get(obj.getCityPYF());
					if (cityGroup != null) {
						cityGroup.add(obj.getCityName());
					}
				}
				if (hotDomesticCities.size() == 0) {
					FlightCityDatabase db = new FlightCityDatabase(this.getApplicationContext());
					hotDomesticCities = db.getHotCities();
					db.close();
				}
				if (hotDomesticCities.size() != 0) {
					for (int i = 0 ; i < this.hotDomesticCities.size(); i ++){
						FlightCityObject obj = hotDomesticCities.get(i);
						cityGroups.get("热门").add(obj.getCityName());
					}
				}
				List<String> lastestTags = this.prefs.getStringListOrEmpty("flight_search_history");
				cityGroups.get("历史").addAll(lastestTags);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cityNames = (String[]) citiesList.toArray(new String[0]);
			cityPinyins = (String[]) pinyinsList.toArray(new String[0]);
			cityInitials = (String[]) shortsList.toArray(new String[0]);
		}

	}
	
	/**
	 * Sends data version "0"; setDataMore picks out the response by the first element of the same
	 * table row.
	 */
	public void downloadData() {
		GetFlightAirportCityReqBody getCityreqBody = new GetFlightAirportCityReqBody();
		getCityreqBody.setDataVersion("0");
		Type type = new CitySelectInternationalAirportCityTypeToken(CitySelectFlightInternationalActivity.this).getType();
		getData(AppConfig.flightApiTable[82], getCityreqBody, type);
	}

	public void getCityListFromDB() {
		// 从数据库取值
		FlightCityDatabase db = new FlightCityDatabase(getApplicationContext());
		domesticCities = db.getAllCities();
		db.close();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	// 处理各项点击事件
	@Override
	public void onClick(View view) {
		// The inland and international buttons sit inside typePopup, so the popup already exists
		// when they are clicked. Data reloads only when the choice differs from cityTag.
		if (view == selectTypeButton) {
			showTypePopup();
		} else if (view == inlandButton) {
			typePopup.dismiss();
			if (cityTag != 0) {
				cityTag = 0;
				updateTypeSelection();
			}
		} else if (view == internationalButton) {
			typePopup.dismiss();
			if (cityTag != 1) {
				cityTag = 1;
				updateTypeSelection();
			}
		} else if (view == backButton || view == titleView) {
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.city_select_flight);
		// initialize must run first, because cityTag and prefs decide which list loads and where
		// history is read.
		initialize();
		initViews();
		updateTypeSelection();
	}

	// 添加标签字母点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped text is treated as a section header. A result of -1 from either lookup means
		// no such section or position, and the list does not move.
		String selItem = ((TextView) view).getText().toString();
		// 获得首字母
		int section = cityIndexAdapter.headerAdapter.getPosition(selItem);

		if (section != -1) {
			int idx = cityIndexAdapter.getPositionForSection(section);
			if (idx != -1) {
				cityListView.setSelection(idx);
			}
		}
	}

	public void saveObjToSqlite(Activity activity, ArrayList<FlightCityObject> citys) {
		// 保存到数据库
		FlightCityDatabase db = new FlightCityDatabase(getApplicationContext());
		db.saveCities(citys);
		db.close();
	}

	public void saveObjToSqliteInternational(Activity activity, ArrayList<FlightInterCityObject> citys) {
		// 保存到数据库
		FlightInterCityDatabase db = new FlightInterCityDatabase(getApplicationContext());
		db.saveCities(citys);
		db.close();
	}

	// 填充数据
	public void setCityData() {
		switch (cityTag) {
		case 0:
			GetCityList();
			autoCompleteAdapter = new FilterableArrayAdapter<String>(this, R.layout.autocompletetextview_item, cityNames,
					cityPinyins, cityInitials);
			break;
		case 1:
			loadInternationalCities();
			autoCompleteAdapter = new FilterableArrayAdapter<String>(this, R.layout.autocompletetextview_item, cityNames,
					cityPinyins, cityInitials, airportShortNames);
			break;
		default:

		}

		// 匹配
		startCityInput = (AutoCompleteTextView) findViewById(R.id.autoTextView_start);
		startCityInput.setAdapter(autoCompleteAdapter);
		startCityInput.setHint(getIntent().getStringExtra("hintName"));
		startCityInput.setOnItemClickListener(new CityNameClickListener(this));

		// 初始化字母分组
		cityIndexAdapter = new SectionedListAdapter(this);
		for (int i = 0; i < tagNames.length; i++) {
			String tag = tagNames[i];
			// cityGroups is still null while the first load waits for a download, and in that case
			// no sections are added.
			ArrayList<String> citiesList = cityGroups == null ? null : cityGroups.get(tag);
			if (citiesList != null && citiesList.size() > 0) {
				// When the incoming city name is in a group, its index there is passed as the
				// selected position. With "北京" at index 2 of a group, that group's adapter gets 2;
				// a name in several groups is marked in each.
				if (initialCityName != null && initialCityName.length() > 0 && citiesList.contains(initialCityName)) {
					int selPosition = citiesList.indexOf(initialCityName);
					cityIndexAdapter.addSection(tag, new CityListAdapter(this, citiesList, selPosition));
				} else {
					cityIndexAdapter.addSection(tag, new CityListAdapter(this, citiesList));
				}
			}
		}
		// Runs after all sections are added and before the adapter is set on the list.
		cityIndexAdapter.computeCount();
		cityListView.setAdapter(cityIndexAdapter);
		cityListView.setFocusable(true);
		cityListView.setOnItemClickListener(new CitySelectInternationalItemClickListener(this));
		tagListView.getViewTreeObserver().addOnPreDrawListener(new CitySelectPreDrawListener(this));
		tagListView.setAdapter(new TagListAdapter(layoutInflater, tagNames));
		tagListView.setOnTouchListener(new FlightCityTouchListener(this));
	}

	@Override
	public void setDataMore(Object bottomResponse, String urlString) {
		super.setDataMore(bottomResponse, urlString);
		if (urlString.equals(AppConfig.flightApiTable[82][0])) {
			ResponseTObject<GetFlightAirportCityResBody> response = (ResponseTObject<GetFlightAirportCityResBody>) bottomResponse;
			GetFlightAirportCityResBody ResBody = response.getResBodyTObject();
			saveObjToSqlite(this, ResBody.getAirportInfoList());

			// 保存版本日期
			SharedPreferences settings = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("databaseVersionFlightCity", ResBody.getDataVersion());
			editor.commit();
			// domesticCities is still empty at this point, so GetCityList reads back the rows just
			// written.
			setCityData();
		}
		if (urlString.equals(AppConfig.flightApiTable[84][0])) {
			ResponseTObject<GetFlightAirportInterCityResBody> response = (ResponseTObject<GetFlightAirportInterCityResBody>) bottomResponse;
			GetFlightAirportInterCityResBody ResBody = response.getResBodyTObject();
			ArrayList<FlightInterCityObject> cities = ResBody.getInterFlightCityInfoList();
			Log.v("fff", "fdsfsf");
			saveObjToSqliteInternational(this, cities);
			Log.v("fff", "fdsfsf");

			// 保存版本日期
			SharedPreferences settings = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("databaseVersionFlightInternationalCity", ResBody.getDataVersion());
			editor.commit();
			// cityTag is unchanged, so the rebuild uses the international list unless the user
			// switched type while waiting.
			setCityData();
		}

	}

}
