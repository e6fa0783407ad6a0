/*
 * Renders a CountPopupWindow's string items as checkable rows. It reads items, selectedIndex,
 * enabled, inflater and context directly from that popup, so changes to those fields show once the
 * list redraws.
 */
package com.qualerel.train.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

public class CountAdapter extends BaseAdapter {

	final CountPopupWindow popup;

	public CountAdapter(CountPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public int getCount() {
		return popup.items.size();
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

		CountViewHolder holder = null;

		// Views are recycled through the holder kept in the tag.
		if (convertView == null) {
			holder = new CountViewHolder(this);

			convertView = popup.inflater.inflate(R.layout.flight_history_list_item_check, null);
			holder.textView = (TextView) convertView.findViewById(R.id.filter_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.filter_checkbox);

			convertView.setTag(holder);
		} else {
			holder = (CountViewHolder) convertView.getTag();
		}

		holder.textView.setText(popup.items.get(position).toString());

		// Both branches reset the color and the check visibility, because recycled rows keep their
		// earlier styling.
		if (popup.selectedIndex == position) {
			// set color for title
			holder.textView.setTextColor(popup.context.getResources().getColor(R.color.green));
			// set check box
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setBackgroundResource(R.drawable.icon_gou); // check box show
		} else {
			// set color for title
			holder.textView.setTextColor(popup.context.getResources().getColor(R.color.c_tcolor_dark));
			// set check box
			holder.imageView.setVisibility(View.GONE);
		}

		// When the popup is disabled, this overrides the branch above, so no row looks selected
		// even if its index matches.
		if (!popup.enabled) {
			holder.textView.setTextColor(popup.context.getResources().getColor(R.color.c_tcolor_dark));
			holder.imageView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
