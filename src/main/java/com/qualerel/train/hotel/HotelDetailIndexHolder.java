/*
 * Bundles an index and a size with the detail activity that owns them. The constructor sets all
 * three.
 */
package com.qualerel.train.hotel;

class HotelDetailIndexHolder
{
   public HotelDetailIndexHolder(final HotelDetailActivity activity, final int index, final int size)
   {
      this.activity = activity;
      this.index = index;
      this.size = size;
   }

   final HotelDetailActivity activity;

   int index;
   int size;
}
