/*
 * List adapter over the activity's hotelList, which is read through the activity on every call.
 * Rows come from listitem_hotel and are reused through a HotelViewHolder stored as the view tag.
 * Each bind sets the wifi and parking icons from "1" flags, a score cut to three characters, the
 * landmark or section name, a whole-number price and a metre or kilometre distance. The hotel
 * image loads only when the activity's showImages is on.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.train.R;

import java.text.DecimalFormat;

class HotelListAdapter extends BaseAdapter {
	final SceneryNearActivity activity;

	HotelListAdapter(SceneryNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null hotelList counts as an empty list here, but getItem and getView read it directly.
		return activity.hotelList == null ? 0 : activity.hotelList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.hotelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HotelViewHolder holder;
		if (convertView == null) {
			holder = new HotelViewHolder(activity);
			RelativeLayout rootLayout = (RelativeLayout) activity.layoutInflater
					.inflate(R.layout.listitem_hotel, null);
			holder.image = (ImageView) rootLayout.findViewById(R.id.iv_hotel);
			// This check runs only when a row is created, so a reused row keeps the image
			// visibility chosen when it was built.
			if (!activity.showImages) {
				holder.image.setVisibility(View.INVISIBLE);
			}
			holder.score = (TextView) rootLayout
					.findViewById(R.id.tv_room_score);// 评分
			holder.wifiIcon = (ImageView) rootLayout
					.findViewById(R.id.list_hotel_wifi);// 收费隐藏wifi
			holder.parkIcon = (ImageView) rootLayout
					.findViewById(R.id.list_hotel_park);// 收费隐藏车库
			holder.name = (TextView) rootLayout.findViewById(R.id.tv_hotel_name);// 酒店名称
			holder.price = (TextView) rootLayout
					.findViewById(R.id.tv_hotel_price);// 价格
			holder.distance = (TextView) rootLayout
					.findViewById(R.id.tv_hotel_distance);// 距离
			holder.roomType = (TextView) rootLayout
					.findViewById(R.id.tv_room_type);// 房型
			holder.address = (TextView) rootLayout
					.findViewById(R.id.tv_hotel_address);// 地址
			rootLayout.setTag(holder);
			convertView = rootLayout;
		} else {
			holder = (HotelViewHolder) convertView.getTag();
		}

		HotelListItemObject hotelListItemObject = activity.hotelList
				.get(position);

		if (hotelListItemObject != null) {
			// Only the exact string "1" shows the icon. Any other value uses GONE, which also
			// removes the icon's space from the layout.
			if (hotelListItemObject.getHaveAdsl().equals("1")) {
				holder.wifiIcon.setVisibility(View.VISIBLE);
			} else {
				holder.wifiIcon.setVisibility(View.GONE);
			}

			if (hotelListItemObject.getHavePark().equals("1")) {
				holder.parkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.parkIcon.setVisibility(View.GONE);
			}

			holder.name.setText(hotelListItemObject.getHotelName());

			// The score keeps at most three characters, so "4.567" shows as "4.5", while shorter
			// values are shown whole.
			if (hotelListItemObject.getAvgCmtScore().length() > 3) {
				holder.score.setText(hotelListItemObject.getAvgCmtScore()
						.substring(0, 3));
			} else {
				holder.score.setText(hotelListItemObject.getAvgCmtScore());
			}

			// 没有地标名的 就显示地区
			if (hotelListItemObject.getBdName().length() > 0) {
				holder.address.setText(hotelListItemObject.getBdName());
			} else {
				holder.address.setText(hotelListItemObject.getSectionName());
			}

			// The price is cut to an int, so "199.8" shows as ¥199. If the text cannot be parsed,
			// the raw text is shown after ¥.
			try {
				float price = Float
						.parseFloat(hotelListItemObject.getLowestPrice());
				holder.price.setText("¥" + (int) price);
			} catch (Exception e) {
				holder.price.setText("¥"
						+ hotelListItemObject.getLowestPrice());
			}

			// An empty distance shows 暂无距离. Any other value is read as metres and divided by 1000.
			// Above 1 km it shows two decimals, so 2500 gives 2.50公里. At or below 1 km the raw
			// text is kept, so 800 gives 800米. A parse failure is caught and the field keeps its
			// previous text.
			try {
				DecimalFormat df = new DecimalFormat("0.00");
				if ("".equals(hotelListItemObject.getDistance())) {
					holder.distance.setText("暂无距离");
				} else {
					float distance = Float.parseFloat(hotelListItemObject
							.getDistance()) / 1000;
					if (distance > 1) {
						holder.distance.setText(df.format(distance) + "公里");
					} else {
						holder.distance.setText(hotelListItemObject
								.getDistance() + "米");
					}
				}
			} catch (Exception e) {

			}

			holder.roomType.setText(hotelListItemObject.getHotelStar());

			// The image is loaded only when showImages is set, with the activity passed to
			// displayImage together with the target view.
			if (activity.showImages) {
				activity.imageLoaderForList.displayImage(
						hotelListItemObject.getImagePath(), activity,
						holder.image);
			}
		}
		return convertView;
	}
}
