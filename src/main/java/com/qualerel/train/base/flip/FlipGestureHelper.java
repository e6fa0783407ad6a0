/*
 * Detects a fast rightward fling and turns it into a back press on the owning activity. Thresholds
 * start as fixed defaults and are rescaled to the screen in init, which also creates the
 * GestureDetector, so init must run before handleTouchEvent. Each touch passes through
 * handleTouchEvent to the detector, which calls back onFling; the other listener methods do
 * nothing. canFlip gates the whole path.
 */
package com.qualerel.train.base.flip;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 左右翻页帮助类
 * 
 */
public class FlipGestureHelper implements GestureDetector.OnGestureListener {
    /** Activity */
    private final Activity activity;
    /** 是否可以左右翻页 */
    private boolean canFlip = true;
    /** 翻页时手指移动最小距离 */
    private float minSwipeDistance = 200.0f;
    /** 执行翻页时最大x轴y上的偏移 */
    private float maxVerticalOffset = 100.0f;
    /** 手势范围（以顶部区域为边界） */
    private float edgeTopMargin = 50.0f;
    private GestureDetector gestureDetector;
    /** FLING的最小速率 */
    private static float minFlingVelocity = 150.0f;

    public FlipGestureHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        ViewConfiguration vc = ViewConfiguration.get(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // Example: at density 2.0 the swipe must cover more than 120 px horizontally and may drift
        // less than 120 px vertically.
        minSwipeDistance = 60 * density;
        maxVerticalOffset = 60 * density;
        // 按屏幕密度换算当前的顶部边界
        edgeTopMargin = density * edgeTopMargin;
        // Ten times the platform's scaled minimum; e.g. a platform value of 100 px/s requires at
        // least 1000 px/s.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 10;
        gestureDetector = new GestureDetector(activity, this);
    }

    public void saveState(Bundle bundle) {
        bundle.putBoolean("canFlip", isCanFlip());
    }

    public void setCanFlip(boolean flag) {
        canFlip = flag;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // When flipping is off the detector is not fed at all, so nothing is consumed.
        return isCanFlip() && gestureDetector.onTouchEvent(event);
    }

    public boolean isCanFlip() {
        return canFlip;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // A missing start or end event means no flip.
        if (e1 == null || e2 == null) {
            return false;
        }
        // 右滑
        float delta = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        // All four must hold: rightward travel above minSwipeDistance, rightward speed at least
        // minFlingVelocity, vertical drift below maxVerticalOffset, and a start point below the
        // top margin. Leftward flings give a negative delta and never match.
        if (delta > minSwipeDistance && velocityX >= minFlingVelocity && Math.abs(deltaY) < maxVerticalOffset
                && e1.getY() > edgeTopMargin) {
            activity.onBackPressed();
            // Returning true lets the activity's dispatchTouchEvent consume the event.
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
