/*
 * Shows the facilities of the airport the user picked and lets the user change that airport. On
 * start it reads a stored airport id and name from the "myPreferences_pro" preferences. If both
 * are present it requests that airport's facilities; otherwise it shows four placeholder entries
 * with no URL. Tapping the top area fetches the airport list once and then opens
 * FlightAirportCityActivity. The chosen airport comes back through onActivityResult, is saved to
 * the preferences and triggers a new facility request. Results are matched to their request by
 * method tag in setData, setDataMore and onErrorCode.
 */
package com.qualerel.train.flight.airport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.AirportFacilityListObject;
import com.qualerel.entity.Flight.ApListObject;
import com.qualerel.entity.Flight.AtListObject;
import com.qualerel.entity.ReqBody.GetFlightAirportListReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightAirportFacilitiesReqBody;
import com.qualerel.entity.ResBody.GetFlightAirportListResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportFacilitiesResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.FlightAirportCityActivity;
import com.qualerel.train.flight.FlightPhoneActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AirportFacilityFragment extends BaseFragment implements OnClickListener {
	View rootView = null;
	/**
	 * Package-visible because the adapter and the click listener read it; setDataMore replaces the
	 * list object, so other code must read this field each time rather than keep the old list.
	 */
	ArrayList<AirportFacilityListObject> facilities=new ArrayList<AirportFacilityListObject>();
	private AirportFacilityAdapter adapter;
	/**
	 * Set in onCreateView; it is the Context for preferences, row inflation, toasts and intents.
	 */
	MyBaseActivity activity;
	
	private LinearLayout topLayout;
	private RelativeLayout bottomLayout;
	
	private ProgressBar progressBar;
	private ImageView iconView;
	private ListView listView;
	private TextView locationText;
	private String airportName;
	private String cachedAirportId;//缓存的机场ID
	private ApListObject selectedAirport;
	
	/**
	 * Starts empty, so the first tap on the top area fetches the list; once setData fills it,
	 * later taps open the picker at once.
	 */
	private ArrayList<AtListObject> airportList = new ArrayList<AtListObject>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.flight_bible, null);
		activity = (MyBaseActivity) getActivity();
		initViews();
		return rootView;
	}
	
	/**
	 * 初始化
	 */
	private void initViews(){
		topLayout = (LinearLayout) rootView.findViewById(R.id.rl_top);
		topLayout.setOnClickListener(this);
		
		bottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
		bottomLayout.setOnClickListener(this);
		
		progressBar = (ProgressBar) rootView.findViewById(R.id.pb_loading);
		iconView = (ImageView) rootView.findViewById(R.id.iv_flight_icon);
		listView = (ListView) rootView.findViewById(R.id.lv_info);
		adapter = new AirportFacilityAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AirportItemClickListener(this));
		
		locationText = (TextView) rootView.findViewById(R.id.tv_flight_location);
		SharedPreferences sharedPreferences = activity.getSharedPreferences("myPreferences_pro",
				Context.MODE_PRIVATE);
		cachedAirportId = sharedPreferences.getString("airportId", "");
		airportName = sharedPreferences.getString("airportName", "");
		// An airport counts as chosen only when both id and name are non-empty; otherwise the
		// placeholders are shown.
		if (!TextUtils.isEmpty(cachedAirportId) && !TextUtils.isEmpty(airportName)) {
			locationText.setText("您选择的机场：" + airportName);
			loadFacilities(cachedAirportId);
			// The list stays hidden behind the progress bar until setDataMore or onErrorCode
			// changes the visibility.
			showLoading();
		}else {
			// The placeholders get a null URL from createFacility, which makes the click listener
			// show a toast instead of opening a page.
			facilities=new ArrayList<AirportFacilityListObject>();
			facilities.add(createFacility("机场大巴"));
			facilities.add(createFacility("机场地铁"));
			facilities.add(createFacility("机场出租"));
			facilities.add(createFacility("机场电话"));
			adapter.notifyDataSetChanged();
		}

	}
	
	/**
	 * 打开机场城市页
	 */
	private void openCityList(){
		Intent intent = new Intent(activity, FlightAirportCityActivity.class);
		// Sends the cached airport list as an extra; 24 is the request code that onActivityResult
		// checks.
		intent.putExtra("list", airportList);
		startActivityForResult(intent, 24);
	}
	/**
	 * 加载机场设施列表
	 */
	private void loadFacilities(String airportId) {
		GetFlightAirportFacilitiesReqBody reqBody = new GetFlightAirportFacilitiesReqBody();
		 reqBody.setAirportId(airportId);

		// The type token keeps the full generic response type so the body can be parsed as
		// ResponseTObject<GetFlightAirportFacilitiesResBody>.
		Type type = new AirportFacilityTypeToken(this).getType();
		// The result of this request is matched in setDataMore and onErrorCode by
		// flightApiTable[68][0].
		loadDataPage(AppConfig.flightApiTable[68], reqBody, type, RequestMode.DEFAULT);
	}
	
	private void loadAirportList(){
		GetFlightAirportListReqBody getFlightAirportListReqBody = new GetFlightAirportListReqBody();
		Type type = new AirportListTypeToken(this).getType();
		// Loads with a dialog showing the airport hint; the result is matched in setData by
		// flightApiTable[39][0].
		loadDataWithDialog(AppConfig.flightApiTable[39], getFlightAirportListReqBody, type, R.string.loading_flight_airport_hint,
		RequestMode.DEFAULT);
	}
	
	private void showLoading(){
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.GONE);
	}
	
	/**
	 * Reverses showLoading, bringing back the list and the icon together.
	 */
	private void hideLoading(){
		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * A null URL is what marks an entry as not yet tied to an airport.
	 */
	public AirportFacilityListObject createFacility(String title){
		AirportFacilityListObject model = new AirportFacilityListObject();
		model.setTitle(title);
		model.setUrl(null);
		return model;
	}
	
	@Override
	public void onErrorCode(ResponseHeaderObject header, String metohd) {
		super.onErrorCode(header, metohd);
		// A failed facility request hides both the progress bar and the list and leaves only the
		// icon, so no old list is shown; other failures are left to the base class.
		if (metohd.equals(AppConfig.flightApiTable[68][0])) {
			listView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			iconView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed without a result intent leaves the current airport as it is.
		if (data == null) {
			return;
		}
		switch (requestCode) {
		case 24:
			switch (resultCode) {
			// 25 is the result code for a picked airport; any other code is ignored.
			case 25:   
	        	selectedAirport=(ApListObject)data.getSerializableExtra("ApListObject");
	        	SharedPreferences sharedPreferences = activity.getSharedPreferences("myPreferences_pro",
						Context.MODE_PRIVATE);
				Editor editor = sharedPreferences.edit();
				editor.putString("airportId", selectedAirport.getApId());
				editor.putString("airportName", selectedAirport.getApName());
				// commit writes synchronously, so the next initViews reads the new airport.
				editor.commit();
	        	locationText.setText("您选择的机场：" + selectedAirport.getApName());
	        	loadFacilities(selectedAirport.getApId());
	        	showLoading();
	        	break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v == topLayout) {
			AppUtils.logEventType0(activity, 3095, null);
			// An empty list also triggers a fetch, not only a null one.
			if (airportList != null && airportList.size() > 0) {
				openCityList();
			} else {
				loadAirportList();
			}
		}else if(v==bottomLayout){
			// The bottom area opens FlightPhoneActivity directly and needs no chosen airport.
			AppUtils.logEventType0(activity, 3100, null);
			Intent intent = new Intent(activity, FlightPhoneActivity.class);
			startActivity(intent);
		}
	}
	@Override
    public void setData(Object result, String tag) {
    	super.setData(result, tag);
    	if(tag.equals(AppConfig.flightApiTable[39][0])){
    		// Caches the airport list so later taps skip the request, then opens the picker right
    		// away.
    		airportList=((GetFlightAirportListResBody) ((ResponseTObject<?>) result).getResponse().getBody()).getAtList();
			openCityList();
    	}
    }
	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);
		if (tag.equals(AppConfig.flightApiTable[68][0])) {			
			// Replaces the list object rather than filling it; the adapter sees the new one
			// because it reads fragment.facilities on each call.
			facilities=((GetFlightAirportFacilitiesResBody) ((ResponseTObject<?>) result).getResponse().getBody()).getAirportFacilityList();
			adapter.notifyDataSetChanged();
			hideLoading();
		}
	}
}
