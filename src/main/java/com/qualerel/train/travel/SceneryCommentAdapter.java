/*
 * Binds activity.sceneryComments to list rows. A new row inflates scenery_comment_item and caches
 * its views in a SceneryCommentViewHolder set as the tag; recycled rows reuse it. Binding fills
 * grade, date, user and text, shows each of four detail sections only when its text is not empty,
 * shows a divider if any section shows, and shows a bonus line unless the amount is empty or "0".
 */
package com.qualerel.train.travel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Scenery.Comment;
import com.qualerel.train.R;

class SceneryCommentAdapter extends BaseAdapter {
	final TravelCommentActivity activity;

	SceneryCommentAdapter(TravelCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.sceneryComments == null?0:activity.sceneryComments.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.sceneryComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SceneryCommentViewHolder holder = null;
		if (null == convertView) {
			holder = new SceneryCommentViewHolder(activity);
			// Inflated with no parent, using the context held in activity.activity.
			convertView = View.inflate(activity.activity,
					R.layout.scenery_comment_item, null);
			holder.grade = (TextView) convertView
					.findViewById(R.id.tv_comment_grade);
			holder.person = (TextView) convertView
					.findViewById(R.id.tv_comment_person);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_scenery_comment_content);
			holder.service = (TextView) convertView
					.findViewById(R.id.scenery_comment_fuwu);
			holder.traffic = (TextView) convertView
					.findViewById(R.id.scenery_comment_jiaotong);
			holder.purchaseExperience = (TextView) convertView
					.findViewById(R.id.scenery_comment_shigouyu);
			holder.feeling = (TextView) convertView
					.findViewById(R.id.scenery_comment_ganwu);
			holder.divider = (ImageView) convertView
					.findViewById(R.id.line_devider);

			holder.bonus = (TextView) convertView
					.findViewById(R.id.tv_comment_amount);
			holder.date = (TextView) convertView
					.findViewById(R.id.tv_comment_date);
			convertView.setTag(holder);
		} else {
			holder = (SceneryCommentViewHolder) convertView.getTag();
		}

		Comment comment = (Comment) activity.sceneryComments
				.get(position);
		// A null entry leaves the reused row showing whatever it was last bound to.
		if (null != comment) {
			holder.grade.setText(comment.getGrade());
			holder.date.setText(comment.getAddtime());
			holder.person.setText(comment.getDpUser());
			holder.content.setText(comment.getContent().trim());
			// activity.initialized serves as a per-row scratch flag: cleared here, set by each
			// section that has text, and read below for the divider, so all four checks must run
			// between this reset and that read.
			activity.initialized = false;
			// Visibility is set on the text view's parent, so the whole section container appears
			// or disappears with its text.
			if (!"".equals(comment.getService())) {
				((View) holder.service.getParent()).setVisibility(View.VISIBLE);
				holder.service.setText(comment.getService().trim());
				activity.initialized = true;
			} else {
				((View) holder.service.getParent()).setVisibility(View.GONE);
			}
			if (!"".equals(comment.getTraffic())) {
				((View) holder.traffic.getParent()).setVisibility(View.VISIBLE);
				holder.traffic.setText(comment.getTraffic().trim());
				activity.initialized = true;
			} else {
				((View) holder.traffic.getParent()).setVisibility(View.GONE);
			}
			if (!"".equals(comment.getShiGouYu())) {
				((View) holder.purchaseExperience.getParent())
						.setVisibility(View.VISIBLE);
				holder.purchaseExperience.setText(comment.getShiGouYu().trim());
				activity.initialized = true;
			} else {
				((View) holder.purchaseExperience.getParent())
						.setVisibility(View.GONE);
			}
			if (!"".equals(comment.getGanWu())) {
				((View) holder.feeling.getParent()).setVisibility(View.VISIBLE);
				holder.feeling.setText(comment.getGanWu().trim());
				activity.initialized = true;
			} else {
				((View) holder.feeling.getParent()).setVisibility(View.GONE);
			}
			// E.g. a comment with only traffic text still gets the divider; with all four sections
			// empty it is removed.
			if (activity.initialized) {
				holder.divider.setVisibility(View.VISIBLE);
			} else {
				holder.divider.setVisibility(View.GONE);
			}
			// INVISIBLE rather than GONE keeps the bonus line's space in the layout; e.g. "12"
			// shows as the comment-bonus label followed by ¥12.
			if (TextUtils.isEmpty(comment.getDpJiangJin())
					|| "0".equals(comment.getDpJiangJin())) {
				holder.bonus.setVisibility(View.INVISIBLE);
			} else {
				holder.bonus.setVisibility(View.VISIBLE);
				holder.bonus.setText("点评奖金¥" + comment.getDpJiangJin());
			}
		}

		return convertView;
	}
}
