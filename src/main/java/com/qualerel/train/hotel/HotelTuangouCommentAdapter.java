/*
 * Binds activity.comments to a list, one row per GroupBuyComment, keyed only by position. New rows
 * are inflated once and store a CommentViewHolder as their tag. Recycled rows reuse that holder
 * and are only rebound. The count is read live from the list on every call.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Hotel.GroupBuyComment;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/** 团购评论列表Adapter */
class HotelTuangouCommentAdapter extends BaseAdapter {
	final HotelTuangouCommentActivity activity;

	public HotelTuangouCommentAdapter(HotelTuangouCommentActivity hotelTuangouCommentActivity) {
		activity = hotelTuangouCommentActivity;
	}

	@Override
	public int getCount() {
		return activity.comments.size();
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
		CommentViewHolder holder;
		// Only a new row is inflated and wired. Passing parent with false gives the row the
		// parent's layout params without attaching it, since the list attaches rows itself.
		if (convertView == null) {
			holder = new CommentViewHolder(activity);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_hotel_tg_comment, parent, false);
			holder.dateText = ((TextView) convertView.findViewById(R.id.tv_hotel_comment_date));
			holder.contentText = ((TextView) convertView.findViewById(R.id.tv_hotel_comment_content));
			// The long-press popup is attached once per inflated row, so recycled rows keep it.
			holder.contentText.setOnLongClickListener(new LongPressPopup(activity, "1"));
			holder.gradeText = ((TextView) convertView.findViewById(R.id.tv_comment_grade));
			holder.userText = ((TextView) convertView.findViewById(R.id.tv_comment_user));
			holder.roomTypeText = (TextView) convertView.findViewById(R.id.tv_room_type);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		GroupBuyComment bean = activity.comments.get(position);
		// The room type view is hidden on every bind, including recycled rows.
		holder.roomTypeText.setVisibility(View.GONE);
		// Keeps only the text before the first space, dropping a trailing time part. With no space
		// (index -1) or a leading space (index 0) the whole string is shown.
		holder.dateText.setText(bean.getCreateDate().substring(0, bean.getCreateDate().indexOf(" ") > 0 ? bean.getCreateDate().indexOf(" ") : bean.getCreateDate().length()));
		holder.contentText.setText(bean.getContent());
		// Ratings "1", "2" and "3" map to good, neutral and bad labels. For any other value the
		// grade text is left as it was.
		if ("1".equals(bean.getOverallRating())) {
			holder.gradeText.setText("好评");
		} else if ("2".equals(bean.getOverallRating())) {
			holder.gradeText.setText("中评");
		} else if ("3".equals(bean.getOverallRating())) {
			holder.gradeText.setText("差评");
		}
		holder.userText.setText(bean.getCreator());
		return convertView;
	}
}
