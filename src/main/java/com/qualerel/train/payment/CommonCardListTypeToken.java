package com.qualerel.train.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Subclassing captures the full generic type, so getType() describes
 * ResponseTObject<GetCommonCreditCardListResBody> for parsing.
 */
class CommonCardListTypeToken extends TypeToken<ResponseTObject<GetCommonCreditCardListResBody>>
{

    CommonCardListTypeToken(CommonCardListActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CommonCardListActivity activity;
}
