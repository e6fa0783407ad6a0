/*
 * Adapter for the order type picker. It has one row per entry of the activity's tabNames; each row
 * shows the name and is colored green when the name matches the text on typeButton.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class MemberWaitCommentTypeAdapter extends BaseAdapter {
	final MemberWaitCommentActivity activity;

	public MemberWaitCommentTypeAdapter(MemberWaitCommentActivity act) {
		this.activity = act;
	}

	public int getCount() {
		return this.activity.tabNames.length;
	}

	public Object getItem(int position) {
		return this.activity.tabNames[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call through the shared MyBaseActivity.layoutInflater,
		// with no parent.
		View v = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_member_waitcomment_type, null);
		TextView tv_type=(TextView) v.findViewById(R.id.tv_type);
		tv_type.setText(this.activity.tabNames[position]);
		// The row that matches the current type text is green; all other rows use the dark grey
		// color.
		if (this.activity.typeButton.getText().equals(this.activity.tabNames[position])) {
			tv_type.setTextColor(this.activity.getResources().getColor(R.color.green));
		}
		else {
			tv_type.setTextColor(this.activity.getResources().getColor(R.color.c_tcolor_dark_grey));
		}
		return v;
	}
}
