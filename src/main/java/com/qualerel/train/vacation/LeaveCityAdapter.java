/*
 * Lists city names from VacationLeaveCityActivity.cityList and shows each entry's display text.
 * Each entry is cast to DisplayValueInfo, so the list must hold only that type. Rows are recycled,
 * with their TextView cached in a LeaveCityViewHolder tag.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.ResBody.DisplayValueInfo;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class LeaveCityAdapter extends BaseAdapter{
	final VacationLeaveCityActivity activity;
	
	LeaveCityAdapter(VacationLeaveCityActivity v){
		activity = v;
	}

	@Override
	public int getCount() {
		return activity.cityList.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, so code that needs the city must
	 * read cityList by position, as the click listener does.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeaveCityViewHolder holder;
		// A row is inflated only when there is no recycled view; otherwise the holder comes back
		// from the tag.
		if (convertView == null){
    		holder = new LeaveCityViewHolder(this);
    		convertView = MyBaseActivity.layoutInflater.inflate(
    				R.layout.vacation_leave_city_item, null);
    		holder.descView = (TextView) convertView.findViewById(R.id.tv_vacation_leave_city);
    		convertView.setTag(holder);
    	} else {
    		holder = (LeaveCityViewHolder) convertView.getTag();
    	}
		
		// 城市名称
		String title = ((DisplayValueInfo) activity.cityList.get(position)).getDisplay();
		holder.descView.setText(title);
		return convertView;
	}
}
