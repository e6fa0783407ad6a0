/*
 * List adapter for ticket price types on the vacation order form. Each row shows a trimmed price
 * name and an amount with its person count. The first row shows twice its direct price for two
 * people when its isRP check passes; every other row shows zero for zero people.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.resbodyvacation.CruiseshipObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

class VacationTicketTypeAdapter extends BaseAdapter {
	/**
	 * The empty list is replaced by the constructor argument, which is kept by reference.
	 */
	private ArrayList<CruiseshipObject> tickets = new ArrayList<CruiseshipObject>();
	final VacationWriteOrderActivity activity;

	public VacationTicketTypeAdapter(VacationWriteOrderActivity vacationWriteOrderActivity, ArrayList<CruiseshipObject> list) {
		this.activity = vacationWriteOrderActivity;
		this.tickets = list;
	}

	@Override
	public int getCount() {
		return this.tickets.size();
	}

	@Override
	public Object getItem(int position) {
		// No range check here: an out-of-range position makes the list throw.
		return this.tickets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VacationTicketTypeViewHolder vacationTicketTypeViewHolder;
		if (convertView == null) {
			// Inflated without a parent; the holder caches both TextViews in the row's tag for
			// reuse.
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.vacation_order_ticket_type_list_item, null);
			vacationTicketTypeViewHolder = new VacationTicketTypeViewHolder(this);
			vacationTicketTypeViewHolder.ticketTypeView = (TextView) convertView.findViewById(R.id.tv_vacation_order_ticket_type);
			vacationTicketTypeViewHolder.ticketNumberView = (TextView) convertView.findViewById(R.id.tv_vacation_order_ticket_number);
			convertView.setTag(vacationTicketTypeViewHolder);
		} else {
			vacationTicketTypeViewHolder = (VacationTicketTypeViewHolder) convertView.getTag();
		}
		// The first row uses the top-cell background and every other row the middle one.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.selector_cell_top);
		} else {
			convertView.setBackgroundResource(R.drawable.selector_cell_middle);
		}
		vacationTicketTypeViewHolder.ticketTypeView.setText(this.tickets.get(position).getPriceName().trim());
		// "1".endsWith(isRP) holds when isRP is "1". directPrice must parse as an integer, e.g.
		// "300" shows ¥600(2人), or parseInt throws NumberFormatException.
		if ("1".endsWith(this.tickets.get(position).getIsRP()) && position == 0) {
			vacationTicketTypeViewHolder.ticketNumberView.setText("¥" + (Integer.parseInt(this.tickets.get(position).getDirectPrice()) * 2) + "(2人)");
		} else {
			vacationTicketTypeViewHolder.ticketNumberView.setText("¥0(0人)");
		}
		return convertView;
	}
}
