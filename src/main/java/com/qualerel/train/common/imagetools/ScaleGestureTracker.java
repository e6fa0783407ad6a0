/*
 * Adds pinch-scale detection to the inherited pointer tracking. Each touch event goes first to a
 * platform ScaleGestureDetector, which reports to a ScaleListener bound to this tracker, and then
 * to the superclass. isScaling reports the detector's in-progress state.
 */
package com.qualerel.train.common.imagetools;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

class ScaleGestureTracker extends TouchPointerTracker {

	private final ScaleGestureDetector scaleDetector;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor hands it to the detector.
	 */
	private final ScaleGestureDetector.OnScaleGestureListener gestureListener = new ScaleListener(this);
	
	/**
	 * Creates a ScaleGestureTracker instance.
	 * 
	 * @param ctx the current context.
	 */
	public ScaleGestureTracker(Context ctx) {
		super (ctx); 
		this.scaleDetector = new ScaleGestureDetector(ctx, gestureListener);		
	}
	
	@Override
	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees each event before the superclass does; its return value is ignored and
		// the superclass result is returned.
		scaleDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
