/*
 * Handles the book-room button on the hotel detail screen. It first logs event 2082. For a hotel
 * whose level is "1" and whose room info has both a latest-booking time and tip, it blocks booking
 * once today's cutoff has passed. Otherwise, or when the cutoff text fails to parse, it hands the
 * room and price policy to the activity's bookRoom.
 */
package com.qualerel.train.hotel;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.Hotel.HotelRoomObject;
import com.qualerel.entity.Hotel.PricePolicyInfoObject;
import com.qualerel.util.AppUtils;

import java.text.ParseException;
import java.util.Calendar;

class HotelDetailBookRoomClickListener implements View.OnClickListener
{
   final HotelDetailActivity activity;

   /**
    * Captured at construction and passed unchanged to bookRoom.
    */
   final HotelRoomObject room;
   final PricePolicyInfoObject pricePolicy;

   HotelDetailBookRoomClickListener(final HotelDetailActivity activity, final HotelRoomObject room,
         final PricePolicyInfoObject pricePolicy)
   {
      this.activity = activity;
      this.room = room;
      this.pricePolicy = pricePolicy;
   }

   @Override
   public void onClick(final View view)
   {
      AppUtils.logEventType0(activity, 2082, null);

      // 酒店级别为"1"且设置了最晚预订时间时，若当前日期为入住日期且已过最晚预订时间，则提示无法预订
      if (activity.hotelInfo != null && activity.hotelInfo.getHotelLevel().equals("1") && !TextUtils.isEmpty(activity.roomInfo.getHkLastestbookingTime())
            && !TextUtils.isEmpty(activity.roomInfo.getHkLastestbookingTip()))
      {
         final Calendar current = Calendar.getInstance();
         final String todayDate = activity.dayFormat.format(current.getTime());
         // comeDateText must use dayFormat's form, or this string match never succeeds and the cutoff
         // is skipped.
         if (todayDate.equals(activity.comeDateText))
         {
            // The cutoff is today's date plus the stored time, and it is parsed with
            // dateFormat.
            final String lastestbookingTime = todayDate + " " + activity.roomInfo.getHkLastestbookingTime();
            try
            {
               final Calendar lastestbookingTimeCal = Calendar.getInstance();
               lastestbookingTimeCal.setTime(activity.dateFormat.parse(lastestbookingTime));

               // 如果当前时间晚于最晚订单提交时间，则提示无法预订
               if (lastestbookingTimeCal.before(current))
               {
                  activity.showToast(activity.roomInfo.getHkLastestbookingTip(), false);
                  return;
               }
            }
            catch (final ParseException e)
            {
               // A parse failure is only logged, and control falls through to bookRoom, so a
               // malformed time never blocks booking.
               e.printStackTrace();
            }
         }
      }

      activity.bookRoom(room, pricePolicy);
   }

}
