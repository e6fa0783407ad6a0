/*
 * Opens the train detail screen for a tapped transfer row. It fills a TrainDetailParams from the
 * zzItems entry at that position and passes it as the "data" extra.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Train.ZZItemObject;
import com.qualerel.train.model.TrainDetailParams;

/**
 * 中转列表项点击监听器
 * 
 * 
 */
class ZZItemClickListener implements AdapterView.OnItemClickListener {
	
	final TrainZZListActivity activity;
	ZZItemClickListener(TrainZZListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, TrainDetailActivity.class);
		// The position indexes zzItems directly, so the adapter rows must line up with that list.
		ZZItemObject item = activity.zzItems.get(position);
		TrainDetailParams train = new TrainDetailParams();
		train.setTrainNo(item.getNo());
		// A stop count of 1 marks the transfer case, while the station list sends 0.
		train.setStopCount(1);
		train.setFromStation(item.getFromPlace());
		train.setToStation(item.getToPlace());
		train.setDepartTime(item.getBeginPlace());
		train.setArriveTime(item.getEndPlace());
		train.setQueryDate(activity.queryData.getTransferCity());
		intent.putExtra("data", train);
		activity.startActivity(intent);
	}


}
