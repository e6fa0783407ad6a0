/*
 * Holds seven String values for a cancel-order request: reason, handler, contact mobile, member id
 * and name, order id and refId. Each starts null and changes only through its setter. No field is
 * filled in or checked by the class.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 机票 取消订单接口（send） body封装
 *
 */
public class GetCancelFlightOrderReqBody
{
  /**
   * Free text stored as given; an empty or null reason is not rejected here.
   */
  private String cancelReason;
  private String handler;
  private String linkMobile;
  private String memberId;
  private String memberName;
  private String orderId;
  private String refId;

  public String getCancelReason()
  {
    return this.cancelReason;
  }

  public String getHandler()
  {
    return this.handler;
  }

  public String getLinkMobile()
  {
    return this.linkMobile;
  }

  public String getMemberId()
  {
    return this.memberId;
  }

  public String getMemberName()
  {
    return this.memberName;
  }

  public String getOrderId()
  {
    return this.orderId;
  }

  public String getRefId()
  {
    return this.refId;
  }

  public void setCancelReason(String cancelReason)
  {
    this.cancelReason = cancelReason;
  }

  public void setHandler(String handler)
  {
    this.handler = handler;
  }

  public void setLinkMobile(String linkMobile)
  {
    this.linkMobile = linkMobile;
  }

  public void setMemberId(String memberId)
  {
    this.memberId = memberId;
  }

  public void setMemberName(String memberName)
  {
    this.memberName = memberName;
  }

  public void setOrderId(String orderId)
  {
    this.orderId = orderId;
  }

  public void setRefId(String refId)
  {
    this.refId = refId;
  }
}
