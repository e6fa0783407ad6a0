/*
 * Copies each scroll step's distances into StrategrScrollView totalDx and totalDy, overwriting the
 * previous step rather than adding to it, and returns false so the scroll is not consumed.
 */
package com.qualerel.train.strategy;

import android.view.MotionEvent;

class ScrollGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{

	ScrollGestureListener(StrategrScrollView strategrScrollView)
	{
		super();
		scrollView = strategrScrollView;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		scrollView.totalDx = distanceX;
		scrollView.totalDy = distanceY;
		return false;
	}

	final StrategrScrollView scrollView;
}
