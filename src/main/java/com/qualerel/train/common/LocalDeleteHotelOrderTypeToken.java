/*
 * Gives Gson the full type ResponseTObject<NewCancelHotelOrderResBody> for parsing the reply to a
 * local-order delete, and keeps the listener that created it.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewCancelHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class LocalDeleteHotelOrderTypeToken  extends TypeToken<ResponseTObject<NewCancelHotelOrderResBody>>
{
    final HotelLocalDeleteListener owner;

    LocalDeleteHotelOrderTypeToken(HotelLocalDeleteListener listener) {
        super();
        owner = listener;
    }
}
