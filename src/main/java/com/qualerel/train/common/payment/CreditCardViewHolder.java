/*
 * Holds the name, check icon and row layout of one inflated card row, so recycled views skip
 * repeated findViewById lookups.
 */
package com.qualerel.train.common.payment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CreditCardViewHolder {
	
	final CommonCreditCardListActivity activity;
	
	public CreditCardViewHolder(CommonCreditCardListActivity activity) {
		this.activity = activity;
	}
	
	public TextView nameView;
	public ImageView checkBox;
	public RelativeLayout itemLayout;
}
