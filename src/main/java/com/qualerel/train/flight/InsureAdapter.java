/*
 * Binds the activity's insureList to rows of an insurance picker list, reading insureList and
 * currentIndex from the activity at each call instead of keeping its own copy. Rows are inflated
 * once and their views cached in an InsureViewHolder set as the view tag, so recycled rows reuse
 * them. The row at currentIndex is drawn as selected, so moving the mark needs currentIndex
 * changed and the list redrawn.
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

import com.qualerel.entity.Flight.InsuranceObject;
import com.qualerel.train.R;

public class InsureAdapter extends BaseAdapter {
	final FlightInsureActivity activity;
	private LayoutInflater inflater;

	public InsureAdapter(FlightInsureActivity activity,
			Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Reads the live list each time; an empty list gives no rows.
	 */
	public int getCount() {
		return this.activity.insureList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	/**
	 * Every shown text, colour and visibility below is written on each branch of its test, so a
	 * recycled row keeps nothing from the row it showed before.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		InsureViewHolder holder;
		if (convertView == null) {
			holder = new InsureViewHolder(this.activity);
			convertView = this.inflater.inflate(R.layout.flight_insure_lv_item,
					null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.insure_text);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.insure_price);
			holder.hintText = (TextView) convertView
					.findViewById(R.id.insure_hint);
			holder.checkBox = (ImageView) convertView
					.findViewById(R.id.insure_checkbox);
			holder.itemLayout = ((RelativeLayout) convertView
					.findViewById(R.id.rl_insure));
			convertView.setTag(holder);
		} else {
			holder = (InsureViewHolder) convertView.getTag();
		}
		// Row 0 gets the top-cell background and all others the middle one; set on the row view
		// itself.
		convertView.setBackgroundResource(position == 0 ? R.drawable.selector_cell_top
				: R.drawable.selector_cell_middle);
		// The selected row shows the check mark and green text. Other rows hide the check as
		// INVISIBLE, which keeps its space so the text does not shift.
		if (position == this.activity.currentIndex) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox
					.setImageResource(R.drawable.icon_gou);
			holder.titleText.setTextColor(this.activity
					.getResources().getColor(R.color.green));
			holder.priceText.setTextColor(this.activity
					.getResources().getColor(R.color.green));
		} else {
			holder.checkBox.setVisibility(View.INVISIBLE);
			holder.titleText.setTextColor(this.activity
					.getResources().getColor(R.color.c_tcolor_dark_grey));
			holder.priceText.setTextColor(this.activity
					.getResources().getColor(R.color.c_tcolor_dark_grey));
		}
		String typeName = this.activity.insureList.get(position)
				.getInsureTypeName();
		// A null type name gets the fixed label text instead of a name.
		if (typeName == null)
			holder.titleText.setText("我不需要购买保险");
		else
			holder.titleText.setText(""
					+ typeName);
		String price = this.activity.insureList.get(position)
				.getPrice();
		// Prices are cut at the first dot, not rounded: "20.00" shows 20 and "10.9" shows 10. Only
		// the exact string "0" hides the price, so "0.00" still shows 0.
		if (price.contains(".")) {
			price = price.substring(0, price.indexOf("."));
			holder.priceText.setVisibility(View.VISIBLE);
		} else if (price.equals("0")) {
			holder.priceText.setVisibility(View.GONE);
			// The text set below then reads null with the suffix, but the view is GONE so it is
			// not seen.
			price = null;
		} else {
			holder.priceText.setVisibility(View.VISIBLE);
		}
		holder.priceText.setText(price + "元/份");
		String amount = this.activity.insureList
				.get(position).getInsureAmount();
		// A null or empty amount clears the hint, so a recycled row keeps no old text; "100000"
		// shows as (100000).
		if ((amount != null) && (!"".equals(amount)))
			holder.hintText.setText("(" + amount + ")");
		else
			holder.hintText.setText("");
		return convertView;
	}
}
