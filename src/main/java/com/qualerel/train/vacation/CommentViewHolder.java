/*
 * Holds the four TextViews of one comment row, so CommentListAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.qualerel.train.vacation;

import android.widget.TextView;

/**
 * ViewHolder
 */
class CommentViewHolder {

    VacationCommentActivity activity;
    TextView grade;
    TextView date;
    TextView person;
    TextView content;

    CommentViewHolder(VacationCommentActivity activity) {
        this.activity = activity;
    }

}
