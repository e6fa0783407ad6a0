/*
 * Shows the day-by-day itinerary of a line: onCreate reads the play-day list from the
 * "playDayList" intent extra and then binds a RouteDayAdapter to the list view. initialize runs
 * before initViews, so playDays is set before the adapter is created.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.qualerel.entity.Travel.TravelPlayDayObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * 游玩路线
 */
public class TravelRouteActivity extends MyBaseActivity
{
	/**
	 * 行程计划列表
	 */
	private ListView routeListView;
	private RouteDayAdapter routeAdapter = null;
	ArrayList<TravelPlayDayObject> playDays = new ArrayList<TravelPlayDayObject>();

	/**
	 * 初始化数据
	 */
	private void initialize()
	{
		Intent intent = getIntent();
		// Replaces the initial empty list and becomes null when the extra is absent.
		playDays = (ArrayList<TravelPlayDayObject>) intent
				.getSerializableExtra("playDayList");
	}

	/***
	 * 初始化布局属性
	 */
	private void initViews()
	{
		/**
		 * 初始化天列表
		 */
		routeListView = (ListView) findViewById(R.id.list_view_travel_route);
		routeAdapter = new RouteDayAdapter(this);
		routeListView.setAdapter(routeAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_route_layout);
		setActionBarTitle("行程说明");
		initialize();
		initViews();
	}
}
