/*
 * Replaces Gallery's coasting fling with a one-image step by sending a D-pad key press instead.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A full-screen image gallery that moves one image per fling.
 */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Negative velocityX, a leftward swipe, sends 22 (D-pad right); zero or positive sends 21
		// (D-pad left).
		onKeyDown(velocityX < 0 ? 22 : 21, null);
		return true;
	}
}
