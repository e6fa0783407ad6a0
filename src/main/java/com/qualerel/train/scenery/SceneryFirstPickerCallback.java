/*
 * Called by the comment picker dialog with the chosen position. It writes that entry's text into
 * the first picker field and records the index on the activity.
 */
package com.qualerel.train.scenery;

import com.qualerel.train.dialog.CommentSelectCallback;

class SceneryFirstPickerCallback implements CommentSelectCallback {
	final SceneryCommentsActivity activity;

    SceneryFirstPickerCallback(SceneryCommentsActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onSelect(int index, String[] array) {
        activity.firstPickerText.setText(array[index]);
        activity.firstPickerIndex = index;
    }
}
