package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainScheduleBySrcDestResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Gson网络请求返回类型
 * 
 * 
 */
class ZZScheduleResponseType3 extends TypeToken<ResponseTObject<GetTrainScheduleBySrcDestResBody>> {
	
	/**
	 * Same body type as ZZScheduleResponseType; only the generic supertype drives parsing.
	 */
	final TrainZZListActivity activity;
	ZZScheduleResponseType3(TrainZZListActivity activity) {
		this.activity = activity;
	}
	
}
