/*
 * Gson TypeToken capturing ResponseTObject<GetVacationOrderListResBody> so a vacation order list
 * response can be parsed with its generic type intact; it also keeps the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetVacationOrderListResBody;

class VacationOrderListTypeToken extends
		TypeToken<ResponseTObject<GetVacationOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	VacationOrderListTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
