/*
 * Holds one flight-status snapshot as strings: flight number, departure and arrival city names and
 * codes, the scheduled and actual time fields, air and airNo, the two airports, the search date
 * and a page update time. It repeats every field of FlightDynamicAirResult and adds flightNo,
 * searchDate, startAirport, endAirport, updateTime and flight_status. Accessors are plain field
 * reads and writes.
 */
package com.qualerel.entity.Flight.dynamic;

import java.io.Serializable;

/**
 * The annotation only silences the missing-serialVersionUID warning; the runtime still computes a
 * default UID from the class shape, so changing fields stops previously serialized instances from
 * being read back.
 */
@SuppressWarnings("serial")
public class FlightDynamicAirDataBase implements Serializable {

	private String flightNo; // 航班号
	private String zt; // 航班状态
	private String jjl;
	private String hzl;
	private String eCity; // 到达城市中文名
	private String bCity; // 出发城市中文名
	private String eCode; // 到达城市CODE
	private String bCode;// 出发城市CODE
	private String jhdd;
	private String jhqf; // 计划起飞
	private String sjdd;
	private String sjqf; // 实际起飞
	private String air; // 飞机型号
	private String searchDate; // 当前的日期
	private String startAirport; // 出发机场
	private String endAirport; // 到达机场
	private String airNo; // 当前机场机号
	private String updateTime; // 当前页面的更新时间
	/**
	 * The only field with a default: a new instance reports 计划中 until setFlight_status replaces
	 * it, while zt starts null, and nothing in the class keeps the two in step.
	 */
	private String flight_status = "计划中"; // 航班状态

	// 航班号 SE4412
	// 航班状态 已飞
	// 晚点率 39%
	// 晚点时长 30
	// 出发城市 北京
	// 出发Code BJS
	// 到达城市 上海
	// 到达Code SHA
	// 计划到达 19：35
	// 实际到达 00：00
	// 计划起飞 18：45
	// 实际起飞 00：00
	// 飞机型号 310
	// 查询时间 20120930
	// 起飞机场
	// 到达机场
	// 当前机场机号
	// 当前网页更新时间
	public String getAir() {
		return air;
	}

	public String getAirNo() {
		return airNo;
	}

	public String getEndAirport() {
		return endAirport;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public String getFlight_status() {
		return flight_status;
	}

	public String getHzl() {
		return hzl;
	}

	public String getJhdd() {
		return jhdd;
	}

	public String getJhqf() {
		return jhqf;
	}

	public String getJjl() {
		return jjl;
	}

	public String getSearchDate() {
		return searchDate;
	}

	public String getSjdd() {
		return sjdd;
	}

	public String getSjqf() {
		return sjqf;
	}

	public String getStartAirport() {
		return startAirport;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getZt() {
		return zt;
	}

	/**
	 * These accessors keep the field's lowercase letter after get; renaming them to the getBCity
	 * style would change the property names that JavaBeans introspection derives.
	 */
	public String getbCity() {
		return bCity;
	}

	public String getbCode() {
		return bCode;
	}

	public String geteCity() {
		return eCity;
	}

	public String geteCode() {
		return eCode;
	}

	public void setAir(String air) {
		this.air = air;
	}

	public void setAirNo(String airNo) {
		this.airNo = airNo;
	}

	public void setEndAirport(String endAirport) {
		this.endAirport = endAirport;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	/**
	 * Accepts null, which clears the 计划中 default rather than restoring it.
	 */
	public void setFlight_status(String flight_status) {
		this.flight_status = flight_status;
	}

	public void setHzl(String hzl) {
		this.hzl = hzl;
	}

	public void setJhdd(String jhdd) {
		this.jhdd = jhdd;
	}

	public void setJhqf(String jhqf) {
		this.jhqf = jhqf;
	}

	public void setJjl(String jjl) {
		this.jjl = jjl;
	}

	public void setSearchDate(String searchDate) {
		this.searchDate = searchDate;
	}

	public void setSjdd(String sjdd) {
		this.sjdd = sjdd;
	}

	public void setSjqf(String sjqf) {
		this.sjqf = sjqf;
	}

	public void setStartAirport(String startAirport) {
		this.startAirport = startAirport;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	public void setbCity(String bCity) {
		this.bCity = bCity;
	}

	public void setbCode(String bCode) {
		this.bCode = bCode;
	}

	public void seteCity(String eCity) {
		this.eCity = eCity;
	}

	public void seteCode(String eCode) {
		this.eCode = eCode;
	}

}
