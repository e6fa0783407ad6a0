/*
 * Pauses the HuanDengPControlLayout auto play while a finger is on the gallery and restarts it
 * when the touch ends.
 */
package com.qualerel.train.strategy;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener
	implements android.view.View.OnTouchListener
{

	GalleryTouchListener(HuanDengPControlLayout controlLayout)
	{
		layout = controlLayout;
	}

	public boolean onTouch(View view, MotionEvent event)
	{
		// Down pauses auto play. Up, cancel and outside resume it.
		switch(event.getAction())
		{
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			layout.stopAutoPlay();
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			layout.startAutoPlay();
			break;
		}
		// Returning false leaves the event to the gallery itself, so scrolling and item clicks
		// still work.
		return false;
	}

	final HuanDengPControlLayout layout;
}
