/*
 * Shows the detail page for one flight's status: a header card bound to a FlightDynamicAirDataBase
 * record, four bottom buttons with pressed-state images, and a detail panel that flips with a 3D
 * rotation. The record comes from the intent, or else from a FlightDynamicDao lookup keyed on the
 * server id. When the intent also carries a request body, onCreate sends it to the flight-dynamic
 * API. setData then turns the first returned result into a new record and calls initViews again to
 * redraw the header. initialize must run before initViews, which reads the fields it fills.
 */
package com.qualerel.train.flight.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightDynamicDao;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirDataBase;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirResult;
import com.qualerel.entity.ReqBodyFlight.GetFlightDynamicReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightDynamicResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.view.FlightDynamicItemView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FlightDynamicDetailActivity extends MyBaseActivity implements OnClickListener, OnTouchListener {

	private LayoutInflater inflater;
	// 容器
	private LinearLayout scrollContainer;
	// 底部按钮
	private Button bottomButton1, bottomButton2, bottomButton3, bottomButton4;
	// 底部按钮容器
	private LinearLayout bottomLayout1, bottomLayout2, bottomLayout3, bottomLayout4;

	/**
	 * Panel that the third bottom button rotates.
	 */
	private LinearLayout detailView;
	/**
	 * Header card currently in scrollContainer, kept so that a repeat call of initViews can remove
	 * it before adding the new one and leave a single header at index 0.
	 */
	private View headerView;

	/**
	 * Id read from the serverid extra, 0 if the extra is absent; it is used as the zt value when
	 * the record has to be looked up locally.
	 */
	private int serverId;
	/**
	 * Local records for this flight; hasData becomes true when initViews finds any.
	 */
	private ArrayList<FlightDynamicAirDataBase> airDataList;
	private FlightDynamicAirDataBase airData;
	private boolean hasData = false;
	private boolean ready = true;
	private ArrayList<FlightDynamicAirDataBase> cachedAirDataList;

	/**
	 * Column names for the second DAO lookup; initViews fills values from airData in this same
	 * order.
	 */
	private String[] keys = { "airNo", "bCity", "eCity", "searchDate" };
	private String[] values = new String[4];
	private GetFlightDynamicReqBody reqBody;
	/**
	 * Direction for the next flip of detailView: onClick passes it to the animation, then toggles
	 * it.
	 */
	private boolean expanded = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_flight_dynamic_detail);
		setActionBarTitle("航班动态");
		// Reads the extras first, because initViews binds the header from airData and falls back
		// on serverId.
		initialize();
		initViews();
		// The remote query runs only when the caller passed a request body; otherwise the page
		// shows only what the intent or the local store provided.
		if (reqBody != null)
			requestDetail();
	}

	private void requestDetail() {
		// The token subclass supplies the generic type, so the reply is parsed as
		// ResponseTObject<GetFlightDynamicResBody>; setData receives it and matches it on the
		// first element of the same table entry.
		FlightDynamicDetailTypeToken token = new FlightDynamicDetailTypeToken(
				this);
		Type type = token.getType();
		int loadingMessage = R.string.loading_flight_dynamic_detail;
		getData(AppConfig.flightDynamicApiTable[0], reqBody, type,
				loadingMessage, RequestMode.NORMAL);
	}

	private void initialize() {
		// Any extra may be missing: getIntExtra then yields 0 and the two casts yield null, which
		// initViews and onCreate test for.
		serverId = getIntent().getIntExtra("serverid", 0);
		airData = (FlightDynamicAirDataBase) getIntent().getSerializableExtra(
				"flightData");
		reqBody = (GetFlightDynamicReqBody) getIntent().getSerializableExtra(
				"FlightDynamicObject");
	}

	private void initViews() {
		inflater = getLayoutInflater();
		scrollContainer = (LinearLayout) findViewById(R.id.ll_sv_total);
		bottomButton1 = (Button) findViewById(R.id.button1);
		bottomButton2 = (Button) findViewById(R.id.button2);
		bottomButton3 = (Button) findViewById(R.id.button3);
		bottomButton4 = (Button) findViewById(R.id.button4);

		bottomLayout1 = (LinearLayout) findViewById(R.id.ll_bottom1);
		bottomLayout2 = (LinearLayout) findViewById(R.id.ll_bottom2);
		bottomLayout3 = (LinearLayout) findViewById(R.id.ll_bottom3);
		bottomLayout4 = (LinearLayout) findViewById(R.id.ll_bottom4);

		// Each bottom container gets both listeners: onTouch swaps the button image and onClick
		// runs the action.
		bottomLayout1.setOnClickListener(this);
		bottomLayout2.setOnClickListener(this);
		bottomLayout3.setOnClickListener(this);
		bottomLayout4.setOnClickListener(this);

		bottomLayout1.setOnTouchListener(this);
		bottomLayout2.setOnTouchListener(this);
		bottomLayout3.setOnTouchListener(this);
		bottomLayout4.setOnTouchListener(this);

		detailView = (LinearLayout) findViewById(R.id.ll_detail_view);
		// With no record from the intent or an earlier response, looks up local records whose zt
		// column equals the server id and takes the first; these locals shadow the keys and values
		// fields.
		if (airData == null) {
			String[] keys = new String[] { "zt" };
			String[] values = new String[] { serverId + "" };
			airDataList = FlightDynamicDao.queryAirData(
					getApplicationContext(), new FlightDynamicAirDataBase(),
					keys, values);
			if (airDataList.size() > 0)
				airData = airDataList.get(0);
		}
		View infoView = inflater.inflate(
				R.layout.listitem_flight_detail_view, null, false);
		// The header is rebuilt on every call and stays unbound if no record was found.
		FlightDynamicItemView header = new FlightDynamicItemView(infoView, this);
		if (airData != null)
			header.bindData(airData);
		// On a repeat call from setData the old header is removed first, so the container never
		// holds two.
		if (headerView != null)
			scrollContainer.removeView(headerView);
		headerView = infoView;
		scrollContainer.addView(infoView, 0);

		// Copies the flight number, cities and search date into values in the order of keys, and
		// queries by them only if the zt lookup was skipped or found nothing.
		if (airData != null) {
			values[0] = airData.getAirNo();
			values[1] = airData.getbCity();
			values[2] = airData.geteCity();
			values[3] = airData.getSearchDate();
			if (airDataList == null || airDataList.size() == 0) {
				airDataList = FlightDynamicDao.queryAirData(
						getApplicationContext(), new FlightDynamicAirDataBase(),
						keys, values);
			}
		}
		cachedAirDataList = FlightDynamicDao.queryAirData(
				getApplicationContext(), new FlightDynamicAirDataBase());
		if (airDataList.size() > 0)
			hasData = true;
		String status = header.statusView.getText().toString();
		// The toast appears when neither the intent, the local store nor a response supplied a
		// record.
		if (airData == null) {
			ToastUtil.showToast("无法获取详情信息！", getApplicationContext());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == bottomLayout1) {
			ToastUtil.showComingSoon(getApplicationContext());
		} else if (v == bottomLayout2) {
		} else if (v == bottomLayout3) { // 展开、折叠详细信息
			Rotate3dAnimation rotate = new Rotate3dAnimation();
			// expanded starts true, so the first tap runs the animation forward and the next tap
			// runs it backward.
			rotate.forward = expanded;
			expanded = !expanded;
			detailView.startAnimation(rotate);
		} else if (v == bottomLayout4) {
			ToastUtil.showComingSoon(getApplicationContext());
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down shows the pressed image; up and cancel both restore the normal one, so an aborted
		// gesture does not leave the button looking pressed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (v == bottomLayout1) {
				bottomButton1
						.setBackgroundResource(R.drawable.flight_bottom_btn_1_pressed);
			} else if (v == bottomLayout2) {
				bottomButton2
						.setBackgroundResource(R.drawable.flight_bottom_btn_2_pressed);
			} else if (v == bottomLayout3) {
				bottomButton3
						.setBackgroundResource(R.drawable.flight_bottom_btn_3_pressed);
			} else if (v == bottomLayout4) {
				bottomButton4
						.setBackgroundResource(R.drawable.flight_bottom_btn_4_pressed);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (v == bottomLayout1) {
				bottomButton1
						.setBackgroundResource(R.drawable.flight_bottom_btn_1);
			} else if (v == bottomLayout2) {
				bottomButton2
						.setBackgroundResource(R.drawable.flight_bottom_btn_2);
			} else if (v == bottomLayout3) {
				bottomButton3
						.setBackgroundResource(R.drawable.flight_bottom_btn_3);
			} else if (v == bottomLayout4) {
				bottomButton4
						.setBackgroundResource(R.drawable.flight_bottom_btn_4);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (v == bottomLayout1) {
				bottomButton1
						.setBackgroundResource(R.drawable.flight_bottom_btn_1);
			} else if (v == bottomLayout2) {
				bottomButton2
						.setBackgroundResource(R.drawable.flight_bottom_btn_2);
			} else if (v == bottomLayout3) {
				bottomButton3
						.setBackgroundResource(R.drawable.flight_bottom_btn_3);
			} else if (v == bottomLayout4) {
				bottomButton4
						.setBackgroundResource(R.drawable.flight_bottom_btn_4);
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the container's click listener still
		// receives the tap.
		return false;
	}

	@Override
	public void setData(Object data, String tag) {
		super.setData(data, tag);

		// Only replies to the flight-dynamic request are handled here; other tags are left to the
		// base class.
		if (AppConfig.flightDynamicApiTable[0][0].equals(tag)) {
			ResponseTObject<GetFlightDynamicResBody> response = (ResponseTObject<GetFlightDynamicResBody>) data;
			GetFlightDynamicResBody resBody = response
					.getResBodyTObject();
			ArrayList<FlightDynamicAirResult> results = resBody
					.getAirResultList();
			FlightDynamicRow row = new FlightDynamicRow();
			// Only the first result is used; an empty list leaves the page unchanged.
			if (results.size() > 0) {
				FlightDynamicAirResult airResult = results.get(0);
				row.departTime = airResult.getJhqf();
				row.arriveTime = airResult.getJhdd();
				// airlineCode takes the first two characters of airNo, e.g. "CA1234" gives "CA"; a
				// shorter number leaves it unset.
				if (airResult.getAirNo().length() >= 2) {
					row.airlineCode = airResult.getAirNo().substring(0, 2);
				}
				// Here flightNo joins air and airNo, e.g. air "X" and airNo "123" give "X123".
				row.flightNo = airResult.getAir() + airResult.getAirNo();

				String originCode = airResult.getbCode();
				String arriveCode = airResult.geteCode();
				// Each airport code uses its own database instance, closed right after the query;
				// with no matching city the airport name stays null.
				FlightCityDatabase cityDatabase = new  FlightCityDatabase(
						getApplicationContext());
				
				ArrayList<FlightCityObject> cities = cityDatabase
						.getCitiesByAirportCode(originCode);
				cityDatabase.close();
				if (cities.size() > 0) {
					row.departAirport = cities.get(0).getAirportName();
				}

				
				cityDatabase = new  FlightCityDatabase(
						getApplicationContext());
				
				cities = cityDatabase.getCitiesByAirportCode(arriveCode);
				cityDatabase.close();
				
				if (cities.size() > 0) {
					row.arriveAirport = cities.get(0).getAirportName();
				}

				row.status = airResult.getZt();
				// An empty zt from the server is replaced by a fixed placeholder status text.
				if (airResult.getZt().equals("")) {
					row.status = "计划中";
				}
				
				FlightDynamicAirDataBase base = new FlightDynamicAirDataBase();
				
				base.setFlightNo(row.flightNo);
				base.setStartAirport(row.departAirport);
				base.setEndAirport(row.arriveAirport);
				base.setFlight_status(row.status);
				// searchDate is stamped with today's device date as yyyy-MM-dd, not with a date
				// from the response.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				base.setSearchDate(format.format(Calendar.getInstance().getTime()));
				FlightDynamicAirResult result = results.get(0);
				base.setAirNo(result.getAirNo());
				base.setAir(result.getAir());
				base.setbCity(result.getbCity());
				base.setbCode(result.getbCode());
				base.setHzl(result.getHzl());
				base.seteCity(result.geteCity());
				base.seteCode(result.geteCode());
				base.setJjl(result.getJjl());
				base.setJhqf(result.getJhqf());
				base.setSjqf(result.getSjqf());
				base.setJhdd(result.getJhdd());
				base.setSjdd(result.getSjdd());
				// The new record's zt is blanked; the status text is carried in flight_status
				// instead.
				base.setZt("");
				
				// With airData replaced, initViews binds the header to the fresh record and, if no
				// local records were found earlier, retries the DAO query by flight number, cities
				// and date.
				airData = base;
				initViews();
			}
		}
	}
}
