/*
 * Serves as both a scenery-channel city picker and a scenery search screen, chosen by the
 * "scenery_and_city" extra (0 for the picker, 11 for search). Cities are read from
 * SceneryCityDatabase; when none are stored, downloadData fetches them, and setDataMore replaces
 * the stored list, saves the returned data version and runs initViews again. In mode 0 a chosen
 * city is either returned with result code 110 and saved to the history database, or opens
 * SceneryListActivity, depending on needReturn. In mode 11, typing sends autocomplete requests,
 * and a chosen keyword is saved to the search history and returned. initialize must run before
 * initViews, because initViews reads sceneryAndCity and cityName. searchState tracks the search
 * box: 0 idle, 1 after a tap shows the history, 2 while text is typed.
 */
package com.qualerel.train.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.database.SceneryCityDatabase;
import com.qualerel.database.SceneryCityHistoryDatabase;
import com.qualerel.entity.ReqBodyScenery.GetHaveSceneryCityListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryNameAutocompleteReqBody;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.SearchHistory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 城市选择
 */
public class CitySelectSceneryActivity extends MyBaseActivity implements OnItemClickListener, OnClickListener, OnScrollListener {

	/**
	 * GetCityList replaces these defaults before suggestAdapter is built from them.
	 */
	private String[] cityNames = new String[] { "上海", "北京", "广州" };
	private String[] cityPinyins = new String[] { "shanghai", "beijing", "guangzhou" };
	private String[] cityPinyinShorts = new String[] { "sh", "bj", "gz" };
	private String[] cityTags;
	private HashMap<String, ArrayList<String>> citiesByTag;
	String[] tagNames;
	private com.qualerel.train.helper.FilterableArrayAdapter suggestAdapter;
	ListView cityListView;
	ListView tagListView;
	com.qualerel.train.helper.SectionedListAdapter sectionAdapter;

	/**
	 * Reloaded from SQLite on every GetCityList call, including the one after a download.
	 */
	private ArrayList<SceneryCityObject> cityObjects;
	private String cityName;
	AutoCompleteTextView searchTextView;
	ListView oldKeyListView;
	private String[] searchKeyArray;
	ArrayList<String> oldSearchKeys;
	InputMethodManager inputMethodManager;
	private boolean needReturn;

	/**
	 * If the intent has no extras, getExtras returns null and the exception is caught, so cityName
	 * stays null, sceneryAndCity 0 and needReturn false.
	 */
	private void initialize() {
		// 定位城市名称
		Bundle bundle = getIntent().getExtras();
		try {
			cityName = bundle.getString("cityName");
			sceneryAndCity = bundle.getInt("scenery_and_city");
			needReturn = bundle.getBoolean("needReturn", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	com.qualerel.util.SearchHistory searchHistory = new SearchHistory("oldSearchKeys");
	int sceneryAndCity = 0; // 0:景点频道的城市选择,11:景点频道的搜索

	/**
	 * With any value other than 0 or 11, nothing happens. In mode 11 only the part before the
	 * first ":" is saved as the scenery keyword, e.g. "West Lake:-1:-1" saves "West Lake", while
	 * the whole string goes into the history list and the result.
	 */
	final void onKeywordSelected(String keyword) {
		if (sceneryAndCity == 0) {
			selectScenery(keyword);
		} else if (sceneryAndCity == 11) {
			SearchHistory.saveSceneryKeyWord(activity, keyword.split(":")[0]);
			searchHistory.addHistory(activity, keyword);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("keyName", keyword);
			intent.putExtras(bundle);
			setResult(110, intent);
			finish();
		}
	}

	/**
	 * Can run twice, from onCreate and again after a download, and each run rebuilds the adapters
	 * and listeners. GetCityList must come first, because the suggestion adapter and the sections
	 * read what it builds.
	 */
	private void initViews() {
		tagNames = getResources().getStringArray(R.array.tag_list);
		GetCityList();
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		this.oldKeyListView = (ListView) this.findViewById(R.id.oldKeyListView);
		oldKeyListView.setOnItemClickListener(new SceneryCitySuggestClickListener(this));
		oldKeyListView.setOnScrollListener(this);

		//历史
		refreshHistory();

		suggestAdapter = new com.qualerel.train.helper.FilterableArrayAdapter(this, R.layout.autocompletetextview_item, cityNames, cityPinyins, cityPinyinShorts);

		// 城市输入搜索框
		searchTextView = (AutoCompleteTextView) findViewById(R.id.autoTextView);
		// Mode 0 filters the local city names, while mode 11 uses no local adapter and relies on
		// the text watcher's network suggestions.
		if (sceneryAndCity == 0) {
			searchTextView.setAdapter(suggestAdapter);
		} else if (sceneryAndCity == 11) {
			searchTextView.addTextChangedListener(textWatcher);
			searchTextView.setHint("请输入城市或景点名称");
		}
		searchTextView.setThreshold(1);
		searchTextView.setOnClickListener(this);
		searchTextView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				inputMethodManager.hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);

				String hintStr = searchTextView.getText().toString();
				// In state 1 the tapped suggestion item is used; in state 2 the typed text is used
				// and the box is cleared first.
				if (searchState == 1) {
					onKeywordSelected((String) suggestAdapter.getItem(position));
				}
				if (searchState == 2) {
					searchTextView.setText("");
					onKeywordSelected(hintStr);
				}
			}
		});
		// A city picked from the suggestions is the box's text (state 0 of the city picker).
		if (sceneryAndCity == 0) {
			// Android keeps only one item-click listener, so in mode 0 this one takes the place of
			// the one set above.
			searchTextView.setOnItemClickListener(new SceneryCityItemClickListener(this));
		}

