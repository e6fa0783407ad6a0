package com.qualerel.train.scenery;

import com.qualerel.train.dialog.CommentSelectCallback;

class ChoiceSelectListener implements CommentSelectCallback {
	final SceneryCustomActivity activity;

	ChoiceSelectListener(SceneryCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index, String[] choices) {
		// The label and index are updated before refreshItemViews, so the hook sees the new
		// selection.
		activity.ticketsText.setText(choices[index] );
		activity.selectedIndex = index;
		activity.refreshItemViews();
	}

}
