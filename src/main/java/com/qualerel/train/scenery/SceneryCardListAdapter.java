/*
 * List adapter showing one row per payment name, with each row styled as a top, middle or bottom
 * cell. Each row carries a CashierCodeClickListener for its position. A tap returns the code at
 * that position in the activity's bankCodes and closes the activity.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

class SceneryCardListAdapter extends BaseAdapter {
	final SceneryCreditDepositCardActivity activity;
	private ArrayList<String> paymentNames;

	public SceneryCardListAdapter(SceneryCreditDepositCardActivity cerditDepositCardActivity, ArrayList<String> arrayList) {
		this.activity = cerditDepositCardActivity;
		this.paymentNames = arrayList;
	}

	@Override
	public int getCount() {
		// A null name list counts as empty, so no row is drawn.
		return paymentNames == null ? 0 : paymentNames.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the row position itself, not the name.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = MyBaseActivity.layoutInflater.inflate(R.layout.scenery_credit_deposit_card_item, null);

		TextView tv_price = (TextView) convertView.findViewById(R.id.tv_payment);
		RelativeLayout contentView = (RelativeLayout) convertView.findViewById(R.id.rl_content);

		// The first test wins, so a single row gets the top style. With three rows, 0 is top, 1 is
		// middle and 2 is bottom.
		if (position == 0) {
			contentView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_top));
		} else if (position == paymentNames.size() - 1) {
			contentView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_bottom));
		} else {
			contentView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_cell_middle));
		}

		tv_price.setText(paymentNames.get(position));

		// A new listener is created for each drawn row so that it holds that row's position.
		convertView.setOnClickListener(new CashierCodeClickListener(this, position));

		return convertView;
	}

}
