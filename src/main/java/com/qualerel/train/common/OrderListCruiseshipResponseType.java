/*
 * Gson type token that keeps GetCruiseShipOrderListResBody as the body type of ResponseTObject for
 * the cruise order list response.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class OrderListCruiseshipResponseType extends TypeToken<ResponseTObject<GetCruiseShipOrderListResBody>> {
	final OrderListCruiseship outerCruiseship;
	
	OrderListCruiseshipResponseType(OrderListCruiseship cruiseship) {
		outerCruiseship = cruiseship;
	}
}
