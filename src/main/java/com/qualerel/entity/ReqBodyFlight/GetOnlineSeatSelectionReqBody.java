package com.qualerel.entity.ReqBodyFlight;

/**
 * Request of OnlineSeatSelection: no fields, the service lists the airlines with online check-in.
 */
public class GetOnlineSeatSelectionReqBody {
}
