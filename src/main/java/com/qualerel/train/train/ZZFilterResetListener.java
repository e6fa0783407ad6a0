/*
 * On a dialog button press, clears the transfer filter type, filter list and sort, then requests
 * the train list again.
 */
package com.qualerel.train.train;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 中转筛选重置
 * 
 *
 */
class ZZFilterResetListener implements DialogInterface.OnClickListener {
	
	final TrainZZListActivity activity;
	ZZFilterResetListener(TrainZZListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dlg, int id) {
		activity.filterData.setFilterType(null);
		// An empty list stands for no filter entries selected.
		ArrayList<Integer> query = new ArrayList<Integer>();
		activity.filterData.setFilterList(query);
		activity.reqBody.setSortType("");
		activity.queryData.setSortIndex(0);
		activity.requestTrainList();
	}

}
