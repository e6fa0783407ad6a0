/*
 * Holds three String parameters for a product detail request, with plain accessors and no
 * defaults.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 机票的 产品详情接口（send）body
 *
 */
public class FlightProductInfoReqBody
{
  /**
   * The field name starts with a capital letter, so reflection on fields sees BackFZId.
   */
  private String BackFZId;
  private String fzId;
  private String infoType;

  public String getBackFZId()
  {
    return this.BackFZId;
  }

  public String getFzId()
  {
    return this.fzId;
  }

  public String getInfoType()
  {
    return this.infoType;
  }

  public void setBackFZId(String backFZId)
  {
    this.BackFZId = backFZId;
  }

  public void setFzId(String fzId)
  {
    this.fzId = fzId;
  }

  public void setInfoType(String infoType)
  {
    this.infoType = infoType;
  }
}
