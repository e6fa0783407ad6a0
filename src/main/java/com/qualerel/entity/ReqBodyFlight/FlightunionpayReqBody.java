/*
 * Holds a product description, order serial id and total amount for a payment request. Each is a
 * String set and read through accessors, with no defaults.
 */
package com.qualerel.entity.ReqBodyFlight;

public class FlightunionpayReqBody
{
  private String flightProductDesc;
  private String orderSerialId;
  /**
   * Stored as given, with no parsing, rounding or range check here.
   */
  private String totalAmount;

  public String getFlightProductDesc()
  {
    return this.flightProductDesc;
  }

  public String getOrderSerialId()
  {
    return this.orderSerialId;
  }

  public String getTotalAmount()
  {
    return this.totalAmount;
  }

  public void setFlightProductDesc(String flightProductDesc)
  {
    this.flightProductDesc = flightProductDesc;
  }

  public void setOrderSerialId(String orderSerialId)
  {
    this.orderSerialId = orderSerialId;
  }

  public void setTotalAmount(String totalAmount)
  {
    this.totalAmount = totalAmount;
  }
}
