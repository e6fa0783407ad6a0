/*
 * Captures the generic type ResponseTObject<NewCancelHotelOrderResBody> as a Gson TypeToken
 * subclass, so the reply to a server-side hotel order delete can be parsed with its full
 * parameterized type.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewCancelHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class DeleteHotelOrderTypeToken  extends TypeToken<ResponseTObject<NewCancelHotelOrderResBody>>
{
    final HotelDeleteConfirmListener owner;

    DeleteHotelOrderTypeToken(HotelDeleteConfirmListener listener) {
        super();
        owner = listener;
    }
}
