package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed package count within its bounds; normalizePackageCount detaches this watcher
 * while it rewrites the text.
 */
class PackagesCountWatcher implements TextWatcher {
	final TravelWriteOrderActivity activity;

	PackagesCountWatcher(TravelWriteOrderActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.normalizePackageCount();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
