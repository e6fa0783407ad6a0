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
		// 0 is down and pauses auto play. 1 up, 3 cancel and 4 outside resume it.
		switch(event.getAction())
		{
		default:
			break;

		case 0:
			layout.stopAutoPlay();
			break;

		case 1:
		case 3:
		case 4:
			layout.startAutoPlay();
			break;
		}
		// Returning false lets the gallery still handle the touch.
		return false;
	}

	final HuanDengPControlLayout layout;
}
