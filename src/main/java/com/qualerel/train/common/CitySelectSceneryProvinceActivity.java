/*
 * Lets the user pick a province and returns it to the caller. GetCityList loads one city record
 * per province from the local SQLite city table; if the table is empty, requestCityList asks the
 * server for the full list and skips building the screen. setDataMore then receives the reply,
 * replaces the table, saves the data version and calls setupViews again. setupViews fills the
 * autocomplete box and a sectioned list from the arrays and groups that GetCityList rebuilt.
 * selectProvince finds the record for a chosen name and hands it back through setResult.
 */
package com.qualerel.train.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.database.SceneryCityDatabase;
import com.qualerel.entity.ReqBodyScenery.GetHaveSceneryCityListReqBody;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.FilterableArrayAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CitySelectSceneryProvinceActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {

	SectionedListAdapter cityAdapter;
	ListView cityListView;
	AutoCompleteTextView searchView;
	private FilterableArrayAdapter autoAdapter;
	ListView tagListView;
	String[] tagNames;
	private String[] cityTagNames;
	/**
	 * Maps each entry of R.array.cityTag to the province names whose pinyin starts with that
	 * uppercase letter; built in GetCityList and read by setupViews.
	 */
	private HashMap<String, ArrayList<String>> cityGroups;
	private ArrayList<SceneryCityObject> cityObjects;
	/**
	 * Placeholder autocomplete data that GetCityList replaces once the database has rows; the
	 * three arrays are parallel, so index i names the same province in each.
	 */
	private String[] provinceNames = { "上海", "北京", "广州" };
	private String[] pinyinNames = { "shanghai", "beijing", "guangzhou" };
	private String[] pinyinShortNames = { "sh", "bj", "gz" };
	/**
	 * Province passed in the "cityName" extra; setupViews uses it to mark that entry as
	 * preselected in its section.
	 */
	private String cityName;

	private void initialize() {
		Bundle extras = getIntent().getExtras();
		// With no extras, getExtras returns null and the call throws; the catch leaves cityName
		// null, so nothing is preselected.
		try {
			cityName = extras.getString("cityName");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the first record whose province name equals name. It returns that record under the key
	 * "SceneryCityObject" with result code 111 and closes the screen, or shows a toast if nothing
	 * matches. name must not be null, because equals is called on it.
	 */
	final void selectProvince(String name) {
		SceneryCityObject vo = null;
		for (int k = 0; k < cityObjects.size(); k++) {
			if (name.equals(cityObjects.get(k).getProName())) {
				vo = cityObjects.get(k);
				break;
			}
		}
		if (vo != null) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("SceneryCityObject", vo);
			intent.putExtras(bundle);
			setResult(111, intent);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "没有相关数据", Toast.LENGTH_LONG).show();
		}
	}

	private void setupViews() {
		tagNames = getResources().getStringArray(R.array.tag_list);
		setActionBarTitle("选择省份");
		// When local data was missing, the screen stays unbuilt until setDataMore stores the
		// downloaded list and calls this method again.
		if (GetCityList()) {
			autoAdapter = new FilterableArrayAdapter<String>(this, R.layout.autocompletetextview_item, provinceNames,
					pinyinNames, pinyinShortNames);
			searchView = (AutoCompleteTextView) findViewById(R.id.autoTextView);
			searchView.setAdapter(autoAdapter);
			// Suggestions appear after a single typed character.
			searchView.setThreshold(1);
			searchView.setOnItemClickListener(new SceneryProvinceHeaderClickListener(this));

			cityAdapter = new SectionedListAdapter(this);
			for (int i = 0; i < cityTagNames.length; i++) {
				String tag = cityTagNames[i];
				ArrayList<String> items = cityGroups.get(tag);
				// Empty letter groups are skipped so no section header appears without rows; when
				// the preset province is in the group, its index is passed so that row is marked.
				if (items.size() > 0) {
					if (cityName != null && cityName.length() > 0 && items.contains(cityName)) {
						cityAdapter.addSection(tag, new CityListAdapter(this, items, items.indexOf(cityName)));
					} else {
						cityAdapter.addSection(tag, new CityListAdapter(this, items));
					}
				}
			}
			// Runs after every section is added and before the adapter is attached, so the list
			// sees the final row count.
			cityAdapter.computeCount();
			cityListView = (ListView) findViewById(R.id.cityList);
			cityListView.setAdapter(cityAdapter);
			cityListView.setFocusable(true);
			cityListView.setOnItemClickListener(new SceneryProvinceItemClickListener(this));

			tagListView = (ListView) findViewById(R.id.tagList);
			tagListView.getViewTreeObserver().addOnPreDrawListener(new SceneryProvincePreDrawListener(this));
			tagListView.setAdapter(new TagListAdapter(layoutInflater, tagNames));
			tagListView.setOnTouchListener(new SceneryProvinceIndexTouchListener(this));
		}
	}

	private void requestCityList() {
		GetHaveSceneryCityListReqBody getTrainTicketCityListReqBody = new GetHaveSceneryCityListReqBody();
		getTrainTicketCityListReqBody.setDataVersion("0");
		// The type token gives the generic reply type used to parse the response, which comes back
		// through setDataMore under the flag sceneryApiTable[27][0].
		Type type = new SceneryProvinceListTypeToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[27], getTrainTicketCityListReqBody, type);
	}

	/**
	 * Returns true only when the database already had rows. In that case it rebuilds the letter
	 * groups and the three autocomplete arrays from cityObjects. For example, a record with pinyin
	 * "shanghai" goes under key "S". Any exception in the loop stops it, keeping the entries added
	 * so far.
	 */
	public boolean GetCityList() {
		boolean ok = false;
		getObjFromSqlite(this);
		if (cityObjects == null || cityObjects.size() == 0) {
			requestCityList();
		} else {
			cityTagNames = getResources().getStringArray(R.array.cityTag);
			cityGroups = new HashMap<String, ArrayList<String>>();
			for (int i = 0; i < cityTagNames.length; i++) {
				cityGroups.put(cityTagNames[i], new ArrayList<String>());
			}
			ArrayList<String> cityNameList = new ArrayList<String>();
			ArrayList<String> pinyinList = new ArrayList<String>();
			ArrayList<String> pinyinShortList = new ArrayList<String>();
			try {
				for (int i = 0; i < cityObjects.size(); i++) {
					SceneryCityObject vo = cityObjects.get(i);
					cityNameList.add(vo.getProName());
					pinyinList.add(vo.getProPY());
					pinyinShortList.add(vo.getProPYS());
					String key = vo.getProPY().substring(0, 1).toUpperCase();
					cityGroups.get(key).add(vo.getProName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The arrays stay parallel even if the loop stopped early, because all three lists
			// grow together within one iteration.
			provinceNames = cityNameList.toArray(new String[0]);
			pinyinNames = pinyinList.toArray(new String[0]);
			pinyinShortNames = pinyinShortList.toArray(new String[0]);
			ok = true;
		}
		return ok;
	}

	/**
	 * Replaces cityObjects with one record per province and closes the database right after
	 * reading.
	 */
	public void getObjFromSqlite(Activity activity) {
		SceneryCityDatabase db = new SceneryCityDatabase(getApplicationContext());
		cityObjects = db.getCitiesDistinctByProvince();
		db.close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_hotel);
		initialize();
		setupViews();
	}

	/**
	 * Scrolls the city list to the section whose header text matches the tapped view; a result of
	 * -1 from either lookup means no such section, so the list does not move.
	 */
	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		String character = ((TextView) view).getText().toString();
		int idx = cityAdapter.headerAdapter.getPosition(character);
		if (idx != -1) {
			int pos = cityAdapter.getPositionForSection(idx);
			if (pos != -1) {
				cityListView.setSelection(pos);
			}
		}
	}

	@Override
	public void setDataMore(Object object, String flag) {
		super.setDataMore(object, flag);
		// Only the city-list reply is handled here. All stored cities are replaced, and the
		// server's data version is written under "databaseVersionSceneryCity".
		if (flag.equals(AppConfig.sceneryApiTable[27][0])) {
			ResponseTObject mResponse = (ResponseTObject) object;
			if (mResponse != null) {
				GetHaveSceneryCityListResBody resBody = (GetHaveSceneryCityListResBody) mResponse.getResBodyTObject();
				ArrayList<SceneryCityObject> scenerys = resBody.getSceneryCityList();
				SceneryCityDatabase db = new SceneryCityDatabase(getApplicationContext());
				db.replaceAllCities(scenerys);
				db.close();
				SharedPreferences myPreferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				SharedPreferences.Editor myEditor = myPreferences.edit();
				myEditor.putString("databaseVersionSceneryCity", resBody.getDataVersion());
				myEditor.commit();
				// Rebuilding only for a non-empty list matters: on an empty list, GetCityList
				// would find the table empty and send the same request again.
				if (scenerys != null && scenerys.size() > 0) {
					setupViews();
				}
			}
		}
	}
}
