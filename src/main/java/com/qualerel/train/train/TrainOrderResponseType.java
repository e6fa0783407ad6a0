/*
 * A TypeToken subclass that gives Gson the generic type ResponseTObject<TrainOrderResBody> for the
 * order reply; the activity is only stored.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.TrainOrderResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 网络请求返回类型
 * 
 * 
 */
class TrainOrderResponseType extends TypeToken<ResponseTObject<TrainOrderResBody>> {

	final TrainWriteOrderActivity activity;

	TrainOrderResponseType(TrainWriteOrderActivity activity) {
		this.activity = activity;
	}
}
