/*
 * Carries one direct flight's departure and arrival details as strings: airport and city names,
 * the dep and arr values, dates, times and terminals, plus flight number, airline and two further
 * descriptive values. It only holds data: each setter stores its argument and the matching getter
 * returns it. Nothing is parsed, so dates and times keep whatever text format the supplier used.
 * Being Serializable without a declared serialVersionUID, its stream identity changes whenever its
 * members change.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 单程机票，航班信息 ，直飞信息列表
 *
 */
public class FlightObj implements Serializable {

    // 起飞机场名称
    private String depName;
    private String dep;
    // 起飞城市名称
    private String depCityName;
    // 起飞时间
    private String depTime;
    // 起飞日期
    private String depDate;
    // 到达机场名称
    private String arrName;
    private String arr;
    // 到达城市名称
    private String arrCityName;
    // 到达时间
    private String arrTime;
    // 到达日期
    private String arrDate;
    private String flightNo;
    // 航空公司名称
    private String airCompany;
    private String onlineSeatSel;
    
    
    private String routeNoDesc; 
    
    // 到达航站楼
	private String aTml;
	// 起飞航站楼
	private String dTml;

    public String getAirCompany() {
        return airCompany;
    }

    public String getArr() {
        return arr;
    }

    public String getArrCityName() {
        return arrCityName;
    }

    /**
     * The arrival date is stored apart from the arrival time. Combining the two into one moment is
     * left to callers, who must also handle a null date when only the time was set.
     */
    public String getArrDate() {
        return arrDate;
    }

    public String getArrName() {
        return arrName;
    }

    public String getArrTime() {
        return arrTime;
    }

    public String getDep() {
        return dep;
    }

    public String getDepCityName() {
        return depCityName;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDepName() {
        return depName;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getOnlineSeatSel() {
        return onlineSeatSel;
    }

    public String getRouteNoDesc() {
        return routeNoDesc;

    }
    
	/**
	 * These accessor names keep the field's lowercase first letter (getaTml, not getATml), so bean
	 * introspection reports the property as aTml. Renaming these methods changes the property name
	 * any such tooling sees.
	 */
	public String getaTml() {
		return aTml;
	}

	public String getdTml() {
		return dTml;
	}
    public void setAirCompany(String airCompany) {
        this.airCompany = airCompany;
    }

    public void setArr(String arr) {
        this.arr = arr;
    }

    public void setArrCityName(String arrCityName) {
        this.arrCityName = arrCityName;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public void setArrName(String arrName) {
        this.arrName = arrName;
    }

    public void setArrTime(String arrTime) {
        this.arrTime = arrTime;
    }

    public void setDep(String dep) {
        this.dep = dep;
    }

    public void setDepCityName(String depCityName) {
        this.depCityName = depCityName;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setOnlineSeatSel(String onlineSeatSel) {
        this.onlineSeatSel = onlineSeatSel;

    }

    public void setRouteNoDesc(String routeNoDesc) {
        this.routeNoDesc = routeNoDesc;

    }
    
	public void setaTml(String aTml) {
		this.aTml = aTml;
	}

	public void setdTml(String dTml) {
		this.dTml = dTml;
	}
}
