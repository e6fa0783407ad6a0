/*
 * Pages the comment list on pull-to-refresh. A header pull resets the activity's page to 1. A
 * footer pull moves to the next page and fetches more, until page reaches totalPage.
 */
package com.qualerel.train.vacation;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

/**
 * 刷新监听
 */
class CommentRefreshListener implements OnRefreshListener {

    VacationCommentActivity activity;

    CommentRefreshListener(VacationCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRefresh(int refreshId) {
        if (activity.commentListView.isHeaderRefreshing()) {
            activity.page = 1;
        } else {
            if (activity.page < activity.totalPage) {
                activity.page++;
                activity.getDataMore();
            } else {
                activity.showToast("无更多评论", false);
                // With no pages left no request is sent, so the footer's refreshing state has to
                // be ended here.
                activity.commentListView.onRefreshComplete();
            }
        }
        return false;
    }

}
