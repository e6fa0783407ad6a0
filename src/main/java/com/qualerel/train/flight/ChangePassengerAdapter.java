/*
 * Builds the rows of the passenger list on the ticket-change screen, reading
 * FlightChangeTicketActivity's passengers list and its checkedPassengers selection on every bind.
 * Each row shows the name with a passenger type label, and then either a checkbox or a status
 * text, depending on whether the ticket can be changed. ChangeTicketItemClickListener edits
 * checkedPassengers and notifies the activity's passengerAdapter, and the next bind redraws the
 * checkboxes from that selection.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 改签乘机人列表适配器
 */
class ChangePassengerAdapter extends BaseAdapter {

	final FlightChangeTicketActivity activity;

	ChangePassengerAdapter(FlightChangeTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.passengers.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the passenger; getView reads the
		// passenger from activity.passengers by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChangePassengerViewHolder holder;
		// A new row is inflated only when no recycled view is given; the holder stored as the tag
		// lets recycled rows skip the findViewById lookups.
		if (convertView == null) {
			holder = new ChangePassengerViewHolder(this);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.flight_change_passenger_item,
					 null);
			
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_passenger_info);
			holder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_change);
			convertView.setTag(holder);
		} else {
			holder = (ChangePassengerViewHolder) convertView.getTag();
		}
		
		// Picks a rounded background by place in the list: with three passengers, row 0 gets the
		// top cell, row 1 the middle and row 2 the bottom.
		if (position == 0) {
			holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_top);
		} else if (position == activity.passengers.size() - 1) {
			holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_bottom);
		} else {
			holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_middle);
		}
		
		// A lone passenger is both first and last, so this replaces the top background chosen
		// above with the single-cell one.
		if(activity.passengers.size() == 1){
			holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_dan);
		}
	
		PassegerObject passenger = activity.passengers.get(position);
		String passegerTypeText = null;
		// Passenger type code 1 adds the adult label and code 2 the child label.
		if ("1".equals(passenger.getPassengerType())) {
			passegerTypeText = "（成人）";
		} else if ("2".equals(passenger
				.getPassengerType())) {
			passegerTypeText = "（儿童）";
		}
		holder.nameView.setText(passenger.getName() + passegerTypeText);

		String isCanTicketChange = passenger.getTicketEndorse();
		// An endorse flag of 0 hides the checkbox and shows the ticket's status text instead;
		// null, empty or any other value shows the checkbox, though ChangeTicketItemClickListener
		// only toggles selection when the flag is 1.
		if (!TextUtils.isEmpty(isCanTicketChange)
				&& "0".equals(isCanTicketChange)) {
			holder.checkBox.setVisibility(View.GONE);
			holder.stateView.setVisibility(View.VISIBLE);
			holder.stateView.setText(passenger.getTicketFlagDesc());
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.stateView.setVisibility(View.GONE);
		}

		// Both branches are needed because a recycled row keeps the checked state of the passenger
		// it showed before.
		if (activity.checkedPassengers.contains(position)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}

}
