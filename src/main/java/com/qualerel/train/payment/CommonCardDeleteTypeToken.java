/*
 * Gson type token that captures ResponseTObject<DeleteCommonCreditCardResBody>, so the activity
 * can pass the full generic type to its request call.
 */
package com.qualerel.train.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.DeleteCommonCreditCardResBody;
import com.qualerel.entity.ResponseTObject;

class CommonCardDeleteTypeToken extends TypeToken<ResponseTObject<DeleteCommonCreditCardResBody>>
{

    CommonCardDeleteTypeToken(CommonCardListActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CommonCardListActivity activity;
}
