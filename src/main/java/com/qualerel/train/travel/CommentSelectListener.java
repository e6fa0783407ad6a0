/*
 * Dialog callback that shows values[which] in the activity's selected text view and stores which
 * as the activity's selected index, so which must be a valid index into values.
 */
package com.qualerel.train.travel;

import com.qualerel.train.dialog.CommentSelectCallback;

class CommentSelectListener implements CommentSelectCallback {

    final TravelSubmitCommentActivity activity;

    CommentSelectListener(TravelSubmitCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int which, String[] values) {

        activity.selectedText.setText(values[which]);

        activity.selectedIndex = which;
    }

}
