/*
 * Caches the type and number TextViews of one ticket type row so the adapter can rebind recycled
 * rows without lookups.
 */
package com.qualerel.train.vacation;

import android.widget.TextView;

class VacationTicketTypeViewHolder {
	final VacationTicketTypeAdapter adapter;
	public TextView ticketNumberView;
	public TextView ticketTypeView;

	VacationTicketTypeViewHolder(VacationTicketTypeAdapter vacationTicketTypeAdapter) {
		this.adapter = vacationTicketTypeAdapter;
	}
}
