/*
 * Renders the popup's saved route history as checkable rows, each showing the start and arrival
 * city names joined by a dash. It reads the live history list and selected index from the popup.
 * Clearing that list and then notifying the adapter therefore yields zero rows.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

public class CityHistoryAdapter extends BaseAdapter {

	final CityHistoryPopupWindow popup;
	private LayoutInflater inflater;

	public CityHistoryAdapter(CityHistoryPopupWindow popup, Context context) {
		this.popup = popup;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return popup.histories.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or id is exposed; clicks are handled through positions into the popup's
		// history list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityHistoryViewHolder holder = null;

		if (convertView == null) {
			holder = new CityHistoryViewHolder(popup);
			convertView = inflater.inflate(R.layout.flight_history_list_item_check, null);

			holder.label = (TextView) convertView.findViewById(R.id.filter_text);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.filter_checkbox);

			convertView.setTag(holder);
		} else {
			holder = (CityHistoryViewHolder) convertView.getTag();
		}

		// A history from city A to city B is labelled A—B.
		String label = popup.histories.get(position).getStartCityName() + "—"
		        + popup.histories.get(position).getArriveCityName();
		holder.label.setText(label);

		// When selectedIndex is -1, no position matches, so every row shows dark text and no
		// check.
		if (popup.selectedIndex == position) {
			holder.label.setTextColor(popup.activity.getResources().getColor(R.color.green));
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.checkIcon.setBackgroundResource(R.drawable.icon_gou);
		} else {
			holder.label.setTextColor(popup.activity.getResources().getColor(R.color.c_tcolor_dark));
			holder.checkIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
