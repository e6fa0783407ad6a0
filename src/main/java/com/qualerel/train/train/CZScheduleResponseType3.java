package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainScheduleBySrcResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Gson网络请求返回类型
 * 
 * 
 */
class CZScheduleResponseType3 extends TypeToken<ResponseTObject<GetTrainScheduleBySrcResBody>> {
	
	/**
	 * Same body type as CZScheduleResponseType; only the generic supertype drives parsing.
	 */
	final TrainCZListActivity activity;
	CZScheduleResponseType3(TrainCZListActivity activity) {
		this.activity = activity;
	}
	
}
