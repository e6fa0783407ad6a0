/*
 * Click handler for the booking-notice footer. A click on either the more link or the notice
 * container opens the full notice page through the footer's activity, and other ids are ignored.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.train.R;

/**
 * 购票须知的监听器
 */
class NoticeFooterClickListener implements View.OnClickListener {
    final NoticeFooterView noticeView;

    NoticeFooterClickListener(NoticeFooterView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moreNotice:
            case R.id.noticeContainer:
                noticeView.activity.openBuyNotice();

                break;
            default:
                break;
        }
    }
}
