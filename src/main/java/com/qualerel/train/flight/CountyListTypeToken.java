/*
 * Supplies Gson with the parameterized type ResponseTObject<GetCountyListByCityIdResBody>, which a
 * plain Class cannot express, so county-list responses parse into that body.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCountyListByCityIdResBody;
import com.qualerel.entity.ResponseTObject;

class CountyListTypeToken extends TypeToken<ResponseTObject<GetCountyListByCityIdResBody>>{
	final FlightReimbursementAddAddress address;

	CountyListTypeToken(FlightReimbursementAddAddress address) {
		this.address = address;
	}
}
