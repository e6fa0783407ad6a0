/*
 * Opens the room detail screen for one room and price policy. It passes them along with the hotel
 * info, the hotel's room info under the key "hotelInfoInRoom", the activity's data and the arrival
 * date text. Each object must be a type that Intent.putExtra accepts, and the key names must match
 * what the opened screen reads.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Hotel.HotelRoomObject;
import com.qualerel.entity.Hotel.PricePolicyInfoObject;

class HotelDetailRoomInfoClickListener implements View.OnClickListener
{
   final HotelDetailActivity activity;

   final HotelRoomObject room;
   final PricePolicyInfoObject pricePolicy;

   HotelDetailRoomInfoClickListener(final HotelDetailActivity activity, final HotelRoomObject room,
         final PricePolicyInfoObject pricePolicy)
   {
      this.activity = activity;
      this.room = room;
      this.pricePolicy = pricePolicy;
   }

   @Override
   public void onClick(final View view)
   {
      final Intent intent = new Intent(activity, HotelDetailRoomInfoActivity.class);

      intent.putExtra("room", room);
      intent.putExtra("pricePolicy", pricePolicy);
      intent.putExtra("hotelInfo", activity.hotelInfo);
      intent.putExtra("hotelInfoInRoom", activity.roomInfo);
      intent.putExtra("data", activity.data);
      intent.putExtra("comeDate", activity.comeDateText);
      activity.startActivity(intent);
   }
}
