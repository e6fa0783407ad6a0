/*
 * Feeds a list view with account records, building one row per MemberAccountObject that shows its
 * creation date, amount type and amount through a RefundInfoHolder.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.qualerel.entity.Flight.MemberAccountObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.RefundInfoHolder;

import java.util.ArrayList;

class BondCashListAdapter extends BaseAdapter {

	final NewBondCashActivity activity;
	
	/**
	 * The raw ArrayList from the constructor is stored unchecked, so its elements must be
	 * MemberAccountObject or getView fails with ClassCastException.
	 */
	private ArrayList<MemberAccountObject> members;
	
	public BondCashListAdapter(final NewBondCashActivity activity, final ArrayList members){
		this.activity = activity;
		this.members = members;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, giving zero rows.
		if(members!=null){
			return members.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row and ignores any recycled convertView passed in.
		convertView = (RelativeLayout) MyBaseActivity.layoutInflater.inflate(R.layout.bonus_cash_layout_item, null);
		RefundInfoHolder holder = new RefundInfoHolder(convertView);
		MemberAccountObject memberAccountObject = members.get(position);
		// Keeps only the text before the first space of the creation timestamp; a value with no
		// space is kept whole, and a null date throws.
		String time = memberAccountObject.getCreateDate().split(" ")[0];
		holder.setCreateDate(time);
		holder.setBackReason(memberAccountObject.getAmountType());
		// String concatenation turns the amount into its text form for display.
		String amountValue = memberAccountObject.getAmount() + "";
		
		holder.setCashCount(amountValue);
		
		return convertView;
	}
}
