/*
 * Stores the chosen room count and shows it with the unit "间" (rooms). It then closes the dialog
 * and recomputes the total price. The selected position is used directly as an index into options,
 * so options must list the same entries as the dialog.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class HotelLeftWriteOrderRoomCountListener implements DialogInterface.OnClickListener
{
   final HotelLeftWriteOrderActivity activity;
   final String[] options;

   HotelLeftWriteOrderRoomCountListener(final HotelLeftWriteOrderActivity activity, final String[] options)
   {
      this.activity = activity;
      this.options = options;
   }

   @Override
   public void onClick(final DialogInterface dialog, final int selected)
   {
      activity.roomCountIndex = selected;
      activity.bookingNumberView.setText(options[activity.roomCountIndex] + "间");
      // 选择完房间数关闭对话框
      dialog.cancel();

      activity.updateTotalPrice();
   }
}
