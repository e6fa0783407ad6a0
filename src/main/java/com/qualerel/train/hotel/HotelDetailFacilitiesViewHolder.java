/*
 * Holds the single label view of one facility grid cell, together with the adapter that created
 * it.
 */
package com.qualerel.train.hotel;

import android.widget.TextView;

class HotelDetailFacilitiesViewHolder
{
   final HotelDetailFacilitiesAdapter adapter;

   HotelDetailFacilitiesViewHolder(final HotelDetailFacilitiesAdapter adapter)
   {
      this.adapter = adapter;
   }

   TextView nameView;
}
