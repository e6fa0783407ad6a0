/*
 * Footer that lists the newest comments. The constructor inflates the layout and routes clicks on
 * the more label to MoreCommentClickListener, which opens the full comment list. bindComments then
 * appends at most two CommentItemView rows taken from a comment-list response.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.train.R;
import com.qualerel.train.scenery.view.CommentItemView;

import java.util.ArrayList;

/**
 * 最新评论
 */
class CommentFooterView extends RelativeLayout {
    final SceneryDetailActivity activity;

    public CommentFooterView(SceneryDetailActivity ctx, Context context) {
        super(context);
        this.activity = ctx;
        // 解析上来
        inflate(ctx.mContext, R.layout.footer_comment_container, this);
        // 评论内容
        commentContainer = (LinearLayout) findViewById(R.id.commentContainer);
        // 更多评论
        moreComment = (TextView) findViewById(R.id.moreComment);
        moreComment.setOnClickListener(new MoreCommentClickListener(this, ctx));
    }

    LinearLayout commentContainer;
    TextView moreComment;

    /**
     * An empty list adds nothing; a null list throws inside the try and is only printed.
     */
    void bindComments(GetNewCommentListResBody listResBody) {
        ArrayList<Comment> list = listResBody.getCommentList();
        try {
            int size = list.size();
            if (size > 0) {
                if (size > 1) {
                    // 评论的长度大于1，显示前两条
                    size = 2;
                } else {
                    size = 1;
                }
                // Only the first row of a pair gets the true flag: with 5 comments, rows 0 (true)
                // and 1 (false) are added; with one comment, row 0 gets false.
                for (int i = 0; i < size; i++) {
                    // 添加评论内容
                    if (i == 0 && size == 2) {
                        commentContainer.addView(new CommentItemView(activity.mContext).bindComment(list.get(i), true));
                    } else {
                        commentContainer.addView(new CommentItemView(activity.mContext).bindComment(list.get(i), false));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
