package com.qualerel.train.strategy;

import android.view.MotionEvent;

class ScrollGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{

	ScrollGestureListener(StrategrScrollView strategrscrollview)
	{
		super();
		scrollView = strategrscrollview;
	}

	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		// Keeps only the latest scroll step, not a running sum. Returning false leaves the event
		// unconsumed.
		scrollView.totalDx = f;
		scrollView.totalDy = f1;
		return false;
	}

	final StrategrScrollView scrollView;
}
