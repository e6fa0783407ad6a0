package com.qualerel.train.strategy;

import android.view.KeyEvent;

class GalleryAutoScrollTask
	implements Runnable
{

	GalleryAutoScrollTask(HuanDengPControlLayout controlLayout)
	{
		layout = controlLayout;
	}

	public void run()
	{
		// With one item or none the task ends without rescheduling and stops the auto play, so a
		// later startAutoPlay posts it again. Otherwise it advances one item and reposts itself
		// after 3 seconds.
		if(layout.gallery.getGalleryCount() > 1)
		{
			layout.gallery.onScroll(null, null, 1.0F, 0.0F);
			layout.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			layout.handler.postDelayed(layout.autoPlayTask, 3000L);
		} else
			layout.stopAutoPlay();
	}

	final HuanDengPControlLayout layout;
}
