/*
 * Opens the screen for a tapped home module cell. The position given by ModuleGridAdapter selects
 * one of eight branches. Each branch logs event 1098 with a short module key and then starts its
 * activity from the home activity. Positions outside 0 to 7 do nothing.
 */
package com.qualerel.train;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.train.hotel.HotelActivity;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;
import com.qualerel.train.strategy.StrategyMainActivity;
import com.qualerel.train.train.TrainSearchActivity;
import com.qualerel.train.travel.TravelMainActivity;
import com.qualerel.train.vacation.VacationMainFragmentActivity;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;
import com.qualerel.util.AppUtils;

//模块点击事件
class ModuleItemClickListener implements View.OnClickListener {

	final ModuleGridAdapter adapter;
	final int position;
	
	ModuleItemClickListener(ModuleGridAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// One Intent is built per tap, and each branch sets its target class before starting it.
		Intent intent = new Intent();
		switch (position) {
		case 0:
			AppUtils.logEventType3(adapter.activity, 1098, "jingdian");
			intent.setClass(adapter.activity, SceneryMainPageActivity.class);
			adapter.activity.startActivity(intent);
			break;
		case 1:
			AppUtils.logEventType3(adapter.activity, 1098, "zhoubianyou");
			intent.setClass(adapter.activity, TravelMainActivity.class);
			adapter.activity.startActivity(intent);
			break;
		case 2:
			AppUtils.logEventType3(adapter.activity, 1098, "chujingyou");
			intent.setClass(adapter.activity, VacationMainFragmentActivity.class);
			// The vacation screen receives a tag extra of 0 and an activity_tag string.
			intent.putExtra("tag", 0);
			intent.putExtra("activity_tag", "tcmain_btn_vacation");
			adapter.activity.startActivity(intent);
			break;
		case 3:
			AppUtils.logEventType3(adapter.activity, 1098, "youlun");
			intent.setClass(adapter.activity, CruiseMainActivity.class);
			// The cruise screen receives only the activity_tag extra.
			intent.putExtra("activity_tag", "tcmain_btn_cruise");
			adapter.activity.startActivity(intent);
			break;
		case 4:
			AppUtils.logEventType3(adapter.activity, 1098, "jiudian");
			intent.setClass(adapter.activity, HotelActivity.class);
			adapter.activity.startActivity(intent);
			break;
		case 5:
			AppUtils.logEventType3(adapter.activity, 1098, "jipiao");
			intent.setClass(adapter.activity, FlightMainFragmentActivity.class);
			adapter.activity.startActivity(intent);
			break;
		case 6:
			AppUtils.logEventType3(adapter.activity, 1098, "huoche");
			intent.setClass(adapter.activity, TrainSearchActivity.class);
			adapter.activity.startActivity(intent);
			break;
		case 7:
			AppUtils.logEventType3(adapter.activity, 1098, "gonglue");
			intent.setClass(adapter.activity, StrategyMainActivity.class);
			adapter.activity.startActivity(intent);
			break;
		}
	}

}
