/*
 * Draws the activity's cardTypes as checkable rows. It reads the list and selectedIndex directly
 * from the activity on every call, so it always shows whatever list setData last stored. getItem
 * and getItemId return fixed values; callers look rows up in cardTypes by position.
 */
package com.qualerel.train.common.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

public class CreditCardListAdapter extends BaseAdapter {
	final CommonCreditCardListActivity activity;
	private LayoutInflater mInflater;
	public CreditCardListAdapter(CommonCreditCardListActivity activity, Context context) {
		this.activity = activity;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.cardTypes.size();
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

		CreditCardViewHolder holder = null;

		// A view is inflated once and then recycled, and its holder is kept in the tag for reuse.
		if (convertView == null) {
			holder = new CreditCardViewHolder(activity);

			convertView = mInflater.inflate(R.layout.simple_list_item_check, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.filter_text);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.filter_checkbox);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.filter_item);

			convertView.setTag(holder);
		} else {
			holder = (CreditCardViewHolder) convertView.getTag();
		}

		holder.nameView.setText(activity.cardTypes.get(position).getCreditCardTypeName());

		// The first row gets the top-cell background and every other row gets the middle one.
		if (position == 0) {
			holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_top);
		} else {
			holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_middle);
		}

		// Both branches set the color and the check visibility, because a recycled view keeps the
		// look of the row it last showed.
		if (activity.selectedIndex == position) {
			// set color for title
			holder.nameView.setTextColor(activity.getResources().getColor(R.color.green));
			// set check box
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setBackgroundResource(R.drawable.icon_gou); // check box show
		} else {
			// set color for title
			holder.nameView.setTextColor(activity.getResources().getColor(R.color.gray));
			// set check box
			holder.checkBox.setVisibility(View.GONE);
		}

		return convertView;
	}

}
