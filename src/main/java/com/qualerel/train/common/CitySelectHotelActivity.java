/*
 * Lets the user pick a hotel city from a local database, downloading the list when the database is
 * empty. GetCityList groups names by the upper-cased first letter of their pinyin and adds hot
 * cities, the located city and a fixed nearby-hotels entry. initViews turns these into an
 * autocomplete field, a sectioned list and a tag index. When a download finishes, setDataMore
 * stores it and calls initViews again to rebuild the screen. returnSelectedCity ends the activity
 * with the chosen city object.
 */
package com.qualerel.train.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.database.HotelCityDatabase;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.entity.Hotel.HotelOrderKeyWordObject;
import com.qualerel.entity.ReqBodyHotel.GetStayInCityReqBody;
import com.qualerel.entity.ResBodyHotel.GetStayInCityResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.FilterableArrayAdapter;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CitySelectHotelActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {
	String[] tagNames;
	SectionedListAdapter cityIndexAdapter;
	ListView cityListView;
	ListView tagListView;
	AutoCompleteTextView searchInput;
	ArrayList<HotelOrderKeyWordObject> keyWordList;
	private ArrayList<HotelCityObject> cities;
	private FilterableArrayAdapter autoCompleteAdapter;
	private String initialCityName;
	/**
	 * Parallel autocomplete arrays aligned by index; the three-city defaults are replaced on the
	 * first GetCityList call.
	 */
	private String[] cityNames = new String[] { "上海", "北京", "广州" };
	private String[] cityPinyins = new String[] { "shanghai", "beijing", "guangzhou" };
	private String[] cityInitials = new String[] { "sh", "bj", "gz" };

	/**
	 * Section labels, loaded from a different array than the tagNames index; cityGroups is keyed
	 * by these and must hold the letter keys plus "热门城市" and "当前城市".
	 */
	private String[] cityGroupNames;

	private HashMap<String, ArrayList<String>> cityGroups;

	private void initialize() {
		Bundle b = getIntent().getExtras();
		// 初始目的地城市名称
		try {
			this.initialCityName = b.getString("cityName");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Takes the first city whose display name matches. The fixed "我附近的酒店" entry has no database
	 * row, so a stand-alone object is built for it. Any match is returned with result code 110;
	 * otherwise a toast is shown and the screen stays open.
	 */
	final void returnSelectedCity(String cityName) {

		HotelCityObject obj = null;

		for (int i = 0; i < cities.size(); i++) {
			if (cityName.equals(cities.get(i).getsName())) {
				obj = cities.get(i);
				break;
			}
		}

		if (cityName.equals("我附近的酒店")) {
			obj = new HotelCityObject();
			obj.setsName(cityName);
			obj.setcName(cityName);
			obj.setcId("-1");
			obj.setcType("11");
		}

		if (obj != null) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("HotelCityObject", obj);
			intent.putExtras(bundle);
			this.setResult(110, intent);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "没有相关数据", Toast.LENGTH_LONG).show();
		}

	}

	private void initViews() {
		tagNames = getResources().getStringArray(R.array.tag_list);

		// Must run before the adapter is built, since it replaces the arrays and cityGroups that
		// the code below reads.
		GetCityList();
		setActionBarTitle(getString(R.string.city_select_title));

		autoCompleteAdapter = new FilterableArrayAdapter<String>(this, R.layout.autocompletetextview_item, cityNames,
				cityPinyins, cityInitials);
		// 匹配
		searchInput = (AutoCompleteTextView) findViewById(R.id.autoTextView);
		searchInput.setAdapter(autoCompleteAdapter);
		// Suggestions appear from the first typed character.
		searchInput.setThreshold(1);

		// 输入框监听
		searchInput.setOnItemClickListener(new HotelCityItemClickListener(this));

		cityIndexAdapter = new SectionedListAdapter(this);

		ArrayList<String> citiesList = null;
		for (int i = 0; i < cityGroupNames.length; i++) {
			String tag = cityGroupNames[i];
			citiesList = cityGroups.get(tag);
			// Empty groups get no section, but "当前城市" always has at least the nearby-hotels entry.
			if (citiesList.size() > 0) {
				if (initialCityName != null && initialCityName.length() > 0 && citiesList.contains(initialCityName)) {
					int selPosition = citiesList.indexOf(initialCityName);
					cityIndexAdapter.addSection(tag, new CityListAdapter(this, citiesList, selPosition));
				} else {
					cityIndexAdapter.addSection(tag, new CityListAdapter(this, citiesList));
				}
			}
		}

		cityIndexAdapter.computeCount();
		cityListView = (ListView) findViewById(R.id.cityList);
		cityListView.setAdapter(cityIndexAdapter);
		cityListView.setFocusable(true);
		cityListView.setOnItemClickListener(new HotelKeywordItemClickListener(this));
		tagListView = (ListView) findViewById(R.id.tagList);
		tagListView.getViewTreeObserver().addOnPreDrawListener(new HotelPreDrawListener(this));
		tagListView.setAdapter(new TagListAdapter(layoutInflater, tagNames));
		tagListView.setOnTouchListener(new HotelTouchListener(this));
	}

	// 填充城市列表
	public void GetCityList() {
		getObjFromSqlite();
		// The method continues with the empty list after starting a download, so the first build
		// has no letter sections until setDataMore calls initViews.
		if (cities.size() == 0) {
			downloadData();
		}

		cityGroupNames = getResources().getStringArray(R.array.cityTag);
		cityGroups = new HashMap<String, ArrayList<String>>();

		for (int i = 0; i < cityGroupNames.length; i++) {
			cityGroups.put(cityGroupNames[i], new ArrayList<String>());
		}
		ArrayList<String> citiesList = new ArrayList<String>();
		ArrayList<String> pinyinsList = new ArrayList<String>();
		ArrayList<String> shortsList = new ArrayList<String>();

		try {
			String firstLetter;
			// 遍历分类
			for (int i = 0; i < cities.size(); i++) {
				HotelCityObject obj = cities.get(i);
				citiesList.add(obj.getsName());
				pinyinsList.add(obj.getcPY());
				shortsList.add(obj.getcPYS());
				if (!TextUtils.isEmpty(obj.getcPY())) {
					// Pinyin "beijing" files the city under "B". Entries with empty pinyin stay
					// searchable but join no section, and an exception ends the pass early while
					// the names collected so far are still used.
					firstLetter = obj.getcPY().substring(0, 1).toUpperCase();
					cityGroups.get(firstLetter).add(obj.getsName());
				}

			}

			HotelCityDatabase db = new HotelCityDatabase(this.getApplicationContext());
			ArrayList<HotelCityObject> hotcities = db.getHotCities();
			db.close();

			ArrayList<String> tempArrayList;
			for (int i = 0; i < hotcities.size(); i++) {
				HotelCityObject obj = hotcities.get(i);
				tempArrayList = cityGroups.get("热门城市");
				tempArrayList.add(obj.getsName());
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		cityNames = (String[]) citiesList.toArray(new String[0]);
		cityPinyins = (String[]) pinyinsList.toArray(new String[0]);
		cityInitials = (String[]) shortsList.toArray(new String[0]);
		if ((AppConfig.hotelCity != null) && (!TextUtils.isEmpty(AppConfig.hotelCity.getcName()))) {
			for (int i = 0; i < cities.size(); i++) {
				HotelCityObject obj = cities.get(i);
				// The located city is added once for each database entry sharing its cName.
				if (AppConfig.hotelCity.getcName().equals(obj.getcName())) {
					ArrayList<String> locationCity = cityGroups.get("当前城市");
					locationCity.add(AppConfig.hotelCity.getcName());
				}

			}
		}
		// Appended after the located city, so it is always the last entry in that group's list.
		cityGroups.get("当前城市").add("我附近的酒店");
	}

	public void downloadData() {
		GetStayInCityReqBody getCityreqBody = new GetStayInCityReqBody();
		getCityreqBody.setDataVersion("0");
		Type type = new StayInCityTypeToken(CitySelectHotelActivity.this).getType();
		// Uses the request variant without a dialog; the response comes back through setDataMore.
		getDataNoDialog(AppConfig.commonApiTable[6], getCityreqBody, type);
	}

	public void getObjFromSqlite() {
		// 从数据库取值
		HotelCityDatabase db = new HotelCityDatabase(getApplicationContext());
		cities = db.getAllCities();
		db.close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_hotel);
		initialize();
		initViews();
	}

	// 添加标签字母点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String selItem = ((TextView) view).getText().toString();
		int section = cityIndexAdapter.headerAdapter.getPosition(selItem); // 获得首字母
		if (section != -1) {
			int idx = cityIndexAdapter.getPositionForSection(section);
			if (idx != -1) {
				cityListView.setSelection(idx);
			}
		}
	}

	public void saveObjToSqlite(Activity activity, ArrayList<HotelCityObject> citys) {
		// 保存到数据库
		HotelCityDatabase db = new HotelCityDatabase(getApplicationContext());
		db.saveCities(citys);
		db.close();
	}

	@Override
	public void setDataMore(Object bottomResponse, String urlString) {
		super.setDataMore(bottomResponse, urlString);
		// After saving and recording the version, initViews runs again, reloading from the
		// database and rebuilding every adapter and listener.
		if (urlString.equals(AppConfig.commonApiTable[6][0])) {
			ResponseTObject<GetStayInCityResBody> response = (ResponseTObject<GetStayInCityResBody>) bottomResponse;
			GetStayInCityResBody ResBody = response.getResBodyTObject();
			saveObjToSqlite(this, ResBody.getHotelCityList());

			// 保存版本日期
			SharedPreferences settings = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("databaseVersionHotelCity", ResBody.getDataVersion());
			editor.commit();
			initViews();
		}

	}

}
