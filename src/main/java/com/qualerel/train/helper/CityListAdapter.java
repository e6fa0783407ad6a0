/*
 * Shows city names, one row each, inflated from list_city_item with a name and an icon. With the
 * three-argument constructor, the row at selectedIndex shows its icon and green text. All other
 * rows, and every row when the two-argument constructor is used, hide the icon and use the dark
 * text color. The adapter keeps the caller's list itself, so removeCity changes that list too.
 */
package com.qualerel.train.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter{

	private Context context;
	private ArrayList<String> cities;
	private LayoutInflater inflater;
	private int selectedIndex;
	private boolean highlightEnabled = false;
	
	public CityListAdapter(Context context, ArrayList<String> cities){
		this.context = context;
		this.cities = cities;
	}
	
	public CityListAdapter(Context context, ArrayList<String> cities, int selectedIndex){
		this.context = context;
		this.cities = cities;
		this.selectedIndex = selectedIndex;
		
		highlightEnabled = true;
	}
	
	/**
	 * Removes only the first matching name, and refreshes the list even when nothing was removed.
	 */
	public void removeCity(String city){

		if(cities.contains(city)){
			cities.remove(cities.indexOf(city));
		}
		notifyDataSetChanged();
		
	}
	
	@Override
	public int getCount() {
		return cities!=null?cities.size():0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder cityHolder = null;
		// Rows are reused: a new view gets a ViewHolder stored as its tag, and a recycled view
		// gives its holder back, so findViewById runs once per row view.
		if(convertView==null){
			cityHolder = new ViewHolder(this);
			
			if(null == inflater){
				inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
			convertView = inflater.inflate(R.layout.list_city_item, null);
			cityHolder.nameView = (TextView)convertView.findViewById(R.id.list_item_tv);
			cityHolder.iconView = (ImageView)convertView.findViewById(R.id.list_item_iv);
			convertView.setTag(cityHolder);
		} else{
			cityHolder = (ViewHolder)convertView.getTag();
		}
		
		// Both branches set visibility and color, because a recycled row may still carry the
		// highlight of the row it showed before.
		if(highlightEnabled&&selectedIndex==position){
			//Highlight this selected item
			cityHolder.iconView.setVisibility(View.VISIBLE);
			cityHolder.nameView.setTextColor(context.getResources().getColor(R.color.green));
		}
		else {
			cityHolder.iconView.setVisibility(View.GONE);
			cityHolder.nameView.setTextColor(context.getResources().getColor(R.color.c_tcolor_dark));
		}
		
		cityHolder.nameView.setText(cities.get(position));
		
		return convertView;
	}

}
