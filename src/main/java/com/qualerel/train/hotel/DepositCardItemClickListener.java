/*
 * Returns the tapped bank's cashier code from HotelDepositCardActivity to its caller with result
 * code 201, then closes the picker.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DepositCardItemClickListener implements AdapterView.OnItemClickListener {

	final HotelDepositCardActivity activity;
	
	DepositCardItemClickListener(HotelDepositCardActivity activity) {

		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent();
		// position must index the list chosen here: debitBankList when depositType is 0, and
		// creditBankList for any other value.
		if (this.activity.depositType == 0) {
			intent.putExtra("cashiercode", this.activity.debitBankList.get(position).getCashiercode());
		} else {
			intent.putExtra("cashiercode", this.activity.creditBankList.get(position).getCashiercode());
		}
		this.activity.setResult(201, intent);
		this.activity.finish();
	}
}
