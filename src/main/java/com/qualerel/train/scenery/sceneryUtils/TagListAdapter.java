/*
 * Backs a list of strings with one row per item, can stretch the rows so they fill listHeight
 * exactly, and highlights the row at selectedPosition; getItem and getItemId both return the
 * position itself.
 */
package com.qualerel.train.scenery.sceneryUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 文本列表适配器
 */

public class TagListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * -1 matches no row, so nothing is highlighted until a caller sets it.
	 */
	public int selectedPosition = -1;
	private String items[];
	public int listHeight = 0;
	public int listWidth = 0;
	public int extraCount = 0;

	// 接受加载器
	public TagListAdapter(LayoutInflater inflater, String items[]) {
		this.inflater = inflater;
		this.items = items;
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.listview_adapter_textview, null);

		TextView text = (TextView) view.findViewById(R.id.tv_text);
		if (listHeight > 0) {
			// Hands out the remainder one pixel at a time to the first rows: listHeight 100 with 3
			// items gives m = 1, so row 0 is 34 high and rows 1 and 2 are 33, which adds up to
			// 100.
			int m = listHeight % getCount();
			int add = 0;
			if (m > 0 && position < m) {
				add = 1;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, listHeight / getCount() + add);
			text.setLayoutParams(params);
		}
		text.setText(items[position]);

		// 如果被选中就显示灰色背景，否则就背景透明
		if (position == selectedPosition) {
			view.setBackgroundColor(0xFF9EA5AC);

		} else {
			view.setBackgroundResource(android.R.color.transparent);
		}

		return view;
	}
}
