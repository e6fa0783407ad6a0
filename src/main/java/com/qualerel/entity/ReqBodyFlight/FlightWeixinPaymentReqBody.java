/*
 * Bundles six String values for a WeChat payment request. They are written and read only through
 * getters and setters, and none is checked.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 机票的微信享悦支付接口（send）body封装
 *
 */
public class FlightWeixinPaymentReqBody
{
  private String goodsName;
  private String memberId;
  private String orderId;
  private String orderSerialId;
  private String projectId;
  /**
   * The total is a String, so its format, such as decimal places or units, is fixed by whoever
   * sets it; nothing here parses or validates it.
   */
  private String totalAmount;

  public String getGoodsName()
  {
    return this.goodsName;
  }

  public String getMemberId()
  {
    return this.memberId;
  }

  public String getOrderId()
  {
    return this.orderId;
  }

  public String getOrderSerialId()
  {
    return this.orderSerialId;
  }

  public String getProjectId()
  {
    return this.projectId;
  }

  public String getTotalAmount()
  {
    return this.totalAmount;
  }

  public void setGoodsName(String goodsName)
  {
    this.goodsName = goodsName;
  }

  public void setMemberId(String memberId)
  {
    this.memberId = memberId;
  }

  public void setOrderId(String orderId)
  {
    this.orderId = orderId;
  }

  public void setOrderSerialId(String orderSerialId)
  {
    this.orderSerialId = orderSerialId;
  }

  public void setProjectId(String projectId)
  {
    this.projectId = projectId;
  }

  public void setTotalAmount(String totalAmount)
  {
    this.totalAmount = totalAmount;
  }
}
