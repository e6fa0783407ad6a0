/*
 * Keeps ResponseTObject<HolidayWeixinPaymentResBody> as a full generic type so Gson can parse the
 * Weixin payment response for the cruise-ship order.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayWeixinPaymentResBody;

class HolidayWeixinPaymentTypeToken extends TypeToken<ResponseTObject<HolidayWeixinPaymentResBody>> {
    final OrderCruiseShipDetail detail;

    HolidayWeixinPaymentTypeToken(OrderCruiseShipDetail detail) {
        this.detail = detail;
    }
}
