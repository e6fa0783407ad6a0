/*
 * Renders a BottomPickerDialog's string array as checkable rows, reading items, selectedIndex and
 * context from the dialog. The selected row is green with a check image; the others are dark with
 * none.
 */
package com.qualerel.train.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class PickerAdapter extends BaseAdapter {
	
	final BottomPickerDialog dialog;
	LayoutInflater inflater;
	
	public PickerAdapter(BottomPickerDialog dialog) {
		this.dialog = dialog;
		inflater = LayoutInflater.from(dialog.context);
	}

	@Override
	public int getCount() {
		// A null item array shows an empty list instead of failing.
		if (dialog.items != null) {
			return dialog.items.length;
		}
		return 0;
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
		PickerViewHolder holder = null;

		// Rows are inflated once and recycled through the holder stored in the tag.
		if (convertView == null) {
			holder = new PickerViewHolder(this);

			convertView = inflater.inflate(R.layout.flight_history_list_item_check, null);
			holder.textView = (TextView) convertView.findViewById(R.id.filter_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.filter_checkbox);

			convertView.setTag(holder);
		} else {
			holder = (PickerViewHolder) convertView.getTag();
		}

		holder.textView.setText(dialog.items[position]);
		// Both branches set the color and the visibility, because recycled rows keep their last
		// styling.
		if (dialog.selectedIndex == position) {
			holder.textView.setTextColor(dialog.context.getResources().getColor(R.color.green));
			holder.imageView.setVisibility(View.VISIBLE); // 视图选中对象
			holder.imageView.setBackgroundResource(R.drawable.icon_gou); // check box show
		} else {
			holder.textView.setTextColor(dialog.context.getResources().getColor(R.color.c_tcolor_dark));
			holder.imageView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
