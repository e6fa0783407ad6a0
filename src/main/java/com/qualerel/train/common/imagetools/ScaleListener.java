/*
 * Forwards each pinch step's scale factor and focus point to the listener held by the tracker.
 */
package com.qualerel.train.common.imagetools;

import android.view.ScaleGestureDetector;

/**
 * Hands each pinch step (its scale factor and focus) to the tracker's listener.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	final ScaleGestureTracker tracker;

	ScaleListener(ScaleGestureTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			// Returning false for a NaN or infinite factor lets the detector keep accumulating the
			// scale instead of reporting that step.
			return false;
		}
		if (tracker.listener != null) {
			tracker.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
