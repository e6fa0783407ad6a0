/*
 * Builds icon-plus-text rows for NavigationMapActivity from two parallel arrays, labels and
 * iconResIds. getItem returns null and getItemId returns 0, so callers work with positions only.
 */
package com.qualerel.train.hotel;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

class NavigationMapItemAdapter extends BaseAdapter {
	final NavigationMapActivity activity;
	// 自定义数据
	String[] labels;
	/**
	 * labels must be set before the adapter is queried, and iconResIds must be at least as long as
	 * labels, because getCount uses labels.length while getView indexes both arrays by the same
	 * position.
	 */
	int[] iconResIds;

	NavigationMapItemAdapter(NavigationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.labels.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * convertView is never reused, so each call allocates a fresh TextView. setTextSize(18) is in
	 * sp, but the minimum height and paddings are raw pixels, so they do not scale with screen
	 * density.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 创建TextView
		TextView textView = new TextView(this.activity);
		// 设置显示的文字
		textView.setText(this.labels[position]);
		// 设置TextView的显示文字大小
		textView.setTextSize(18);
		// 设置TextView的布局对象
		textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// 让TextView的文字垂直居中
		textView.setGravity(Gravity.CENTER_VERTICAL);
		// 设置TextView的最小高度
		textView.setMinHeight(65);
		// 设置TextView字体颜色
		textView.setTextColor(Color.BLACK);
		// 设置TextView的ico
		textView.setCompoundDrawablesWithIntrinsicBounds(this.iconResIds[position], 0, 0, 0);
		// 设置TextView的补白
		textView.setPadding(15, 30, 15, 30);
		// 设置TextView的文字与ico的间隔
		textView.setCompoundDrawablePadding(15);
		return textView;
	}
}
