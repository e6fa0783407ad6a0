/*
 * Builds certificate rows for the owning popup. It reads the type names, type ids, number-by-type
 * map, checked position, inflater and activity from that popup. The row count follows the id
 * array, so the names array has to be at least as long as the id array.
 */
package com.qualerel.train.myWidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class CertificateAdapter extends BaseAdapter {
	final CertificatePopupWindow owner;

	CertificateAdapter(CertificatePopupWindow popup) {
		owner = popup;
	}

	@Override
	public int getCount() {
		return owner.certificateTypeIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a certificate object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CertificateViewHolder holder = null;
		if (convertView == null) {
			holder = new CertificateViewHolder(this);
			convertView = owner.inflater.inflate(
					R.layout.flight_certificate_list_item, null);
			holder.label = (TextView) convertView
					.findViewById(R.id.tv_certificate_type);
			holder.numberLabel = (TextView) convertView
					.findViewById(R.id.tv_certificate_num);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.iv_check);
			convertView.setTag(holder);
		} else {
			holder = (CertificateViewHolder) convertView.getTag();
		}

		holder.label.setText(owner.certificateTypes[position]);

		// The number shown is looked up under the type id at this position, so the names and ids
		// arrays must line up index for index. The looked-up value is cast to text for display.
		holder.numberLabel.setText((CharSequence) owner.credentialNoByType
				.get(owner.certificateTypeIds [position]));

		// A selected row turns both texts green and shows the check icon. Other rows reset both
		// texts to dark and hide the icon, because recycled rows keep their old styling.
		if (owner.selectedPosition == position) {
			holder.label.setTextColor(owner.activity.getResources().getColor(
					R.color.green));
			holder.numberLabel.setTextColor(owner.activity.getResources()
					.getColor(R.color.green));
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.checkIcon.setBackgroundResource(R.drawable.icon_gou);
		} else {
			holder.label.setTextColor(owner.activity.getResources().getColor(
					R.color.c_tcolor_dark));
			holder.numberLabel.setTextColor(owner.activity.getResources()
					.getColor(R.color.c_tcolor_dark));
			holder.checkIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
