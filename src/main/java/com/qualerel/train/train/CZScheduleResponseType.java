/*
 * Captures ResponseTObject<GetTrainScheduleBySrcResBody> as a TypeToken subclass, which Gson uses
 * to parse station schedule replies.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainScheduleBySrcResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Gson网络请求返回类型
 * 
 * 
 */
class CZScheduleResponseType extends TypeToken<ResponseTObject<GetTrainScheduleBySrcResBody>> {
	
	/**
	 * Only the generic supertype drives parsing.
	 */
	final TrainCZListActivity activity;
	CZScheduleResponseType(TrainCZListActivity activity) {
		this.activity = activity;
	}
	
}
