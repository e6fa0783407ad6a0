package com.qualerel.train.vacation;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ResBody.DisplayValueInfo;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.GetCruiseArriveCityReqBody;
import com.qualerel.entity.resbodyvacation.GetCruiseArriveCityResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * City picker of the holiday and cruise search forms. cityFrom 0 (holiday departure) and 1 (cruise
 * departure) list the departure cities; 2 lists the cruise destinations sailing from srcCityId.
 * The tapped city goes back as selectCity/selectCityId (LeaveCityItemClickListener).
 */
public class VacationLeaveCityActivity extends MyBaseActivity {
	/** The cityFrom extra: 0 holiday departure, 1 cruise departure, 2 cruise destination. */
	int requestType;
	ArrayList<DisplayValueInfo> cityList = new ArrayList<DisplayValueInfo>();
	private ListView cityListView;
	private TextView emptyView;
	private LeaveCityAdapter adapter;

	private void initViews() {
		setActionBarTitle(requestType == 2 ? "选择邮轮线路" : "选择出发城市");
		cityListView = (ListView) findViewById(R.id.lv_vacation_leave_city);
		emptyView = (TextView) findViewById(R.id.tv_vacation_leave_city_empty);
		adapter = new LeaveCityAdapter(this);
		cityListView.setAdapter(adapter);
		cityListView.setOnItemClickListener(new LeaveCityItemClickListener(this));
	}

	private void loadCities() {
		if (requestType == 2) {
			GetCruiseArriveCityReqBody reqBody = new GetCruiseArriveCityReqBody();
			reqBody.setSrcCityId(getIntent().getStringExtra("srcCityId"));
			Type type = new CruiseArriveCityTypeToken(this).getType();
			getData(AppConfig.holidayApiTable[20], reqBody, type);
		} else {
			Type type = new LeaveCityTypeToken(this).getType();
			getData(AppConfig.holidayApiTable[21], new EmptyReqBody(), type);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_leave_city);
		requestType = getIntent().getIntExtra("cityFrom", 0);
		initViews();
		loadCities();
	}

	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		if (method.equals(AppConfig.holidayApiTable[20][0]) || method.equals(AppConfig.holidayApiTable[21][0])) {
			GetCruiseArriveCityResBody body = ((ResponseTObject<GetCruiseArriveCityResBody>) result).getResBodyTObject();
			cityList.clear();
			if (body != null && body.getCrsPtList() != null) {
				cityList.addAll(body.getCrsPtList());
			}
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(cityList.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String method) {
		super.setErrData(header, method);
		if (method.equals(AppConfig.holidayApiTable[20][0]) || method.equals(AppConfig.holidayApiTable[21][0])) {
			emptyView.setText(header.getRspDesc());
			emptyView.setVisibility(View.VISIBLE);
		}
	}
}
