/*
 * Lets the user pick an airport, either from groups shown under section titles with a side index,
 * or through a keyword search. The groups come from the "list" intent extra, or from the server
 * (flightApiTable[39]) when that extra is missing or empty. setCityList builds the sectioned
 * adapter, the index of titles and apMap, which maps each airport name to its object.
 * getSearchList asks the server for names matching a keyword, and the answer fills keywordList. A
 * chosen name is turned back into its object by returnSelectedAirport and returned with result
 * code 25. keywordMode switches between the keyword list and the city layout, and Back first
 * leaves keyword mode.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.qualerel.entity.Flight.ApListObject;
import com.qualerel.entity.Flight.AtListObject;
import com.qualerel.entity.ReqBody.GetFlightAirportListReqBody;
import com.qualerel.entity.ReqBodyFlight.AirportNameAutoCompleteReqBody;
import com.qualerel.entity.ResBody.GetFlightAirportListResBody;
import com.qualerel.entity.ResBodyFlight.AirportNameAutoCompleteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 机场选择页面
 * 
 */
public class FlightAirportCityActivity extends MyBaseActivity implements View.OnClickListener {
	AutoCompleteTextView searchInput;
	ListView cityList, tagList;
	private ListView keywordList;
	private ArrayAdapter<String> keywordAdapter;

	private RelativeLayout cityLayout;
	/**
	 * True while keywordList is shown instead of cityLayout; tapping the search field sets it and
	 * Back clears it.
	 */
	private boolean keywordMode;
	
	SectionedListAdapter cityAdapter;
	ArrayList<String> cityNames = new ArrayList<String>();
	/**
	 * Keyed by airport name, so an airport whose name repeats replaces the earlier entry.
	 */
	private HashMap<String, ApListObject> apMap = new HashMap<String, ApListObject>();
	ArrayList<ApListObject> acAirports = new ArrayList<ApListObject>();
	private ArrayList<AtListObject> atList = new ArrayList<AtListObject>();// 记录所有的airport数据
	
	
	private void initialize() {
		// Null when the caller passed no list; onCreate then falls back to a server request.
		atList = (ArrayList<AtListObject>) getIntent().getSerializableExtra(
				"list");
	}

	final void returnSelectedAirport(String text) {
		// Only names added to apMap by setCityList resolve; any other text shows a toast and the
		// screen stays open.
		if (apMap.get(text) != null) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("ApListObject", apMap.get(text));
			intent.putExtras(bundle);
			// Result code 25 with the extra "ApListObject" is what the caller reads back.
			this.setResult(25, intent);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "没有相关数据", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	private void initViews() {
		cityAdapter = new SectionedListAdapter(this);
		
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		keywordList = (ListView)findViewById(R.id.lv_keyword);
		searchInput = (AutoCompleteTextView) findViewById(R.id.autoTextView_start);
		
		searchInput.setOnClickListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		cityList = (ListView) findViewById(R.id.flightCityList);
		cityList.setFocusable(true);
		cityList.setOnItemClickListener(new AirportCityItemClickListener(this));
		
		tagList = (ListView) findViewById(R.id.flightTagList);
		// Starts with an empty index; setCityList replaces it once the sections are known.
		tagList.setAdapter(new TagListAdapter(layoutInflater,
				new String[] {}));
		tagList.getViewTreeObserver().addOnPreDrawListener(new AirportPreDrawListener(this));
		tagList.setOnTouchListener(new AirportTouchListener(this));
	}

	private void requestAirportList() {
		GetFlightAirportListReqBody reqbody = new GetFlightAirportListReqBody();
		Type responseType = new AirportListResponseType(this).getType();
		
		getData(AppConfig.flightApiTable[39], reqbody, responseType,
				R.string.loading_flight_airport_hint, RequestMode.LOADING);
	}
	
	/**
	 * 通过关键字请求机场列表
	 */
	public void getSearchList(String text){
		AirportNameAutoCompleteReqBody reqBody = new AirportNameAutoCompleteReqBody();
		reqBody.setKeyword(text);
		
		Type responseType = new AirportNameResponseType(this).getType();
		// No loading dialog; the answer is handled in setDataMore under flightApiTable[69][0].
		getDataNoDialog(AppConfig.flightApiTable[69],
				reqBody, responseType);
	}

	@Override
	public void onBackPressed() {
		if (keywordMode) {
			keywordList.setVisibility(View.GONE);
			cityLayout.setVisibility(View.VISIBLE);
			keywordMode = false;
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v == searchInput) {
			keywordMode = true;
			keywordList.setVisibility(View.VISIBLE);
			cityLayout.setVisibility(View.GONE);
			return;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.city_select_flight);
        setActionBarTitle("选择机场");
        initialize();
        initViews();
        // A passed-in list is shown at once; otherwise the list is drawn when the setData response
        // arrives.
        if(atList == null || atList.size() == 0) {
        	requestAirportList();
        	
        }else {
        	setCityList(atList);
        }
    }

	public void setCityList(ArrayList<AtListObject> atList) {
		// Each group adds one title and one section; a group "A" with two airports adds "A" to
		// cityNames, a two-row section and two apMap entries.
		for (int i = 0; i < atList.size(); i++) {
			AtListObject atListObject = atList.get(i);
			String title = atListObject.getTitle();
			cityNames.add(title);

			ArrayList<String> list = new ArrayList<String>();
			ArrayList<ApListObject> apObjects = atListObject.getApList();
			for (int j = 0; j < apObjects.size(); j++) {
				ApListObject ap = apObjects.get(j);
				list.add(ap.getApName());
				apMap.put(ap.getApName(), ap);
			}
			cityAdapter.addSection(title, new CityListAdapter(this, list));
		}
		
		// Counts are computed after all sections are added and before the adapter is attached.
		cityAdapter.computeCount();
		cityList.setAdapter(cityAdapter);
		cityAdapter.notifyDataSetChanged();
		
		// Index entries keep the same order as the sections.
		String[] tags = cityNames.toArray(new String[0]);
		tagList.setAdapter(new TagListAdapter(layoutInflater, tags));
	}
	@Override
	public void setData(Object responseValue, String response) {
		super.setData(responseValue, response);
		if(response.equals(AppConfig.flightApiTable[39][0])) {
			atList = ((GetFlightAirportListResBody) ((ResponseTObject<?>) responseValue)
					.getResponse().getBody()).getAtList();
			// A null or empty response leaves the city list and the index empty.
			if(atList != null && atList.size() > 0) {
				setCityList(atList);
			}
		}
	}
	
	@Override
	public void setDataMore(Object responseValue, String response) {
		super.setDataMore(responseValue, response);
		if(response.equals(AppConfig.flightApiTable[69][0])) {
			// Keyword results only feed the displayed names and are not added to apMap.
			acAirports = ((AirportNameAutoCompleteResBody) ((ResponseTObject<?>)responseValue)
					.getResBodyTObject()).getAcAirportList();
			
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < acAirports.size(); i++) {
				list.add(acAirports.get(i).getApName());
			}
			setTextAdapter(list.toArray(new String[0]));
		}
	}
	
	public void setTextAdapter(String[] city){
    	
		// A new adapter is built for each response; its rows show the airport names from that
		// response.
		keywordAdapter = new ArrayAdapter<String>(activity, R.layout.list_city_item, R.id.list_item_tv, city);
		keywordList.setAdapter(keywordAdapter);
		keywordList.setOnItemClickListener(new ApItemClickListener(this));
		keywordAdapter.notifyDataSetChanged();
	}
}
