/*
 * Lets Gson deserialize a response as ResponseTObject<GetCityListByProvinceIdResBody>; subclassing
 * TypeToken keeps the type arguments that erasure would drop from a Class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityListByProvinceIdResBody;
import com.qualerel.entity.ResponseTObject;

class CityListTypeToken extends TypeToken<ResponseTObject<GetCityListByProvinceIdResBody>>{
	final FlightReimbursementAddAddress address;

	CityListTypeToken(FlightReimbursementAddAddress address) {
		this.address = address;
	}
}
