/*
 * Binds the hotels in HotelSearchActivity.hotelList to listitem_hotel rows. getCount reads the
 * activity's list on every call, so the activity can replace or extend it as long as
 * notifyDataSetChanged follows; a null list gives zero rows. Row views are looked up once into a
 * HotelListViewHolder kept in the row's tag and reused when the ListView recycles the row. getItem
 * and getItemId carry no data, and HotelItemClickListener reads hotelList itself.
 */
package com.qualerel.train.hotel;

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

	final HotelSearchActivity activity;

	public HotelListAdapter(HotelSearchActivity a) {
		activity = a;

		// Colours are resolved once here: grey for full-room prices, orange for bookable ones.
		greyColor = activity.getResources().getColor(
				R.color.c_tcolor_light_grey);
		orangeColor = activity.getResources().getColor(R.color.orange);
	}

	/**
	 * Shared "0.0" format for scores and kilometre distances; for example, 4.56 becomes "4.6".
	 */
	DecimalFormat ratingFormat = new DecimalFormat("0.0");
	int greyColor, orangeColor;

	@Override
	public int getCount() {
		return null != activity.hotelList ? activity.hotelList.size()
				: 0;
	}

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
		HotelListViewHolder holder;
		if (null == convertView) {
			holder = new HotelListViewHolder(activity);
			convertView = activity.layoutInflater.inflate(
					R.layout.listitem_hotel, parent, false);// 填充转换
			holder.hotelImage = (ImageView) convertView
					.findViewById(R.id.iv_hotel);
			// With location turned off, the image stays hidden for the whole life of this row and
			// no image is loaded below.
			if (!activity.locationEnabled) {
				holder.hotelImage.setVisibility(View.GONE);
			}
			holder.hotelName = (TextView) convertView
					.findViewById(R.id.tv_hotel_name);

			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_hotel_price);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.tv_hotel_address);
			holder.scoreText = (TextView) convertView.findViewById(R.id.tv_room_score);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.tv_hotel_distance);

			holder.wifiIcon = (ImageView) convertView
					.findViewById(R.id.list_hotel_wifi);
			holder.parkIcon = (ImageView) convertView
					.findViewById(R.id.list_hotel_park);
			holder.roomTypeText =  (TextView) convertView
					.findViewById(R.id.tv_room_type);
			holder.tag1Text =  (TextView) convertView
					.findViewById(R.id.hotel_list_item_tag1);
			holder.tag2Text =  (TextView) convertView
					.findViewById(R.id.hotel_list_item_tag2);
			holder.fullRoomTagText = (TextView) convertView.findViewById(R.id.tv1);
			convertView.setTag(holder);
		} else {
			holder = (HotelListViewHolder) convertView.getTag();
		}
		HotelListItemObject hotelItem = activity.hotelList.get(position);
		// tagST holds one or two tags separated by "|", each written as "colour,text" with a hex
		// colour that has no "#", such as "ff6600,text". Any other count of parts hides both tags.
		// String.split drops a trailing empty part, so "ff6600,text|" counts as one tag.
		if (hotelItem.getTagST().length() > 0) {
			String tagST = hotelItem.getTagST();
			String[] tags = tagST.split("\\|");
			if (tags.length == 2) {
				String[] tag1 = tags[0].split(",", -1);
				holder.tag1Text.setText(tag1[1]);
				holder.tag1Text.setBackgroundColor(Color
						.parseColor("#" + tag1[0]));
				String[] tag2 = tags[1].split(",", -1);
				holder.tag2Text.setText(tag2[1]);
				holder.tag2Text.setBackgroundColor(Color
						.parseColor("#" + tag2[0]));
				holder.tag1Text.setVisibility(View.VISIBLE);
				holder.tag2Text.setVisibility(View.VISIBLE);
			} else if (tags.length == 1) {
				String[] tag1 = tags[0].split(",", -1);
				holder.tag1Text.setText(tag1[1]);
				holder.tag1Text.setBackgroundColor(Color
						.parseColor("#" + tag1[0]));
				holder.tag1Text.setVisibility(View.VISIBLE);
				holder.tag2Text.setVisibility(View.GONE);
			} else {
				holder.tag1Text.setVisibility(View.GONE);
				holder.tag2Text.setVisibility(View.GONE);
			}
		} else {
			holder.tag1Text.setVisibility(View.GONE);
			holder.tag2Text.setVisibility(View.GONE);
		}
		// Every visibility, colour and size below is set on both paths, so a recycled row never
		// keeps the previous hotel's state.
		holder.wifiIcon.setVisibility("1"
				.equals(hotelItem.getHaveAdsl()) ? View.VISIBLE
				: View.GONE);
		holder.parkIcon.setVisibility("1"
				.equals(hotelItem.getHavePark()) ? View.VISIBLE
				: View.GONE);
		// A non-empty score must parse as a double, or Double.valueOf throws.
		if(hotelItem.getAvgCmtScore().length() > 0){
			holder.scoreText.setText(ratingFormat.format(Double.valueOf(hotelItem.getAvgCmtScore())) + "分");
		}else{
			holder.scoreText.setText("       ");
		}
		holder.hotelName.setText(hotelItem.getHotelName());
		holder.roomTypeText.setText(hotelItem.getHotelStar());
		// getDistance is in metres. "1534" gives 1.534 and shows "1.5公里"; "850" gives 0.85 and
		// shows "850米"; anything under one metre leaves the text empty.
		double dis = Double.parseDouble(hotelItem.getDistance()) / 1000;
		String distance = "";
		if (dis >= 1) {
			distance = ratingFormat.format(dis) + "公里";
		} else {
			if ((int) (dis * 1000) > 0) {
				distance = (int) (dis * 1000) + "米";
			}
		}
		holder.distanceText.setText(distance);
		if (hotelItem.getBdName().length() > 0) {
			holder.addressText.setText(hotelItem.getBdName());
		} else {
			holder.addressText.setText(hotelItem.getSectionName());
		}
		if ("1".equals(hotelItem.getFullRoom())) {
			holder.priceText.setText("满房");
			holder.priceText.setTextColor(greyColor);
			holder.priceText.setTextSize(18);
			holder.fullRoomTagText.setVisibility(View.INVISIBLE);
		} else {
			holder.priceText.setTextColor(orangeColor);
			holder.priceText.setTextSize(23);
			// An lpCurr of "0" gets a yuan prefix and any other value gets HK$; the price is
			// truncated, so "299.9" shows as 299.
			if ("0".equals(hotelItem.getLpCurr())) {
				holder.priceText.setText("¥"
						+ (int) Double.parseDouble(hotelItem.getLowestPrice()));
				holder.fullRoomTagText.setVisibility(View.VISIBLE);
			} else {
				holder.priceText.setText("HK$"
						+ (int) Double.parseDouble(hotelItem.getLowestPrice()));
				holder.fullRoomTagText.setVisibility(View.VISIBLE);
			}
		}
		// 记录列表是否在滚动
		holder.hotelImage.setTag(activity.scrolling);
		if (activity.locationEnabled) {
			activity.imageLoaderForList.displayImage(
					hotelItem.getImagePath(), activity.activity,
					holder.hotelImage);
		}
		return convertView;
	}

}
