/*
 * Gson type token whose getType() yields ResponseTObject<Object>, which
 * VacationCollectionFragment.deleteFavorite passes to loadData to parse the delete reply.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

//收藏页面：CancelFavoriteTypeToken
class CancelFavoriteTypeToken extends
		TypeToken<ResponseTObject<Object>> {
	final VacationCollectionFragment fragment;

	CancelFavoriteTypeToken(VacationCollectionFragment fragment1) {
		fragment = fragment1;
	}

}
