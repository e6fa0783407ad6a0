/*
 * Fetches airline phone numbers from the server, lists them and dials the one tapped. onCreate
 * builds the list, sends the request and shows the loading layout. The answer, through setData or
 * setDataMore, replaces telList and refreshes the adapter. An error hides both the loading layout
 * and the list.
 */
package com.qualerel.train.flight;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qualerel.entity.Flight.TelListObject;
import com.qualerel.entity.ReqBodyFlight.GetAirCompanyTelReqBody;
import com.qualerel.entity.ResBodyFlight.GetAirCompanyTelResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightPhoneActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private FlightPhoneAdapter adapter;
	private RelativeLayout loadingLayout;
	
	/**
	 * Replaced as a whole by each answer, not appended to; onItemClick reads it by the tapped
	 * position.
	 */
	ArrayList<TelListObject> telList = new ArrayList<TelListObject>();

	private void initialize() {
		listView = (ListView) findViewById(R.id.flight_phone_lv);
		adapter = new FlightPhoneAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(this);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
	}

	private void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	private void hideLoading() {
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	public void getAirCompanyTel() {
		GetAirCompanyTelReqBody reqBody = new GetAirCompanyTelReqBody();
		Type type = new AirCompanyTelTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[42], reqBody, type, RequestMode.NORMAL);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_phone);
		setActionBarTitle("航空公司电话");
		initialize();
		getAirCompanyTel();
		showLoading();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dials the number at the tapped position in telList.
		openDialActivity(telList.get(position).getTelNo());
	}

	@SuppressWarnings("unchecked")
    @Override
    public void setData(Object object, String code) {
	    super.setData(object, code);
        if (code.equals(AppConfig.flightApiTable[42][0])) {
            ResponseTObject<GetAirCompanyTelResBody>  responseTObject= (ResponseTObject<GetAirCompanyTelResBody>) object;
            telList = responseTObject.getResponse().getBody().getTelList();
            hideLoading();
            if (telList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setDataMore(Object object, String code) {
        super.setDataMore(object, code);
        if (code.equals(AppConfig.flightApiTable[42][0])) {
            ResponseTObject<GetAirCompanyTelResBody>  responseTObject= (ResponseTObject<GetAirCompanyTelResBody>) object;
            telList = responseTObject.getResponse().getBody().getTelList();
            if (telList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject headerObject, String code) {
        super.setErrDataMore(headerObject, code);
        loadingLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

}
