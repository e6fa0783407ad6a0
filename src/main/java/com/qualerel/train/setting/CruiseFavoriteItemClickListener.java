/*
 * Opens the vacation detail screen for a tapped cruise favorite after logging event 6087. The line
 * id and a detail tag go in a bundle, and an activity_tag extra marks the favorites list as the
 * source.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.vacation.VacationDetailActivity;
import com.qualerel.util.AppUtils;

class CruiseFavoriteItemClickListener implements AdapterView.OnItemClickListener
{

    final CollectionCruiseFragment fragment;

    CruiseFavoriteItemClickListener(CollectionCruiseFragment fragment) {
        this.fragment=fragment;
    }
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
        
        AppUtils.logEventType0(fragment.activity, 6087, null);
        // The adapter returns the holidayLines entry at this position, so the cast matches what
        // CruiseFavoriteListAdapter.getItem gives back.
        MemberShipHolidayObject product = ((MemberShipHolidayObject)adapterView.getItemAtPosition(position));
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectVacationLineId",product.getlId()); //旅游线路ID
        // Passed as 1 together with the line id.
        bundle.putInt("detailTag", 1); //详情tag标记


        Intent intent = new Intent(); 
        intent.putExtras(bundle);
        // The host activity serves both as the intent's context and as the screen that starts the
        // detail activity.
        intent.setClass(fragment.activity, VacationDetailActivity.class);
        intent.putExtra("activity_tag", "collection_cruise_activity");
        fragment.activity.startActivity(intent);
	}

}
