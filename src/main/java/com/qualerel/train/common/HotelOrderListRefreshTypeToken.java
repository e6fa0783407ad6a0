/*
 * Carries ResponseTObject<NewGetHotelOrderListResBody> as a Gson TypeToken for parsing a refreshed
 * ordinary hotel order list, and keeps a reference to the owning OrderListHotel.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelOrderListRefreshTypeToken extends
        TypeToken<ResponseTObject<NewGetHotelOrderListResBody>> {
    final OrderListHotel orderListHotel;

    HotelOrderListRefreshTypeToken(OrderListHotel orderListHotel) {
        super();
        this.orderListHotel = orderListHotel;
    }
}
