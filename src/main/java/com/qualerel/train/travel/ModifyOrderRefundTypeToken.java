/*
 * Gson type token that keeps the full generic type
 * ResponseTObject<SelfTripOrderRefundChangeApplyResBody>, so a refund or change response can be
 * parsed into it despite erasure.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripOrderRefundChangeApplyResBody;
import com.qualerel.entity.ResponseTObject;

class ModifyOrderRefundTypeToken extends TypeToken<ResponseTObject<SelfTripOrderRefundChangeApplyResBody>> {

	final TravelModifyOrderActiviy activity;

	ModifyOrderRefundTypeToken(final TravelModifyOrderActiviy activity) {
		this.activity = activity;
	}

}
