/*
 * Holds the title, container and icon views of one city row, so a row's views are looked up only
 * once.
 */
package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CityItemHolder {
  final TravelFilterCityActivity activity;
  TextView titleView;
  RelativeLayout container;
  ImageView iconView;

  CityItemHolder(TravelFilterCityActivity activity) {
    this.activity = activity;
  }
}
