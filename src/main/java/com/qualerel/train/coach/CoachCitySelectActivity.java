/*
 * Lets the user pick a city for one field of the coach search and returns it to the caller.
 * onCreate reads the incoming flag and current city, wires the views, requests the grouped city
 * list and shows the stored search history. The list reply arrives in setData and fills the
 * sectioned city list and the side index. Keyword replies arrive in setDataMore and replace what
 * the history list shows. searchResults backs both kinds of list, and finishWithCity records the
 * choice in the history store and ends the activity with the incoming flag as result code.
 */
package com.qualerel.train.coach;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Coach.AtListObject;
import com.qualerel.entity.Coach.GetLineCityByKeywordReqBody;
import com.qualerel.entity.Coach.GetLineCityByKeywordResBody;
import com.qualerel.entity.Coach.GetLineCityListReqBody;
import com.qualerel.entity.Coach.GetLineCityListResBody;
import com.qualerel.entity.Coach.ListCityObject;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;
import com.qualerel.util.SearchHistory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CoachCitySelectActivity extends MyBaseActivity implements View.OnClickListener, AbsListView.OnScrollListener
{
	ListView cityList, oldSearchList, tagList; 
	AutoCompleteTextView searchInput; 
	private RelativeLayout cityLayout;
	TextView footerView; 
	
	
	/**
	 * Backs whichever list oldSearchList currently shows: the stored history after
	 * showOldSearchHistory, or the keyword matches after setDataMore.
	 */
	ArrayList<String> searchResults = new ArrayList<String>(); 
	SectionedListAdapter cityAdapter;
	
	boolean searchShown = true; 
	
	/**
	 * Which caller field is being filled (COACH_START_CITY, COACH_ARRIVE_CITY or
	 * COACH_STATION_CITY); finishWithCity sends it back as the result code.
	 */
	private int requestFlag; 
	private ArrayList<AtListObject> busTicketList = new ArrayList<AtListObject>();
	private ArrayList<ListCityObject> cnCityList = new ArrayList<ListCityObject>();
	
	InputMethodManager inputMethodManager;
	/**
	 * City already shown in the caller's field; it may become null when the extras lack it, and
	 * populateCities treats null like empty through TextUtils.isEmpty.
	 */
	private String initialCityName = ""; 
	private ArrayList<String> lineTitles; 
	/**
	 * Persistent list of picked cities under its own key, read by showOldSearchHistory and
	 * appended by finishWithCity.
	 */
	SearchHistory oldSearchStore = new SearchHistory("CoachOldSearchKeys"); 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_city_select_layout);
		setActionBarTitle("城市选择");
		// initialize must run before populateCities reads initialCityName, and initViews before
		// any callback touches the list views; requestCityList only starts the request, so the
		// city list fills in later through setData.
		initialize(); 
		initViews(); 
		requestCityList(); 
		showOldSearchHistory(); 
	}
	
	private void initialize()
	{
		Bundle bundle = getIntent().getExtras();
		// If the intent has no extras, getExtras returns null and getString throws; the catch then
		// leaves initialCityName at its empty default.
		try
		{
			initialCityName = bundle.getString("cityName"); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// A missing flag falls back to the start-city code.
		requestFlag = getIntent().getIntExtra("flag", CoachMainActivity.COACH_START_CITY); 
	}
	
	/**
	 * The first pass collects each group's title and its city names into a map keyed by title; the
	 * second pass adds one section per group that has at least one city. For example, a group with
	 * cities [A, B, C] and initialCityName B becomes a section whose CityListAdapter is given
	 * index 1, while a group without B gets the two-argument adapter.
	 */
	private void populateCities(GetLineCityListResBody resBody)
	{
		busTicketList = resBody.getBusTicketList();
		ArrayList<String> broder = new ArrayList<String>();
		HashMap<String, ArrayList<String>> cityMap = new HashMap<String, ArrayList<String>>();
		lineTitles = new ArrayList<String>();
		for(int i = 0; i < busTicketList.size(); i++)
		{
			broder.add(busTicketList.get(i).getTitle());
			ArrayList<ListCityObject> lineCityList = busTicketList.get(i).getLineCityList();
			ArrayList<String> city = new ArrayList<String>();
			for(int j = 0; j < lineCityList.size(); j++)
			{
				city.add(lineCityList.get(j).getcName());
			}
			cityMap.put(broder.get(i), city);
			lineTitles.add(busTicketList.get(i).getTitle());
		}
		
		cityAdapter = new SectionedListAdapter(this);
		for (int i = 0; i < broder.size(); i++)
		{
			String ti = broder.get(i);
			ArrayList<String> cities = cityMap.get(ti);
			if (cities.size() > 0)
			{
				if (!TextUtils.isEmpty(initialCityName))
				{
					if (cities.contains(initialCityName))
						cityAdapter.addSection(ti, new CityListAdapter(this, cities, cities.indexOf(initialCityName)));
					else
						cityAdapter.addSection(ti, new CityListAdapter(this, cities));
				} else
				{
					cityAdapter.addSection(ti, new CityListAdapter(this, cities));
				}
			}
		}
		cityAdapter.computeCount();
		cityList.setAdapter(cityAdapter);
		cityList.setFocusable(true);
		cityList.setOnItemClickListener(new CityItemClickListener(this));
		
		// The same title array feeds both the side index adapter and its touch listener.
		String[] letter = lineTitles.toArray(new String[0]);
		tagList.setAdapter(new TagListAdapter(layoutInflater, letter));
		tagList.getViewTreeObserver().addOnPreDrawListener(new AdapterSizeListener(this));
		
		tagList.setOnTouchListener(new IndexTouchListener(this, letter));
	}
	
	private void requestCityList()
	{
		GetLineCityListReqBody reqBody = new GetLineCityListReqBody();
		// The reply comes back through setData, matched on coachApiTable[4][0].
		Type resptype = new CityListResponseType(this).getType();
		getData(AppConfig.coachApiTable[4], reqBody, resptype);
	}
	
	void requestCitiesByKeyword(String keyword)
	{
		GetLineCityByKeywordReqBody reqBody = new GetLineCityByKeywordReqBody();
		reqBody.setKeyworks(keyword);
		Type resptype = new CityKeywordTypeToken(this).getType();
		// Uses the no-dialog request, and the reply comes back through setDataMore, matched on
		// coachApiTable[5][0].
		getDataNoDialog(AppConfig.coachApiTable[5], reqBody, resptype);
	}
	
	private void initViews()
	{
		setActionBarTitle("城市选择");
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		searchInput = (AutoCompleteTextView) findViewById(R.id.atv_search); 
		searchInput.setOnClickListener(this); 
		// Threshold 1 lets suggestions start from the first typed character.
		searchInput.setThreshold(1); 
		searchInput.addTextChangedListener(textWatcher); 
		
		cityList = (ListView) findViewById(R.id.lv_city); 
		tagList = (ListView) findViewById(R.id.lv_tag); 
		
		oldSearchList = (ListView) findViewById(R.id.lv_old); 
		oldSearchList.setOnItemClickListener(new SearchItemClickListener(this)); 
		// Scrolling this list hides the keyboard through onScrollStateChanged.
		oldSearchList.setOnScrollListener(this); 
		inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	}
	
	/**
	 * Field initializers run before onCreate, so the watcher already exists when initViews
	 * registers it.
	 */
	TextWatcher textWatcher = new CitySearchWatcher(this);
	
	/**
	 * Records the city in history, then returns it under the extra cityName. A flag outside the
	 * three known codes sets no result, so the caller sees a cancelled result. Example: opened
	 * with flag 102, picking a city returns result code 102, and CoachMainActivity fills the
	 * arrival field.
	 */
	final void finishWithCity(String cityName)
	{
		oldSearchStore.addHistory(activity, cityName); 
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("cityName", cityName);
		data.putExtras(bundle);
		switch (requestFlag)
		{
		case CoachMainActivity.COACH_START_CITY:
			this.setResult(CoachMainActivity.COACH_START_CITY, data);
			break;
		case CoachMainActivity.COACH_ARRIVE_CITY:
			this.setResult(CoachMainActivity.COACH_ARRIVE_CITY, data);
			break;
		case CoachMainActivity.COACH_STATION_CITY:
			this.setResult(CoachMainActivity.COACH_STATION_CITY, data);
			break;
		}
		finish();
	}
	
	/**
	 * Reloads history into searchResults and rebuilds the footer. An empty history gets a plain
	 * footer with no click handler. Otherwise the footer is wired to CitySelectClearListener.
	 */
	final void showOldSearchHistory()
	{
		searchResults = oldSearchStore.getHistoryList(activity);
		// The old footer is removed first so repeated calls never stack footers.
		if (oldSearchList.getFooterViewsCount() > 0)
			oldSearchList.removeFooterView(footerView);
		footerView = (TextView) layoutInflater.inflate(R.layout.list_footer_text, null);
		if (searchResults.size() == 0)
			footerView.setText("无搜索历史");
		else
		{
			footerView.setText("清除搜索历史");
			footerView.setTextColor(this.getResources().getColor(R.color.lightgray2));
			footerView.setOnClickListener(new CitySelectClearListener(this));
		}
		footerView.setTextSize(18);
		footerView.setGravity(Gravity.CENTER);
		// The footer is added before setAdapter, which older Android versions require for ListView
		// footers.
		oldSearchList.addFooterView(footerView);
		oldSearchList.setAdapter(new ArrayAdapter<String>(this, R.layout.list_scenery_search_item,
		        R.id.list_search_item, searchResults));
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == searchInput.getId()) // search input
		{
			oldSearchList.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// Back first closes the history or result list; only a second press leaves the activity,
		// without a result.
		if (oldSearchList.getVisibility() == View.VISIBLE)
		{
			oldSearchList.setVisibility(View.GONE);
		} else
			super.onBackPressed();
	}
	
	@Override
	public void setData(Object object, String methodName)
	{
		super.setData(object, methodName);
		// Only the city list reply is handled here; a null response leaves the city list empty.
		if (methodName.equals(AppConfig.coachApiTable[4][0])) // get city list
		{
			ResponseTObject resTObject = (ResponseTObject) object;
			if (resTObject != null)
				populateCities((GetLineCityListResBody) resTObject.getResBodyTObject());
		}
	}
	
	@Override 
	public void setDataMore(Object object, String methodName) 
	{ 
		super.setDataMore(object, methodName);
		if (methodName.equals(AppConfig.coachApiTable[5][0]))
		{
			ResponseTObject resTObject = (ResponseTObject) object;
			GetLineCityByKeywordResBody resBody = (GetLineCityByKeywordResBody) resTObject.getResBodyTObject();
			cnCityList = resBody.getCnList();
			// A reply that arrives after the input was cleared is ignored, so it cannot replace
			// the history shown there.
			if (!"".equals(searchInput.getText().toString()))
			{
				searchResults.clear();
				for (int i = 0; i < cnCityList.size(); i++)
				{
					searchResults.add(cnCityList.get(i).getcName()); 
				}
				// Keyword results are shown without the clear-history footer.
				if (oldSearchList.getFooterViewsCount() > 0) 
					oldSearchList.removeFooterView(footerView);
				oldSearchList.setAdapter(new ArrayAdapter<String>(this, R.layout.list_scenery_search_item,
				        R.id.list_search_item, searchResults));
				searchShown = true; 
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Any scroll state change of the history list hides the keyboard while the input method is
		// active.
		if (inputMethodManager.isActive())
        {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
	}
}
