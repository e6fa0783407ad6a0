/*
 * Lists the activity's passengers for choosing tickets to refund, and tracks the choices as
 * positions in the activity's selectedSet. Rows whose ticketBounce is "0" show a status text
 * instead of a checkbox; other rows show a checkbox whose state comes from selectedSet.
 * RefundPassengerClickListener edits that set and calls notifyDataSetChanged, and this adapter
 * only reflects it.
 */
package com.qualerel.train.flight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.train.R;

import java.util.HashSet;

/**
 * 机票 退票 申请第一步 的乘机人列表适配器
 * 
 */
public class RefundPassengerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final FlightRefundPassengerActivity activity;

	public RefundPassengerAdapter(FlightRefundPassengerActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		// Creating an adapter replaces selectedSet with an empty set, so any earlier selections on
		// the activity are dropped.
		activity.selectedSet = new HashSet<Integer>();
	}


	public HashSet<Integer> getCheckedPositions() {
		// Returns the activity's live set, not a copy, so changes made through it affect what
		// getView draws.
		return activity.selectedSet;
	}
	
	@Override
	public int getCount() {
		return activity.passengers.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.passengers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RefundPassengerViewHolder holder;
		if (convertView == null) {
			holder = new RefundPassengerViewHolder(activity);
			convertView = inflater.inflate(R.layout.flight_refund_passenger_item, null);
			holder.passengerName = (TextView) convertView.findViewById(R.id.flight_refund_passengername);
			holder.ticketStatus = (TextView) convertView.findViewById(R.id.flight_refund_status);
			holder.checkBox =(CheckBox) convertView.findViewById(R.id.flight_refund_cbstatus);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_refund_passenger_item);
			convertView.setTag(holder);
		} else {
			holder = (RefundPassengerViewHolder) convertView.getTag();
		}
		
		int backgroundId;
		if (position == 0) {
			backgroundId = R.drawable.selector_cell_top;
		} else {			
			backgroundId = R.drawable.selector_cell_middle;
		}
		holder.itemLayout.setBackgroundResource(backgroundId);
		
		PassegerObject passengerObj = activity.passengers.get(position);
		holder.passengerName.setText(passengerObj.getName());
		String ticketBounce = passengerObj.getTicketBounce();
		// Only the exact string "0" hides the checkbox; null, empty or any other value shows it.
		if(!TextUtils.isEmpty(ticketBounce)&&ticketBounce.equals("0")){
			holder.ticketStatus.setVisibility(View.VISIBLE);
			holder.ticketStatus.setText(passengerObj.getTicketFlagDesc());
			holder.checkBox.setVisibility(View.GONE);
		}else{
			holder.ticketStatus.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		
		// The checked state is set in both branches, because a recycled row may carry the previous
		// position's state.
		if(activity.selectedSet.contains(position)){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}
}
