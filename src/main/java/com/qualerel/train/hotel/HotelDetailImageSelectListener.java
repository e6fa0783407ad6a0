/*
 * On each gallery selection, turns flipping off and sets the image screen's title. The title is
 * the image name followed by its 1-based position and the total, with the position inside a font
 * tag for Html.fromHtml. For example, index 2 of 10 images shows (3/10).
 */
package com.qualerel.train.hotel;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

class HotelDetailImageSelectListener implements AdapterView.OnItemSelectedListener
{
   final HotelDetailImageActivity activity;

   HotelDetailImageSelectListener(final HotelDetailImageActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
   {
      if (position == 0)
      {
         activity.setCanFlip(false);
      }
      else
      {
         activity.setCanFlip(false);
      }

      activity.titleView.setText(Html.fromHtml(activity.imageList.get(position).getName() + "(<font>" + (position + 1) + "</font>/" + activity.imageList.size() + ")"));
   }

   @Override
   public void onNothingSelected(final AdapterView<?> parent)
   {
   }

}
