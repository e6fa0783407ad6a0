/*
 * Stores the chosen latest arrival time and shows its text from timeOptions, then refreshes the
 * tip and closes the dialog.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class HotelLeftWriteOrderOptionListener implements DialogInterface.OnClickListener
{
   final HotelLeftWriteOrderActivity activity;

   HotelLeftWriteOrderOptionListener(final HotelLeftWriteOrderActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(final DialogInterface dialog, final int selected)
   {
      // The index is stored first because the label lookup reads it back from the activity.
      activity.latestTimeIndex = selected;
      activity.latestTimeView.setText(activity.timeOptions[activity.latestTimeIndex]);
      activity.updateTip();
      // 选择完最晚到店时间关闭对话框
      dialog.cancel();
   }
}
