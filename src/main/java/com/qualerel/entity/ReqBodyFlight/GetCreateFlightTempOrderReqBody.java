/*
 * Holds seventeen text values for one order-creation request as a plain mutable bean. Every field
 * is a private String that starts as null, and each field has exactly one getter and one setter. A
 * caller fills an instance through the setters in any order and reads it back through the getters.
 * No method looks at another field, so nothing ties the outbound values (flightNo, cabinCode,
 * guid, goFZID, goPolicyType) to their return counterparts (backFlightNo, backCabinCode, backGuid,
 * backFZID, backPolicyType). The class has no constructor, validation, equals or toString of its
 * own.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * Java supplies the public no-argument constructor because none is declared, so a fresh instance
 * returns null from every getter until the matching setter stores a value.
 */
public class GetCreateFlightTempOrderReqBody {
    /**
     * 会员id
     */
    private String memberId;
    /**
     * 返程建单量与创单量是否相同（是否往返单）
     */
    private String isBackOrderInt;
    /**
     * 去程flightNO(如果是往返单,则要和返程flightNO一致)
     */
    private String flightNo;
    /**
     * 去程cabinCode
     */
    private String cabinCode;
    /**
     * 去程最晚起飞时间
     */
    private String lastFlyOffDate;
    /**
     * 是否是联盟 0 ：非联盟  1：同程联盟
     */
    private String tcAllianceId;
    /**
     * 订单类型 0：普通订单    1：新的BSP订单
     */
    private String orderType;
    /**
     * 订单状态 未支付=1 已支付=2
     */
    private String shapeType;
    /**
     * 返程flightNO
     */
    private String backFlightNo;
    /**
     * 返程cabinCode
     */
    private String backCabinCode;
    /**
     * 去程商家 默认0
     */
    private String goFZID;
    /**
     * 返程商家 默认0
     */
    private String backFZID;
    /**
     * 返程航班航司
     */
    private String airlineType;
    /**
     * 使用平台接口的航空公司列表GetFlightTypes
     * 返回AColumn1
     */
    private String goPolicyType;
    /**
     * 返程政策类型
     */
    private String backPolicyType;
    /**
     * 去程guid
     */
    private String guid;
    /**
     * 返程guid
     */
    private String backGuid;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The flag is text, not a boolean or int. A caller testing it must compare strings, for
     * example "1".equals(getIsBackOrderInt()), because nothing here parses it.
     */
    public String getIsBackOrderInt() {
        return isBackOrderInt;
    }

    public void setIsBackOrderInt(String isBackOrderInt) {
        this.isBackOrderInt = isBackOrderInt;
    }

    public String getFlightNo() {
        return flightNo;
    }

    /**
     * The value is stored unchanged. Making it equal to the value given to setBackFlightNo is left
     * to the caller, because neither setter reads the other field.
     */
    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    /**
     * The date stays in whatever text format the caller supplies. This setter does no parsing, so
     * an ill-formed value is not rejected.
     */
    public String getLastFlyOffDate() {
        return lastFlyOffDate;
    }

    public void setLastFlyOffDate(String lastFlyOffDate) {
        this.lastFlyOffDate = lastFlyOffDate;
    }

    public String getTcAllianceId() {
        return tcAllianceId;
    }

    public void setTcAllianceId(String tcAllianceId) {
        this.tcAllianceId = tcAllianceId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * The status code is kept verbatim. An unexpected code such as "9" is accepted by setShapeType
     * and returned here as-is.
     */
    public String getShapeType() {
        return shapeType;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public String getBackFlightNo() {
        return backFlightNo;
    }

    public void setBackFlightNo(String backFlightNo) {
        this.backFlightNo = backFlightNo;
    }

    public String getBackCabinCode() {
        return backCabinCode;
    }

    public void setBackCabinCode(String backCabinCode) {
        this.backCabinCode = backCabinCode;
    }

    /**
     * No default of "0" is applied in this class. The field starts as null, so a caller that
     * relies on "0" must call setGoFZID("0") itself; the same holds for backFZID.
     */
    public String getGoFZID() {
        return goFZID;
    }

    public void setGoFZID(String goFZID) {
        this.goFZID = goFZID;
    }

    public String getBackFZID() {
        return backFZID;
    }

    public void setBackFZID(String backFZID) {
        this.backFZID = backFZID;
    }

    public String getAirlineType() {
        return airlineType;
    }

    public void setAirlineType(String airlineType) {
        this.airlineType = airlineType;
    }

    public String getGoPolicyType() {
        return goPolicyType;
    }

    public void setGoPolicyType(String goPolicyType) {
        this.goPolicyType = goPolicyType;
    }

    public String getBackPolicyType() {
        return backPolicyType;
    }

    public void setBackPolicyType(String backPolicyType) {
        this.backPolicyType = backPolicyType;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * The outbound and return identifiers are separate fields, so setGuid leaves backGuid
     * untouched and a round trip needs both set.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getBackGuid() {
        return backGuid;
    }

    public void setBackGuid(String backGuid) {
        this.backGuid = backGuid;
    }
}
