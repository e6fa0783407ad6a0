/*
 * Item-click handler for the line list. It logs event 5019, takes the clicked row's
 * TravelLineObject from the adapter, and opens TravelDetailActivity with that object and the
 * search bundle's calendar as serializable extras.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.util.AppUtils;

/**
 * 查看旅游线路详情点击监听器
 */

class TravelLineClickListener implements AdapterView.OnItemClickListener{

    final TravelListFragment fragment;
    TravelLineClickListener(TravelListFragment listFragment){
        fragment = listFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
    	
    	//统计log
    	AppUtils.logEventType0(fragment.activity, 5019, null);
    	
        TravelLineObject info = (TravelLineObject) parent.getItemAtPosition(position);
        Bundle b = new Bundle();
        b.putSerializable("TravelLineObject", info);
        // The booking date is read at click time, so it reflects whatever calendar the activity's
        // search bundle holds then, not when the list was loaded.
        b.putSerializable("bookingDate", fragment.activity.travelSearchBundle.getCalendar());
        Intent i = new Intent();
        i.putExtras(b);
        i.setClass(fragment.activity, TravelDetailActivity.class);
        fragment.activity.startActivity(i);
    }
    
}
