/*
 * Gathers everything for an order-creation request: flight and cabin, passenger list and count,
 * linked return order, contact details, ticket delivery address, receipt, insurance, coupon and
 * red packet values. The constructor is the only place with logic. It reads the global login state
 * from AppConfig once, and for EFakeLogin it copies AppConfig.memberName into userId and
 * AppConfig.memberId into socialType. All other fields start null and are set by the caller, and
 * any setter call after construction replaces what the constructor copied.
 */
package com.qualerel.entity.ReqBodyFlight;

import com.qualerel.entity.Flight.FlightPassengerObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机票的生成订单接口（send） 的body
 *
 */
public class GetCreateFlightOrderReqBody implements Serializable {
    /**
     * BackRedPacketNo and GoRedPacketNo keep leading capitals in their field names, so field
     * reflection reports them capitalized.
     */
    private String BackRedPacketNo;
    private String GoRedPacketNo;
    private String airPortPrintAddr;
    private String airPrintServiceID;
    /**
     * backOrderId and backOrderSerialid point at a second order, but they are set independently of
     * isBackOrderInt, and nothing here checks that they agree.
     */
    private String backOrderId;
    private String backOrderSerialid;
    private String cabinCode;
    /**
     * creatorId and creatorName are filled only by the caller; unlike userId, the constructor
     * gives them nothing from AppConfig.
     */
    private String creatorId;
    private String creatorName;
    /**
     * The insurance values (delayInsurance, insuranceCode, unitInsuranceFee) are separate Strings,
     * and no total is derived here from the fee and passengerNum.
     */
    private String delayInsurance;
    private String flightNo;
    /**
     * Not initialized, so getFlightPassengerList() returns null until setFlightPassengerList is
     * called.
     */
    private ArrayList<FlightPassengerObject> flightPassengerList;
    private String goPolicyType;
    private String guid;
    private String insuranceCode;
    private String isBackOrderInt;
    /**
     * isNeedReceipt and receiptTitle are independent, so setting a title does not set the flag.
     */
    private String isNeedReceipt;
    private String isNeedSend;
    private String isSpecailType;
    /**
     * isUsedCoupon and useCouponAmount are set separately, and the amount is not parsed or checked
     * against the flag.
     */
    private String isUsedCoupon;
    private String linkMail;
    private String linkMan;
    private String linkMobile;
    private String orderId;
    private String orderSerialId;
    /**
     * A String kept apart from flightPassengerList, and nothing here keeps it equal to that list's
     * size.
     */
    private String passengerNum;
    private String receiptTitle;
    /**
     * The send fields hold separate parts of a delivery address and its contact, each stored as
     * given with no check that the set is complete.
     */
    private String sendAddress;
    private String sendCity;
    private String sendCounty;
    private String sendLinker;
    private String sendMethod;
    private String sendPostCode;
    private String sendProvince;
    private String sendTele;
    private String shapeType;
    /**
     * In the EFakeLogin branch of the constructor this takes AppConfig.memberId; in any other
     * state it stays null until set.
     */
    private String socialType;
    private String tcAllianceId;
    /**
     * ticketSendFlag, ticketSendType, isNeedSend and sendMethod are four separate Strings, and
     * none is derived from another here.
     */
    private String ticketSendFlag;
    private String ticketSendType;
    private String unitInsuranceFee;
    private String useCouponAmount;
    private String userId;

    /**
     * Reads AppConfig once, at construction, so a later change of login state or member values
     * does not reach a body already built. Example: built under EFakeLogin with memberName "a" and
     * memberId "b", the body starts with userId "a" and socialType "b"; built in any other state,
     * both stay null.
     */
    public GetCreateFlightOrderReqBody() {
        // Compared by reference with ==, so any other state, including a null result from
        // getLoginStatus, skips the branch.
        if (AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
            this.userId = AppConfig.memberName;
            this.socialType = AppConfig.memberId;
        }
    }

    public String getAirPortPrintAddr() {
        return this.airPortPrintAddr;
    }

    public String getAirPrintServiceID() {
        return this.airPrintServiceID;
    }

    public String getBackOrderId() {
        return this.backOrderId;
    }

    public String getBackOrderSerialid() {
        return this.backOrderSerialid;
    }

    public String getBackRedPacketNo() {
        return this.BackRedPacketNo;
    }

