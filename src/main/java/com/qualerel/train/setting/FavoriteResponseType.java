/*
 * Supplies the Gson TypeToken for ResponseTObject<GetMembershipHolidayFavariteResBody>, which is
 * used to parse the cruise favorites list reply. The fragment field is only stored.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetMembershipHolidayFavariteResBody;

class FavoriteResponseType extends TypeToken<ResponseTObject<GetMembershipHolidayFavariteResBody>>
{

	 final CollectionCruiseFragment fragment;
	    FavoriteResponseType(CollectionCruiseFragment fragment) {
	        this.fragment=fragment;
	    }
}
