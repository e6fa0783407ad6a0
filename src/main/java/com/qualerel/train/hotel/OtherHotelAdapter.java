/*
 * Shows the other hotels as rows with a name and price, and exposes each hotel's hopId as its item
 * for click handling. A fresh row is inflated on every call, and convertView is ignored.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody.OtherHotelInfo;
import com.qualerel.train.R;

import java.util.List;

class OtherHotelAdapter extends BaseAdapter {
	final HotelTuanGouDetailActivity activity;
	List<OtherHotelInfo> otherHotels;

	public OtherHotelAdapter(HotelTuanGouDetailActivity _activity, List list) {
		activity = _activity;
		otherHotels = list;
	}

	@Override
	public int getCount() {
		return otherHotels != null ? otherHotels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return otherHotels.get(position).hopId;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.hotel_tuangou_detail_item, null);
		TextView nameView = (TextView) view.findViewById(R.id.hotel_tuangou_detail_item_name);
		TextView priceView = (TextView) view.findViewById(R.id.hotel_tuangou_detail_item_price);
		OtherHotelInfo hotel = otherHotels.get(position);
		nameView.setText(hotel.name);
		// Only the part of priceNew before the first dot is shown, so "268.00" becomes "¥268".
		priceView.setText("¥" + hotel.priceNew.split("\\.")[0]);
		return view;
	}
}
