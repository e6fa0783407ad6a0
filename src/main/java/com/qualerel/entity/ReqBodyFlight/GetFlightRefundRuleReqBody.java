/*
 * Holds forty-two String values for one refund-rule request as a Serializable mutable bean.
 * Twenty-one fields describe the outbound leg, among them date, flight, cabin, prices, identifiers
 * and airports. Each of these has a return counterpart with a back prefix, such as flightNo and
 * backflightNo or sysPrice and backSysPrice. Every setter stores its argument unchanged and every
 * getter returns it, so the two legs never affect each other and every field stays null until set.
 * Prices and rates are kept as text, so any arithmetic on them requires parsing outside these
 * accessors.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

/**
 * 获取退改签规则相关
 */
public class GetFlightRefundRuleReqBody implements Serializable {

    /**
     * 起飞时间	String	是
     */
    private String flyOffDate;
    /**
     * 是否返程商家默认0	String	否
     */
    private String merchantId;
    /**
     * 去程航班信息	String	是
     */
    private String flightNo;
    /**
     * 航线仓位等级	String	否
     */
    private String baseCabinCode;
    /**
     * 仓位等级	String	否
     */
    private String cabinCode;
    /**
     * 获取其它相关价格接口返回五段码	String	否
     */
    private String shapeCode;
    /**
     * 合同号	String	否
     */
    private String agreementId;
    /**
     * 航空公司三字码	String	否
     */
    private String airCompanyCode;
    /**
     * 系统价	String	否
     */
    private String sysPrice;
    /**
     * Guid获取其它信息时得到	String	否
     */
    private String guid;
    /**
     * 出港三字码	String	否
     */
    private String originAirportCode;
    /**
     * 抵港三字码	String	否
     */
    private String arriveAirportCode;
    /**
     * 政策来源	String	否
     */
    private String subPriceType;
    /**
     * 航差	String	否
     */
    private String baseSysPrice;
    /**
     * 获取其它相关价格-接口扩展字段	String	否
     */
    private String pID;
    /**
     * 政策来源	String	否
     */
    private String pricetype;
    /**
     * 自定义机票价格	String	否
     */
    private String customTicketPrice;
    /**
     * 代理费	String	否
     */
    private String fdPrice;
    /**
     * 航线标识	String	否
     */
    private String shapeType;
    /**
     * 退改签规则信息	String	否
     */
    private String roomRuleId;
    /**
     * 航线退改签率	String	否
     */
    private String flightRate;
    /**
     * 返程航班信息	String	是
     */
    private String backflightNo;
    /**
     * 返程航线仓位等级	String	否
     */
    private String backbaseCabinCode;
    /**
     * 返程仓位等级	String	否
     */
    private String backcabinCode;
    /**
     * 返程获取其它相关价格接口返回五段码	String	否
     */
    private String backShapeCode;
    /**
     * 返程商家编号	String	否
     */
    private String backmerchantId;
    /**
     * 返程合同号	String	否
     */
    private String backagreementId;
    /**
     * 返程航空公司三字码	String	否
     */
    private String backAirCompanyCode;
    /**
     * 返程系统价	String	否
     */
    private String backSysPrice;
    /**
     * 返程Guid	String	否
     */
    private String backGuid;
    /**
     * 返程出港三字码	String	否
     */
    private String backOriginAirportCode;
    /**
     * 返程抵港三字码	String	否
     */
    private String backArriveAirportCode;
    /**
     * 返程政策来源	String	否
     */
    private String backSubPriceType;
    /**
     * 返程代理费	String	否
     */
    private String backFdPrice;
    /**
     * 返程接口扩展	String	否
     */
    private String backpID;
    /**
     * 返程政策来源	String	否
     */
    private String backpricetype;
    /**
     * 返程平台价	String	否
     */
    private String backBaseSysPrice;
    /**
     * 返程自定义机票价格	String	否
     */
    private String backCustomTicketPrice;
    /**
     * 返程退改签规则	String	否
     */
    private String backroomRuleId;
    /**
     * 返程航线退改签率	String	否
     */
    private String backFlightRate;
    /**
     * 返程起飞时间	String	否
     */
    private String backFlyOffDate;
    /**
     * 返程航段标识	String	否
     */
    private String backshapeType;

