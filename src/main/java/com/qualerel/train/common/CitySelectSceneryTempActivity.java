/*
 * Search screen for scenic spots. It has a text box with live suggestions, a city tab listing
 * cities by pinyin letter plus a hot-city group, and a history tab of earlier searches. Each
 * search entry is encoded as "name:cityId:themeId", where -1 means none. openSearchResult decodes
 * an entry, records it in the history and opens SceneryListActivity by city, by name, or by city
 * and theme. City data comes from the local database; if it is empty, downloadData fetches it and
 * setDataMore stores it and runs initialize again. Server replies for both requests arrive in
 * setDataMore or setErrDataMore and are told apart by their flag.
 */
package com.qualerel.train.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.SceneryCityDatabase;
import com.qualerel.entity.ReqBodyScenery.GetHaveSceneryCityListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryNameAutocompleteReqBody;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryNameAutocompleteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.AutoSceneryNameObject;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.SearchHistory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CitySelectSceneryTempActivity extends MyBaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	InputMethodManager inputMethodManager;
	// 输入框
	EditText searchEdit;
	ListView searchResultListView, historyListView;
	TextView historyFooterView;
	// 进入界面后选中的城市
	String presetCityName;
	// 即时搜索语句
	ArrayList<String> searchResultList;
	/**
	 * Display texts for the suggestion list; searchResultKeys holds the encoded
	 * "name:cityId:themeId" key at the same index.
	 */
	private ArrayList<String> searchResultNames = new ArrayList<String>();
	private String[] searchResultKeys;
	TextWatcher searchTextWatcher = new SceneryTempSearchWatcher(this);
	/**
	 * Placeholder values that GetCityList replaces with every city's name and pinyin; the three
	 * arrays stay parallel.
	 */
	String[] cityNames = { "上海", "北京", "广州" };
	String[] cityPinyins = { "shanghai", "beijing", "guangzhou" };
	String[] cityPinyinShorts = { "sh", "bj", "gz" };
	// 历史记录
	SearchHistory oldSearchKeys = new SearchHistory("oldSearchKeys");
	/**
	 * Encoded history entries read from oldSearchKeys; historyNames keeps only the name part of
	 * each, in the same order, for display.
	 */
	ArrayList<String> historyEntries;
	private ArrayList<String> historyNames = new ArrayList<String>();
	Button okButton;
	SectionedListAdapter cityAdapter;
	LinearLayout mainListContainer;
	private RelativeLayout cityListContainer;
	ListView cityListView;
	ListView tagListView;
	String[] tagNames;
	private TextView cityTabText, historyTabText;
	String[] cityTagNames;
	// 城市列表模块
	HashMap<String, ArrayList<String>> cityGroups;
	ArrayList<SceneryCityObject> cityObjects;

	/**
	 * Opens the city database for a single lookup and closes it before returning; openSearchResult
	 * treats a null result as "not a known city".
	 */
	private SceneryCityObject queryCityByName(String name) {
		SceneryCityDatabase db = new SceneryCityDatabase(activity);
		SceneryCityObject result = db.findCityByName(name);
		db.close();
		return result;
	}

	/**
	 * GetCityList must run first because it fills cityTagNames and cityGroups, which the section
	 * loop below reads. This method also runs again from setDataMore after a download, which
	 * rebuilds the adapters and sets the listeners again.
	 */
	private void initialize() {
		tagNames = getResources().getStringArray(R.array.tag_list);
		// 我们现在一进来就去取一次城市列表
		GetCityList();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		historyListView = (ListView) findViewById(R.id.history_listview);
		searchResultListView = (ListView) findViewById(R.id.key_result_listview);
		searchResultListView.setOnItemClickListener(new SceneryTempRecentClickListener(this));
		historyListView.setOnItemClickListener(new SceneryTempSuggestClickListener(this));
		historyListView.setOnScrollListener(this);
		searchResultListView.setOnScrollListener(this);
		// Needs historyListView to be found first, because refreshHistory attaches the footer and
		// adapter to it.
		refreshHistory();
		setActionBarTitle(getResources().getString(R.string.city_select_title));
		searchEdit = (EditText) findViewById(R.id.searchview);
		searchEdit.addTextChangedListener(searchTextWatcher);
		searchEdit.setHint("请输入全国景点名称/城市/主题");
		cityTabText = (TextView) findViewById(R.id.navigation_city);
		historyTabText = (TextView) findViewById(R.id.navigation_history);
		cityTabText.setOnClickListener(this);
		historyTabText.setOnClickListener(this);
		mainListContainer = (LinearLayout) findViewById(R.id.main_list_container);
		cityListContainer = (RelativeLayout) findViewById(R.id.city_list_container);
		okButton = (Button) findViewById(R.id.ok);
		okButton.setOnClickListener(this);

		cityAdapter = new SectionedListAdapter(this);
		for (int i = 0; i < cityTagNames.length; i++) {
			String tag = cityTagNames[i];
			ArrayList<String> items = cityGroups.get(tag);
			// Empty groups are skipped so no header appears without rows; a city matching
			// presetCityName gets its index passed so it is marked.
			if (items.size() > 0) {
				if (presetCityName != null && presetCityName.length() > 0 && items.contains(presetCityName)) {
					cityAdapter.addSection(tag, new CityListAdapter(this, items, items.indexOf(presetCityName)));
				} else {
					cityAdapter.addSection(tag, new CityListAdapter(this, items));
				}
			}
		}
		// Called after all sections are added and before the adapter is attached, so the list gets
		// the final row count.
		cityAdapter.computeCount();
		cityListView = (ListView) findViewById(R.id.cityList);
		cityListView.setAdapter(cityAdapter);
		cityListView.setFocusable(true);
		cityListView.setOnScrollListener(this);
		cityListView.setOnItemClickListener(new SceneryTempItemClickListener(this));

		tagListView = (ListView) findViewById(R.id.tagList);
		tagListView.setOnItemClickListener(new SceneryTempEmptyItemClickListener(this));
		tagListView.setAdapter(new TagListAdapter(layoutInflater, tagNames));
		tagListView.getViewTreeObserver().addOnPreDrawListener(new SceneryTempPreDrawListener(this));
		tagListView.setOnTouchListener(new SceneryTempIndexTouchListener(this));

	}

	/**
	 * Passing 1 highlights the city tab and clears the history tab; any other value does the
	 * reverse.
	 */
	private void updateTabs(int which) {
		if (which == 1) {
			cityTabText.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_threeqiehuan_left_down));
			cityTabText.setTextColor(getResources().getColor(R.color.white));
			historyTabText.setBackgroundDrawable(null);
			historyTabText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
		} else {
			historyTabText.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_threeqiehuan_right_down));
			historyTabText.setTextColor(getResources().getColor(R.color.white));
			cityTabText.setBackgroundDrawable(null);
			cityTabText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
		}
	}

	// 重新调整和搜寻相关的历史记录ListView
	final void refreshHistory() {
		// The old footer is removed before a new one is inflated, so repeated refreshes leave
		// exactly one footer. The new footer is added before the adapter is set.
		historyEntries = oldSearchKeys.getHistoryList(activity);
		if (historyListView.getFooterViewsCount() > 0) {
			historyListView.removeFooterView(historyFooterView);
		}
		historyFooterView = (TextView) layoutInflater.inflate(R.layout.list_footer_text, null);
		// With no history, the footer only shows a message and has no click handler. Otherwise it
		// becomes a clickable action that clears the history.
		if (historyEntries.size() == 0) {
			historyFooterView.setText("无搜索历史");
		} else {
			historyFooterView.setText("清除搜索历史");
			historyFooterView.setTextColor(getResources().getColor(R.color.lightgray2));
			historyFooterView.setOnClickListener(new SceneryTempClearClickListener(this));
		}
		historyFooterView.setTextSize(18f);
		historyFooterView.setGravity(Gravity.CENTER);
		historyListView.addFooterView(historyFooterView);
		historyNames.clear();
		for (String s : historyEntries) {
			// Keeps the text before the first colon; for example, "name:12:3" is shown as "name".
			historyNames.add(s.split(":")[0]);
		}
		historyListView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_scenery_search_item,
				R.id.list_search_item, historyNames));
	}

	/**
	 * Stores the name in the keyword history and the full encoded entry in oldSearchKeys, then
	 * refreshes the list. If the name is a known city, the list opens by that city. Otherwise, a
	 * cityId of "-1" searches by name, as in "abc:-1:-1" opening a name search for "abc". Any
	 * other value opens by city and theme, so "abc:5:7" gives cityId "5", themeId "7" and
	 * themeName "abc". The entry needs at least two colons, and the name must not contain one,
	 * because fields are read by splitting on ":".
	 */
	final void openSearchResult(String result) {
		// 记忆搜索历史
		SearchHistory.saveSceneryKeyWord(activity, result.split(":")[0]);
		oldSearchKeys.addHistory(activity, result);
		refreshHistory();
		// 数据库中有该城市则按城市打开景点列表，否则按名称或主题打开
		SceneryCityObject city = queryCityByName(result.split(":")[0]);
		Intent intent = new Intent(mContext, SceneryListActivity.class);
		intent.putExtra("near", false);
		if (city != null) {
			intent.putExtra("isSearchByName", false);
			intent.putExtra("cityName", city.getCityName());
			intent.putExtra("cityId", city.getCityId());
		} else if ("-1".equals(result.split(":")[1])) {
			intent.putExtra("isSearchByName", true);
			intent.putExtra("sceneryName", result.split(":")[0]);
		} else {
			intent.putExtra("isSearchByName", false);
			intent.putExtra("cityId", result.split(":")[1]);
			intent.putExtra("themeId", result.split(":")[2]);
			intent.putExtra("themeName", result.split(":")[0]);
		}
		startActivity(intent);
	}

	/**
	 * Asks the server for suggestions for the typed keyword. The reply arrives in setDataMore, or
	 * in setErrDataMore on failure, under the flag sceneryApiTable[16][0].
	 */
	final void requestAutocomplete(String keyword) {
		GetSceneryNameAutocompleteReqBody getSceneryNameAutocompleteReqBody = new GetSceneryNameAutocompleteReqBody();
		getSceneryNameAutocompleteReqBody.setKeyWord(keyword);
		Type type = new SceneryTempAutocompleteTypeToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[16], getSceneryNameAutocompleteReqBody, type);
	}

	/**
	 * Loads every city and groups its name by the uppercase first letter of its pinyin. It also
	 * appends the cities from getTopCities to the group keyed "热门城市", which must be one of the
	 * R.array.cityTag entries. A hot city therefore appears twice, once in its letter group and
	 * once in the hot group. An exception stops the grouping but keeps what was added so far.
	 */
	public void GetCityList() {
		getObjFromSqlite(this);
		// When the table is empty, the download starts but building continues with empty groups.
		// setDataMore later runs initialize, which reloads the stored data.
		if (cityObjects.size() == 0) {
			downloadData();
		}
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
				cityNameList.add(vo.getCityName());
				pinyinList.add(vo.getCityPY());
				pinyinShortList.add(vo.getCityPYS());
				String key = vo.getCityPY().substring(0, 1).toUpperCase();
				cityGroups.get(key).add(vo.getCityName());
			}
			// 热门城市
			SceneryCityDatabase db = new SceneryCityDatabase(getApplicationContext());
			ArrayList<SceneryCityObject> hotCitys = db.getTopCities();
			db.close();
			for (int i = 0; i < hotCitys.size(); i++) {
				SceneryCityObject vo = hotCitys.get(i);
				cityGroups.get("热门城市").add(vo.getCityName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		cityNames = cityNameList.toArray(new String[0]);
		cityPinyins = pinyinList.toArray(new String[0]);
		cityPinyinShorts = pinyinShortList.toArray(new String[0]);
	}

	public void downloadData() {
		GetHaveSceneryCityListReqBody getTrainTicketCityListReqBody = new GetHaveSceneryCityListReqBody();
		getTrainTicketCityListReqBody.setDataVersion("0");
		Type type = new SceneryTempListTypeToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[27], getTrainTicketCityListReqBody, type);
	}

	/**
	 * Reads all cities, not one per province, and closes the database right after.
	 */
	public void getObjFromSqlite(Activity activity) {
		SceneryCityDatabase db = new SceneryCityDatabase(getApplicationContext());
		cityObjects = db.getAllCities();
		db.close();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navigation_city:
			cityListContainer.setVisibility(View.VISIBLE);
			historyListView.setVisibility(View.GONE);
			updateTabs(1);
			break;
		case R.id.navigation_history:
			cityListContainer.setVisibility(View.GONE);
			historyListView.setVisibility(View.VISIBLE);
			updateTabs(2);
			break;
		case R.id.ok:
			// The typed text is wrapped as "text:-1:-1", so it opens as a city if the name matches
			// one, or as a name search otherwise.
			openSearchResult(searchEdit.getText().toString() + ":-1:-1");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_scenery_temp);
		initialize();
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		// Scrolls the city list to the section whose header text matches the tapped view; -1 from
		// either lookup leaves the list where it is.
		String character = ((TextView) view).getText().toString();
		int idx = cityAdapter.headerAdapter.getPosition(character);
		if (idx != -1) {
			int pos = cityAdapter.getPositionForSection(idx);
			if (pos != -1) {
				cityListView.setSelection(pos);
			}
		}
	}

	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	// 滚动列表时隐藏软键盘
	public void onScrollStateChanged(AbsListView absListView, int firstTime) {
		// Scrolling any of the three lists hides the keyboard if the input method is active.
		if (inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}
	}

	/**
	 * Replaces all stored cities with the given list, closing the database afterwards.
	 */
	public void saveObjToSqlite(Activity activity, ArrayList<SceneryCityObject> cityObjects) {
		SceneryCityDatabase db = new SceneryCityDatabase(getApplicationContext());
		db.replaceAllCities(cityObjects);
		db.close();
	}

	@Override
	public void setDataMore(Object object, String flag) {
		super.setDataMore(object, flag);
		// Suggestion reply. If the box was emptied before the reply arrived, nothing changes.
		if (flag.equals(AppConfig.sceneryApiTable[16][0])) {
			ResponseTObject mResponse = (ResponseTObject) object;
			GetSceneryNameAutocompleteResBody resBody = (GetSceneryNameAutocompleteResBody) mResponse
					.getResBodyTObject();
			ArrayList<AutoSceneryNameObject> keyList = resBody.getSceneryKeywordList();
			int len = keyList.size();
			String keyword = searchEdit.getText().toString();
			if (!"".equals(keyword)) {
				mainListContainer.setVisibility(View.GONE);
				searchResultListView.setVisibility(View.VISIBLE);
				// 第一项为输入的关键字，其后是匹配的城市，再后是景点/主题
				SceneryCityDatabase db = new SceneryCityDatabase(activity);
				ArrayList<String> resultList = db.findCityNamesByPinyin(keyword);
				db.close();
				int cityLen = 0;
				if (resultList != null) {
					cityLen = resultList.size();
				}
				// The result has one keyword entry, then the city names the database matches by
				// pinyin, then the server's suggestions. For example, 2 city matches and 3
				// suggestions give 6 entries, with suggestion i stored at index i + 3.
				searchResultKeys = new String[len + 1 + cityLen];
				searchResultKeys[0] = keyword + ":-1:-1";
				searchResultNames.clear();
				searchResultNames.add(keyword);
				for (int i = 0; i < cityLen; i++) {
					searchResultKeys[i + 1] = resultList.get(i) + ":-1:-1";
					searchResultNames.add(resultList.get(i));
				}
				// Empty city or theme ids are encoded as "-1". Both values are reset after each
				// item so one suggestion's ids never carry over to the next.
				String resultCity = "-1", resultTheme = "-1";
				for (int i = 0; i < len; i++) {
					if (!"".equals(keyList.get(i).getCityId())) {
						resultCity = keyList.get(i).getCityId();
					}
					if (!"".equals(keyList.get(i).getThemeId())) {
						resultTheme = keyList.get(i).getThemeId();
					}
					searchResultKeys[i + cityLen + 1] = keyList.get(i).getSceneryName() + ":" + resultCity + ":"
							+ resultTheme;
					searchResultNames.add(keyList.get(i).getSceneryName());
					resultCity = "-1";
					resultTheme = "-1";
				}
				// Keeps the encoded keys in the same order as the displayed searchResultNames.
				searchResultList = new ArrayList<String>(Arrays.asList(searchResultKeys));
				searchResultListView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_scenery_search_item,
						R.id.list_search_item, searchResultNames));
			}
		} else if (flag.equals(AppConfig.sceneryApiTable[27][0])) {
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
				initialize();
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String flag) {
		super.setErrDataMore(header, flag);
		if (flag.equals(AppConfig.sceneryApiTable[16][0])) {
			String keyword = searchEdit.getText().toString();
			searchResultKeys = new String[1];
			searchResultKeys[0] = keyword + ":-1:-1";
			searchResultNames.clear();
			searchResultNames.add(keyword);
			searchResultList = new ArrayList<String>(Arrays.asList(searchResultKeys));
			searchResultListView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_scenery_search_item,
					R.id.list_search_item, searchResultNames));
		}
	}
}
