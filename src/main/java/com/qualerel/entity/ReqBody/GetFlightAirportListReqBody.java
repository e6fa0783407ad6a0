package com.qualerel.entity.ReqBody;

/**
 * Request of GetFlightAirportList: no fields, the service lists every airport.
 */
public class GetFlightAirportListReqBody {
}
