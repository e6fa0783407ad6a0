/*
 * Tracks one pointer's position and, once its travel from the last recorded point reaches the
 * system touch slop, reports each further move to the listener as a drag delta. A new touch, a
 * cancel or a lift resets the drag state.
 */
package com.qualerel.train.common.imagetools;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns touches into drags for a TouchTransformListener: once a finger has moved past the touch
 * slop, each move reports its delta (not while a pinch is scaling).
 */
class BaseTouchGestureDetector {
	TouchTransformListener listener;
	float lastTouchX;
	float lastTouchY;
	private final float touchSlop;
	private boolean dragging;

	BaseTouchGestureDetector(Context ctx) {
		touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();
	}

	void setOnGestureListener(TouchTransformListener listener) {
		this.listener = listener;
	}

	float getTouchX(MotionEvent event) {
		return event.getX();
	}

	float getTouchY(MotionEvent event) {
		return event.getY();
	}

	public boolean isScaling() {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = getTouchX(event);
			lastTouchY = getTouchY(event);
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			final float x = getTouchX(event);
			final float y = getTouchY(event);
			final float dx = x - lastTouchX;
			final float dy = y - lastTouchY;
			if (!dragging) {
				// The last point is not moved before the slop is passed, so small moves add up.
				// With a slop of 8, a move to (3,4) is only 5 and stays under it, while a later
				// move to (6,8) is 10 from the down point and is reported whole as (6,8).
				dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
			}
			if (dragging) {
				if (!isScaling() && listener != null) {
					listener.onScroll(dx, dy);
				}
				lastTouchX = x;
				lastTouchY = y;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dragging = false;
			break;
		}
		return true;
	}
}