		// 城市列表
		sectionAdapter = new com.qualerel.train.helper.SectionedListAdapter(this);
		for (int i = 0; i < cityTags.length; i++) {
			String tag = cityTags[i];
			ArrayList<String> lst = citiesByTag.get(tag);
			if (lst.size() > 0) {
				// When the located city is in this section, its index within the section is passed
				// to the adapter.
				if (cityName != null && cityName.length() > 0 && lst.contains(cityName)) {
					sectionAdapter.addSection(
							tag, new com.qualerel.train.helper.CityListAdapter(this, lst, lst.indexOf(cityName)));
				} else {
					sectionAdapter.addSection(
							tag, new com.qualerel.train.helper.CityListAdapter(this, lst));
				}
			}
		}
		sectionAdapter.computeCount();

		cityListView = (ListView) findViewById(R.id.cityList);
		cityListView.setAdapter(sectionAdapter);
		cityListView.setFocusable(true);
		cityListView.setOnItemClickListener(new SceneryItemClickListener(this));

		// 索引
		tagListView = (ListView) findViewById(R.id.tagList);
		tagListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});
		tagListView.setAdapter(new TagListAdapter(layoutInflater, tagNames));
		tagListView.getViewTreeObserver().addOnPreDrawListener(new ScenerySityPreDrawListener(this));

		tagListView.setOnTouchListener(new ScenerySityIndexTouchListener(this));
	}

	final void searchScenery(String keyword) {
		com.qualerel.entity.ReqBodyScenery.GetSceneryNameAutocompleteReqBody getSceneryNameAutocompleteReqBody = new GetSceneryNameAutocompleteReqBody();
		getSceneryNameAutocompleteReqBody.setKeyWord(keyword);

		Type type = new com.qualerel.train.common.SceneryNameAutocompleteTypeToken(this).getType();
		// The reply id is the first element of this table entry, handled in setDataMore and, on
		// error, in setErrDataMore.
		getDataNoDialog(AppConfig.sceneryApiTable[16], getSceneryNameAutocompleteReqBody, type);
	}

	private int searchState = 0;
	TextView footerView;

	/**
	 * Any existing footer is removed before a new one is added, so the list carries at most one.
	 * Tapping "清除搜索历史" clears the stored history and calls this method again, which then shows
	 * "无搜索历史".
	 */
	final void refreshHistory() {
		oldSearchKeys = searchHistory.getHistoryList(activity);
		if (oldKeyListView.getFooterViewsCount() > 0) {
			oldKeyListView.removeFooterView(footerView);
		}
		footerView = (TextView) layoutInflater.inflate(R.layout.list_footer_text, null);
		if (oldSearchKeys.size() == 0) {
			footerView.setText("无搜索历史");
		} else {
			footerView.setText("清除搜索历史");
			footerView.setTextColor(getResources().getColor(R.color.lightgray2));
			footerView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					SearchHistory.clearHistory(CitySelectSceneryActivity.this);
					refreshHistory();
				}
			});
		}
		footerView.setTextSize(18);
		footerView.setGravity(Gravity.CENTER);
		oldKeyListView.addFooterView(footerView);

		searchKeywords.clear();
		for (String oldKey : oldSearchKeys) {
			// History entries hold "name:...", so only the name part is displayed.
			searchKeywords.add(oldKey.split(":")[0]);
		}
		oldKeyListView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_scenery_search_item, R.id.list_search_item, searchKeywords));
	}

	TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			// In mode 11 every change to a non-empty text sends a new autocomplete request and
			// sets state 2; clearing the box resets the state to 0 and shows the history again.
			if (searchTextView.getText().toString().length() >= 1) {
				if (sceneryAndCity == 11) {
					if (suggestAdapter != null) {
						suggestAdapter.notifyDataSetChanged();
					}
					searchState = 2;
					searchScenery(searchTextView.getText().toString());
				}
			} else {
				if (sceneryAndCity == 11) {
					searchState = 0;
				}
				if (oldKeyListView.getFooterViewsCount() > 0) {
					oldKeyListView.removeFooterView(footerView);
				}
				footerView = (TextView) layoutInflater.inflate(R.layout.list_footer_text, null);

				refreshHistory();

			}

		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	private ArrayList<String> searchKeywords = new ArrayList<String>();
	boolean visible = true;

	/** 景点选择 */
	final void selectScenery(String keyword) {
		SceneryCityObject selectedScenery = null;
		// Exact name match, and the first match wins; with no match nothing happens and no message
		// is shown.
		for (int i = 0; i < cityObjects.size(); i++) {
			String cName = cityObjects.get(i).getCityName();
			if (keyword.equals(cName)) {
				selectedScenery = cityObjects.get(i);
				break;
			}
		}

		if (selectedScenery != null) {
			if (needReturn) {
				//存历史
				SceneryCityHistoryDatabase mydataconn = new SceneryCityHistoryDatabase(getApplicationContext());
				// The returned city is stored in the history database, which later fills the
				// "最常点选" section.
				mydataconn.addHistory(selectedScenery);
				mydataconn.close();
				
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("SceneryCityObject", selectedScenery);
				intent.putExtras(bundle);
				setResult(110, intent);
				finish();
			} else {
				Intent intent = new Intent(mContext, SceneryListActivity.class);
				intent.putExtra("mCityId", selectedScenery.getCityId());
				intent.putExtra("mCityName", selectedScenery.getCityName());
				startActivity(intent);
			}
		}

	}

	public void GetCityList() {
		getObjFromSqlite(this);

		// An empty database starts a download, but the sections below are still built from the
		// empty list; setDataMore runs initViews again once the reply arrives.
		if (cityObjects.size() == 0) {
			downloadData();
		}

		cityTags = getResources().getStringArray(R.array.cityTag);
		citiesByTag = new HashMap<String, ArrayList<String>>();
		for (int i = 0; i < cityTags.length; i++) {
			String tag = cityTags[i];
			ArrayList<String> al = new ArrayList<String>();
			citiesByTag.put(tag, al);
		}

		ArrayList<String> cityNameList = new ArrayList<String>();// 名称
		ArrayList<String> pinyinList = new ArrayList<String>();// 拼音
		ArrayList<String> pinyinShortList = new ArrayList<String>();// 拼音缩写
		try {
			for (int i = 0; i < cityObjects.size(); i++) {
				SceneryCityObject sceneryCityObject = cityObjects.get(i);
				cityNameList.add(sceneryCityObject.getCityName());
				pinyinList.add(sceneryCityObject.getCityPY());
				pinyinShortList.add(sceneryCityObject.getCityPYS());
				// Unlike the hotel screen, every city gets a letter section, keyed by its
				// upper-cased first pinyin letter.
				citiesByTag.get(sceneryCityObject.getCityPY().substring(0, 1).toUpperCase()).add(sceneryCityObject.getCityName());
			}

			SceneryCityDatabase mydataconn = new SceneryCityDatabase(getApplicationContext());
			ArrayList<SceneryCityObject> lst = mydataconn.getTopCities();
			mydataconn.close();

			for (int i = 0; i < lst.size(); i++) {
				SceneryCityObject hotCity = lst.get(i);
				// Top cities are added as stored, without checking them against cityObjects.
				citiesByTag.get("热门城市").add(hotCity.getCityName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		cityNames = cityNameList.toArray(new String[0]);
		cityPinyins = pinyinList.toArray(new String[0]);
		cityPinyinShorts = pinyinShortList.toArray(new String[0]);

		//最常点选
		SceneryCityHistoryDatabase mydataconn = new SceneryCityHistoryDatabase(getApplicationContext());
		ArrayList<SceneryCityObject> lst = mydataconn.getHistory();
		mydataconn.close();

		if (lst.size() > 0)
			for (int i = 0; i < lst.size(); i++) {
				SceneryCityObject hotCity = lst.get(i);
				citiesByTag.get("最常点选").add(hotCity.getCityName());
			}
	}

	public void downloadData() {
		com.qualerel.entity.ReqBodyScenery.GetHaveSceneryCityListReqBody getHaveSceneryCityListReqBody = new GetHaveSceneryCityListReqBody();
		getHaveSceneryCityListReqBody.setDataVersion("0");

		Type ReturnType = new com.qualerel.train.common.SceneryCityListTypeToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[27], getHaveSceneryCityListReqBody, ReturnType);
	}

	public void getObjFromSqlite(Activity mContext) {
		SceneryCityDatabase mydataconn = new SceneryCityDatabase(getApplicationContext());
		cityObjects = mydataconn.getAllCities();
		mydataconn.close();
	}

	/**
	 * 返回
	 */
	@Override
	public void onBackPressed() {
		AppUtils.logEventType0(mContext, 4011, null);
		// In state 1 the back key only hides the history list and the keyboard; in states 0 and 2
		// it leaves the screen as usual.
		if (searchState == 1) {
			oldKeyListView.setVisibility(View.GONE);
			searchState = 0;
			if (inputMethodManager.isActive())
				inputMethodManager.hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == searchTextView) {
			AppUtils.logEventType0(mContext, 4010, null);
			// Only search mode shows the history list when the box is tapped.
			if (sceneryAndCity == 11) {
				oldKeyListView.setVisibility(View.VISIBLE);
				searchState = 1;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_hotel);
		setActionBarTitle("城市选择");
		initialize();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String key = ((TextView) view).getText().toString();
		int pos = sectionAdapter.headerAdapter.getPosition(key);
		if (pos != -1) {
			int pp = sectionAdapter.getPositionForSection(pos);
			if (pp != -1) {
				cityListView.setSelection(pp);
			}
		}
	}

	@Override
	public void setDataMore(Object res, final String id) {
		super.setDataMore(res, id);

		if (id.equals(AppConfig.sceneryApiTable[16][0])) {

		} else if (id.equals(AppConfig.sceneryApiTable[27][0])) {
			// A null reply is skipped, but a reply without a body is not checked here.
			ResponseTObject<GetHaveSceneryCityListResBody> resObj = ((ResponseTObject<GetHaveSceneryCityListResBody>) res);
			if (resObj != null) {
				GetHaveSceneryCityListResBody getHaveSceneryCityListResBody = resObj.getResBodyTObject();
				ArrayList<SceneryCityObject> cityObjects = getHaveSceneryCityListResBody.getSceneryCityList();
				SceneryCityDatabase mydataconn = new SceneryCityDatabase(getApplicationContext());
				// Replaces every stored city, saves the returned data version under
				// "databaseVersionSceneryCity", then rebuilds the views from the database.
				mydataconn.replaceAllCities(cityObjects);
				mydataconn.close();

				SharedPreferences settings = this.getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				SharedPreferences.Editor mysettings = settings.edit();
				mysettings.putString("databaseVersionSceneryCity", getHaveSceneryCityListResBody.getDataVersion());
				mysettings.commit();

				initViews();
			}
		}

	}

	@Override
	public void setErrDataMore(ResponseHeaderObject resHeader, final String id) {
		super.setErrDataMore(resHeader, id);
		// When autocomplete fails, the typed text becomes the only entry, stored as "text:-1:-1"
		// in the same colon form as history entries, so split(":")[0] yields the text again. The
		// footer is removed, so no clear option is shown.
		if (id.equals(AppConfig.sceneryApiTable[16][0])) {
			String key = searchTextView.getText().toString();
			searchKeyArray = new String[1];
			searchKeyArray[0] = key + ":-1:-1";
			searchKeywords.clear();
			searchKeywords.add(key);
			oldSearchKeys = new ArrayList<String>(Arrays.asList(searchKeyArray));
			if (oldKeyListView.getFooterViewsCount() > 0) {
				oldKeyListView.removeFooterView(footerView);
			}
			oldKeyListView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_scenery_search_item, R.id.list_search_item, searchKeywords));

			visible = true;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change in scroll state hides an open keyboard.
		if (inputMethodManager.isActive())
			inputMethodManager.hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);
	}

	/**
	 * Does the same table replacement that setDataMore performs inline.
	 */
	public void saveObjToSqlite(Activity mContext, ArrayList<SceneryCityObject> sceneryCityObjects) {
		SceneryCityDatabase mydataconn = new SceneryCityDatabase(getApplicationContext());
		mydataconn.replaceAllCities(sceneryCityObjects);
		mydataconn.close();
	}
}
