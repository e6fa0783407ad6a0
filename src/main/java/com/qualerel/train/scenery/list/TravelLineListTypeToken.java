/*
 * Subclassing Gson's TypeToken captures the generic type ResponseTObject<GetLineListResBody>,
 * which loadPage passes to the request so the travel line response is parsed into it.
 */
package com.qualerel.train.scenery.list;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;

final class TravelLineListTypeToken extends
		TypeToken<ResponseTObject<GetLineListResBody>> {
	
	final TravelLineListView outer;
	 
	TravelLineListTypeToken(TravelLineListView outer) {
		this.outer = outer;
	}
}
