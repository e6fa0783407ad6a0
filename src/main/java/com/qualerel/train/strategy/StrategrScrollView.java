/*
 * A ScrollView that leaves horizontal drags to its children. From each down event it sums the
 * absolute X and Y travel of the moves. While X travel exceeds Y travel it declines to intercept,
 * so a horizontal child can take the gesture; otherwise the normal ScrollView interception
 * decides.
 */
package com.qualerel.train.strategy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class StrategrScrollView extends ScrollView {
    private GestureDetector gestureDetector;
    // 记录上一次屏幕上的触摸坐标
    private float lastX;
    private float lastY;
    // 记录当前屏幕的X轴与Y轴方向的移动距离
    float totalDx, totalDy;

    public StrategrScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
        // Disable the fading edges
        setFadingEdgeLength(0);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 设置当前滚动坐标总偏移量
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float y = ev.getY();
                // 计算偏移量
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                // 记录当前触摸点的坐标
                lastX = x;
                lastY = y;

                // The totals are cumulative. For example, moves of (5,1) and then (0,6) give 5
                // against 7, so the second move falls through to the normal vertical handling.
                if (totalDx > totalDy) {
                    return false;  // 横向
                }
                // 纵向
                break;
        }

        return super.onInterceptTouchEvent(ev); // 纵向移动时采用原来的方式，即也可以在该区域上下滑动
    }

}
