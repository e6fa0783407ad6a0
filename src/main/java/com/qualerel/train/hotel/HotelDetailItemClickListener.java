/*
 * Opens another group-buy detail screen when a row of the given list is tapped, passing that row's
 * item as the "groupBuyId" extra.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.myWidget.MyListView;

class HotelDetailItemClickListener
	implements AdapterView.OnItemClickListener
{
	final MyListView listView;
	final HotelTuanGouDetailActivity activity;
	
	HotelDetailItemClickListener(HotelTuanGouDetailActivity _activity, MyListView _listView) { 
		activity = _activity; 
		listView = _listView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)  {
		Intent otherHotel = new Intent(activity, HotelTuanGouDetailActivity.class);
		// Whatever the list's adapter returns for this position must be a String, or the cast
		// throws.
		otherHotel.putExtra("groupBuyId",(String) listView.getItemAtPosition(position));
		activity.startActivity(otherHotel);
	}
}
