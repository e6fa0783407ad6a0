/*
 * Forwards a tap anywhere on a flight row to that row's change view, so the row and the change
 * button run the same confirm listener set in ChangeTicketListAdapter.getView.
 */
package com.qualerel.train.flight;

import android.view.View;

class ChangeTicketItemTriggerListener implements View.OnClickListener {

	final ChangeTicketListAdapter adapter;

	final ChangeTicketViewHolder holder;

	ChangeTicketItemTriggerListener(ChangeTicketListAdapter adapter,
			ChangeTicketViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.changeView.performClick();
	}

}
