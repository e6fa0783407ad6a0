/*
 * Retries the comment query from page "0", then hides both the empty-state layout and the comment
 * list right after the request is issued.
 */
package com.qualerel.train.hotel;

import android.view.View;

class HotelDetailCommentRetryClickListener implements View.OnClickListener
{
   final HotelDetailCommentActivity activity;

   HotelDetailCommentRetryClickListener(final HotelDetailCommentActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(final View view)
   {
      activity.GetHotelComment("0");
      activity.emptyLayout.setVisibility(View.GONE);
      activity.commentListView.setVisibility(View.GONE);
   }

}
