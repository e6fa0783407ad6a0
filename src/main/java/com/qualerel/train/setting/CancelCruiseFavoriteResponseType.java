/*
 * Supplies the Gson TypeToken for ResponseTObject<Object>, so the reply to a cancel-favorite
 * request can be parsed without a typed body.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class CancelCruiseFavoriteResponseType extends TypeToken<ResponseTObject<Object>> {

	 final CollectionCruiseFragment fragment;
	    CancelCruiseFavoriteResponseType(CollectionCruiseFragment fragment) {
	        this.fragment=fragment;
	    }

}
