/*
 * Wraps one String named as a list of airline codes; any separator inside it is left entirely to
 * the caller.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetAirCompanyTelReqBody
{
  private String airCompanyCodeList;

  public String getAirCompanyCodeList()
  {
    return this.airCompanyCodeList;
  }

  public void setAirCompanyCodeList(String airCompanyCodeList)
  {
    this.airCompanyCodeList = airCompanyCodeList;
  }
}
