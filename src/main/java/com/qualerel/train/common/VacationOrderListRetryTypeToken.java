/*
 * Gson TypeToken for ResponseTObject<GetVacationOrderListResBody>; subclassing keeps the generic
 * vacation order list type available at runtime, and the activity passed in is stored.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetVacationOrderListResBody;

class VacationOrderListRetryTypeToken extends
		TypeToken<ResponseTObject<GetVacationOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	VacationOrderListRetryTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