    public String getCabinCode() {
        return this.cabinCode;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public String getDelayInsurance() {
        return this.delayInsurance;
    }

    public String getFlightNo() {
        return this.flightNo;
    }

    /**
     * Returns the stored list itself, or null if none was set, so changes made to it alter this
     * body.
     */
    public ArrayList<FlightPassengerObject> getFlightPassengerList() {
        return this.flightPassengerList;
    }

    public String getGoPolicyType() {
        return this.goPolicyType;
    }

    public String getGoRedPacketNo() {
        return this.GoRedPacketNo;
    }

    public String getGuid() {
        return this.guid;
    }

    public String getInsuranceCode() {
        return this.insuranceCode;
    }

    public String getIsBackOrderInt() {
        return this.isBackOrderInt;
    }

    public String getIsNeedReceipt() {
        return this.isNeedReceipt;
    }

    public String getIsNeedSend() {
        return this.isNeedSend;
    }

    public String getIsSpecailType() {
        return this.isSpecailType;
    }

    public String getIsUsedCoupon() {
        return this.isUsedCoupon;
    }

    public String getLinkMail() {
        return this.linkMail;
    }

    public String getLinkMan() {
        return this.linkMan;
    }

    public String getLinkMobile() {
        return this.linkMobile;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderSerialId() {
        return this.orderSerialId;
    }

    public String getPassengerNum() {
        return this.passengerNum;
    }

    public String getReceiptTitle() {
        return this.receiptTitle;
    }

    public String getSendAddress() {
        return this.sendAddress;
    }

    public String getSendCity() {
        return this.sendCity;
    }

    public String getSendCounty() {
        return this.sendCounty;
    }

    public String getSendLinker() {
        return this.sendLinker;
    }

    public String getSendMethod() {
        return this.sendMethod;
    }

    public String getSendPostCode() {
        return this.sendPostCode;
    }

    public String getSendProvince() {
        return this.sendProvince;
    }

    public String getSendTele() {
        return this.sendTele;
    }

    public String getShapeType() {
        return this.shapeType;
    }

    public String getSocialType() {
        return this.socialType;
    }

    public String getTcAllianceId() {
        return this.tcAllianceId;
    }

    public String getTicketSendFlag() {
        return this.ticketSendFlag;
    }

    public String getTicketSendType() {
        return this.ticketSendType;
    }

    public String getUnitInsuranceFee() {
        return this.unitInsuranceFee;
    }

    public String getUseCouponAmount() {
        return this.useCouponAmount;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAirPortPrintAddr(String airPortPrintAddr) {
        this.airPortPrintAddr = airPortPrintAddr;
    }

    public void setAirPrintServiceID(String airPrintServiceID) {
        this.airPrintServiceID = airPrintServiceID;
    }

    public void setBackOrderId(String backOrderId) {
        this.backOrderId = backOrderId;
    }

    public void setBackOrderSerialid(String backOrderSerialid) {
        this.backOrderSerialid = backOrderSerialid;
    }

    public void setBackRedPacketNo(String backRedPacketNo) {
        this.BackRedPacketNo = backRedPacketNo;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDelayInsurance(String delayInsurance) {
        this.delayInsurance = delayInsurance;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    /**
     * Stores the caller's list directly, so later edits to that list are visible through this
     * body.
     */
    public void setFlightPassengerList(ArrayList<FlightPassengerObject> flightPassengerList) {
        this.flightPassengerList = flightPassengerList;
    }

    public void setGoPolicyType(String goPolicyType) {
        this.goPolicyType = goPolicyType;
    }

    public void setGoRedPacketNo(String goRedPacketNo) {
        this.GoRedPacketNo = goRedPacketNo;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public void setIsBackOrderInt(String isBackOrderInt) {
        this.isBackOrderInt = isBackOrderInt;
    }

    public void setIsNeedReceipt(String isNeedReceipt) {
        this.isNeedReceipt = isNeedReceipt;
    }

    public void setIsNeedSend(String isNeedSend) {
        this.isNeedSend = isNeedSend;
    }

    public void setIsSpecailType(String isSpecailType) {
        this.isSpecailType = isSpecailType;
    }

    public void setIsUsedCoupon(String isUsedCoupon) {
        this.isUsedCoupon = isUsedCoupon;
    }

    public void setLinkMail(String linkMail) {
        this.linkMail = linkMail;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerialId(String orderSerialId) {
        this.orderSerialId = orderSerialId;
    }

    public void setPassengerNum(String passengerNum) {
        this.passengerNum = passengerNum;
    }

    public void setReceiptTitle(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public void setSendLinker(String sendLinker) {
        this.sendLinker = sendLinker;
    }

    public void setSendMethod(String sendMethod) {
        this.sendMethod = sendMethod;
    }

    public void setSendPostCode(String sendPostCode) {
        this.sendPostCode = sendPostCode;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public void setSendTele(String sendTele) {
        this.sendTele = sendTele;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * Overwrites any value the constructor copied from AppConfig.memberId.
     */
    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void setTcAllianceId(String tcAllianceId) {
        this.tcAllianceId = tcAllianceId;
    }

    public void setTicketSendFlag(String ticketSendFlag) {
        this.ticketSendFlag = ticketSendFlag;
    }

    public void setTicketSendType(String ticketSendType) {
        this.ticketSendType = ticketSendType;
    }

    public void setUnitInsuranceFee(String unitInsuranceFee) {
        this.unitInsuranceFee = unitInsuranceFee;
    }

    public void setUseCouponAmount(String useCouponAmount) {
        this.useCouponAmount = useCouponAmount;
    }

    /**
     * Overwrites any value the constructor copied from AppConfig.memberName.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
