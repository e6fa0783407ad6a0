/*
 * Click handler for the footer's more-comments label: it logs an event and reaches the activity
 * through the footer view to open the comment list.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.util.AppUtils;

/**
 * 更多评论的监听器
 */
class MoreCommentClickListener implements View.OnClickListener {
    final CommentFooterView commentView;
    final SceneryDetailActivity activity;

    MoreCommentClickListener(CommentFooterView commentView,
                             SceneryDetailActivity activity) {
        this.commentView = commentView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // LOG:点击更多评论
        AppUtils.logEventType0(commentView.activity.mContext, 4106, null);
        commentView.activity.openCommentList();
    }
}
