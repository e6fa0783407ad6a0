/*
 * A Gson TypeToken that captures the full generic type
 * ResponseTObject<GetTrainAliSecurepayPaymentResBody>, so a parser can keep the type arguments,
 * and that also holds a reference to the payment activity.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.GetTrainAliSecurepayPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class AliSecurepayPaymentTypeToken extends TypeToken<ResponseTObject<GetTrainAliSecurepayPaymentResBody>> {
	final TrainPaymentOptionActivity activity;

	AliSecurepayPaymentTypeToken(TrainPaymentOptionActivity trainPaymentOptionActivity) {
		this.activity = trainPaymentOptionActivity;
	}
}
