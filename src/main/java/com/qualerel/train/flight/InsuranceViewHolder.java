/*
 * Holds the views of one insurance row so a recycled row can be filled without another
 * findViewById lookup.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class InsuranceViewHolder {
   public TextView hintView;
   public RelativeLayout container;
   public TextView priceView;
   public TextView titleView;
   public ImageView checkBox;
   final InsuranceListAdapter adapter;

   InsuranceViewHolder(InsuranceListAdapter adapter) {
      this.adapter = adapter;
   }
}
