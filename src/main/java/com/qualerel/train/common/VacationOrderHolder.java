/*
 * Holds the five text views of one vacation order row; VacationOrderAdapter creates one per
 * inflated row and keeps it as the row's tag.
 */
package com.qualerel.train.common;

import android.widget.TextView;

class VacationOrderHolder {
	VacationOrderHolder(VacationOrderAdapter vacationOrderAdapter) {
		 this.vacationOrderAdapter = vacationOrderAdapter;
	}
	
	final VacationOrderAdapter vacationOrderAdapter;
	
	TextView dateView;
	TextView startDateView;
	TextView nameView;
	TextView priceView;
	TextView stateView;
}
