/*
 * Models a flight returned by a search. It holds origin and arrival airports in three forms (name,
 * short name and code), times, airline and aircraft details, stop data, seat count, taxes, a meal
 * flag and a list of CabinObject entries. All scalar data, counts and money included, is kept as
 * strings, so callers parse before comparing or adding. It declares a fixed serialVersionUID, so
 * the stream identity does not shift when members are added, though incompatible type changes
 * still fail. The cabins list is serialized with the flight, so each CabinObject in it must itself
 * be serializable.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;
import java.util.ArrayList;

/* 
 * 机票航班实体类
 */
public class FlightObject implements Serializable {

	/**
	 * Fixed at 1L; changing this value makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	// 起飞机场名称
	private String originAirportName;
	// 起飞机场简称
	private String originAirportShortName;
	// 起飞机场代号
	private String originAirportCode;
	// 到达机场名称
	private String arriveAirportName;
	// 到达机场简称
	private String arriveAirportShortName;
	// 到达机场代号
	private String arriveAirportCode;
	// 起飞时间
	private String flyOffTime;
	// 到达时间
	private String arrivalTime;
	// 航班号
	private String flightNo;
	// 航空公司名称
	private String airCompanyName;
	// 航空公司代码
	private String airCompanyCode;
	// 飞机类型名称
	private String equipmentName;
	// 飞机代码
	private String equipmentCode;
	// 飞机类型描述
	private String equipmentDesc;
	// 经停次数
	private String stopNum;
	// 经停对象
	private String offPoint;
	// 剩余座位数量
	private String seatCount;
	private String boardPoint;
	// 民航基金税
	private String airPortTax;
	// 儿童燃油附加税
	private String childAirOilTax;
	// 燃油附加税
	private String airOilTax;
	private String flightRate;
	// 是否有飞机餐
	private String meatFlag;
	// 舱位列表
	private ArrayList<CabinObject> cabins;

	public String getAirCompanyCode() {
		return airCompanyCode;
	}
	public String getAirCompanyName() {
		return airCompanyName;
	}
	/**
	 * Fuel surcharge, airport tax and child surcharge are separate strings, so a fare total must
	 * parse each one. For example, taxes of "50" and "110" parse to 50 and 110 and sum to 160; the
	 * caller must handle a null or non-numeric value.
	 */
	public String getAirOilTax() {
		return airOilTax;
	}
	public String getAirPortTax() {
		return airPortTax;
	}
	public String getArrivalTime() {
		return arrivalTime;
	}

	public String getArriveAirportCode() {
		return arriveAirportCode;
	}

	public String getArriveAirportName() {
		return arriveAirportName;
	}

	public String getArriveAirportShortName() {
		return arriveAirportShortName;
	}
	public String getBoardPoint() {
		return boardPoint;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this flight's cabins; it is
	 * null until setCabins is called.
	 */
	public ArrayList<CabinObject> getCabins() {
		return cabins;
	}

	public String getChildAirOilTax() {
		return childAirOilTax;
	}

	public String getEquipmentCode() {
		return equipmentCode;
	}

	public String getEquipmentDesc() {
		return equipmentDesc;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public String getFlightRate() {
		return flightRate;
	}

	public String getFlyOffTime() {
		return flyOffTime;
	}

	public String getMeatFlag() {
		return meatFlag;
	}

	public String getOffPoint() {
		return offPoint;
	}

	public String getOriginAirportCode() {
		return originAirportCode;
	}
	public String getOriginAirportName() {
		return originAirportName;
	}

	public String getOriginAirportShortName() {
		return originAirportShortName;
	}

	/**
	 * The seat count arrives as text; parse it before comparing it with a requested number of
	 * passengers.
	 */
	public String getSeatCount() {
		return seatCount;
	}

	/**
	 * The stop count is text and is set independently of offPoint; nothing checks that the two
	 * agree.
	 */
	public String getStopNum() {
		return stopNum;
	}
	
	public void setAirCompanyCode(String airCompanyCode) {
		this.airCompanyCode = airCompanyCode;
	}
	public void setAirCompanyName(String airCompanyName) {
		this.airCompanyName = airCompanyName;
	}
	public void setAirOilTax(String airOilTax) {
		this.airOilTax = airOilTax;
	}
	public void setAirPortTax(String airPortTax) {
		this.airPortTax = airPortTax;
	}
	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setArriveAirportCode(String arriveAirportCode) {
		this.arriveAirportCode = arriveAirportCode;
	}

	public void setArriveAirportName(String arriveAirportName) {
		this.arriveAirportName = arriveAirportName;
	}

	public void setArriveAirportShortName(String arriveAirportShortName) {
		this.arriveAirportShortName = arriveAirportShortName;
	}

	public void setBoardPoint(String boardPoint) {
		this.boardPoint = boardPoint;
	}

	public void setCabins(ArrayList<CabinObject> cabins) {
		this.cabins = cabins;
	}

	public void setChildAirOilTax(String childAirOilTax) {
		this.childAirOilTax = childAirOilTax;
	}

	public void setEquipmentCode(String equipmentCode) {
		this.equipmentCode = equipmentCode;
	}

	public void setEquipmentDesc(String equipmentDesc) {
		this.equipmentDesc = equipmentDesc;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public void setFlightRate(String flightRate) {
		this.flightRate = flightRate;
	}

	public void setFlyOffTime(String flyOffTime) {
		this.flyOffTime = flyOffTime;
	}

	public void setMeatFlag(String meatFlag) {
		this.meatFlag = meatFlag;
	}

	public void setOffPoint(String offPoint) {
		this.offPoint = offPoint;
	}

	public void setOriginAirportCode(String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}

	public void setOriginAirportName(String originAirportName) {
		this.originAirportName = originAirportName;
	}

	public void setOriginAirportShortName(String originAirportShortName) {
		this.originAirportShortName = originAirportShortName;
	}

	public void setSeatCount(String seatCount) {
		this.seatCount = seatCount;
	}

	public void setStopNum(String stopNum) {
		this.stopNum = stopNum;
	}
}
