/*
 * Adds a swipe-right-to-go-back gesture and a configurable exit animation to activities. Every
 * touch first goes through the shared FlipGestureHelper. A rightward fling there calls
 * onBackPressed, which pops a fragment or ends in finish and its exit animation. The helper must
 * be initialised in onCreate before touches arrive, and each creation also reports the intent's
 * "activity_tag" extra to EventTracker.
 */
package com.qualerel.train.base.flip;

import android.os.Bundle;
import android.view.MotionEvent;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseActionBarActivity;
import com.qualerel.train.tracking.EventTracker;

/**
 * 可以左右翻页（功能）的基类Activity。
 * 
 */
public abstract class BaseFlipActivity extends BaseActionBarActivity {
    public FlipGestureHelper mFlipHelper = new FlipGestureHelper(this);
    protected int exitAnim = R.anim.slide_out_right;

    /**
     * Injection runs on its own thread because synchronous key injection through Instrumentation
     * cannot be called from the main thread.
     */
    public static void simulateKey(int keycode) {
        new KeyInjectThread(keycode).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When the helper reports a handled fling, the event is consumed and child views never see
        // it.
        return mFlipHelper.handleTouchEvent(e) ? true : super.dispatchTouchEvent(e);
    }

    @Override
    public void finish() {
        // Enter animation 0 means the activity being revealed is not animated; only exitAnim
        // plays.
        FlipTransition.applyTransition(this, 0, exitAnim);
        super.finish();
    }

    protected int getExitAnim() {
        return exitAnim;
    }

    public boolean isCanFlip() {
        return mFlipHelper.isCanFlip();
    }

    @Override
    public void onBackPressed() {
        // The base handling closes through finish(), which also plays exitAnim.
        if (!getSupportFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mFlipHelper.init();
        // getStringExtra gives null when the extra is absent, and that null is passed on to the
        // tracker as is.
        String activityTag = this.getIntent().getStringExtra("activity_tag");
        EventTracker.trackActivity(getApplication(), activityTag);
    }

    @Override
    protected void onCreate(Bundle bundle, int layoutResID) {
        super.onCreate(bundle, layoutResID);
        String activityTag = this.getIntent().getStringExtra("activity_tag");
        EventTracker.trackActivity(getApplication(), activityTag);
        mFlipHelper.init();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mFlipHelper.saveState(bundle);
    }

    public void setCanFlip(boolean flag) {
        mFlipHelper.setCanFlip(flag);
    }

    protected void setExitAnim(int anim) {
        exitAnim = anim;
    }
}
