/*
 * Feeds activity.hotelComments into a list as read-only rows. A new row inflates
 * listitem_hotel_comment and caches its views in a HotelCommentViewHolder kept as the tag, so
 * recycled rows skip the lookups. Each row shows the date part, text, rating label with score,
 * room type and a bonus that is hidden when zero.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelCommentObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.text.DecimalFormat;

class HotelCommentAdapter extends BaseAdapter {

	final TravelCommentActivity activity;

	public HotelCommentAdapter(TravelCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be attached before comments arrive.
		return activity.hotelComments != null ? activity.hotelComments.size() : 0;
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
		HotelCommentViewHolder holder = null;
		if (convertView == null) {
			holder = new HotelCommentViewHolder(activity);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_hotel_comment, parent, false);
			holder.date = (TextView) convertView.findViewById(R.id.tv_hotel_comment_date);
			holder.content = (TextView) convertView.findViewById(R.id.tv_hotel_comment_content);
			holder.grade = (TextView) convertView.findViewById(R.id.tv_comment_grade);
			holder.bonus = (TextView) convertView.findViewById(R.id.tv_comment_bonus);
			holder.roomType = (TextView) convertView.findViewById(R.id.tv_room_type);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_hotel_item_bg);
			holder.bonusLayout = (LinearLayout) convertView.findViewById(R.id.ll_comment_onus);
			convertView.setTag(holder);
		} else {
			holder = (HotelCommentViewHolder) convertView.getTag();
		}
		// The background is reset on every bind because rows are recycled; only position 0 gets
		// the top cell.
		if (position == 0) {
			holder.background.setBackgroundResource(R.drawable.selector_cell_top);
		} else {
			holder.background.setBackgroundResource(R.drawable.selector_cell_middle);
		}

		HotelCommentObject hotelCommentObject = (HotelCommentObject) activity.hotelComments.get(position);
		// Keeps the text before the first space, e.g. "ab cd" gives "ab"; with no space, or one at
		// index 0, the whole string stays.
		holder.date.setText(hotelCommentObject.getCreateDate().substring(0, hotelCommentObject.getCreateDate().indexOf(" ") > 0?hotelCommentObject.getCreateDate().indexOf(" "):hotelCommentObject.getCreateDate().length()));
		holder.content.setText(hotelCommentObject.getContent());
		// One decimal place with no forced leading zero, e.g. 4.56 shows as 4.6 and 0.5 as .5.
		DecimalFormat dc = new DecimalFormat("#.0");
		double num = Double.valueOf(hotelCommentObject.getdPPoints());

		// "1", "2" and "3" map to the good, neutral and bad labels plus the score; other ratings
		// leave the text unchanged.
		if ("1".equals(hotelCommentObject.getOverallRating())) {
			holder.grade.setText("好评" + dc.format(num));
		} else if ("2".equals(hotelCommentObject.getOverallRating())) {
			holder.grade.setText("中评" + dc.format(num));
		} else if ("3".equals(hotelCommentObject.getOverallRating())) {
			holder.grade.setText("差评" + dc.format(num));
		}

		String price = hotelCommentObject.getdpPrice();
		// Hidden only for a non-null price equal to 0; a null price stays visible, and a
		// non-integer price makes parseInt throw.
		if (price != null && Integer.parseInt(price) == 0) {
			holder.bonusLayout.setVisibility(View.GONE);
		} else {
			holder.bonusLayout.setVisibility(View.VISIBLE);
			holder.bonus.setText(hotelCommentObject.getdpPrice());
		}
		
		holder.roomType.setText(hotelCommentObject.getRoomType());
		
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

}
