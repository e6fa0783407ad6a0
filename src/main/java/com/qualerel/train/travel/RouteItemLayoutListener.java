/*
 * One-shot layout listener: once the description is laid out, it marks the route item as expanded
 * and clamps it to eight lines if the text runs past eight, then unregisters itself.
 */
package com.qualerel.train.travel;

import android.view.ViewTreeObserver;

class RouteItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RouteItemView view;

    RouteItemLayoutListener(RouteItemView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // 文本行数大于8行设置可以展开
        if (view.descView.getLineCount() <= 8) {
            view.expanded = false;
        } else {
            view.expanded = true;
            view.collapseDesc();
        }
        if (view.descView.getViewTreeObserver().isAlive()) {
            view.descView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
