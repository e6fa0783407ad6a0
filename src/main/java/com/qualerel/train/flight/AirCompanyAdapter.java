/*
 * Feeds the activity's airCompanyPubList into a list of print points, with one freshly inflated
 * row per entry showing station name, working hours and address. The activity's printIndex decides
 * which row shows the checked image. Each row's AirCompanyClickListener changes that index and
 * asks the activity's printAdapter to redraw, so selection state lives in the activity rather than
 * here.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.AirCompanyPubObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 机场打印点列表Adapter
 */
class AirCompanyAdapter extends BaseAdapter {
	final FlightReimbursementActivity activity;

	AirCompanyAdapter(FlightReimbursementActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows until the data is set.
		return activity.airCompanyPubList == null ? 0 : activity.airCompanyPubList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the entry; code that needs the object reads
		// airCompanyPubList directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call and ignores convertView, so no view is recycled; with a
		// null parent, the layout params of the XML root are not applied.
		RelativeLayout convertView_new = (RelativeLayout) MyBaseActivity.layoutInflater.inflate(R.layout.print_item_layout, null);
		TextView print_airport_name = (TextView) convertView_new.findViewById(R.id.print_airport_name);
		TextView print_enable_time = (TextView) convertView_new.findViewById(R.id.print_enable_time);
		TextView new_print_address_desc = (TextView) convertView_new.findViewById(R.id.new_print_address_desc);
		ImageView new_print_select_img = (ImageView) convertView_new.findViewById(R.id.new_print_select_img);
		final AirCompanyPubObject airCompanyPubObject = activity.airCompanyPubList.get(position);
		print_airport_name.setText(airCompanyPubObject.getAirportStationName());
		String startTime = activity.formatWorkTime(airCompanyPubObject.getStartWorkTime());
		String endTime = activity.formatWorkTime(airCompanyPubObject.getEndWorkTime());
		// Joins the two formatted times with " -", so values formatted as 08:00 and 20:00 display
		// as "08:00 -20:00".
		print_enable_time.setText(startTime + " -" + endTime);
		new_print_address_desc.setText(airCompanyPubObject.getAirportStationAddr());
		int backgroundId;
		// Only position 0 gets the top-cell background; every other row uses the middle one.
		if (position == 0) {
			backgroundId = R.drawable.selector_cell_top;
		} else {
			backgroundId = R.drawable.selector_cell_middle;
		}
		convertView_new.setBackgroundResource(backgroundId);
		if (activity.printIndex == position) {
				new_print_select_img.setImageResource(R.drawable.btn_gouxuan_down);
		} else {
			new_print_select_img.setImageResource(R.drawable.btn_gouxuan_up);
		}
		convertView_new.setOnClickListener(new AirCompanyClickListener(this, position, airCompanyPubObject));
		return convertView_new;
	}
}