    /**
     * The date is plain text and is not parsed here. It is independent of backFlyOffDate, so a
     * return date earlier than this one is not rejected.
     */
    public String getFlyOffDate() {
        return flyOffDate;
    }

    public void setFlyOffDate(String flyOffDate) {
        this.flyOffDate = flyOffDate;
    }

    /**
     * The merchant id stays null when unset; this class applies no default value such as "0".
     */
    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Casing differs between the legs. The return field's accessors are getBackflightNo and
     * setBackflightNo with a lower-case f, so reflection or hand-written calls must match that
     * spelling.
     */
    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    /**
     * The base cabin and the cabin are distinct fields. Setting one leaves the other, and its
     * return counterpart, unchanged.
     */
    public String getBaseCabinCode() {
        return baseCabinCode;
    }

    public void setBaseCabinCode(String baseCabinCode) {
        this.baseCabinCode = baseCabinCode;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    /**
     * The code is stored whole as one String. Nothing here splits it into its parts or checks its
     * length.
     */
    public String getShapeCode() {
        return shapeCode;
    }

    public void setShapeCode(String shapeCode) {
        this.shapeCode = shapeCode;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getAirCompanyCode() {
        return airCompanyCode;
    }

    public void setAirCompanyCode(String airCompanyCode) {
        this.airCompanyCode = airCompanyCode;
    }

    /**
     * Prices are text: setSysPrice("1280.50") returns "1280.50" exactly, with no rounding,
     * currency handling or numeric check, and "abc" would be kept just as well.
     */
    public String getSysPrice() {
        return sysPrice;
    }

    public void setSysPrice(String sysPrice) {
        this.sysPrice = sysPrice;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOriginAirportCode() {
        return originAirportCode;
    }

    public void setOriginAirportCode(String originAirportCode) {
        this.originAirportCode = originAirportCode;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public void setArriveAirportCode(String arriveAirportCode) {
        this.arriveAirportCode = arriveAirportCode;
    }

    public String getSubPriceType() {
        return subPriceType;
    }

    public void setSubPriceType(String subPriceType) {
        this.subPriceType = subPriceType;
    }

    /**
     * This value is kept as its own String beside sysPrice, and neither price field is computed
     * from the other.
     */
    public String getBaseSysPrice() {
        return baseSysPrice;
    }

    public void setBaseSysPrice(String baseSysPrice) {
        this.baseSysPrice = baseSysPrice;
    }

    /**
     * The name keeps a lower-case p after get and set, and its return counterpart follows the same
     * pattern as getBackpID and setBackpID.
     */
    public String getpID() {
        return pID;
    }

    public void setpID(String pID) {
        this.pID = pID;
    }

    /**
     * pricetype and subPriceType are two separate fields. This class neither merges them nor
     * checks that they agree.
     */
    public String getPricetype() {
        return pricetype;
    }

    public void setPricetype(String pricetype) {
        this.pricetype = pricetype;
    }

    /**
     * This getter returns null when the field is unset and never falls back to sysPrice's value.
     */
    public String getCustomTicketPrice() {
        return customTicketPrice;
    }

    public void setCustomTicketPrice(String customTicketPrice) {
        this.customTicketPrice = customTicketPrice;
    }

    public String getFdPrice() {
        return fdPrice;
    }

    public void setFdPrice(String fdPrice) {
        this.fdPrice = fdPrice;
    }

    public String getShapeType() {
        return shapeType;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * The rule id is stored verbatim. Its return counterpart, backroomRuleId, is not filled from
     * it.
     */
    public String getRoomRuleId() {
        return roomRuleId;
    }

    public void setRoomRuleId(String roomRuleId) {
        this.roomRuleId = roomRuleId;
    }

    /**
     * The rate is text, so both "0.05" and "5%" are accepted and returned unchanged. Interpreting
     * the form is left to whoever reads it.
     */
    public String getFlightRate() {
        return flightRate;
    }

    public void setFlightRate(String flightRate) {
        this.flightRate = flightRate;
    }

    public String getBackflightNo() {
        return backflightNo;
    }

    public void setBackflightNo(String backflightNo) {
        this.backflightNo = backflightNo;
    }

    public String getBackbaseCabinCode() {
        return backbaseCabinCode;
    }

    public void setBackbaseCabinCode(String backbaseCabinCode) {
        this.backbaseCabinCode = backbaseCabinCode;
    }

    public String getBackcabinCode() {
        return backcabinCode;
    }

    public void setBackcabinCode(String backcabinCode) {
        this.backcabinCode = backcabinCode;
    }

    public String getBackShapeCode() {
        return backShapeCode;
    }

    public void setBackShapeCode(String backShapeCode) {
        this.backShapeCode = backShapeCode;
    }

    /**
     * The return agreement and merchant ids are set independently of agreementId and merchantId.
     * Copying outbound values to the return leg must be done explicitly, one setter per field.
     */
    public String getBackagreementId() {
        return backagreementId;
    }

    public void setBackagreementId(String backagreementId) {
        this.backagreementId = backagreementId;
    }

    public String getBackmerchantId() {
        return backmerchantId;
    }

    public void setBackmerchantId(String backmerchantId) {
        this.backmerchantId = backmerchantId;
    }

    public String getBackAirCompanyCode() {
        return backAirCompanyCode;
    }

    public void setBackAirCompanyCode(String backAirCompanyCode) {
        this.backAirCompanyCode = backAirCompanyCode;
    }

    public String getBackSysPrice() {
        return backSysPrice;
    }

    public void setBackSysPrice(String backSysPrice) {
        this.backSysPrice = backSysPrice;
    }

    /**
     * backGuid and guid never share state, so a round trip needs both setGuid and setBackGuid.
     */
    public String getBackGuid() {
        return backGuid;
    }

    public void setBackGuid(String backGuid) {
        this.backGuid = backGuid;
    }

    public String getBackOriginAirportCode() {
        return backOriginAirportCode;
    }

    public void setBackOriginAirportCode(String backOriginAirportCode) {
        this.backOriginAirportCode = backOriginAirportCode;
    }

    public String getBackArriveAirportCode() {
        return backArriveAirportCode;
    }

    public void setBackArriveAirportCode(String backArriveAirportCode) {
        this.backArriveAirportCode = backArriveAirportCode;
    }

    public String getBackSubPriceType() {
        return backSubPriceType;
    }

    public void setBackSubPriceType(String backSubPriceType) {
        this.backSubPriceType = backSubPriceType;
    }

    public String getBackFdPrice() {
        return backFdPrice;
    }

    public void setBackFdPrice(String backFdPrice) {
        this.backFdPrice = backFdPrice;
    }

    public String getBackpID() {
        return backpID;
    }

    public void setBackpID(String backpID) {
        this.backpID = backpID;
    }

    /**
     * The return accessors mix casing, as getBackpricetype beside getBackSubPriceType, and calls
     * must use each name exactly as spelled.
     */
    public String getBackpricetype() {
        return backpricetype;
    }

    public void setBackpricetype(String backpricetype) {
        this.backpricetype = backpricetype;
    }

    public String getBackBaseSysPrice() {
        return backBaseSysPrice;
    }

    public void setBackBaseSysPrice(String backBaseSysPrice) {
        this.backBaseSysPrice = backBaseSysPrice;
    }

    public String getBackCustomTicketPrice() {
        return backCustomTicketPrice;
    }

    public void setBackCustomTicketPrice(String backCustomTicketPrice) {
        this.backCustomTicketPrice = backCustomTicketPrice;
    }

    public String getBackroomRuleId() {
        return backroomRuleId;
    }

    public void setBackroomRuleId(String backroomRuleId) {
        this.backroomRuleId = backroomRuleId;
    }

    public String getBackFlightRate() {
        return backFlightRate;
    }

    public void setBackFlightRate(String backFlightRate) {
        this.backFlightRate = backFlightRate;
    }

    /**
     * This field is null until set. A one-way request that never touches the return setters leaves
     * all twenty-one back fields null.
     */
    public String getBackFlyOffDate() {
        return backFlyOffDate;
    }

    public void setBackFlyOffDate(String backFlyOffDate) {
        this.backFlyOffDate = backFlyOffDate;
    }

    /**
     * This is the last of the return pairs. Like the outbound shapeType it is plain text, and the
     * two are never compared with or copied to each other.
     */
    public String getBackshapeType() {
        return backshapeType;
    }

    public void setBackshapeType(String backshapeType) {
        this.backshapeType = backshapeType;
    }
}
