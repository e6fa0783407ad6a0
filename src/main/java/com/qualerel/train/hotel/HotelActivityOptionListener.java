/*
 * Receives a choice from a comment selection dialog, shows the chosen option's text in the hotel
 * activity, and stores its index on the activity.
 */
package com.qualerel.train.hotel;

import com.qualerel.train.dialog.CommentSelectCallback;

class HotelActivityOptionListener implements CommentSelectCallback
{
   final HotelActivity activity;

   HotelActivityOptionListener(final HotelActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onSelect(final int selected, final String[] options)
   {
      activity.optionView.setText(options[selected]);
      activity.optionIndex = selected;
   }
}
