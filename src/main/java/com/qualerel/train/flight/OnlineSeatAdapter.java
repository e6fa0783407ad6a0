/*
 * Shows one row for each entry of the activity's seats list, reading each field from that list by
 * position. Rows reuse an OnlineSeatViewHolder stored on the view tag, so child views are looked
 * up only when a row is first inflated.
 */
package com.qualerel.train.flight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

/**
 * 显示网上选座的Adapter
 */
public class OnlineSeatAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	final FlightOnlineSeatSelectionActivity activity;

	public OnlineSeatAdapter(
			final FlightOnlineSeatSelectionActivity activity,
			final Context context) {
		this.activity = activity;

		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Rows are read from activity.seats by position. getItem and getItemId play no part in
		// binding.
		return activity.seats.size();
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

		OnlineSeatViewHolder holder = null;
		// A new row is inflated and its views are found once; a recycled row gets its holder back
		// from getTag.
		if (convertView == null) {

			holder = new OnlineSeatViewHolder(activity);
			convertView = inflater.inflate(R.layout.flight_online_item, null);
			holder.companyName = (TextView) convertView
					.findViewById(R.id.flight_online_company);
			holder.hint = (TextView) convertView
					.findViewById(R.id.flight_online_hint);
			holder.leftLogo = (ImageView) convertView
					.findViewById(R.id.flight_online_img_left);
			holder.rightLogo = (ImageView) convertView
					.findViewById(R.id.flight_online_img_right);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_online_item);

			convertView.setTag(holder);

		} else {
			holder = (OnlineSeatViewHolder) convertView.getTag();
		}

		// The first row gets the top cell background and every other row the middle one. It is set
		// on itemLayout rather than on the row itself, and on every bind because rows are
		// recycled.
		int resId = R.drawable.selector_cell_top;
		if (position != 0) {
			resId = R.drawable.selector_cell_middle;
		}
		holder.itemLayout.setBackgroundResource(resId);

		// The left logo comes from AppUtils.getCountryIcon, called with the airline company code
		// and the activity's resources.
		holder.leftLogo.setImageDrawable(AppUtils.getCountryIcon(
				activity.getResources(), activity.seats
						.get(position).getAirCompanyCode()));

		holder.companyName.setText(activity.seats
				.get(position).getAirCompany());
		holder.hint.setText(activity.seats
				.get(position).getSelectDesc());
		return convertView;
	}

}
