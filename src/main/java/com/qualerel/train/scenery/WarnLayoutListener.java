/*
 * Runs after the booking warning is laid out. Text longer than two lines is cut to two with a
 * show-all label; shorter text hides that label and makes the container unclickable. The listener
 * then unregisters itself.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 预约须知监听器，主要是为了在确实有两行以上时间的时候才添加"查看全部"
 */
class WarnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SceneryHeaderView header;

    WarnLayoutListener(SceneryHeaderView header) {
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        // Exactly two lines count as fitting; only three or more lines trigger the cut.
        if (header.warn.getLineCount() > 2) {
            header.warn.setMaxLines(2);
            header.warnMore.setText("查看全部");
        } else {
            // 字数不足两行的情况下，不显示查看全部
            header.warnMore.setVisibility(View.GONE);
            header.warnContainer.setClickable(false);
        }

        // Removal is skipped when the observer is no longer alive, because calls on a dead
        // ViewTreeObserver throw.
        if (header.warn.getViewTreeObserver().isAlive()) {
            // 只能绑定一次监听器
            header.warn.getViewTreeObserver().removeGlobalOnLayoutListener(
                    this);
        }

    }
}
