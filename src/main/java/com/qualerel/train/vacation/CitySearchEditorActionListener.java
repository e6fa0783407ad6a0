/*
 * Handles the done or enter action on the city search box. It hides the soft keyboard and, when
 * text was typed, returns that text as the chosen city to the caller and closes the screen.
 */
package com.qualerel.train.vacation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

class CitySearchEditorActionListener implements TextView.OnEditorActionListener {
	final VacationCitySelectActivity activity;

	CitySearchEditorActionListener(VacationCitySelectActivity vacationCitySelectActivity) {
		this.activity = vacationCitySelectActivity;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// 6 is EditorInfo.IME_ACTION_DONE and 0 is IME_ACTION_UNSPECIFIED; only these two consume
		// the event (true), and every other action returns false.
		if ((actionId == 6) || (actionId == 0)) {
			if (this.activity.inputMethodManager.isActive()) {
				this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.searchInput.getWindowToken(), 0);
			}
			// Empty input keeps the screen open; otherwise the caller gets result code 100 with
			// the text under "selectCity".
			if (!TextUtils.isEmpty(this.activity.searchInput.getText().toString())) {
				this.activity.mainIntent.putExtra("selectCity", this.activity.searchInput.getText().toString());
				this.activity.setResult(100, this.activity.mainIntent);
				this.activity.finish();
			}
			actionId = 1;
			return actionId == 1;
		}
		actionId = 0;
		return actionId == 1;
	}
}
