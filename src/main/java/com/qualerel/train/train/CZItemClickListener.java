/*
 * Opens the train detail screen for a tapped row of the station train list. It copies that row's
 * fields into a TrainDetailParams and sends it as the "data" extra.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Train.TrainCZItemObject;
import com.qualerel.train.model.TrainDetailParams;

/**
 * 列表项点击监听器
 * 
 * 
 */
class CZItemClickListener implements AdapterView.OnItemClickListener {
	
	final TrainCZListActivity activity;
	CZItemClickListener(TrainCZListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, TrainDetailActivity.class);
		TrainDetailParams train = new TrainDetailParams();
		// The tapped position is used directly as an index into activity.items, so the list's rows
		// must match that list one to one.
		TrainCZItemObject item = activity.items.get(position);
		train.setTrainNo(item.getNo());
		// The stop count is 0 here, while the transfer list sends 1 to the same detail screen.
		train.setStopCount(0);
		train.setFromStation(item.getFromPlace());
		train.setToStation(item.getEndPlace());
		train.setDepartTime(item.getBeginPlace());
		train.setArriveTime(item.getEndPlace());
		intent.putExtra("data", train);
		activity.startActivity(intent);
	}

}
