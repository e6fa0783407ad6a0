/*
 * Lists every entry of activity.purposes, a table whose column 0 is the key and column 1 the
 * label, with a check image on those in activity.selectedPurposes. Each row gets a checkbox
 * listener bound to its current state and a row listener that forwards taps to that checkbox.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class TravelCommentsPurposeAdapter extends BaseAdapter {

	final TravelCommentsPurposeActivity activity;

	TravelCommentsPurposeAdapter(TravelCommentsPurposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.purposes.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, ignoring convertView, so each bind creates
		// listeners that capture the current checked state.
		convertView = MyBaseActivity.layoutInflater.inflate(R.layout.puepose_item_layout, null);
		TextView purposeText = (TextView) convertView.findViewById(R.id.tv_purpose);
		ImageView checkBoxImg = (ImageView) convertView.findViewById(R.id.cb_purpose);
		purposeText.setText(activity.purposes[position][1]);
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.selector_cell_top);
		} else {
			convertView.setBackgroundResource(R.drawable.selector_cell_middle);
		}
		// Checked state is looked up by label, matching how PurposeCheckClickListener tests for
		// duplicates.
		boolean isChecked = activity.selectedPurposes.containsValue(activity.purposes[position][1]);
		if (isChecked) {
			checkBoxImg.setImageResource(R.drawable.icon_gou);
		} else {
			checkBoxImg.setImageResource(android.R.color.transparent);
		}
		
		checkBoxImg.setOnClickListener(new PurposeCheckClickListener(this, isChecked, position, checkBoxImg));
		convertView.setOnClickListener(new PurposeRowClickListener(this, checkBoxImg));

		return convertView;
	}
}
