/*
 * Caches one comment row's child views, so a recycled row can be rebound without repeating
 * findViewById. The adapter fills these fields once for each inflated view.
 */
package com.qualerel.train.hotel;

import android.widget.LinearLayout;
import android.widget.TextView;

class HotelDetailCommentViewHolder
{
   HotelDetailCommentViewHolder(final HotelDetailCommentActivity activity)
   {
      this.activity = activity;
   }

   final HotelDetailCommentActivity activity;

   TextView dateView;
   TextView contentView;
   TextView gradeView;
   TextView bonusView;
   TextView roomTypeView;
   LinearLayout itemLayout;
   LinearLayout bonusLayout;
}
