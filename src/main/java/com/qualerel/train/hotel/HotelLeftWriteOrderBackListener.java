/*
 * Handles the two dialog buttons on the order form. The right button closes the activity, the left
 * one does nothing, and any other key is ignored. btnKey must not be null.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;

class HotelLeftWriteOrderBackListener implements ButtonClickListener
{
   final HotelLeftWriteOrderActivity activity;

   HotelLeftWriteOrderBackListener(final HotelLeftWriteOrderActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onButtonClick(final String btnKey)
   {
      if (btnKey.equals("BTN_LEFT"))
      {
         // 左按钮不做处理
      }
      else if (btnKey.equals("BTN_RIGHT"))
      {
         activity.finish();
      }
   }
}
