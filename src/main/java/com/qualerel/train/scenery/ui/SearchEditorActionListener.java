/*
 * Runs the list screen's name search when the keyboard's search action fires and consumes that
 * event. Other editor actions return false, so default handling continues.
 */
package com.qualerel.train.scenery.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SceneryListActivity activity;

	SearchEditorActionListener(SceneryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {

			activity.searchByName();
			return true;
		}
		return false;
	}
}
