/*
 * A WebView that reports whether its content can still scroll vertically in a given direction.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canScrollInDirection(int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange()
                - computeVerticalScrollExtent();
        // Range is the scrollable distance, and zero means the content fits. For example, with
        // range 500 an offset of 499 already counts as the end.
        if (range == 0)
            return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }
}
