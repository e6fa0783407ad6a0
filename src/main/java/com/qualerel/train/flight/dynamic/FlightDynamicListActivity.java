/*
 * Lists the flights between two airports for the date in the TravelInfo passed as the data extra.
 * For today's date it silently queries the flight-dynamic API by cities, with the remark as flight
 * number, and shows its own progress bar. For any other date it queries the price API by airport
 * codes and date, with a loading dialog. setData and setDataMore turn the results into
 * FlightDynamicRow entries in rows, resolving airport names through FlightCityDatabase with
 * per-code caches, then notify the adapter and update the date and count labels. A failed dynamic
 * request swaps in an error layout whose button either retries or closes the page.
 */
package com.qualerel.train.flight.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Flight.FlightListItemObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirResult;
import com.qualerel.entity.ReqBodyFlight.GetFlightDynamicReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightPriceReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightDynamicResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightPriceResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.TravelInfo;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class FlightDynamicListActivity extends MyBaseActivity implements
		OnClickListener {

	// 布局填充器
	LayoutInflater inflater;

	// 视图
	ListView listView;
	/**
	 * resultLayout and errorLayout are shown alternately; showLoading and hideLoading swap
	 * loadingBar and listView.
	 */
	private RelativeLayout resultLayout, errorLayout;
	private LoadStateHelper errorHelper;
	private ProgressBar loadingBar;

	TextView dateView, sizeView;
	FlightDynamicListAdapter adapter;
	/**
	 * dateFormat renders the request date as yyyy-MM-dd; weekDateFormat adds the locale's
	 * day-of-week abbreviation for the header label.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	ArrayList<FlightListItemObject> items = new ArrayList<FlightListItemObject>();
	/**
	 * Caches from airport code to airport name, filled only when the city database finds a match,
	 * so an unknown code is queried again each time it appears.
	 */
	HashMap<String, String> originNames = new HashMap<String, String>();
	HashMap<String, String> arriveNames = new HashMap<String, String>();
	SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd EE");
	ArrayList<FlightDynamicAirResult> airResults = new ArrayList<FlightDynamicAirResult>();
	/**
	 * Rows built from responses: fillRows rebuilds it from flights, while the dynamic-reply
	 * handlers append to it.
	 */
	ArrayList<FlightDynamicRow> rows = new ArrayList<FlightDynamicRow>();
	HashMap<Integer, Boolean> expanded = new HashMap<Integer, Boolean>();
	ArrayList<FlightObject> flights = new ArrayList<FlightObject>();
	TravelInfo travelInfo;
	/**
	 * The date whose results are on screen; price replies copy pendingDate into it, and the error
	 * handlers copy it back into pendingDate.
	 */
	Calendar searchDate;

	/**
	 * Date of the request in flight, kept separate so a failed request can fall back to the date
	 * still displayed.
	 */
	private Calendar pendingDate;

	private void initialize() {
		inflater = getLayoutInflater();
		// 视图
		dateView = (TextView) findViewById(R.id.tv_date);
		sizeView = (TextView) findViewById(R.id.tv_size);
		listView = (ListView) findViewById(R.id.lv_flight);
		// The list stays hidden until a response handler calls hideLoading.
		listView.setVisibility(View.GONE);
		resultLayout = (RelativeLayout) findViewById(R.id.rl_show);
		errorLayout = (RelativeLayout) findViewById(R.id.rl_err);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		// The helper is created once and reused.
		if (errorHelper == null) {
			errorHelper = new LoadStateHelper(errorLayout, this);
		}

		// The adapter receives the activity and is refreshed with notifyDataSetChanged after each
		// change to rows.
		adapter = new FlightDynamicListAdapter(this);
		listView.setAdapter(adapter);

		pendingDate = searchDate;
		// Today's date goes to the flight-dynamic API with the inline progress bar; any other date
		// goes to the price API, whose request shows a loading dialog instead.
		if (DateUtils.isToday(searchDate)) {
			searchDynamic(pendingDate);
			showLoading();
		} else {
			searchPrice(pendingDate);
		}

		// Shows the trip date before any reply arrives; the handlers later overwrite it from
		// searchDate.
		dateView.setText(weekDateFormat.format(travelInfo.getDate().getTime()));
		listView.setOnItemClickListener(new FlightDynamicItemClickListener(
				this));
	}

	private String arriveCode, originCode;

	private void searchPrice(Calendar date) {
		// An empty destination code stops the request with a toast; the origin code is not
		// checked.
		if (arriveCode.equals("")) {
			ToastUtil.showToast("无法查询", getApplicationContext());
		} else {
			GetFlightPriceReqBody reqBody = new GetFlightPriceReqBody();
			reqBody.setArriveAirportCode(arriveCode);
			reqBody.setOriginAirportCode(originCode);
			reqBody.setFlyOffTime(dateFormat.format(date.getTime()));
			reqBody.setRefId(AppConfig.getServerUrl());
			// The type token gives the generic response type for parsing; setData receives the
			// reply under the first element of the same table entry.
			FlightPriceResponseType type = new FlightPriceResponseType(this);
			Type generatedType = type.getType();
			getData(AppConfig.flightApiTable[0], reqBody, generatedType,
					R.string.loading_flight_dynamic_search,
					RequestMode.NORMAL);
		}
	}

	private void readIntentExtras() {
		// Requires a TravelInfo under the data extra: its date becomes searchDate, and its to and
		// from stations become the airport codes that searchPrice sends.
		travelInfo = (TravelInfo) getIntent().getExtras().getSerializable(
				"data");
		searchDate = travelInfo.getDate();
		arriveCode = travelInfo.getToStation();
		originCode = travelInfo.getFromStation();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout total = (RelativeLayout) layoutInflater.inflate(
				R.layout.page_flight_dynamic_list, null);
		setActionBarTitle("所有航班");
		setContentView(total);
		// readIntentExtras must come first, because initialize reads travelInfo, searchDate and
		// the codes to choose and build the first request.
		readIntentExtras();
		initialize();
	}

	private void searchDynamic(Calendar date) {
		GetFlightDynamicReqBody reqBody = new GetFlightDynamicReqBody();
		// The request carries only the two cities and travelInfo's remark as the flight number;
		// the date argument is not sent.
		reqBody.setFromCity(travelInfo.getFromStation());
		reqBody.setToCity(travelInfo.getToStation());
		reqBody.setFlightNo(travelInfo.getRemark());
		FlightDynamicResponseType type = new FlightDynamicResponseType(this);
		Type generatedType = type.getType();
		// Sent without a dialog, relying on showLoading's progress bar; setData and setDataMore
		// both handle replies under this tag.
		getDataNoDialog(AppConfig.flightDynamicApiTable[0], reqBody,
				generatedType, RequestMode.SILENT);
	}

	private void fillRows() {
		// Rebuilds rows from scratch from flights, in the order setData sorted them.
		rows.clear();
		for (FlightObject flight : flights) {
			FlightDynamicRow row = new FlightDynamicRow();
			String flightNo = flight.getFlightNo();
			String airCompanyName = flight.getAirCompanyName();
			String equipmentCode = flight.getEquipmentCode();
			String originAirportCode = flight.getOriginAirportCode();
			String arriveAirportCode = flight.getArriveAirportCode();
			String flyOffTime = flight.getFlyOffTime();
			String arrivalTime = flight.getArrivalTime();
			String airCompanyCode = flight.getAirCompanyCode();
			String flyOffTime1 = flight.getFlyOffTime();
			String arrivalTime1 = flight.getArrivalTime();

			// The cache is checked first; on a miss the city database is opened, queried and
			// closed, and the first match's name is cached; with no match departAirport stays
			// null.
			if (originNames.get(originAirportCode) == null) {
				FlightCityDatabase cityDatabase = new  FlightCityDatabase(
						getApplicationContext());	
				ArrayList<FlightCityObject> objects = cityDatabase
						.getCitiesByAirportCode(originAirportCode);
				cityDatabase.close();
				if (objects.size() > 0) {
					FlightCityObject cityObject = objects.get(0);
					row.departAirport = cityObject.getAirportName();
					originNames.put(originAirportCode,
							cityObject.getAirportName());
				}

			} else {
				row.departAirport = originNames.get(originAirportCode);
			}

			// Same lookup for the arrival code, using its own cache.
			if (arriveNames.get(arriveAirportCode) == null) {
				FlightCityDatabase cityDatabase = new  FlightCityDatabase(
						getApplicationContext());
				
				ArrayList<FlightCityObject> objects = cityDatabase
						.getCitiesByAirportCode(arriveAirportCode);
				cityDatabase.close();
				if (objects.size() > 0) {
					FlightCityObject cityObject = objects.get(0);
					row.arriveAirport = cityObject.getAirportName();
					arriveNames.put(arriveAirportCode,
							cityObject.getAirportName());
				}

			} else {
				row.arriveAirport = arriveNames.get(arriveAirportCode);
			}

			row.flightNo = flightNo;
			// airline joins company name and equipment code with no separator, e.g. "X" and "320"
			// give "X320".
			row.airline = airCompanyName + equipmentCode;
			row.departTime = flyOffTime;
			row.arriveTime = arrivalTime;
			row.airlineCode = airCompanyCode;
			rows.add(row);
		}
		adapter.notifyDataSetChanged();
		dateView.setText(weekDateFormat.format(searchDate.getTime()));
		sizeView.setText("共" + rows.size() + "条航班");
	}

	/**
	 * showLoading and hideLoading swap the progress bar and the list, so exactly one of the two is
	 * visible after either call.
	 */
	private void showLoading() {
		loadingBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	private void hideLoading() {
		loadingBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setData(Object data, String tag) {
		super.setData(data, tag);
		// Price replies: commit the date, sort flights with the fly-off comparator, rebuild rows,
		// then reveal the list and the result layout.
		if (AppConfig.flightApiTable[0][0].equals(tag)) {
			ResponseTObject<GetFlightPriceResBody> response = (ResponseTObject<GetFlightPriceResBody>) data;
			GetFlightPriceResBody resBody = response
					.getResBodyTObject();
			flights = resBody.getFlights();
			// pendingDate is committed only here, so labels drawn from searchDate show the date
			// whose results are now listed.
			searchDate = pendingDate;
			Collections.sort(flights,
					new FlightObjectFlyOffComparator(this));
			fillRows();
			hideLoading();
			errorLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
		} else if (AppConfig.flightDynamicApiTable[0][0].equals(tag)) {
			ResponseTObject<GetFlightDynamicResBody> response = (ResponseTObject<GetFlightDynamicResBody>) data;
			GetFlightDynamicResBody resBody = response
					.getResBodyTObject();
			airResults = resBody.getAirResultList();

			Collections.sort(airResults,
					new FlightDynamicAirResultJhqfComparator(this));

			for (int i = 0; i < airResults.size(); i++) {
				FlightDynamicAirResult airResult = airResults.get(i);
				FlightDynamicRow row = new FlightDynamicRow();
				row.departTime = airResult.getJhqf();
				row.arriveTime = airResult.getJhdd();
				// airlineCode is the first two characters of airNo, e.g. "MU5101" gives "MU", and
				// a shorter number leaves it null; flightNo here is airNo alone.
				if (airResult.getAirNo().length() >= 2) {
					row.airlineCode = airResult.getAirNo().substring(0, 2);
				}
				row.airline = airResult.getAir();
				row.flightNo = airResult.getAirNo();

				String originCode = airResult.getbCode();
				String arriveCode = airResult.geteCode();
				if (originNames.get(originCode) == null) {
					FlightCityDatabase cityDatabase = new  FlightCityDatabase(
							getApplicationContext());
					
					ArrayList<FlightCityObject> objects = cityDatabase
							.getCitiesByAirportCode(originCode);
					cityDatabase.close();
					if (objects.size() > 0) {
						FlightCityObject cityObject = objects.get(0);
						row.departAirport = cityObject.getAirportName();
						originNames.put(originCode, cityObject.getAirportName());
					}
				} else {
					row.departAirport = originNames.get(originCode);
				}

				if (arriveNames.get(arriveCode) == null) {
					FlightCityDatabase cityDatabase = new  FlightCityDatabase(
							getApplicationContext());
					
					ArrayList<FlightCityObject> objects = cityDatabase
							.getCitiesByAirportCode(arriveCode);
					cityDatabase.close();
					if (objects.size() > 0) {
						FlightCityObject cityObject = objects.get(0);
						row.arriveAirport = cityObject.getAirportName();
						arriveNames.put(arriveCode, cityObject.getAirportName());
					}
				} else {
					row.arriveAirport = arriveNames.get(arriveCode);
				}

				row.status = airResult.getZt();
				// An empty zt is shown as a fixed placeholder status.
				if (airResult.getZt().equals("")) {
					row.status = "计划中";
				}

				rows.add(row);
			}
			adapter.notifyDataSetChanged();
			dateView.setText(weekDateFormat.format(searchDate.getTime()));
			sizeView.setText("共" + rows.size() + "条航班");
		}
	}

	@Override
	public void setDataMore(Object data, String tag) {
		super.setDataMore(data, tag);

		// Handles the same flight-dynamic reply as setData's second branch and builds rows the
		// same way, also appending to rows.
		if (AppConfig.flightDynamicApiTable[0][0].equals(tag)) {
			ResponseTObject<GetFlightDynamicResBody> response = (ResponseTObject<GetFlightDynamicResBody>) data;
			GetFlightDynamicResBody resBody = response
					.getResBodyTObject();
			airResults = resBody.getAirResultList();

			Collections.sort(airResults,
					new FlightDynamicAirResultJhqfComparator(this));

			for (int i = 0; i < airResults.size(); i++) {
				FlightDynamicAirResult airResult = airResults.get(i);
				FlightDynamicRow row = new FlightDynamicRow();
				row.departTime = airResult.getJhqf();
				row.arriveTime = airResult.getJhdd();
				if (airResult.getAirNo().length() >= 2) {
					row.airlineCode = airResult.getAirNo().substring(0, 2);
				}
				row.airline = airResult.getAir();
				row.flightNo = airResult.getAirNo();

				String originCode = airResult.getbCode();
				String arriveCode = airResult.geteCode();
				if (originNames.get(originCode) == null) {
					FlightCityDatabase cityDatabase = new  FlightCityDatabase(
							getApplicationContext());
					
					ArrayList<FlightCityObject> objects = cityDatabase
							.getCitiesByAirportCode(originCode);
					cityDatabase.close();
					if (objects.size() > 0) {
						FlightCityObject cityObject = objects.get(0);
						row.departAirport = cityObject.getAirportName();
						originNames.put(originCode, cityObject.getAirportName());
					}
				} else {
					row.departAirport = originNames.get(originCode);
				}

				if (arriveNames.get(arriveCode) == null) {
					FlightCityDatabase cityDatabase = new  FlightCityDatabase(
							getApplicationContext());
					
					ArrayList<FlightCityObject> objects = cityDatabase
							.getCitiesByAirportCode(arriveCode);
					cityDatabase.close();
					if (objects.size() > 0) {
						FlightCityObject cityObject = objects.get(0);
						row.arriveAirport = cityObject.getAirportName();
						arriveNames.put(arriveCode, cityObject.getAirportName());
					}
				} else {
					row.arriveAirport = arriveNames.get(arriveCode);
				}

				row.status = airResult.getZt();
				if (airResult.getZt().equals("")) {
					row.status = "计划中";
				}

				rows.add(row);
			}
			adapter.notifyDataSetChanged();
			dateView.setText(weekDateFormat.format(searchDate.getTime()));
			sizeView.setText("共" + rows.size() + "条");
			// This callback hides the progress bar and reveals the list.
			hideLoading();
		}
	}

	@Override
	public void onClick(View v) {
		// Retry hides the error view and re-sends the dynamic query for pendingDate, which the
		// error handlers reset to searchDate; the refresh-network button closes the page.
		if (v == this.errorHelper.retryButton) {
			errorLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
			showLoading();
			searchDynamic(pendingDate);
		} else if (v == this.errorHelper.refreshNetButton) {
			finish();
		}

	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);

		// A failed request rolls pendingDate back to the date still on screen, before the tag is
		// checked.
		pendingDate = this.searchDate;
		if (AppConfig.flightDynamicApiTable[0][0].equals(tag)) {
			// Only flight-dynamic failures change the view, passing the response header and a
			// fixed no-results message to the helper.
			errorHelper
					.showResult(header, "抱歉，没有符合条件的机票，换个条件试试吧。");

			// rspType 55 attaches the listener to the retry button; any other value, including one
			// that fails to parse and so stays 0, attaches it to the refresh-network button, whose
			// click finishes the activity.
			int type = 0;
			try {
				type = Integer.parseInt(header.getRspType());
			} catch (Exception e) {
			}
			switch (type) {
			case 55:
				errorHelper.retryButton.setOnClickListener(this);
				break;
			default:
				errorHelper.refreshNetButton.setOnClickListener(this);
				break;
			}
			resultLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String tag) {
		// Mirrors setErrData for failures delivered through the more-data path, with the same
		// rollback and button choice.
		super.setErrDataMore(header, tag);
		pendingDate = this.searchDate;
		if (AppConfig.flightDynamicApiTable[0][0].equals(tag)) {
			errorHelper
					.showResult(header, "抱歉，没有符合条件的机票，换个条件试试吧。");

			int type = 0;
			try {
				type = Integer.parseInt(header.getRspType());
			} catch (Exception e) {
			}
			switch (type) {
			case 55:
				errorHelper.retryButton.setOnClickListener(this);
				break;
			default:
				errorHelper.refreshNetButton.setOnClickListener(this);
				break;
			}
			resultLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}

	}

}
