/*
 * Renders each loaded hotel as a list row and asks for the next page when the last data row is
 * drawn. Rows are inflated once and reused through a view holder kept in the row's tag, and each
 * bind resets tags, icons, score, distance, address, price and image from the hotel at that
 * position. Paging state lives in the owning HotelListView, which this adapter reads and calls
 * back into.
 */
package com.qualerel.train.scenery.list;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.train.R;

import java.text.DecimalFormat;

class HotelListAdapter extends BaseAdapter {
	final HotelListView owner;

	public HotelListAdapter(HotelListView hotelListView) {
		super();
		owner = hotelListView;
	}

	DecimalFormat distanceFormat = new DecimalFormat("0.0");

	@Override
	public int getCount() {
		// Counts only hotels; the loading footer is added by the ListView itself and is not part
		// of this count.
		return owner.hotels != null ? owner.hotels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public View getView(int position, View view, ViewGroup parent) {
		HotelViewHolder viewHolder;
		// A null view means nothing to recycle, so the row is inflated and its child views are
		// looked up once.
		if (view == null) {
			viewHolder = new HotelViewHolder(owner);
			view = owner.activity.layoutInflater.inflate(
					R.layout.listitem_hotel, parent, false);
			viewHolder.hotelImage = (ImageView) view
					.findViewById(R.id.iv_hotel);
			viewHolder.nameText = (TextView) view
					.findViewById(R.id.tv_hotel_name);
			viewHolder.priceText = (TextView) view
					.findViewById(R.id.tv_hotel_price);
			viewHolder.addressText = (TextView) view
					.findViewById(R.id.tv_hotel_address);
			viewHolder.scoreText = (TextView) view
					.findViewById(R.id.tv_room_score);
			viewHolder.distanceText = (TextView) view
					.findViewById(R.id.tv_hotel_distance);
			viewHolder.wifiIcon = (ImageView) view
					.findViewById(R.id.list_hotel_wifi);
			viewHolder.parkIcon = (ImageView) view
					.findViewById(R.id.list_hotel_park);
			viewHolder.roomTypeText = (TextView) view.findViewById(R.id.tv_room_type);
			viewHolder.tag1Text = (TextView) view.findViewById(R.id.hotel_list_item_tag1);
			viewHolder.tag2Text = (TextView) view.findViewById(R.id.hotel_list_item_tag2);
			view.setTag(viewHolder);
		} else {
			// Recycled rows keep the previous hotel's state, so every field below must be set or
			// hidden on each bind.
			viewHolder = (HotelViewHolder) view.getTag();
		}
		
		HotelListItemObject hotelListItemObject = owner.hotels.get(position);
		// Tags are pipe-separated entries of the form colour,label, e.g. FF8800,Deal|00AA00,New
		// gives two tags; the colour gets a # prefix before parsing, and three or more entries
		// hide both tag views.
		if(hotelListItemObject.getTagST().length()>0){
			String[] tags=hotelListItemObject.getTagST().split("\\|");
			//tag1Text,tag2Text
			if(tags.length==2){
				// A limit of -1 keeps trailing empty strings, so an entry such as FF0000, still
				// yields an empty label at index 1.
				String[] b1=tags[0].split(",", -1);
				viewHolder.tag1Text.setText(b1[1]);
				viewHolder.tag1Text.setBackgroundColor(Color.parseColor("#"+b1[0]));
				String[] b2=tags[1].split(",", -1);
				viewHolder.tag2Text.setText(b2[1]);
				viewHolder.tag2Text.setBackgroundColor(Color.parseColor("#"+b2[0]));
				viewHolder.tag1Text.setVisibility(View.VISIBLE);
				viewHolder.tag2Text.setVisibility(View.VISIBLE);
			}else if(tags.length==1){
				String[] b1=tags[0].split(",", -1);
				viewHolder.tag1Text.setText(b1[1]);
				viewHolder.tag1Text.setBackgroundColor(Color.parseColor("#"+b1[0]));
				viewHolder.tag1Text.setVisibility(View.VISIBLE);
				viewHolder.tag2Text.setVisibility(View.GONE);
			}else{
				viewHolder.tag1Text.setVisibility(View.GONE);
				viewHolder.tag2Text.setVisibility(View.GONE);
			}
		}else{
			viewHolder.tag1Text.setVisibility(View.GONE);
			viewHolder.tag2Text.setVisibility(View.GONE);
		}
		
		if ("1".equals(hotelListItemObject.getHaveAdsl())) {
			viewHolder.wifiIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.wifiIcon.setVisibility(View.GONE);
		}

		if ("1".equals(hotelListItemObject.getHavePark())) {
			viewHolder.parkIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.parkIcon.setVisibility(View.GONE);
		}

		// The score is cut to three characters, e.g. 4.56 shows as 4.5; shorter values are shown
		// unchanged.
		if (hotelListItemObject.getAvgCmtScore().length() > 3) {
			viewHolder.scoreText.setText(hotelListItemObject
					.getAvgCmtScore().substring(0, 3));
		} else {
			viewHolder.scoreText.setText(hotelListItemObject
					.getAvgCmtScore());
		}

		viewHolder.nameText.setText(hotelListItemObject
				.getHotelName());
		viewHolder.roomTypeText.setText(hotelListItemObject
				.getHotelStar());
		// The distance string is divided by 1000 and formatted with one decimal, e.g. 1234 gives
		// 1.234 and is shown as 1.2 before the unit suffix.
		double distance = Double.parseDouble(hotelListItemObject
				.getDistance()) / 1000;
		viewHolder.distanceText.setText(owner.distanceFormat.format(distance)+"公里");
		// Falls back to getSectionName() when getBdName() is empty.
		if (hotelListItemObject.getBdName().length() > 0) {
			viewHolder.addressText.setText(hotelListItemObject
					.getBdName());
		} else {
			viewHolder.addressText.setText(hotelListItemObject
					.getSectionName());
		}
		String price = hotelListItemObject.getLowestPrice();
		// Drops everything from the first dot on, so 199.50 displays as 199 without rounding.
		int dotPosition = price.indexOf(".");
		if (dotPosition != -1) {
			price = price.substring(0, dotPosition);
		}
		viewHolder.priceText.setText("¥" + price);
		
		if (owner.imageLoadEnabled)
			owner.activity.imageLoaderForList.displayImage(hotelListItemObject.getImagePath(),
					owner.activity, viewHolder.hotelImage);
		else
			viewHolder.hotelImage.setVisibility(View.GONE);

		// Drawing the last data row while no request is in flight and more pages exist requests
		// the next page; the loading flag stops repeated getView calls for that row from sending
		// duplicate requests.
		if (!owner.loading && owner.isLastItem(position) && owner.hasMorePages()) {
			owner.requestHotelPage(owner.getNextPage());
		}

		return view;
	}
}
