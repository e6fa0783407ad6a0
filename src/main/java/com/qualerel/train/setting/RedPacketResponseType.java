/*
 * Gson type token for a ResponseTObject carrying FightRedPacketInfoResBody, keeping the generic
 * argument at runtime; it holds the bonus activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 用来将服务器返回的json数据转换成ResponseTObject对象
 *
 */
class RedPacketResponseType extends TypeToken<ResponseTObject<FightRedPacketInfoResBody>> {

	MyBonusActivity activity;
	
	RedPacketResponseType(MyBonusActivity activity) {
		this.activity = activity;
	}
	
}
