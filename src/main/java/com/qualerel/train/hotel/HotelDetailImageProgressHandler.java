/*
 * Applies image-loading progress sent as messages, where what carries the progress value and obj
 * the ProgressBar to update. A value of 0 is ignored. Any other value sets and redraws the bar,
 * then refreshes the gallery adapter.
 */
package com.qualerel.train.hotel;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

class HotelDetailImageProgressHandler extends Handler
{
   final HotelDetailImageActivity activity;

   HotelDetailImageProgressHandler(final HotelDetailImageActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void handleMessage(final Message msg)
   {
      super.handleMessage(msg);
      final ProgressBar progressBar = (ProgressBar) msg.obj;
      if (msg.what == 0)
      {
         return;
      }
      progressBar.setProgress(msg.what);
      progressBar.postInvalidate();
      activity.imageAdapter.notifyDataSetChanged();
   }

}
