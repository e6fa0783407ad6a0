/*
 * Drives the city search box. Clearing the text shows the search history again, and typing that
 * begins from an empty box requests autocomplete suggestions for the current text.
 */
package com.qualerel.train.vacation;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchTextWatcher implements TextWatcher {
	final VacationCitySelectActivity activity;

	CitySearchTextWatcher(VacationCitySelectActivity vacationCitySelectActivity) {
		this.activity = vacationCitySelectActivity;
	}

	public void afterTextChanged(Editable editable) {
		if ("".equals(this.activity.searchInput.getText().toString())) {
			this.activity.searchReady = false;
			this.activity.refreshHistory();
		} else if (this.activity.searchReady) {
			this.activity.requestAutoComplete(this.activity.searchInput.getText().toString());
		}
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		// An edit that starts from an empty box sets searchReady, which afterTextChanged needs
		// before it queries suggestions; clearing the box resets it.
		if ("".equals(this.activity.searchInput.getText().toString())) {
			this.activity.searchReady = true;
		}
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
