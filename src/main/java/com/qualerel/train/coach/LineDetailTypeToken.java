/*
 * Captures the generic type of a response wrapping a coach line-detail body so Gson can parse it,
 * and keeps its activity.
 */
package com.qualerel.train.coach;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Coach.CoachGetLineDetailInfoResBody;
import com.qualerel.entity.ResponseTObject;

class LineDetailTypeToken extends TypeToken<ResponseTObject<CoachGetLineDetailInfoResBody>>{
	final CoachTicketDetailActivity activity;

	LineDetailTypeToken(CoachTicketDetailActivity switchAttribute) {
		this.activity = switchAttribute;
	}

}
