/*
 * Lists the activity's mailOptions as recycled rows and marks the one at mailIndex as selected.
 * Drawing that selected row also drives the rest of the screen: its isNeedAddress and isNeedPrint
 * flags start the receiver and print-point loads, or hide those sections. Because this happens
 * inside getView, every redraw of the selected row repeats the loads.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 报销列表Adapter
 */
class MailOptionAdapter extends BaseAdapter {
	final FlightReimbursementActivity activity;

	MailOptionAdapter(FlightReimbursementActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.mailOptions == null ? 0 : activity.mailOptions.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReimbursementMailViewHolder holder;
		// A row is inflated and its views are cached in a holder only when no recycled view is
		// offered; otherwise the holder comes back from the view's tag.
		if (convertView == null) {
			holder = new ReimbursementMailViewHolder(activity);
			convertView = (RelativeLayout) MyBaseActivity.layoutInflater.inflate(R.layout.flight_reimbursement_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.mail_name);
			holder.price = (TextView) convertView.findViewById(R.id.mail_price);
			holder.hint = (TextView) convertView.findViewById(R.id.mail_hint);
			holder.icon = (ImageView) convertView.findViewById(R.id.mail_icon);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_reimbursement_item);
			convertView.setTag(holder);
		} else {
			holder = (ReimbursementMailViewHolder) convertView.getTag();
		}
		
		int backgroundId;
		if (position == 0) {
			backgroundId = R.drawable.selector_cell_top;
		} else {			
			backgroundId = R.drawable.selector_cell_middle;
		}
		holder.itemLayout.setBackgroundResource(backgroundId);
		holder.name.setText(activity.mailOptions.get(position).getMailDesc());
		
		// Both branches set the color and the icon, because a recycled row may still carry the
		// other state.
		if(activity.mailIndex == position) {
			holder.name.setTextColor(activity.getResources().getColor(R.color.green));
			holder.icon.setImageResource(R.drawable.btn_gouxuan_down);
			activity.mailOptions.get(position).getMailType();
			String isNeedAddress = activity.mailOptions.get(position).getIsNeedAddress();
			String isNeedPrint = activity.mailOptions.get(position).getIsNeedPrint();
			// The flags are compared as strings, so a null flag starts nothing; when both flags
			// are "1", both loads start.
			if("1".equals(isNeedAddress)){
				activity.loadingBar.setVisibility(View.VISIBLE);
				activity.getReciverList();
			}
			if("1".equals(isNeedPrint)){
				activity.loadingBar.setVisibility(View.VISIBLE);
				activity.loadAirCompanyPubs();
			}
			
			// Both flags must be exactly "0" to hide the spinner, address list, empty-receiver
			// text, title, print list and invoice view.
			if("0".equals(isNeedAddress)&&"0".equals(isNeedPrint)){
				activity.loadingBar.setVisibility(View.GONE);
				activity.addressListView.setVisibility(View.GONE);
				activity.noReceiverText.setVisibility(View.GONE);
				activity.titleLayout.setVisibility(View.GONE);
				activity.printListView.setVisibility(View.GONE);
				activity.invoiceView.hide();
			}
		}else{
			holder.name.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark_grey));
			holder.icon.setImageResource(R.drawable.btn_gouxuan_up);
		}
		
		return convertView;
	}
}
