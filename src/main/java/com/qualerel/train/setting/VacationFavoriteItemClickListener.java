/*
 * Opens the detail screen for a tapped favorite line. It logs an event, reads the
 * MemberShipHolidayObject at the tapped position from the adapter view, and starts
 * VacationDetailActivity with that line's id.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.vacation.VacationDetailActivity;
import com.qualerel.util.AppUtils;

//出境游名字监听，跳转出境游线路详情：VacationFavoriteItemClickListener
class VacationFavoriteItemClickListener implements AdapterView.OnItemClickListener {

	final VacationCollectionFragment fragment;

	/**
	 * 收藏出境游线路点击进入详情页面
	 * */
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		AppUtils.logEventType0(fragment.activity, 6054, null);
		// The item comes from the AdapterView, which asks VacationFavoriteListAdapter.
		MemberShipHolidayObject favorite = (MemberShipHolidayObject) adapterview
				.getItemAtPosition(i);

		// The detail screen receives the line id under "selectVacationLineId", a detailTag of 0,
		// and an activity_tag of "collection_vacation_activity" put on the intent after the
		// bundle, so all three travel as extras.
		Bundle favoriteDetailBundle = new Bundle();
		favoriteDetailBundle.putSerializable("selectVacationLineId",
				favorite.getlId());
		favoriteDetailBundle.putInt("detailTag", 0);
		Intent vacationDetialIntent = new Intent();
		vacationDetialIntent.putExtras(favoriteDetailBundle);
		vacationDetialIntent.setClass(fragment.activity, VacationDetailActivity.class);
		vacationDetialIntent.putExtra("activity_tag",
				"collection_vacation_activity");
		// fragment.activity is assigned in onCreateView before initViews attaches this listener,
		// so it is set by the time a tap arrives.
		fragment.activity.startActivity(vacationDetialIntent);
	}
	
	VacationFavoriteItemClickListener(VacationCollectionFragment fragment1) {
		fragment = fragment1;
	}
}
