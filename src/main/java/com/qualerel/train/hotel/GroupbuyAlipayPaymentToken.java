/*
 * Gson TypeToken subclass that keeps the generic type
 * ResponseTObject<GroupbuyAlipayPaymentResBody>, letting the group-buy Alipay payment response
 * deserialize into the typed body.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GroupbuyAlipayPaymentResBody;
import com.qualerel.entity.ResponseTObject;

/** 团购支付宝支付类型解析 */
class GroupbuyAlipayPaymentToken extends TypeToken<ResponseTObject<GroupbuyAlipayPaymentResBody>> {
    final HotelTuangouSelectPaymentActivity activity;

    GroupbuyAlipayPaymentToken(HotelTuangouSelectPaymentActivity hotelTuangouSelectPaymentActivity) {
        activity = hotelTuangouSelectPaymentActivity;
    }
}
