/*
 * Captures ResponseTObject<GetTrainScheduleBySrcDestResBody> as a TypeToken subclass, which Gson
 * uses to parse replies between two stations.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainScheduleBySrcDestResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Gson网络请求返回类型
 * 
 * 
 */
class ZZScheduleResponseType extends TypeToken<ResponseTObject<GetTrainScheduleBySrcDestResBody>> {
	
	/**
	 * Only the generic supertype drives parsing.
	 */
	final TrainZZListActivity activity;
	ZZScheduleResponseType(TrainZZListActivity activity) {
		this.activity = activity;
	}
	
}
