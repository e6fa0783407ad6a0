/*
 * Holds flight number, cabin code, order identifiers and total amount for a payment request as
 * plain Strings with getters and setters, all starting null.
 */
package com.qualerel.entity.ReqBodyFlight;

public class FlightYiLianPayReqBody
{
  /**
   * The field and its accessors are spelled canbinCode, so any mapping by name uses that spelling.
   */
  private String canbinCode;
  private String flightNo;
  private String orderId;
  private String orderSerialId;
  private String totalAmount;

  public String getCanbinCode()
  {
    return this.canbinCode;
  }

  public String getFlightNo()
  {
    return this.flightNo;
  }

  public String getOrderId()
  {
    return this.orderId;
  }

  public String getOrderSerialId()
  {
    return this.orderSerialId;
  }

  public String getTotalAmount()
  {
    return this.totalAmount;
  }

  public void setCanbinCode(String canbinCode)
  {
    this.canbinCode = canbinCode;
  }

  public void setFlightNo(String flightNo)
  {
    this.flightNo = flightNo;
  }

  public void setOrderId(String orderId)
  {
    this.orderId = orderId;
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
