/*
 * Feeds the fragment's facility list into a ListView, one AirportFacilityItemView per row, reusing
 * recycled rows.
 */
package com.qualerel.train.flight.airport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class AirportFacilityAdapter extends BaseAdapter {

	final AirportFacilityFragment fragment;

	AirportFacilityAdapter(AirportFacilityFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Reads fragment.facilities on each call instead of keeping its own copy, so the fragment
		// can swap in a new list and then call notifyDataSetChanged.
		return fragment.facilities.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.facilities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AirportFacilityItemView view = null;
		if(convertView == null){
			view = new AirportFacilityItemView(fragment,fragment.activity);
		} else{
			// Rows here are all AirportFacilityItemView, so the cast holds for recycled views.
			view = (AirportFacilityItemView)convertView;
		}
			
		view.bind(fragment.facilities.get(position),position);
		
		return view;
	}
}
