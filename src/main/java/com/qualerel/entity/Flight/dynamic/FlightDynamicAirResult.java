/*
 * Carries per-flight status fields as strings: city names and codes, the scheduled and actual time
 * fields, hzl, jjl, zt, air and airNo. It uses the same field names as FlightDynamicAirDataBase
 * but lacks flightNo, searchDate, the airports, updateTime and flight_status, so on its own it
 * holds no flight number. Accessors read and write fields directly.
 */
package com.qualerel.entity.Flight.dynamic;

import java.io.Serializable;

/**
 * Unlike FlightDynamicAirDataBase, no field here has a default, so every value, status included,
 * is null until set.
 */
@SuppressWarnings("serial")
public class FlightDynamicAirResult implements Serializable {
	private String air; // 飞机型号
	private String bCity; // 出发城市中文名
	private String eCity; // 到达城市中文名
	private String bCode; // 出发城市CODE
	private String eCode; // 到达城市CODE
	private String hzl;
	private String jhqf; // 计划起飞
	private String sjqf; // 实际起飞
	private String jhdd;
	private String sjdd;
	private String jjl;
	private String zt; // 航班状态
	private String airNo; // 当前机场机号
	public String getAir() {
		return air;
	}

	public String getAirNo() {
		return airNo;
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

	public String getSjdd() {
		return sjdd;
	}

	public String getSjqf() {
		return sjqf;
	}

	public String getZt() {
		return zt;
	}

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

	public void setSjdd(String sjdd) {
		this.sjdd = sjdd;
	}

	public void setSjqf(String sjqf) {
		this.sjqf = sjqf;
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
