/*
 * Supplies the rows of the deposit-card screen's bank list. The count and each row's name come
 * from debitBankList when depositType is TYPE_DEPOSITCARD and from creditBankList otherwise, and a
 * null list counts as empty. Each row gets a top, middle or bottom cell background depending on
 * its position.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * Lists the debit banks (depositType 0) or the credit banks of the activity by name. A row's tap
 * is handled by the list's DepositCardItemClickListener, which reads the same list.
 */
class BankListAdapter extends BaseAdapter {
	final HotelDepositCardActivity activity;

	BankListAdapter(HotelDepositCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		if (activity.depositType == HotelDepositCardActivity.TYPE_DEPOSITCARD) {
			return activity.debitBankList == null ? 0 : activity.debitBankList.size();
		}
		return activity.creditBankList == null ? 0 : activity.creditBankList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position itself rather than a bank object, so callers must look the
		// bank up in the activity's list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored; a new row is inflated on every call.
		convertView = MyBaseActivity.layoutInflater.inflate(R.layout.scenery_credit_deposit_card_item, null);
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_payment);
		RelativeLayout contentView = (RelativeLayout) convertView.findViewById(R.id.rl_content);
		// Position 0 is checked before the last position, so a single-row list gets the top
		// background; three rows get top, middle and bottom.
		if (position == 0) {
			contentView.setBackgroundResource(R.drawable.selector_cell_top);
		} else if (position == getCount() - 1) {
			contentView.setBackgroundResource(R.drawable.selector_cell_bottom);
		} else {
			contentView.setBackgroundResource(R.drawable.selector_cell_middle);
		}
		if (activity.depositType == HotelDepositCardActivity.TYPE_DEPOSITCARD) {
			// getCount and this branch test the same depositType, so the position always indexes
			// the list that was counted, provided depositType does not change between the two
			// calls.
			nameView.setText(activity.debitBankList.get(position).getName());
		} else {
			nameView.setText(activity.creditBankList.get(position).getName());
		}
		return convertView;
	}
}
