/*
 * Backs the certificate-type list of InterCertificatePopupWindow and reads all of its data from
 * that popup. It makes one row per entry of certificateTypeIds, each showing the matching type
 * name and the number stored for that type id. The row at the popup's selectedIndex is drawn green
 * with a check icon. Every other row is drawn dark with the icon hidden.
 */
package com.qualerel.train.myWidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class CertificateListAdapter extends BaseAdapter {
	final InterCertificatePopupWindow popup;

	CertificateListAdapter(InterCertificatePopupWindow popup) {
		super();
		this.popup = popup;
	}

	@Override
	public int getCount() {
		return popup.certificateTypeIds.length;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		CertificateListViewHolder viewHolder;
		// A new row is inflated, with its views cached in a holder tag, only when convertView is
		// null; recycled rows reuse the tag.
		if (convertView == null) {
			viewHolder = new CertificateListViewHolder(this);
			convertView = popup.inflater.inflate(
					R.layout.flight_certificate_list_item, null);
			viewHolder.typeText = (TextView) convertView
					.findViewById(R.id.tv_certificate_type);
			viewHolder.numberText = (TextView) convertView
					.findViewById(R.id.tv_certificate_num);
			viewHolder.checkIcon = (ImageView) convertView
					.findViewById(R.id.iv_check);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CertificateListViewHolder) convertView
					.getTag();
		}
		viewHolder.typeText
				.setText(popup.certificateTypeNames[position]);
		// The popup puts an empty string under every type id before adding the passenger's
		// numbers, so each shown type gets text here.
		viewHolder.numberText
				.setText(popup.certificateNumbers
						.get(popup.certificateTypeIds[position]));
		// 当前项目被选中后, 背景和前景会产生变化
		if (popup.selectedIndex == position) {
			viewHolder.typeText.setTextColor(popup.activity.getResources()
					.getColor(R.color.green));
			viewHolder.numberText.setTextColor(popup.activity.getResources()
					.getColor(R.color.green));
			viewHolder.checkIcon.setVisibility(View.VISIBLE);
			viewHolder.checkIcon.setBackgroundResource(R.drawable.icon_gou);
		} else {
			viewHolder.typeText.setTextColor(popup.activity.getResources()
					.getColor(R.color.c_tcolor_dark));
			viewHolder.numberText.setTextColor(popup.activity.getResources()
					.getColor(R.color.c_tcolor_dark));
			viewHolder.checkIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
