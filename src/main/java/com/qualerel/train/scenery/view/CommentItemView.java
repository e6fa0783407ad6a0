/*
 * Builds one row of a scenery comment list from a fixed layout. The constructor inflates the
 * layout into this view, looks up every child once and attaches a long-press popup to the content
 * text and the four section texts. bindComment can then be called again on the same instance,
 * because each optional part is set visible or hidden on every call. It returns the row itself, so
 * a caller can add it to a container directly.
 */
package com.qualerel.train.scenery.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.train.R;

public class CommentItemView extends RelativeLayout
{
	TextView serviceView, dateView, personView, trafficView, contentView,shopView,ganWuView,amountView, lineView;
	ImageView dividerView;
	RatingBar ratingBar;

	public CommentItemView(final Context context)
	{
		super(context);
		inflate(context, R.layout.scenery_comment_detail_item, this);

		dateView = (TextView) findViewById(R.id.tv_comment_date);
		personView = (TextView) findViewById(R.id.tv_comment_person);
		contentView = (TextView) findViewById(R.id.tv_scenery_comment_content);
		serviceView = (TextView) findViewById(R.id.scenery_comment_fuwu);
		trafficView = (TextView) findViewById(R.id.scenery_comment_jiaotong);
		shopView= (TextView) findViewById(R.id.scenery_comment_shigouyu);
		ganWuView = (TextView) findViewById(R.id.scenery_comment_ganwu);
		amountView = (TextView) findViewById(R.id.tv_comment_amount);
		lineView = (TextView) findViewById(R.id.line);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		dividerView = (ImageView) findViewById(R.id.line_devider);
		

		contentView.setOnLongClickListener(new LongPressPopup(context,"4"));
		serviceView.setOnLongClickListener(new LongPressPopup(context,"4"));
		trafficView.setOnLongClickListener(new LongPressPopup(context, "4"));
		shopView.setOnLongClickListener(new LongPressPopup(context,"4"));
		ganWuView.setOnLongClickListener(new LongPressPopup(context,"4"));
	}

	public RelativeLayout bindComment(Comment comment, boolean isLast)
	{
		// The bottom line shows only under the last comment, and is removed for every other row.
		if (isLast)
		{
			lineView.setVisibility(View.VISIBLE);
		}
		else
		{
			lineView.setVisibility(View.GONE);
		}

		dateView.setText(comment.getAddtime());
		personView.setText(comment.getDpUser());
		// Content must be non-null, because trim() throws a NullPointerException on null.
		contentView.setText(comment.getContent().trim());
		// Becomes true if any of the four optional sections has text, and decides below whether
		// the divider shows.
		boolean hasBoard = false;
		
		/**
		 * 判断"服务"数据，是否有相应的标题
		 */
		if (!"".equals(comment.getService()))
		{
			((View) serviceView.getParent()).setVisibility(View.VISIBLE);
			// The check compares only against "", so the getter must not return null: a null
			// passes the check and trim() then throws. Each section hides or shows the parent of
			// its text view, so the section's title goes with it.
			serviceView.setText(comment.getService().trim());
			hasBoard = true;
		}
		else
		{
			((View) serviceView.getParent()).setVisibility(View.GONE);
		}
		/**
		 * 判断"交通"数据，是否有相应的标题
		 */
		if (!"".equals(comment.getTraffic()))
		{
			((View) trafficView.getParent()).setVisibility(View.VISIBLE);
			trafficView.setText(comment.getTraffic().trim());
			hasBoard = true;
		}
		else
		{
			((View) trafficView.getParent()).setVisibility(View.GONE);
		}
		/**
		 * 判断"购物娱乐"数据，是否有相应的标题
		 */
		if (!"".equals(comment.getShiGouYu()))
		{
			((View) shopView.getParent()).setVisibility(View.VISIBLE);
			shopView.setText(comment.getShiGouYu().trim());
			hasBoard = true;
		}
		else
		{
			((View) shopView.getParent()).setVisibility(View.GONE);
		}
		/**
		 * 判断"感悟"数据，是否有相应的标题
		 */
		if (!"".equals(comment.getGanWu()))
		{
			((View) ganWuView.getParent()).setVisibility(View.VISIBLE);
			ganWuView.setText(comment.getGanWu().trim());
			hasBoard = true;
		}
		else
		{
			((View) ganWuView.getParent()).setVisibility(View.GONE);
		}

		// For example, a comment with only traffic text sets hasBoard, so the divider shows; with
		// all four empty it is removed.
		if (hasBoard)
		{
			dividerView.setVisibility(View.VISIBLE);
		}
		else
		{
			dividerView.setVisibility(View.GONE);	
		}
		// INVISIBLE keeps the amount's space in the layout, unlike GONE. A bonus of "0" or an
		// empty one hides it, while "5" shows "点评奖金¥5".
		if (TextUtils.isEmpty(comment.getDpJiangJin()) || "0".equals(comment.getDpJiangJin()) )
		{	
			amountView.setVisibility(View.INVISIBLE);
		}
		else 
		{
			amountView.setVisibility(View.VISIBLE);
			amountView.setText("点评奖金¥" + comment.getDpJiangJin());
		}
		return this;
	}
}
