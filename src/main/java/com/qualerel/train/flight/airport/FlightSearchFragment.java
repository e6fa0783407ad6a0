/*
 * Lets the user look up flight status either by route, with start and arrive cities, or by flight
 * number, each on its own tab, and opens FlightDynamicListActivity with a TravelInfo under the
 * "data" extra. Cities come from CitySelectFlightActivity through request codes 110 and 111, and
 * at startup from the latest saved route matched against the city database. refreshCities turns
 * the city objects into the names and airport codes a query sends. The swap icon runs a rotation
 * whose SwapAnimationListener exchanges the two cities when it ends.
 */
package com.qualerel.train.flight.airport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightDynamicCityHistoryHelper;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.common.FlightCityHistory;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CitySelectFlightActivity;
import com.qualerel.train.flight.dynamic.FlightDynamicListActivity;
import com.qualerel.train.model.TravelInfo;
import com.qualerel.util.AppUtils;
import com.qualerel.util.PrefsHelper;
import com.qualerel.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FlightSearchFragment extends BaseFragment implements View.OnClickListener {

	private Button leftTab;
	private Button rightTab;
	/**
	 * 0 is the route tab and 1 the flight-number tab; onClick chooses the query by it.
	 */
	private int tabIndex = 0; // 默认显示左边的
	/**
	 * Bottom margin given to the arrive-city animation text; read from a dimension in initViews.
	 */
	int changeMarginRight; // 动画用时生效
	private EditText flightNumberEdit;
	private MyBaseActivity activity;

	private LinearLayout firstPage;
	private RelativeLayout secondPage;
	private RelativeLayout queryLayout; // 查询布局

	private View rootView = null;

	/**
	 * Taken once in initViews, so every query from this fragment carries the time the views were
	 * built.
	 */
	private Calendar calendar;
	/**
	 * Package-visible so that SwapAnimationListener can read and exchange them.
	 */
	FlightCityObject startCity;
	FlightCityObject arriveCity;
	TextView startCityText;
	TextView startCityAnimText; // 用于动画
	RelativeLayout startCityLayout;
	TextView arriveCityText;
	TextView arriveCityAnimText; // 用于动画
	RelativeLayout arriveCityLayout;
	/**
	 * Filled only by refreshCities; a route query sends them as the TravelInfo train number and
	 * seat class.
	 */
	private String startCityName;
	private String arriveCityName;
	private ArrayList<FlightCityObject> cityList;
	ImageView swapIcon; // 左右替换的logo

	/**
	 * Sent as the from and to stations of a route query.
	 */
	private String startAirportCode;
	private String arriveAirportCode;



	
	public FlightSearchFragment() {
		super();
	}

	/**
	 * Stores one route entry stamped with the current local time as yyyy-MM-dd HH:mm:ss and closes
	 * the helper; if a city is missing it shows a toast instead.
	 */
	private void saveHistory(FlightCityObject startCity, FlightCityObject arriveCity) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String timeString = sdf.format(new Date());
		if (this.startCity != null && arriveCity!=null) {
			FlightCityHistory data = new FlightCityHistory();
			data.setStartCityName(this.startCity.getCityName());
			data.setArriveCityName(arriveCity.getCityName());
			data.setTime(timeString);
			FlightDynamicCityHistoryHelper helper = new FlightDynamicCityHistoryHelper(activity.getApplicationContext());
			helper.saveHistory(data);
			helper.close();
		} else {
			Toast.makeText(activity.getApplicationContext(), "请选择出发城市和到达城市", Toast.LENGTH_LONG)
					.show();
		}
	}

	private void initViews() {

		startCityLayout = (RelativeLayout) rootView
				.findViewById(R.id.flight_startCity);
		arriveCityLayout = (RelativeLayout) rootView
				.findViewById(R.id.flight_arriveCity);
		startCityLayout.setOnClickListener(this);
		arriveCityLayout.setOnClickListener(this);

		startCityText = (TextView) rootView
				.findViewById(R.id.flight_search_startcity);
		arriveCityText = (TextView) rootView
				.findViewById(R.id.flight_search_arrivecity);

		queryLayout = (RelativeLayout) rootView.findViewById(R.id.ll_query);
		queryLayout.setOnClickListener(this);

		leftTab = (Button) rootView.findViewById(R.id.btn_left);
		leftTab.setOnClickListener(this);

		rightTab = (Button) rootView.findViewById(R.id.btn_right);
		rightTab.setOnClickListener(this);

		firstPage = (LinearLayout) rootView.findViewById(R.id.ll_first);
		secondPage = (RelativeLayout) rootView.findViewById(R.id.ll_second);
		secondPage.setOnClickListener(this);

		swapIcon = (ImageView) rootView.findViewById(R.id.iv_flight_logo);
		swapIcon.setOnClickListener(this);

		calendar = Calendar.getInstance();

		flightNumberEdit = (EditText) rootView
				.findViewById(R.id.et_flight_dynamic_number);

		startCityAnimText = (TextView) rootView
				.findViewById(R.id.flight_search_startcity_anim);
		arriveCityAnimText = (TextView) rootView
				.findViewById(R.id.flight_search_arrivecity_anim);
		changeMarginRight = (int) getResources().getDimension(
				R.dimen.flight_change_marginright);

		
	}

	/**
	 * Writes the shown start and arrive names ahead of the earlier list under
	 * flight_search_history, without repeats, keeping at most three.
	 */
	private void saveSearchHistory(){
		PrefsHelper preferenceHelper = PrefsHelper.getInstance(activity, "myPreferences_pro");
		List<String>  previousResult = preferenceHelper.getStringListOrEmpty("flight_search_history");
		List<String> tempList = new ArrayList<String>();
		tempList.add(startCityText.getText().toString());
		tempList.add(arriveCityText.getText().toString());
		// isExist is true when the entry is not yet in tempList. Because tempList grows as entries
		// are added, older duplicates drop out: with the earlier list [C, D, A] and a new route A
		// to B, tempList becomes [A, B, C, D].
		for(String ele :previousResult){
			boolean isExist = true;
			for(String cmpEle : tempList){
				isExist = cmpEle.equals(ele) ? false : isExist;
			}
			if(isExist){
				tempList.add(ele);
			}
		}
		
		//只保存前三个城市
		List<String> saveList = new ArrayList<String>();
		// Only the first three are kept, so the example saves [A, B, C].
		int index = 0;
		for(String ele : tempList){
			if(index<3){
				saveList.add(ele);
				index++;
			}
		}
		preferenceHelper.replaceStringList("flight_search_history", saveList);
	}
	
	
	/**
	 * 开始替换起始城市动画
	 */
	private void startSwapAnimation(){
		// The icon stays unclickable until SwapAnimationListener.onAnimationEnd sets it clickable again, so a
		// second tap cannot start another swap before then.
		swapIcon.setClickable(false);
		// Half a turn over 500 ms; the city texts slide over the same duration in
		// SwapAnimationListener.
		ObjectAnimator startCityAnim = ObjectAnimator.ofFloat(swapIcon, "rotation", new float[]{0.0F, 180.0F}).setDuration(500L);
		startCityAnim.addListener(new SwapAnimationListener(this));
		startCityAnim.start();
	}
	
	
	/**
	 * 刷新城市显示信息
	 */
	final void refreshCities() {
		// A null city leaves its earlier name and code in place.
		if(startCity != null) {
			startCityName = startCity.getCityName();
			startAirportCode = startCity.getAirportCode();
			startCityText.setText(startCityName);
		}


		if(arriveCity != null) {
			arriveCityName = arriveCity.getCityName();
			arriveAirportCode = arriveCity.getAirportCode();
			arriveCityText.setText(arriveCityName);
		}

		// Both names must already be set because equals is called on them. For these two city
		// names, the airport code taken from the city object is replaced by a fixed code.
		if(startCityName.equals("北京")) {
			startAirportCode = "PEK";
		}
		if(arriveCityName.equals("北京")) {
			arriveAirportCode = "PEK";
		}
		if(startCityName.equals("上海")) {
			startAirportCode = "SHA";
		}
		if(arriveCityName.equals("上海")) {
			arriveAirportCode = "SHA";
		}
	}

	private void loadCities() {
		// Reads the newest history entry and the full city list, closing each helper before the
		// results are used.
		FlightDynamicCityHistoryHelper helper = new FlightDynamicCityHistoryHelper(activity.getApplicationContext());
		FlightCityHistory history = helper.getLatestHistory();
		String hisStartCityName = history.getStartCityName();
		String hisArriveCityName = history.getArriveCityName();
		helper.close();

		FlightCityDatabase db = new FlightCityDatabase(activity.getApplicationContext());
		cityList = db.getAllCities();
		db.close();
		if (hisStartCityName != null && !hisStartCityName.equals("")) {
			// One scan fills both cities by name; an entry that matches the start name is not
			// checked against the arrive name.
			for (int i = 0; i < cityList.size(); i++) {
				if (hisStartCityName.equals(cityList.get(i).getCityName())) {
					startCity = cityList.get(i);
					continue;
				} else if (hisArriveCityName.equals(cityList.get(i).getCityName())) {
					arriveCity = cityList.get(i);
					continue;
				}
			}
			// The texts keep their layout values unless both history cities are found.
			if (startCity != null && arriveCity != null) {
				refreshCities();
			}
		}
	}

	@SuppressWarnings("deprecation")
	public void selectLeftTab() {
		// The active tab is disabled so it cannot be tapped again, and only its page is visible.
		tabIndex = 0;
		leftTab.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
		leftTab.setEnabled(false);

		rightTab.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		rightTab.setEnabled(true);
		leftTab.setSelected(true);
		rightTab.setSelected(false);

		firstPage.setVisibility(View.VISIBLE);
		secondPage.setVisibility(View.GONE);
	}

	@SuppressWarnings("deprecation")
	public void selectRightTab() {
		// Mirror of selectLeftTab for the flight-number page.
		tabIndex = 1;
		leftTab.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		leftTab.setEnabled(true);

		rightTab.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
		rightTab.setEnabled(false);
		leftTab.setSelected(false);
		rightTab.setSelected(true);
		firstPage.setVisibility(View.GONE);
		secondPage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 110 answers the start-city picker and 111 the arrive-city picker; any exception while
		// reading the extra or refreshing is printed and not rethrown.
		if (requestCode == 110) {
			try {
				startCity = (FlightCityObject) data.getSerializableExtra("FlightCity");
				refreshCities();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (requestCode == 111) {
			try {
				arriveCity = (FlightCityObject) data
						.getSerializableExtra("FlightCity");
				refreshCities();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent. loadCities must follow initViews because refreshCities sets
		// text on the views found there.
		rootView = inflater.inflate(R.layout.page_flight_dynamic_search, null);
		activity = (MyBaseActivity) getActivity();

		initViews();
		loadCities();
		selectLeftTab();
		return rootView;

	}

	@Override
	public void onClick(View v) {
		if (v == queryLayout) {
			if (tabIndex == 0) {
				AppUtils.logEventType0(activity, 3082, null);
				if (startCity != null && arriveCity != null) {
					// Cities are compared by name, so two objects for the same city count as
					// equal.
					if (startCity.getCityName().equals(arriveCity.getCityName())) {
						ToastUtil.show("您的出发城市和到达城市相同，请重新选择。",
								activity.getApplicationContext());
					} else {
						// Both histories are written before the new screen is opened.
						saveHistory(startCity, arriveCity);
						saveSearchHistory();
						TravelInfo travelInfo = new TravelInfo();
						travelInfo.setFromStation(startAirportCode);
						travelInfo.setToStation(arriveAirportCode);
						// The train number and seat class fields carry the start and arrive city
						// names for this query.
						travelInfo.setTrainNo(startCityName);
						travelInfo.setSeatClass(arriveCityName);
						travelInfo.setDate(calendar);

						Intent intent = new Intent(activity, FlightDynamicListActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", travelInfo);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				} else {
					ToastUtil.show("请选择出发到达城市",
							activity.getApplicationContext());
				}
			} else if (tabIndex == 1) {
				AppUtils.logEventType0(activity, 3085, null);
				// 航班号
				if (flightNumberEdit.getText().length() == 0) {
					ToastUtil.show("请输入航班号",
							activity.getApplicationContext());
				} else if (flightNumberEdit.getText().toString().trim()
						.length() == 0) {
					ToastUtil.show("请输入正确的航班号",
							activity.getApplicationContext());
				} else {
					TravelInfo travelInfo = new TravelInfo();
					travelInfo.setFromStation("");
					travelInfo.setToStation("");
					travelInfo.setRemark(flightNumberEdit.getText().toString());
					travelInfo.setTrainNo("");
					travelInfo.setSeatClass("");
					travelInfo.setDate(calendar);

					Intent intent = new Intent(activity, FlightDynamicListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", travelInfo);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		} else if (v == startCityLayout) {
			AppUtils.logEventType0(activity, 3079, null);
			Intent startCityIntent = new Intent(activity, CitySelectFlightActivity.class);
			// The picker gets the current text and a hint; its result arrives in onActivityResult
			// under 110.
			startCityIntent.putExtra("cityName", startCityText.getText()
					.toString());
			startCityIntent.putExtra("hintName", "请输入(如北京、bj、beijing)");
			startActivityForResult(startCityIntent, 110);

		} else if (v == arriveCityLayout) {
			AppUtils.logEventType0(activity, 3080, null);
			Intent arriveCityIntent = new Intent(activity, CitySelectFlightActivity.class);
			arriveCityIntent.putExtra("cityName", arriveCityText.getText()
					.toString());
			arriveCityIntent.putExtra("hintName", "请输入(如北京、bj、beijing)");
			startActivityForResult(arriveCityIntent, 111);
		} else if (v == leftTab) {
			AppUtils.logEventType0(activity, 3078, null);
			selectLeftTab();
		} else if (v == rightTab) {
			AppUtils.logEventType0(activity, 3083, null);
			selectRightTab();
		} else if(v==swapIcon){
			// A swap needs two different cities, the same checks as a route query.
			if(startCity!=null && arriveCity !=null){
				if(startCity.getCityName().equals(arriveCity.getCityName())){
					ToastUtil.show("您的出发城市和到达城市相同，请重新选择。",
							activity.getApplicationContext());
				}else{
					startSwapAnimation();
				}
			}else{
				ToastUtil.show("请选择出发到达城市", activity.getApplicationContext());
			}
		} else if(v == secondPage) {
			// Tapping the page focuses the flight-number field and opens the soft keyboard for it.
			flightNumberEdit.requestFocus();
			flightNumberEdit.setFocusableInTouchMode(true);
			InputMethodManager imm = (InputMethodManager) flightNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(flightNumberEdit, 0);
		}

	}
}
