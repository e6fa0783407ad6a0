/*
 * A ViewPager that does not intercept touches landing inside any view listed in childViews, so
 * that child handles the gesture instead of the pager starting a page drag. Touches elsewhere go
 * through ViewPager's usual interception.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FixedViewPager extends ViewPager {

    private ArrayList<View> childViews = new ArrayList<View>(10);

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    private boolean isTouchInChild(MotionEvent e) {
        Rect childRect = new Rect();
        for (View child : childViews) {
            child.getHitRect(childRect);
            // getHitRect gives the child's bounds in its parent's coordinates, while getX and getY
            // are relative to this pager.
            if (childRect.contains((int) e.getX(), (int) e.getY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false lets the event continue down to the child.
        if (isTouchInChild(e)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

}
