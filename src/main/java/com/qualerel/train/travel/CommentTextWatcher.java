/*
 * Watches the comment field and shows a toast whenever the text reaches 500 characters; it only
 * warns and leaves the text unchanged.
 */
package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 评论内容变化
 */
class CommentTextWatcher implements TextWatcher {

    final TravelSubmitCommentActivity activity;

    CommentTextWatcher(TravelSubmitCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Measures the field's whole text rather than s, so every edit made at or past 500
        // characters warns again.
        if (500 <= activity.commentText.getText().toString().length()) {

            activity.showToast("辛苦啦，亲点评不要超过500字哦。", false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
