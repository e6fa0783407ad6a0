package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the same cruise order-list response type as OrderListCruiseshipResponseTypeA.
 */
class OrderListCruiseshipResponseTypeB extends TypeToken<ResponseTObject<GetCruiseShipOrderListResBody>> {
	final OrderListCruiseship outerCruiseship;
	
	OrderListCruiseshipResponseTypeB(OrderListCruiseship cruiseship) {
		outerCruiseship = cruiseship;
	}
}
