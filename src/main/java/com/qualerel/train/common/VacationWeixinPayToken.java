/*
 * Gson TypeToken that captures ResponseTObject<HolidayWeixinPaymentResBody>, so the vacation
 * WeChat payment response parses with its generic body; it also holds OrderVacationDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayWeixinPaymentResBody;

class VacationWeixinPayToken extends TypeToken<ResponseTObject<HolidayWeixinPaymentResBody>> {
    final OrderVacationDetail detail;

    VacationWeixinPayToken(OrderVacationDetail orderVacationDetail) {
        super();
        this.detail = orderVacationDetail;
    }
}
