/*
 * Called by the comment picker dialog with the chosen position. It writes that entry's text into
 * the second picker field and records the index on the activity.
 */
package com.qualerel.train.scenery;

import com.qualerel.train.dialog.CommentSelectCallback;

class ScenerySecondPickerCallback implements CommentSelectCallback {
	final SceneryCommentsActivity activity;

    ScenerySecondPickerCallback(SceneryCommentsActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onSelect(int index, String[] array) {
        activity.secondPickerText.setText(array[index]);
        activity.secondPickerIndex = index;
    }
}
