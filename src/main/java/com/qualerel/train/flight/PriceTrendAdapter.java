/*
 * Shows the activity's topThreeList as price trend rows with date, airline, flight number, price
 * and discount. A row view is inflated only when none is recycled, and its child views are kept in
 * a PriceTrendViewHolder set as the tag.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Flight.PriceTrendObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class PriceTrendAdapter extends BaseAdapter {

	final FlightPriceTrendDetailActivity activity;

    public PriceTrendAdapter(FlightPriceTrendDetailActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public int getCount() {
		return activity.topThreeList.size();
	}

	/**
	 * Rows read from activity.topThreeList directly, so this returns null and getItemId returns 0.
	 */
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
		PriceTrendViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PriceTrendViewHolder(activity);
			// The static MyBaseActivity.layoutInflater inflates with the parent but without
			// attaching, so the parent's layout params type applies.
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.flight_price_trend_list_item,
					parent, false);
			viewHolder.dateText = (TextView) convertView
					.findViewById(R.id.flight_price_trend_list_item_date);
			viewHolder.airlineText = (TextView) convertView
					.findViewById(R.id.flight_price_trend_list_item_Airline);
			viewHolder.flightNumText = (TextView) convertView
					.findViewById(R.id.flight_price_trend_list_item_flightNum);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.flight_price_trend_list_item_price);
			viewHolder.discountText = (TextView) convertView
					.findViewById(R.id.flight_price_trend_list_item_discount);
			// Row height scales with screen height as 50/640 of it, using integer division. For
			// example, a 1280-pixel screen gives 1280 * 50 / 640 = 100 pixels. It is set only on
			// newly inflated rows.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, activity.screenHeight * 50 / 640));

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PriceTrendViewHolder) convertView
					.getTag();
		}
		PriceTrendObject priceTrendObject = activity.topThreeList.get(position);
		// The date goes through the activity's formatDateText before display.
		viewHolder.dateText.setText(activity
				.formatDateText(priceTrendObject.getDate()));
		viewHolder.airlineText.setText(priceTrendObject.getAircompany());
		viewHolder.flightNumText.setText(priceTrendObject.getFno());
		// The price gets a ¥ prefix and the discount is wrapped as "(x折)".
		viewHolder.priceText.setText("¥" + priceTrendObject.getPrice());
		viewHolder.discountText.setText("(" + priceTrendObject.getDiscount()
				+ "折)");

		return convertView;
	}
}
