/*
 * Gson TypeToken that captures ResponseTObject<GetFlightOrderDetailResBody> for the order-detail
 * reply; it keeps the AssistantPushLogDetailActivity it was built with.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class OrderDetailResponseType
	extends TypeToken<ResponseTObject<GetFlightOrderDetailResBody>> {
final AssistantPushLogDetailActivity activity;
OrderDetailResponseType(AssistantPushLogDetailActivity activity)
{
  this.activity = activity;
}
}
