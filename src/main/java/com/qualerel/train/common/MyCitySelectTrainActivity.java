/*
 * Station picker for train searches. initViews sets the title, hint and lists, then
 * loadLocalCities takes stations from the local database or, when it is empty, requests them from
 * the server; setDataMore caches the reply through storeCityList. groupCities splits stations into
 * cityGroups by uppercased tag title, adds up to five history pairs, builds the flat autocomplete
 * arrays and signals uiHandler. bindCityGroups turns the non-empty groups into list sections and
 * sets the autocomplete adapter, and it needs groupCities to have filled cityGroups first. A
 * chosen name goes back to the caller through returnResult.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.qualerel.database.TrainCityDbHelper;
import com.qualerel.database.TrainHistoryDbHelper;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetTrainCityListReqBody;
import com.qualerel.entity.ResBody.GetTrainCityListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainCityListObject;
import com.qualerel.entity.Train.TrainCityObject;
import com.qualerel.entity.Train.TrainHistoryObject;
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

public class MyCitySelectTrainActivity extends MyBaseActivity {

	AutoCompleteTextView searchInput;
	ListView cityListView;
	ListView tagListView;

	/**
	 * Sample values only; groupCities replaces all three arrays before bindCityGroups builds the
	 * autocomplete adapter from them.
	 */
	private String[] cityNames = { "北京", "上海", "广州" };
	private String[] cityPinyins = { "bejing", "shanghai", "guangzhou" };
	private String[] cityPinyinAbbrs = { "bj", "sh", "gz" };

	private String[] tagNames;
	String[] tagList;
	private String[] extraTags;

	/**
	 * Maps a tag to its station names. groupCities gives every tag in tagNames a key, which
	 * bindCityGroups needs because it calls size on each lookup.
	 */
	private HashMap<String, ArrayList<String>> cityGroups = new HashMap<String, ArrayList<String>>();

	private ArrayList<TrainCityObject> cityList;

	private int resultCode;
	
	/**
	 * Station to mark in its section; set from the "cityName" extra and null if that key is
	 * absent.
	 */
	private String cityName = "";

	SectionedListAdapter cityAdapter;

	private FilterableArrayAdapter autoAdapter;
	
	/**
	 * False only for the default title "选择站点"; decides whether history pairs are grouped.
	 */
	private boolean showHistory = false;

	ArrayList<TrainHistoryObject> historyList;

	/**
	 * Get list data for scrollable view and cache the list to local database
	 * */
	private void storeCityList(GetTrainCityListResBody getTraiCityListResBody) {
		// Flattens the tagged groups and stamps each station with its group's title: a tag "B"
		// holding two stations yields two entries titled "B", and groupCities later uses that
		// title as the section key.
		ArrayList<TrainCityListObject> trainCityTags = getTraiCityListResBody
				.getTrainCityTags();
		ArrayList<TrainCityObject> tmpCityList = new ArrayList<TrainCityObject>();
		for (int i = 0; i < trainCityTags.size(); i++) {
			String tagName = trainCityTags.get(i).getTitle();
			ArrayList<TrainCityObject> tmpTrainCity = trainCityTags.get(i)
					.getTrainCityList();
			for (int j = 0; j < tmpTrainCity.size(); j++) {
				TrainCityObject trainCity = tmpTrainCity.get(j);
				trainCity.setTitle(tagName);
				tmpCityList.add(trainCity);
			}
		}

		// cache the list to data base
		TrainCityDbHelper cityDbHelper = new TrainCityDbHelper(getApplicationContext());
		// The list is saved before it becomes cityList, so the next launch reads it in
		// loadLocalCities without a request.
		cityDbHelper.saveCities(tmpCityList);
		cityDbHelper.close();
		cityList = tmpCityList;

		// Show list data for cache data
		groupCities();
	}

	/**
	 * Returns the chosen name under "name" with the stored resultCode and closes the picker.
	 */
	void returnResult(String cityName) {
		Intent intent = new Intent();
		intent.putExtra("name", cityName);
		setResult(resultCode, intent);
		finish();
	}

	private void initialize() {
		Bundle bundle = getIntent().getExtras();
		// With no extras, bundle is null; the exception is printed and cityName stays the empty
		// string.
		try {
			cityName = bundle.getString("cityName");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {

		// set page title
		tagList = getResources().getStringArray(R.array.tag_list);
		String title = getIntent().getStringExtra("title");
		String hintMsg = "";
		if (title == null) {
			title = "选择站点";
		}
		// Any title other than the default turns history on, including the departure and arrival
		// titles.
		if(title.equals("选择站点")){
			showHistory = false;
		}else{
			showHistory = true;
		}
		hintMsg = "请输入车站（如北京、bj、beijing）";
		if (title.equals("选择到达站点")) {
			hintMsg = "请输入到达站点（如北京、bj、beijing）";
		} else if (title.equals("选择出发站点")) {
			hintMsg = "请输入出发站点（如北京、bj、beijing）";
		}
		setActionBarTitle(title);

		// get view references
		cityListView = (ListView) findViewById(R.id.lv_city);
		tagListView = (ListView) findViewById(R.id.lv_city_tag);
		searchInput = (AutoCompleteTextView) findViewById(R.id.autoTextView_train);
		searchInput.setHint(hintMsg);

		// set AutoCompleteTextView observer
		searchInput
				.setOnItemClickListener(new CitySelectItemClickListener(this));

		// fetch list data
		TrainHistoryDbHelper dbOpenHelper = new TrainHistoryDbHelper(this.getApplicationContext());
		// History is read before the list is built because groupCities appends from historyList.
		historyList = dbOpenHelper.queryAllHistory();
		dbOpenHelper.close();

		cityAdapter = new SectionedListAdapter(this);

		tagNames = getResources().getStringArray(R.array.cityTag);

		cityListView.setAdapter(cityAdapter);
		cityListView.setFocusable(true);
		cityListView.setOnItemClickListener(new TrainCityPairClickListener(this));
		cityListView.setOnItemLongClickListener(new CityHistoryLongClickListener(this));

		tagListView.getViewTreeObserver().addOnPreDrawListener(
				new TrainCityPreDrawListener(this));
		tagListView.setAdapter(new TagListAdapter(layoutInflater, tagList));
		tagListView.setOnTouchListener(new CityLetterTouchListener(this));

		loadLocalCities();
	}

	final void bindCityGroups() {
		HashMap<String, String[]> cityArrays = new HashMap<String, String[]>();
		ArrayList<String> extraTagList = new ArrayList<String>();
		for (int i = 0; i < tagNames.length; i++) {

			String tag = tagNames[i];
			ArrayList<String> cities = cityGroups.get(tag);
			if (cities.size() > 0) {
				cityArrays.put(tagNames[i], (String[]) cities
						.toArray(new String[] {}));

				// Tags after the first three are also collected into extraTags.
				if (i > 2) { // grouped tag
					extraTagList.add(tag);
				}

				// the city currently locating
				if (cityName!=null && cityName.length() > 0 && cities.contains(cityName)) {
					// When the current station is in this group, its index is passed to the
					// section adapter.
					cityAdapter.addSection(tag, new CityListAdapter(this, cities,cities.indexOf(cityName)));
				} else {
					cityAdapter.addSection(tag, new CityListAdapter(this, cities));
				}

			}
		}

		extraTags = (String[]) extraTagList.toArray(new String[] {});
		cityAdapter.notifyDataSetChanged();
		cityAdapter.computeCount();
		cityListView.setAdapter(cityAdapter);

		// initialize auto complete
		autoAdapter = new FilterableArrayAdapter<String>(mContext,
				R.layout.autocompletetextview_item, cityNames, cityPinyins,
				cityPinyinAbbrs);
		searchInput.setAdapter(autoAdapter);
		// Setting the typed text again after the adapter swap makes the new adapter filter it, and
		// the cursor is placed at the end.
		String originalText = searchInput.getText().toString();

		if (!originalText.equals("")) {
			searchInput.setText(originalText);
			searchInput.setSelection(originalText.length());
		}

	}

	final void groupCities() {


        // initialize cityGroups for cities
		for (int index = 0; index < tagNames.length; index++) {
			// Every tag gets a fresh list on each call, so grouping again does not append to old
			// results.
			cityGroups.put(tagNames[index], new ArrayList<String>());
		}
		
		if (cityList == null || cityList.size() == 0) {
			showToast("暂无数据，等待处理",false);
		}
		// group cities
		ArrayList<String> cityNames = new ArrayList<String>();
		ArrayList<String> cityPinyins = new ArrayList<String>();
		ArrayList<String> cityPinyinAbbrs = new ArrayList<String>();
		try {
			// Errors in this block, such as a null cityList or a title that is not a tag (get
			// returns null), are caught below and end grouping early, keeping whatever was added
			// so far.
			for (int i = 0; i < cityList.size(); i++) {
				TrainCityObject city = cityList.get(i);

				// initialize the flat city list
				if (!cityNames.contains(city.getcName())) {
					// A repeated station name keeps only its first pinyin pair, so the three flat
					// arrays stay index-aligned.
					cityNames.add(city.getcName());
					cityPinyins.add(city.getcPY());
					cityPinyinAbbrs.add(city.getcPYS());
				}

				// group the cities
				String tag = city.getTitle().toUpperCase();
				cityGroups.get(tag).add(city.getcName());
			}
			if(showHistory && historyList != null && historyList.size() > 0 ){
				for (int j = 0; j < historyList.size(); j++) {
					cityGroups.get("查询历史").add(historyList.get(j).getStartCity() + "-" + historyList.get(j).getEndCity());
					// Stops after index 4, so at most five pairs such as "北京-上海" are added under
					// the "查询历史" tag.
					if (j == 4)
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		// map the grouped cities to the specified index
		this.cityNames = (String[]) cityNames.toArray(new String[] {});
		this.cityPinyins = (String[]) cityPinyins.toArray(new String[] {});
		this.cityPinyinAbbrs = (String[]) cityPinyinAbbrs
				.toArray(new String[] {});

		// Signals uiHandler with what value 2; the sections are not bound in this method.
		uiHandler.sendEmptyMessage(2);
	}

	private void loadLocalCities() {

		TrainCityDbHelper cityDbHelper = new TrainCityDbHelper(getApplicationContext());
		cityList = cityDbHelper.queryAllCities();
		cityDbHelper.close();

		/**
		 * Fetch city list from server, there is no relation with version
		 * control.
		 * */
		if (cityList.size() == 0) {
			// An empty cache starts a server request, and grouping then waits until setDataMore
			// stores the reply.
			fetchCityList();
		} else {
			groupCities();
		}
	}

	Runnable dataLoader = new CitySelectLoadRunnable(this);

	Handler uiHandler = new CitySelectHandler(this);

	private void fetchCityList() {
		GetTrainCityListReqBody reqBody = new GetTrainCityListReqBody();
		reqBody.setDataVersion("0");
		
		Type type = (new TrainCityListTypeToken(this)).getType();
		// The first entry of this same trainApiTable row is matched in setDataMore to recognise
		// the reply.
		getDataNoDialog(AppConfig.trainApiTable[5], reqBody, type);
	}

	final void confirmDeleteHistory(String departCity,String desCity) {
		// The callback carries both stations so that the chosen history pair can be identified
		// once the user confirms.
		HistoryDeleteCallback callback = new HistoryDeleteCallback(this,departCity,desCity);
		MessageDialog2 dialog = new MessageDialog2(activity, callback,
				View.VISIBLE, "是否删除此记录?", "取消", "确认");
		dialog.showCentered();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_train);
		initialize();
		initViews();
	}
	
	@Override
	public void setDataMore(Object data, String rspCode) { 
		super.setDataMore(data, rspCode);
		// Other responses go only to the base class.
		if(AppConfig.trainApiTable[5][0].equals(rspCode)){
			GetTrainCityListResBody body = (GetTrainCityListResBody) (((ResponseTObject<?>)data).getResBodyTObject());
			this.storeCityList(body);
			
			SharedPreferences sp = getSharedPreferences("myPreferences_pro",MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// The server's data version is kept in private preferences; commit writes it
			// synchronously.
			editor.putString("databaseVersionTrainCity", body.getDataVersion());
			editor.commit();
		}
	}
}
