/*
 * Shows or hides the bill detail section of HotelBillSelectActivity when its switch is toggled,
 * and refreshes the bill info each time it is turned on.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.CompoundButton;

import com.qualerel.train.R;

class BillSelectCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final HotelBillSelectActivity activity;
	BillSelectCheckedListener(HotelBillSelectActivity activity) {

		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {


			this.activity.billDetailLayout.setVisibility(View.VISIBLE);
			// When hasRise is false, the rise row is hidden and the header gets the
			// cell_dancell_up background.
			if (!this.activity.hasRise) {
				this.activity.findViewById(R.id.page_hotel_bill_sel_rise_ll).setVisibility(View.GONE);
				this.activity.billHeaderLayout.setBackgroundResource(R.drawable.cell_dancell_up);
			}
			this.activity.updateBillInfo();

		} else {


			this.activity.billDetailLayout.setVisibility(View.GONE);
		}
	}
}
