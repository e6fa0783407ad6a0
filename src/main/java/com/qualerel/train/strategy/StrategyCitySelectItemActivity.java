package com.qualerel.train.strategy;

import android.os.Bundle;
import android.widget.ListView;

import com.qualerel.entity.strategy.CilObject;
import com.qualerel.entity.strategy.CtlObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * 攻略区县选择: the chosen city itself and then its districts (the entries of ctlList whose parent
 * is that city). A tap opens the guide of that city or district (CityItemClickListener).
 */
public class StrategyCitySelectItemActivity extends MyBaseActivity {
	ArrayList<CilObject> cityList = new ArrayList<CilObject>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_city_select_item_activity);
		Bundle extras = getIntent().getExtras();
		ArrayList<CtlObject> ctlList = (ArrayList<CtlObject>) extras.getSerializable("ctlList");
		CilObject city = (CilObject) extras.getSerializable("cilObject");

		cityList.add(city);
		for (CtlObject ctl : ctlList) {
			for (CilObject cil : ctl.getCil()) {
				if (city.getDesItemId().equals(cil.getDesItemPid()) && !city.getDesItemId().equals(cil.getDesItemId())) {
					cityList.add(cil);
				}
			}
		}
		setActionBarTitle(city.getDesItemCname());
		ListView listView = (ListView) findViewById(R.id.lv_strategy_city_item);
		listView.setAdapter(new CityItemAdapter(this));
		listView.setOnItemClickListener(new CityItemClickListener(this));
	}
}
