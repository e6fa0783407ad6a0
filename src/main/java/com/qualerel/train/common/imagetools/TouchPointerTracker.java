package com.qualerel.train.common.imagetools;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Tracks which finger drives the drag, so getTouchX/Y follow one pointer; -1 in activePointerId
 * means no pointer is down.
 */
class TouchPointerTracker extends BaseTouchGestureDetector {
	private int activePointerId = -1;
	private int activePointerIndex = 0;

	/**
	 * Creates a TouchPointerTracker instance.
	 * 
	 * @param ctx
	 *            the current context.
	 */
	public TouchPointerTracker(Context ctx) {
		super(ctx);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = event.getPointerId(0);
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId = -1;
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// Extract the index of the pointer that left the touch sensor
			final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// The pointer index comes from the action's high byte, e.g. action 0x0106 is a
			// pointer-up for index 1.
			final int pointerId = event.getPointerId(pointerIndex);
			if (pointerId == activePointerId) {
				// This was our active pointer going up. Choose a new active pointer and adjust accordingly.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				// Hands over to the other finger (index 1 if index 0 lifted, else 0) and resets
				// the last position so the drag does not jump.
				activePointerId = event.getPointerId(newPointerIndex);
				lastTouchX = event.getX(newPointerIndex);
				lastTouchY = event.getY(newPointerIndex);
			}
			break;
		}

		// findPointerIndex gives -1 when the id is absent; getX(-1) then throws, and the getters
		// fall back to the first pointer.
		activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);

		return super.onTouchEvent(event);
	}

	@Override
	float getTouchX(MotionEvent event) {
		try {
			return event.getX(activePointerIndex);
		} catch (Exception e) {
			return event.getX();
		}
	}

	@Override
	float getTouchY(MotionEvent event) {
		try {
			return event.getY(activePointerIndex);

		} catch (Exception e) {
			return event.getY();
		}
	}

}
