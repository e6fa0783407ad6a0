/*
 * Carries the data for a flight change request: the new flight and cabin, route port codes, dates,
 * change type and sub-type, and the passengers being changed. All scalar fields are Strings that
 * start null. Only the passenger list starts as an empty ArrayList, so a freshly built body can
 * take passengers without a setter call. Getters hand back the stored references, and setters
 * replace them without copying.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Marked Serializable, so Java serialization writes every field, including the passenger list and
 * what it holds.
 */
public class FlightGaiQianReqBody implements Serializable {
    private String agreementId;
    private String arrivalDate;
    private String arrivePortCode;
    /**
     * baseCabinCode and cabinCode are set independently, and nothing here ties one to the other.
     */
    private String baseCabinCode;
    private String cabinCode;
    /**
     * changeSubType and changeType are separate Strings, and no check here keeps a sub-type
     * consistent with its type.
     */
    private String changeSubType;
    private String changeType;
    private String changedEquipment;
    private String disRate;
    private String flightNo;
    private String flyOffDate;
    private String handler;
    private String memberId;
    private String merchantId;
    private String numStop;
    private String orderId;
    private String orgPortCode;
    /**
     * Starts as an empty list rather than null, so getPassengerList() can be appended to at once.
     * It stays non-null unless setPassengerList is called with null.
     */
    private ArrayList<EndorseFlightPassengerObject> passengerList = new ArrayList<>();
    /**
     * Kept as a String apart from passengerList, and nothing here keeps it equal to the list's
     * size, so the caller sets both.
     */
    private String ticketsNum;


    public String getAgreementId() {
        return this.agreementId;
    }

    public String getArrivalDate() {
        return this.arrivalDate;
    }

    public String getArrivePortCode() {
        return this.arrivePortCode;
    }

    public String getBaseCabinCode() {
        return this.baseCabinCode;
    }

    public String getCabinCode() {
        return this.cabinCode;
    }

    public String getChangeSubType() {
        return this.changeSubType;
    }

    public String getChangeType() {
        return this.changeType;
    }

    public String getChangedEquipment() {
        return this.changedEquipment;
    }

    public String getDisRate() {
        return this.disRate;
    }

    public String getFlightNo() {
        return this.flightNo;
    }

    public String getFlyOffDate() {
        return this.flyOffDate;
    }

    public String getHandler() {
        return this.handler;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getNumStop() {
        return this.numStop;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrgPortCode() {
        return this.orgPortCode;
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this body
     * directly.
     */
    public ArrayList<EndorseFlightPassengerObject> getPassengerList() {
        return this.passengerList;
    }

    public String getTicketsNum() {
        return this.ticketsNum;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivePortCode(String arrivePortCode) {
        this.arrivePortCode = arrivePortCode;
    }

    public void setBaseCabinCode(String baseCabinCode) {
        this.baseCabinCode = baseCabinCode;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public void setChangeSubType(String changeSubType) {
        this.changeSubType = changeSubType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setChangedEquipment(String changedEquipment) {
        this.changedEquipment = changedEquipment;
    }

    public void setDisRate(String disRate) {
        this.disRate = disRate;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFlyOffDate(String flyOffDate) {
        this.flyOffDate = flyOffDate;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNumStop(String numStop) {
        this.numStop = numStop;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrgPortCode(String orgPortCode) {
        this.orgPortCode = orgPortCode;
    }

    /**
     * Stores the passed list as is, so later changes the caller makes to it show up here, and
     * passing null removes the empty-list default.
     */
    public void setPassengerList(ArrayList<EndorseFlightPassengerObject> passengerList) {
        this.passengerList = passengerList;
    }

    public void setTicketsNum(String ticketsNum) {
        this.ticketsNum = ticketsNum;
    }
}
