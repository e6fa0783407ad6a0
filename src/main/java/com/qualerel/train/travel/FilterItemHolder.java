/*
 * Caches the name text and check icon of one filter row for FilterItemView.
 */
package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

class FilterItemHolder {
  public TextView nameView;
  public ImageView checkView;
  final TravelListFilterFragment owner;

  FilterItemHolder(TravelListFilterFragment owner) {
    this.owner = owner;
  }
}
