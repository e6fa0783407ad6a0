/*
 * Gson TypeToken that captures the full generic type ResponseTObject<GetTrainAlipayPaymentResBody>
 * for deserializing a payment response, and keeps a reference to its TrainPaymentOptionActivity.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.GetTrainAlipayPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class TrainPaymentAlipayTypeToken extends TypeToken<ResponseTObject<GetTrainAlipayPaymentResBody>> {
    final TrainPaymentOptionActivity paymentActivity;

    TrainPaymentAlipayTypeToken(TrainPaymentOptionActivity payActivity) {
        paymentActivity = payActivity;
    }
}
