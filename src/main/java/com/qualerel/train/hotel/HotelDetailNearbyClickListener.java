/*
 * Opens the hotel search list for places near this hotel, after logging event 2089. It needs both
 * coordinates. Without them it only shows a toast saying the hotel's location could not be
 * obtained. The search filter and the extras carry the hotel's city id, coordinates, stay dates
 * and name.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;

import com.qualerel.util.AppUtils;

class HotelDetailNearbyClickListener implements View.OnClickListener
{
   final HotelDetailActivity activity;

   HotelDetailNearbyClickListener(final HotelDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(final View view)
   {
      AppUtils.logEventType0(activity, 2089, null);

      if (activity.hotelInfo != null && activity.hotelInfo.getLatitude() != null && activity.hotelInfo.getLongitude() != null)
      {
         final Intent intent = new Intent(activity, HotelSearchActivity.class);
         intent.putExtra("state", HotelViewMode.LIST_LAILON);

         final HotelSearchFilter hotelFilter = new HotelSearchFilter();
         hotelFilter.setPriceFilter("12");
         // 酒店详情中的城市
         hotelFilter.setStarFilter(activity.hotelInfo.getCityId());
         hotelFilter.setBdName(activity.hotelInfo.getLatitude());
         hotelFilter.setSectionName(activity.hotelInfo.getLongitude());
         // distanceCodes[5] and the rangeIndex extra of 5 refer to the same choice and must change
         // together.
         hotelFilter.setDistanceCode(HotelSearchFilter.distanceCodes[5]);
         intent.putExtra("rangeIndex", 5);
         // The arrival and leaving dates, formatted with dayFormat, go through setCityName and
         // setDistrictName.
         hotelFilter.setCityName(activity.dayFormat.format(activity.comeCalendar.getTime()));
         hotelFilter.setDistrictName(activity.dayFormat.format(activity.leaveCalendar.getTime()));
         hotelFilter.setSortType("5");
         intent.putExtra("near", true);
         intent.putExtra("destination", activity.hotelInfo.getHotelName());

         intent.putExtra("data", hotelFilter);
         activity.startActivity(intent);
      }
      else
      {
         activity.showToast("抱歉，未获取到该酒店经纬度信息", false);
      }
   }
}
