/*
 * On dialog confirm, renders the given transfer plans and puts the screen into plan mode. It shows
 * the list container, hides the train list, top layout, button bar and tip, sets the title to
 * 中转方案, and removes the back-search menu item.
 */
package com.qualerel.train.train;

import android.content.DialogInterface;
import android.view.View;

import com.qualerel.train.R;

import java.util.ArrayList;

/**
 * 中转方案对话框监听
 * 
 * 
 */
class ZZTransferDialogListener implements DialogInterface.OnClickListener {
	
	final ArrayList list;
	final TrainZZListActivity activity;
	ZZTransferDialogListener(TrainZZListActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}
	
	public void onClick(DialogInterface dlg, int id){
		// The plans are rendered before the container becomes visible, so it appears already
		// filled.
		activity.renderTransfers(list);
		activity.listContainer.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		activity.topLayout.setVisibility(View.GONE);
		activity.buttonBar.setVisibility(View.GONE);
		activity.tipLayout.setVisibility(View.GONE);
		activity.setActionBarTitle("中转方案");
		// 隐藏返回 icon
		activity.optionsMenu.removeItem(R.id.menu_search_back);
	}
}
