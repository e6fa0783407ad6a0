/*
 * Toggles the hotel introduction between collapsed and expanded, reading the current state from
 * the toggle label itself. The label "展开" (expand) means the text is collapsed, so a click lifts
 * the line limit to 1000 and relabels it "收起" with an up arrow. Any other label collapses the text
 * back to 5 lines with a down arrow, so both label strings must match exactly.
 */
package com.qualerel.train.hotel;

import android.view.View;

import com.qualerel.train.R;

class HotelDetailIntroToggleClickListener implements View.OnClickListener
{
   final HotelDetailIntroductionActivity activity;

   HotelDetailIntroToggleClickListener(final HotelDetailIntroductionActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(final View view)
   {
      if (activity.switcherDescView.getText().toString().equals("展开"))
      {
         activity.oneWordView.setMaxLines(1000);
         activity.switcherDescView.setText("收起");
         activity.switcherDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chakangengduo_shang, 0);
         activity.switcherDescView.setCompoundDrawablePadding(5);
      }
      else
      {
         activity.oneWordView.setMaxLines(5);
         activity.switcherDescView.setText("展开");
         activity.switcherDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chakangengduo_xia, 0);
         activity.switcherDescView.setCompoundDrawablePadding(5);
      }
   }
}
