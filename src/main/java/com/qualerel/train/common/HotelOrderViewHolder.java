/*
 * Caches one hotel order row's child views, which HotelOrderAdapter.getView looks up once when it
 * inflates the row and reuses whenever the row is recycled.
 */
package com.qualerel.train.common;

import android.widget.RelativeLayout;
import android.widget.TextView;

class HotelOrderViewHolder {

    HotelOrderViewHolder(OrderListHotel hotel) {
        this.hotel = hotel;
    }

    TextView dateText;
    TextView priceText;
    TextView hotelNameText;
    TextView stateText;
    TextView couponText;
    TextView couponLabelText;
    TextView dateLabelText;
    RelativeLayout itemLayout;
    final OrderListHotel hotel;
}
