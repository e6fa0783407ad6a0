/*
 * Lists airlines' online seat-selection entries and opens the tapped entry's redirect URL in a web
 * view titled with the airline. onCreate shows a loading panel and requests the list without a
 * dialog in RequestMode.TYPE_FIRST. Replies can arrive through setData or setDataMore; both
 * replace the seats field, show or hide the list by its size and refresh the adapter, and only
 * setDataMore also hides the loading panel. An error reply hides both the panel and the list.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qualerel.entity.Flight.OnlineSeatSelectionObject;
import com.qualerel.entity.ReqBodyFlight.GetOnlineSeatSelectionReqBody;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatSelectionResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightOnlineSeatSelectionActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {
	private ListView seatList;
	private OnlineSeatAdapter seatAdapter;
	/**
	 * Replaced wholesale by each reply rather than filled in place; onItemClick reads whichever
	 * list was assigned last.
	 */
	ArrayList<OnlineSeatSelectionObject> seats = new ArrayList<OnlineSeatSelectionObject>();
	private RelativeLayout loadingView;

	private void initialize() {
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		seatList = (ListView) findViewById(R.id.flight_phone_lv);
		seatAdapter = new OnlineSeatAdapter(this, this);
		seatList.setAdapter(seatAdapter);
		seatList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		seatList.setOnItemClickListener(this);
	}

	private void requestSeats() {
		GetOnlineSeatSelectionReqBody reqBody = new GetOnlineSeatSelectionReqBody();
		Type type = new OnlineSeatTypeToken(this).getType();
		getDataNoDialog(AppConfig.SERVICE_METHODS[54], reqBody, type, RequestMode.TYPE_FIRST);
	}

	private void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		seatList.setVisibility(View.GONE);
	}

	private void hideLoading() {
		loadingView.setVisibility(View.GONE);
		seatList.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_phone);
		setActionBarTitle("在线选座");
		initialize();
		showLoading();
		requestSeats();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, WebViewActivity.class);
		// The clicked position is used directly as an index into seats, so list rows must match
		// the order of seats one for one.
		intent.putExtra("title", seats.get(position).getAirCompany());
		intent.putExtra("url", seats.get(position).getRedirectUrl());
		startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object result, String methodName) {
		super.setData(result, methodName);
		if (methodName.equals(AppConfig.SERVICE_METHODS[54][0])) {
			ResponseTObject<GetOnlineSeatSelectionResBody> resObject = (ResponseTObject<GetOnlineSeatSelectionResBody>) result;
			GetOnlineSeatSelectionResBody getOnlineSeatSelectionResBody = resObject.getResponse().getBody();
			seats = getOnlineSeatSelectionResBody.getOnlineSeatList();
			// An empty list hides the list view. This path leaves the loading panel as it was.
			if (seats.size() > 0) {
				seatList.setVisibility(View.VISIBLE);
			} else {
				seatList.setVisibility(View.GONE);
			}
			seatAdapter.notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object result, String methodName) {
		super.setDataMore(result, methodName);
		if (methodName.equals(AppConfig.SERVICE_METHODS[54][0])) {
			ResponseTObject<GetOnlineSeatSelectionResBody> resObject = (ResponseTObject<GetOnlineSeatSelectionResBody>) result;
			GetOnlineSeatSelectionResBody getOnlineSeatSelectionResBody = resObject.getResponse().getBody();
			seats = getOnlineSeatSelectionResBody.getOnlineSeatList();
			// hideLoading shows the list, but the size check below hides it again when the reply
			// is empty.
			hideLoading();
			if (seats.size() > 0) {
				seatList.setVisibility(View.VISIBLE);
			} else {
				seatList.setVisibility(View.GONE);
			}
			seatAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject resHeader, String netWorkType) {
		super.setErrDataMore(resHeader, netWorkType);
		// On error neither the loading panel nor the list is visible; nothing here retries the
		// request.
		loadingView.setVisibility(View.GONE);
		seatList.setVisibility(View.GONE);
	}
}
