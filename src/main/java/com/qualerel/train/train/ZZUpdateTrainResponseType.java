/*
 * A TypeToken subclass whose generic supertype lets Gson parse
 * ResponseTObject<UpdateTrainInfoResBody> replies; the activity is only stored.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdateTrainInfoResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 网络请求返回类型
 * 
 * 
 */
class ZZUpdateTrainResponseType extends TypeToken<ResponseTObject<UpdateTrainInfoResBody>> {
	
	final TrainZZListActivity activity;
	ZZUpdateTrainResponseType(TrainZZListActivity activity) {
		this.activity = activity;
	}
}
