package com.qualerel.train.vacation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the count text of the row whose count popup is open ("成人(2人)" style) and keeps the
 * matching entry of counts (ticket or service counts) equal to the number it shows.
 */
class PersonCountWatcher implements TextWatcher {
	final VacationWriteOrderActivity activity;
	final int[] counts;

	PersonCountWatcher(VacationWriteOrderActivity activity, int[] counts) {
		this.activity = activity;
		this.counts = counts;
	}

	@Override
	public void afterTextChanged(Editable value) {
		counts[activity.selectedIndex] = Integer.parseInt(activity.formatPackageNum(value.toString()));
	}

	@Override
	public void beforeTextChanged(CharSequence value, int startIndex, int limit, int count) {
	}

	@Override
	public void onTextChanged(CharSequence value, int startIndex, int limit, int count) {
	}
}
