/*
 * Gson type token whose getType() yields ResponseTObject<GetMembershipHolidayFavariteResBody>;
 * VacationCollectionFragment.requestFavoriteList passes it so the favorites reply is parsed into
 * that body type.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetMembershipHolidayFavariteResBody;

//收藏出境游页面：FavoriteListTypeToken
class FavoriteListTypeToken extends
		TypeToken<ResponseTObject<GetMembershipHolidayFavariteResBody>> {
	final VacationCollectionFragment fragment;

	FavoriteListTypeToken(VacationCollectionFragment fragment1) {
		fragment = fragment1;
	}
}
