/*
 * Binds a list of Comment entries to rows of the scenery comment layout, reusing rows through a
 * holder kept in each row's tag. Each row shows grade, date, author and trimmed content. Each of
 * four optional detail fields is shown only when its text is non-empty. A divider is shown only if
 * at least one detail is shown, and a bonus amount only when it is non-empty and not "0". The
 * content view and the four detail views get a long-press popup.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.train.R;

import java.util.ArrayList;

public class SceneryCommentAdapter extends BaseAdapter implements
		View.OnClickListener {

	private SceneryCommentViewHolder holder;
	/**
	 * getCount returns 0 when this list is null.
	 */
	public ArrayList<Comment> comments = new ArrayList<Comment>();
	/**
	 * Shared by all rows, so getView clears it before each row and sets it when any detail field
	 * is shown.
	 */
	private boolean hasDetail = false;
	private Context context;

	public SceneryCommentAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated and its child views are cached in a holder set as its tag, while
		// a recycled row returns its holder from the tag. For that reason every visibility below
		// is set on both branches, clearing whatever the previous comment left.
		holder = null;
		if (null == convertView) {
			holder = new SceneryCommentViewHolder(this);
			convertView = View
					.inflate(context, R.layout.scenery_comment_item, null);
			holder.gradeView = (TextView) convertView
					.findViewById(R.id.tv_comment_grade);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_comment_date);
			holder.personView = (TextView) convertView
					.findViewById(R.id.tv_comment_person);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_scenery_comment_content);
			holder.serviceView = (TextView) convertView
					.findViewById(R.id.scenery_comment_fuwu);
			holder.trafficView = (TextView) convertView
					.findViewById(R.id.scenery_comment_jiaotong);
			holder.shiGouYuView = (TextView) convertView
					.findViewById(R.id.scenery_comment_shigouyu);
			holder.ganWuView = (TextView) convertView
					.findViewById(R.id.scenery_comment_ganwu);
			holder.dividerView = (ImageView) convertView
					.findViewById(R.id.line_devider);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.tv_comment_amount);
			convertView.setTag(holder);
		} else {
			holder = (SceneryCommentViewHolder) convertView.getTag();
		}
		Comment comment = comments.get(position);
		// A null comment skips all binding, so the row's views keep their previous contents.
		if (comment != null) {
			holder.gradeView.setText(comment.getGrade());
			holder.dateView.setText(comment.getAddtime());
			holder.personView.setText(comment.getDpUser());
			// trim() is called directly, so the content must not be null here.
			holder.contentView.setText(comment.getContent().trim());
			// A new popup listener is attached on every bind, replacing the one from the row's
			// previous use.
			holder.contentView.setOnLongClickListener(new LongPressPopup(
					context, "4"));
			holder.serviceView.setOnLongClickListener(new LongPressPopup(
					context, "4"));
			holder.trafficView.setOnLongClickListener(new LongPressPopup(
					context, "4"));
			holder.shiGouYuView.setOnLongClickListener(new LongPressPopup(
					context, "4"));
			holder.ganWuView.setOnLongClickListener(new LongPressPopup(context,
					"4"));
			
			hasDetail = false;
			// Each detail shows or hides the text view's whole parent container, not just the text
			// view.
			if (!TextUtils.isEmpty(comment.getService())) {
				((View) holder.serviceView.getParent())
						.setVisibility(View.VISIBLE);
				holder.serviceView.setText(comment.getService().trim());
				hasDetail = true;
			} else {
				((View) holder.serviceView.getParent()).setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(comment.getTraffic())) {
				((View) holder.trafficView.getParent())
						.setVisibility(View.VISIBLE);
				holder.trafficView.setText(comment.getTraffic().trim());
				hasDetail = true;
			} else {
				((View) holder.trafficView.getParent())
						.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(comment.getShiGouYu())) {
				((View) holder.shiGouYuView.getParent())
						.setVisibility(View.VISIBLE);
				holder.shiGouYuView.setText(comment.getShiGouYu().trim());
				hasDetail = true;
			} else {
				((View) holder.shiGouYuView.getParent())
						.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(comment.getGanWu())) {
				((View) holder.ganWuView.getParent()).setVisibility(View.VISIBLE);
				holder.ganWuView.setText(comment.getGanWu().trim());
				hasDetail = true;
			} else {
				((View) holder.ganWuView.getParent()).setVisibility(View.GONE);
			}

			// Example: a comment with only traffic text shows the traffic container and the
			// divider, and with all four empty every container and the divider are gone.
			if (hasDetail) {
				holder.dividerView.setVisibility(View.VISIBLE);
			} else {
				holder.dividerView.setVisibility(View.GONE);
			}
			// INVISIBLE keeps the amount's space in the layout. Example: "0" or an empty value
			// hides it, while "5" shows the fixed prefix followed by 5.
			if (TextUtils.isEmpty(comment.getDpJiangJin())
					|| "0".equals(comment.getDpJiangJin())) {
				holder.amountView.setVisibility(View.INVISIBLE);
			} else {
				holder.amountView.setVisibility(View.VISIBLE);
				String result = "点评奖金¥"
						+ comment.getDpJiangJin();
				holder.amountView.setText(result);
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}

}
