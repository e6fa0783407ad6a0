/*
 * Binds activity.travelComments to list rows, caching each inflated row's views in a
 * TravelCommentViewHolder kept as its tag. A row shows the date part of the creation time, the
 * text, a rating label, the author and, when the amount is positive, a bonus line.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelCommentInfo;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class TravelCommentAdapter extends BaseAdapter{
	final TravelCommentActivity activity;

	TravelCommentAdapter(TravelCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// No null check here, so activity.travelComments must be set before the list asks for its
		// count.
		return activity.travelComments.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.travelComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TravelCommentViewHolder holder = null;
		if (convertView == null) {
			holder = new TravelCommentViewHolder(activity);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_travel_comment, parent, false);
			holder.date = (TextView) convertView.findViewById(R.id.tv_hotel_comment_date);
			holder.content = (TextView) convertView.findViewById(R.id.tv_hotel_comment_content);
			holder.grade = (TextView) convertView.findViewById(R.id.tv_comment_grade);
			holder.user = (TextView) convertView.findViewById(R.id.tv_comment_user);
			holder.bonus = (TextView) convertView.findViewById(R.id.tv_comment_bound);
			convertView.setTag(holder);
		} else {
			holder = (TravelCommentViewHolder) convertView.getTag();
		}
		TravelCommentInfo travelCommentInfo = (TravelCommentInfo) activity.travelComments
				.get(position);
		// Same cut as the hotel rows: text before the first space, or the whole string when there
		// is none or it comes first.
		String str = travelCommentInfo.getCreateDate().substring(0, travelCommentInfo.getCreateDate().indexOf(" ") > 0?travelCommentInfo.getCreateDate().indexOf(" "):travelCommentInfo.getCreateDate().length());
		holder.date.setText(str);
		holder.content.setText(travelCommentInfo.getContent());
		// The scale runs the other way from the hotel adapter: "3" is good, "2" neutral, "1" bad;
		// other values leave the label unchanged.
		if ("3".equals(travelCommentInfo.getOverallRating())) {
			holder.grade.setText("好评");
		} else if ("2".equals(travelCommentInfo.getOverallRating())) {
			holder.grade.setText("中评");
		} else if ("1".equals(travelCommentInfo.getOverallRating())) {
			holder.grade.setText("差评");
		}

		holder.user.setText(travelCommentInfo.getCreator());
		// Any parse failure, such as a missing or non-numeric amount, hides the bonus just as zero
		// or a negative does; e.g. "8" shows ¥8.
		try {
			if (Integer.valueOf(travelCommentInfo.getPackagecommentPrice()) > 0) {
				holder.bonus.setText("点评奖金¥" + travelCommentInfo.getPackagecommentPrice());
				holder.bonus.setVisibility(View.VISIBLE);
			} else {
				holder.bonus.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			holder.bonus.setVisibility(View.GONE);
		}

		return convertView;
	}

}
