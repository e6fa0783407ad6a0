/*
 * Carries the origin and arrival airport codes for a lookup request as two Strings with getters
 * and setters. Both start null, and nothing here checks their format.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetAirCompanyPubReqBody
{
  private String arriveAirportCode;
  private String originAirportCode;

  public String getArriveAirportCode()
  {
    return this.arriveAirportCode;
  }

  public String getOriginAirportCode()
  {
    return this.originAirportCode;
  }

  public void setArriveAirportCode(String arriveAirportCode)
  {
    this.arriveAirportCode = arriveAirportCode;
  }

  public void setOriginAirportCode(String originAirportCode)
  {
    this.originAirportCode = originAirportCode;
  }
}
