/*
 * Captures ResponseTObject<GetProvinceResBody> at runtime so Gson can parse a province response
 * into that typed body.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;

class ProvinceListTypeToken extends TypeToken<ResponseTObject<GetProvinceResBody>> {
	final FlightReimbursementAddAddress address;

	ProvinceListTypeToken(FlightReimbursementAddAddress address) {
		this.address = address;
	}
}
