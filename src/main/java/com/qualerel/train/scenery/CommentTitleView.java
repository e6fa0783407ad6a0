/*
 * Title bar of the comment section; after the layout is inflated, bindCount writes the detail
 * response's view count into the commentCount text.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.train.R;

/**
 * 景区内页评论标题
 */
class CommentTitleView extends RelativeLayout {
    final SceneryDetailActivity activity;

    TextView commentCount;

    public CommentTitleView(SceneryDetailActivity ctx, Context context) {
        super(context);
        this.activity = ctx;
        // 解析上来
        inflate(ctx.mContext, R.layout.footer_comment_title, this);
        // 评论总计
        commentCount = (TextView) findViewById(R.id.commentCount);
    }

    /**
     * The raw count string is wrapped without parsing, so a count of "12" shows as "共12条".
     */
    public void bindCount(NewGetSceneryDetailResBody body) {
        commentCount.setText("共" + body.getViewcount() + "条");
    }
}
