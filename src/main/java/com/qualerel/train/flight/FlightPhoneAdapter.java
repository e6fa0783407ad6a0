/*
 * Fills the airline phone list from the activity's telList, one row per entry. Each row shows a
 * logo looked up by airline code, the airline name and the phone number. Row views are inflated
 * once, and their child views are cached in a FlightPhoneViewHolder kept as the view's tag.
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

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Flight.TelListObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

public class FlightPhoneAdapter extends BaseAdapter {

	final FlightPhoneActivity activity;
	private LayoutInflater inflater;

    /**
     * The inflater comes from the given context rather than from the activity field.
     */
    public FlightPhoneAdapter(FlightPhoneActivity activity, Context context) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

	@Override
	public int getCount() {
		return activity.telList.size();
	}

	/**
	 * Rows are read directly from activity.telList, so this returns null and getItemId returns 0.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FlightPhoneViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new FlightPhoneViewHolder(activity);
			convertView = inflater.inflate(R.layout.flight_phone_item,
					null);
			viewHolder.telText = (TextView) convertView
					.findViewById(R.id.flight_phone_tv);
			viewHolder.companyText = (TextView) convertView
					.findViewById(R.id.flight_phone_company);
			viewHolder.logoImage = (ImageView) convertView
					.findViewById(R.id.flight_phone_img);
			viewHolder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_phone_item);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (FlightPhoneViewHolder) convertView
					.getTag();
		}

		// Only position 0 gets the top-cell background, and all other rows get the middle one. It
		// is set on itemLayout on every bind so recycled rows are corrected.
		int backgroundId = (position == 0) ? R.drawable.selector_cell_top
				: R.drawable.selector_cell_middle;
		viewHolder.itemLayout.setBackgroundResource(backgroundId);

		TelListObject telList = activity.telList.get(position);

		// 航空公司图标
		viewHolder.logoImage.setImageDrawable(AppUtils.getCountryIcon(
				activity.getResources(), telList.getAirCompanyCode()));
		// 航空公司名称
		viewHolder.companyText.setText(telList.getAirCompanyName());
		// 电话号码
		viewHolder.telText.setText(telList.getTelNo());

		// 长按事件
		LongPressPopup LongPressPopupOnAirplane = new LongPressPopup(
				activity.activity, "3");
		
		// A new LongPressPopup, built with the argument "3" as given, is attached to the phone
		// number text each time the row is bound.
		viewHolder.telText.setOnLongClickListener(LongPressPopupOnAirplane);

		return convertView;
	}
}
