/*
 * Builds one facility row by inflating flight_info_list_item into itself and keeping its views in
 * an AirportItemHolder; bind then fills the row for a position.
 */
package com.qualerel.train.flight.airport;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.AirportFacilityListObject;
import com.qualerel.train.R;

class AirportFacilityItemView extends LinearLayout{
	final AirportFacilityFragment fragment;
	AirportItemHolder holder;
	
	AirportFacilityItemView(AirportFacilityFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
		// Passing this as the parent makes the inflated layout a child of this row view.
		View view = inflate(fragment.activity, R.layout.flight_info_list_item, this);
		holder = new AirportItemHolder(fragment);
		holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
		holder.nameText = (TextView) view.findViewById(R.id.tv_name);
	}
	
	public void bind(AirportFacilityListObject model,int position){
		holder.nameText.setText(model.getTitle());
		// Row 0 gets the top cell background and every other row the middle one; it is set on each
		// bind because recycled rows may have held another position.
		int resid = R.drawable.selector_cell_top;
		if(position == 0){
			resid = R.drawable.selector_cell_top;
		}else{
			resid = R.drawable.selector_cell_middle;
		}
		holder.itemLayout.setBackgroundResource(resid);
	}

}
