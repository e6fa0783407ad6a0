/*
 * Gives Gson the generic type ResponseTObject<GetACTrainNosResBody> through a TypeToken subclass;
 * the constructor only stores the activity.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetACTrainNosResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 网络请求返回类型
 * 
 * 
 */
class CCWriteResponseType extends TypeToken<ResponseTObject<GetACTrainNosResBody>> {

	final TrainCCWriteActivity activity;
	CCWriteResponseType(TrainCCWriteActivity activity) {
		this.activity = activity;
	}
}
