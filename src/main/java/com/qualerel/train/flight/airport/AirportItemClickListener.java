/*
 * Handles taps on facility rows: an entry without a URL shows a toast, and an entry with one logs
 * an event and opens its URL in WebViewActivity.
 */
package com.qualerel.train.flight.airport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.qualerel.entity.Flight.AirportFacilityListObject;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

class AirportItemClickListener implements OnItemClickListener {

	final AirportFacilityFragment fragment;

	AirportItemClickListener(AirportFacilityFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
		// The model comes from the adapter, so it is whatever fragment.facilities holds at that
		// position.
		AirportFacilityListObject model = (AirportFacilityListObject) adapterview.getItemAtPosition(position);
		
		// A null URL marks the placeholders shown before any airport is chosen.
		if(model.getUrl()==null){
			ToastUtil.show("请先选择机场",fragment.activity);
		}else{
			// The event id depends on which facility name the URL contains; the first match wins,
			// and a URL with none of them logs nothing but still opens.
			if(model.getUrl().contains("机场大巴")){
				AppUtils.logEventType0(fragment.activity, 3096, null);
			}else if(model.getUrl().contains("机场地铁")){
				AppUtils.logEventType0(fragment.activity, 3097, null);
			}else if(model.getUrl().contains("机场出租")){
				AppUtils.logEventType0(fragment.activity, 3098, null);
			}else if(model.getUrl().contains("机场电话")){
				AppUtils.logEventType0(fragment.activity, 3099, null);
			}
			// The row's title and URL are passed as the title and url extras.
			Intent item = new Intent(fragment.activity, WebViewActivity.class);
			item.putExtra("title", model.getTitle());
			item.putExtra("url", model.getUrl());
			fragment.startActivity(item);
		}
	}
}
