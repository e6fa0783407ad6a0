/*
 * Applies image-load progress on the handler's thread. msg.obj must be the ProgressBar and
 * msg.what the progress; a nonzero value updates and redraws the bar and refreshes the gallery
 * adapter.
 */
package com.qualerel.train.hotel;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

class ImageProgressHandler extends Handler {
	final HotelTuanGouDetailImageActivity activity;
	
	ImageProgressHandler(HotelTuanGouDetailImageActivity _activity) {
		activity = _activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
    	ProgressBar progressBar = (ProgressBar) msg.obj;

    	if (msg.what != 0)
    	{
	    	progressBar.setProgress(msg.what);
	    	progressBar.postInvalidate();

	    	activity.galleryAdapter.notifyDataSetChanged();
    	}
    }
}
