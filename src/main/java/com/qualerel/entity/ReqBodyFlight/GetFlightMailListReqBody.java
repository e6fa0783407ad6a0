/*
 * Holds two String values, an airline code and an update flag, with plain getters and setters and
 * no defaults.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetFlightMailListReqBody {
    /**
     * 航空公司代码，为空或者0,返回机票邮寄所有支持的航空公司列表
     * 支持机票邮寄的政策类型如下：（非此几种政策类型不支持邮寄）
     * PAT， FREE， FREEPUB， CH， FREECH， PASSP， CF， GRD，ET
     */
    private String airCompanyCode;

    /**
     * 1：表示需要更新的机票邮寄列表
     * 0: 或者其它，表示不需要更新机票的邮寄列表
     * 接口可多次调用
     */
    private String isAddMail;

    /**
     * Null is returned when the code is unset. This class does not turn null into "0" or any other
     * code.
     */
    public String getAirCompanyCode() {
        return airCompanyCode;
    }

    public void setAirCompanyCode(String airCompanyCode) {
        this.airCompanyCode = airCompanyCode;
    }

    public String getIsAddMail() {
        return isAddMail;
    }

    public void setIsAddMail(String isAddMail) {
        this.isAddMail = isAddMail;
    }
}
