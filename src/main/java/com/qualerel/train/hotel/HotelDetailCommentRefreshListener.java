/*
 * Loads the next page of hotel comments when the list is pulled. When there are no more pages, it
 * tells the user and ends the refresh.
 */
package com.qualerel.train.hotel;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.NumberUtils;
import com.qualerel.util.ToastUtil;

class HotelDetailCommentRefreshListener implements OnRefreshListener
{
   final HotelDetailCommentActivity activity;

   HotelDetailCommentRefreshListener(final HotelDetailCommentActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean onRefresh(final int refreshType)
   {
      // The loadingMore flag is set before the request, so a second pull cannot start an
      // overlapping load. currentPage is text, so a current page of "2" leads to a request for
      // "3".
      if (NumberUtils.isLessThan(activity.currentPage, activity.totalPages) && !activity.loadingMore)
      {
         activity.loadingMore = true;
         // 查询累加一页数后的评论列表
         activity.getHotelCommentNoDialog(String.valueOf(Integer.valueOf(activity.currentPage) + 1));
         return true;
      }
      else
      {
         ToastUtil.show("无更多评论列表", activity.getApplicationContext());
         activity.commentListView.onRefreshComplete();
         return false;
      }
   }
}
