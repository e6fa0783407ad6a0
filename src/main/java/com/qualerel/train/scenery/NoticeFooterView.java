/*
 * Footer for the booking notice. The constructor inflates it and hooks the more link to
 * NoticeFooterClickListener. bindNotice fills bookInfo from a notice response, and only then makes
 * the footer's notice header and the first child of the activity's footerGroup visible.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyScenery.GetBuyNoticeListResponseBody;
import com.qualerel.train.R;

/**
 * 最新的购票须知
 */
class NoticeFooterView extends FrameLayout {
    final SceneryDetailActivity activity;
    LinearLayout noticeContainer;
    TextView moreNotice;
    TextView bookInfo;
    android.view.View.OnClickListener moreClickListener = new NoticeFooterClickListener(
            this);

    public NoticeFooterView(SceneryDetailActivity ctx, Context context) {
        super(context);
        this.activity = ctx;
        // 解析上来
        inflate(ctx.mContext, R.layout.footer_notice_container, this);
        // 预定须知内容
        noticeContainer = (LinearLayout) findViewById(R.id.noticeContainer);
        // 查看更多
        moreNotice = (TextView) findViewById(R.id.moreNotice);
        // 预定须知内容
        bookInfo = (TextView) findViewById(R.id.bookInfo);
        // 查看更多购票须知
        moreNotice.setOnClickListener(moreClickListener);
    }

    /**
     * 绑定最新的预定须知字段
     *
     * @param listResBody
     */
    void bindNotice(GetBuyNoticeListResponseBody listResBody) {
        String result = listResBody.getBookInfo();
        // Null or empty notice text changes nothing, so the section keeps its earlier visibility.
        if (!TextUtils.isEmpty(result)) {
            // 预定须知有内容的情况下，就把这些数据显示出来
            activity.footerView.findViewById(R.id.in_footer_notice_header).setVisibility(
                    View.VISIBLE);
            activity.footerGroup.getChildAt(0).setVisibility(View.VISIBLE);
            // The notice arrives as HTML and is turned into styled text before display.
            bookInfo.setText(Html.fromHtml(result));
        }
    }
}
