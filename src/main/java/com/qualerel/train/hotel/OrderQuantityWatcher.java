/*
 * Keeps the quantity field and the price in step. onTextChanged parses the typed count into
 * ticketCount, rewrites negative or over-limit values and calls updateTicketButtons.
 * afterTextChanged then styles the book button and shows priceNew times the count.
 */
package com.qualerel.train.hotel;

import java.math.BigDecimal;

import android.text.Editable;
import android.text.TextWatcher;

import com.qualerel.train.R;

class OrderQuantityWatcher
	implements TextWatcher
{
	final HotelTuanGouWriteOrderActivity activity;
	
	OrderQuantityWatcher(HotelTuanGouWriteOrderActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// A zero count shows the disabled background. Padding is set again because
		// setBackgroundResource may replace it with the drawable's own.
		boolean pass = activity.ticketCount == 0 ? false : true;
		if (pass) {
			activity.bookButton.setBackgroundResource(R.drawable.selector_btn_orange);
			activity.bookButton.setPadding(15, 7, 15, 7);
		} else {
			activity.bookButton.setBackgroundResource(R.drawable.btn_notpay);
			activity.bookButton.setPadding(15, 7, 15, 7);
		}
		BigDecimal price;

		// The price may carry a decimal part; a non-numeric price throws.
		price = new BigDecimal(activity.groupBuyInfo.getPriceNew());
		// priceNew "199.5" with 2 tickets shows "399.0", since BigDecimal keeps the scale; a
		// positive discount appends "-" and the discount times the count.
		if (activity.discount > 0)
			activity.priceView.setText(price.multiply(BigDecimal.valueOf(activity.ticketCount)).toPlainString() + "-"
					+ (activity.discount * activity.ticketCount));
		else
			activity.priceView.setText(price.multiply(BigDecimal.valueOf(activity.ticketCount)).toPlainString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		if (s.length() > 0) {
			activity.ticketCount = Integer.parseInt(s.toString());

			// Writing the corrected text back re-enters this watcher with the new value.
			if (activity.ticketCount < 0) {
				activity.ticketCount = -activity.ticketCount;
				activity.ticketNumberEdit.setText(activity.ticketCount + "");
			} else if (activity.ticketCount > activity.maxTicketCount) {
				activity.showToast("该酒店最多只能预订" + activity.maxTicketCount
						+ "张订单", false);
				// Dividing by 10 drops the last digit: with a maximum of 10, typing 15 becomes 1,
				// and a pasted 1000 shrinks to 100 and then to 10.
				activity.ticketCount = activity.ticketCount / 10;
				activity.ticketNumberEdit.setText(activity.ticketCount + "");
			}

			activity.updateTicketButtons();
		} else {
			// An emptied field becomes 1, not 0.
			activity.ticketCount = 1;
			activity.ticketNumberEdit.setText(activity.ticketCount + "");
		}

		
		// Moves the cursor to the end, since setText leaves it at the start.
		activity.ticketNumberEdit.setSelection(activity.ticketNumberEdit
				.getText().toString().length());
	}	
}
