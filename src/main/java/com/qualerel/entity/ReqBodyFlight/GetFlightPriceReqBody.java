/*
 * Holds fifteen String values for one price request as a mutable bean with a getter and setter per
 * field. Only isFZ has an initial value, "1"; the other fourteen fields start as null. The setters
 * store what they are given without validation, and no field is derived from another. The outbound
 * fields and the back-query flag are therefore set independently by the caller.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 *     获取其它相关价格 GetFlightPrice
 */
public class GetFlightPriceReqBody {
    /**
     * 起飞机场三字码
     */
    private String originAirportCode;
    /**
     * 到达机场三字码
     */
    private String arriveAirportCode;
    /**
     * 起飞时间
     */
    private String flyOffTime;
    /**
     * 商家ID
     */
    private String isFZ="1";
    /**
     * PriceID（去程）
     */
    private String goFlightNO;
    /**
     * 0:海外 1:国内 2:往返 3:联程 5:特价机票 6：多站联程
     */
    private String shapeType;
    /**
     * PriceID（返程）
     */
    private String goflightGUId;
    /**
     * 政策类型（请仔细阅读文末关于品台政策列表的说明）
     */
    private String policyId;
    /**
     * 机票供应商标识（LDJ：其他平台；GJ:国际平台；GN：国内平台；YL：运联平台；PHONE：电话平台；默认(空)：官网平台）
     */
    private String refId;
    /**
     * 往返机票形式（0表示单程，1表示往返，2表示联程，3表示多站联程）
     */
    private String fzShapeTypesFilter;
    /**
     * 是否过滤无法预订航班（0:过滤；1：不过滤）（默认不过滤）
     */
    private String isFilter;
    /**
     * 获取其它相关价格-接口扩展字段
     */
    private String fProductID;
    /**
     * 仓位等级
     */
    private String goFlightCabinCode;
    /**
     * 是否显示绿色标准（0：仅返回标准；1：仅返回绿色；2：都返回）
     */
    private String roomFilter;
    /**
     * 是否往返查询（0:不是；1：是;）（默认不是）
     */
    private String ifBackQuery;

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

    public String getFlyOffTime() {
        return flyOffTime;
    }

    public void setFlyOffTime(String flyOffTime) {
        this.flyOffTime = flyOffTime;
    }

    /**
     * A fresh instance returns "1" here without any setter call. setIsFZ overwrites that value,
     * and setIsFZ(null) makes this getter return null rather than restoring "1".
     */
    public String getIsFZ() {
        return isFZ;
    }

    public void setIsFZ(String isFZ) {
        this.isFZ = isFZ;
    }

    public String getGoFlightNO() {
        return goFlightNO;
    }

    public void setGoFlightNO(String goFlightNO) {
        this.goFlightNO = goFlightNO;
    }

    /**
     * shapeType and fzShapeTypesFilter are separate fields with their own codes, and setting one
     * never changes the other.
     */
    public String getShapeType() {
        return shapeType;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * goflightGUId and goFlightNO are set separately and nothing links them. Callers must also
     * match the exact casing of getGoflightGUId and setGoflightGUId.
     */
    public String getGoflightGUId() {
        return goflightGUId;
    }

    public void setGoflightGUId(String goflightGUId) {
        this.goflightGUId = goflightGUId;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getFzShapeTypesFilter() {
        return fzShapeTypesFilter;
    }

    public void setFzShapeTypesFilter(String fzShapeTypesFilter) {
        this.fzShapeTypesFilter = fzShapeTypesFilter;
    }

    public String getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(String isFilter) {
        this.isFilter = isFilter;
    }

    /**
     * The accessor names keep the field's lower-case f, as getfProductID and setfProductID, so
     * callers must use that exact spelling.
     */
    public String getfProductID() {
        return fProductID;
    }

    public void setfProductID(String fProductID) {
        this.fProductID = fProductID;
    }

    public String getGoFlightCabinCode() {
        return goFlightCabinCode;
    }

    public void setGoFlightCabinCode(String goFlightCabinCode) {
        this.goFlightCabinCode = goFlightCabinCode;
    }

    public String getRoomFilter() {
        return roomFilter;
    }

    public void setRoomFilter(String roomFilter) {
        this.roomFilter = roomFilter;
    }

    /**
     * An unset flag reads as null, not "0". isFZ is the only field with a preset value, so this
     * class applies no default for the back-query flag.
     */
    public String getIfBackQuery() {
        return ifBackQuery;
    }

    public void setIfBackQuery(String ifBackQuery) {
        this.ifBackQuery = ifBackQuery;
    }
}
