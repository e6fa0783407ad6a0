/*
 * Collects a flight order review as seventeen String fields: order and member identifiers, origin
 * and destination airports, free-text content, and several other String entries. Each field starts
 * null and is only read or replaced through its getter and setter pair. The class adds no
 * defaults, checks or derived values, so whatever the caller sets is exactly what gets read back.
 */
package com.qualerel.entity.ReqBodyFlight;

public class FlightOrderCommentReqBody
{
  /**
   * airContent and tcContent are two separate text fields; nothing here joins them, trims them or
   * limits their length.
   */
  private String airContent;
  private String bianJie;
  private String canShi;
  private String cangNei;
  private String desAirport;
  private String keFu;
  /**
   * memberId, memberName and userName are set independently, and no code here makes the name
   * fields agree with each other or with the id.
   */
  private String memberId;
  private String memberName;
  private String orderId;
  private String orgAirport;
  /**
   * refId is stored as given and is not derived from orderId or memberId.
   */
  private String refId;
  private String suDu;
  private String tcContent;
  private String travelPurpose;
  /**
   * Like the other entries, userJudge is a String, so any score or rating scale it carries is
   * chosen by the caller and not checked here.
   */
  private String userJudge;
  private String userName;
  private String zhunDian;

  public String getAirContent()
  {
    return this.airContent;
  }

  public String getBianJie()
  {
    return this.bianJie;
  }

  public String getCanShi()
  {
    return this.canShi;
  }

  public String getCangNei()
  {
    return this.cangNei;
  }

  public String getDesAirport()
  {
    return this.desAirport;
  }

  public String getKeFu()
  {
    return this.keFu;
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

  public String getOrgAirport()
  {
    return this.orgAirport;
  }

  public String getRefId()
  {
    return this.refId;
  }

  public String getSuDu()
  {
    return this.suDu;
  }

  public String getTcContent()
  {
    return this.tcContent;
  }

  public String getTravelPurpose()
  {
    return this.travelPurpose;
  }

  public String getUserJudge()
  {
    return this.userJudge;
  }

  public String getUserName()
  {
    return this.userName;
  }

  public String getZhunDian()
  {
    return this.zhunDian;
  }

  public void setAirContent(String airContent)
  {
    this.airContent = airContent;
  }

  public void setBianJie(String bianJie)
  {
    this.bianJie = bianJie;
  }

  public void setCanShi(String canShi)
  {
    this.canShi = canShi;
  }

  public void setCangNei(String cangNei)
  {
    this.cangNei = cangNei;
  }

  public void setDesAirport(String desAirport)
  {
    this.desAirport = desAirport;
  }

  public void setKeFu(String keFu)
  {
    this.keFu = keFu;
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

  public void setOrgAirport(String orgAirport)
  {
    this.orgAirport = orgAirport;
  }

  public void setRefId(String refId)
  {
    this.refId = refId;
  }

  public void setSuDu(String suDu)
  {
    this.suDu = suDu;
  }

  public void setTcContent(String tcContent)
  {
    this.tcContent = tcContent;
  }

  public void setTravelPurpose(String travelPurpose)
  {
    this.travelPurpose = travelPurpose;
  }

  public void setUserJudge(String userJudge)
  {
    this.userJudge = userJudge;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public void setZhunDian(String zhunDian)
  {
    this.zhunDian = zhunDian;
  }
}
