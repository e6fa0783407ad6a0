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

/**
 * Lists insurance options from activity.insureList and marks the row at activity.currentIndex.
 */
public class InsureAdapter extends BaseAdapter {
	final FlightInsureActivity activity;
	private LayoutInflater inflater;

	public InsureAdapter(FlightInsureActivity paramFlightInsureActivity,
			Context paramContext) {
		this.activity = paramFlightInsureActivity;
		this.inflater = LayoutInflater.from(paramContext);
	}

	public int getCount() {
		return this.activity.insureList.size();
	}

	public Object getItem(int paramInt) {
		return null;
	}

	public long getItemId(int paramInt) {
		return 0L;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		InsureViewHolder localInsureViewHolder;
		// Recycled rows carry their InsureViewHolder as the tag.
		if (paramView == null) {
			localInsureViewHolder = new InsureViewHolder(this.activity);
			paramView = this.inflater.inflate(R.layout.flight_insure_lv_item,
					null);
			localInsureViewHolder.titleText = (TextView) paramView
					.findViewById(R.id.insure_text);
			localInsureViewHolder.priceText = (TextView) paramView
					.findViewById(R.id.insure_price);
			localInsureViewHolder.hintText = (TextView) paramView
					.findViewById(R.id.insure_hint);
			localInsureViewHolder.checkBox = (ImageView) paramView
					.findViewById(R.id.insure_checkbox);
			localInsureViewHolder.itemLayout = ((RelativeLayout) paramView
					.findViewById(R.id.rl_insure));
			paramView.setTag(localInsureViewHolder);
		} else {
			localInsureViewHolder = (InsureViewHolder) paramView.getTag();
		}
		// The background is reset on every call because recycled views move between positions.
		paramView.setBackgroundResource(paramInt == 0 ? R.drawable.selector_cell_top
				: R.drawable.selector_cell_middle);
		// The selected row shows the check mark and green text. Other rows hide the check as
		// INVISIBLE (4), which keeps its space so the text does not shift.
		if (paramInt == this.activity.currentIndex) {
			localInsureViewHolder.checkBox.setVisibility(0);
			localInsureViewHolder.checkBox
					.setImageResource(R.drawable.icon_gou);
			localInsureViewHolder.titleText.setTextColor(this.activity
					.getResources().getColor(R.color.green));
			localInsureViewHolder.priceText.setTextColor(this.activity
					.getResources().getColor(R.color.green));
		} else {
			localInsureViewHolder.checkBox.setVisibility(4);
			localInsureViewHolder.titleText.setTextColor(this.activity
					.getResources().getColor(R.color.c_tcolor_dark_grey));
			localInsureViewHolder.priceText.setTextColor(this.activity
					.getResources().getColor(R.color.c_tcolor_dark_grey));
		}
		String str1 = ((InsuranceObject) this.activity.insureList.get(paramInt))
				.getInsureTypeName();
		// A null type name marks the "no insurance" row and gets a fixed label.
		if (str1 == null)
			localInsureViewHolder.titleText.setText("我不需要购买保险");
		else
			localInsureViewHolder.titleText.setText(""
					+ str1);
		String str2 = ((InsuranceObject) this.activity.insureList.get(paramInt))
				.getPrice();
		// The price must be non-null. The decimal part is cut off: "20.50" shows "20元/份". Only
		// exactly "0" hides the price, so "0.00" still shows "0元/份".
		if (str2.contains(".")) {
			str2 = str2.substring(0, str2.indexOf("."));
			localInsureViewHolder.priceText.setVisibility(0);
		} else if (str2.equals("0")) {
			localInsureViewHolder.priceText.setVisibility(8);
			str2 = null;
		} else {
			localInsureViewHolder.priceText.setVisibility(0);
		}
		localInsureViewHolder.priceText.setText(str2 + "元/份");
		String str3 = ((InsuranceObject) this.activity.insureList
				.get(paramInt)).getInsureAmount();
		// A non-empty amount is shown in parentheses. Otherwise the text is cleared so a recycled
		// row keeps no old hint.
		if ((str3 != null) && (!"".equals(str3)))
			localInsureViewHolder.hintText.setText("(" + str3 + ")");
		else
			localInsureViewHolder.hintText.setText("");
		return paramView;
	}
}
