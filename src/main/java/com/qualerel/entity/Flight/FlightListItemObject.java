/*
 * Holds one flight row from a one-way search as plain string fields, plus the list of cabins
 * offered on it. Every value comes in through a setter and goes out through the matching getter.
 * Nothing here is computed, parsed or checked, so a field stays null until its setter is called.
 * Times, dates, stop counts and taxes are all text, so parsing and arithmetic fall to callers. The
 * class is Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape, and adding, removing or renaming members makes earlier serialized instances unreadable.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单程机票，航班信息，转机信息列表
 *
 */
public class FlightListItemObject implements Serializable
{
    //起飞机场
    private String originAirportCode;
    //到达机场
    private String arriveAirportCode;
    //起飞时间
    private String flyOffTime;
    //到达时间
    private String arrivalTime;
    //起飞日期
    private String flyOffDate;
    //到达日期
    private String arrivalDate;
    //航班号
    private String flightNo;
    //航空公司名称
    private String airCompanyName;
    //航空公司代码
    private String airCompanyCode;
    //飞机代码
    private String equipmentCode;
    //经停对象：格式：上海,南京,...
    private String offPoint;

    /**
     * 始发地三字码:hrb
     */
    private String boardPoint;

    //经停次数
    private String stopNum;
    //机场建设费
    private String airPortTax;
    //儿童机场建设费
    private String airPortTaxChild;
    //燃油附加费
    private String airOilTax;
    //儿童燃油附加费
    private String childAirOilTax;
    //舱位列表
    private ArrayList<CabinListItemObject> cabinList;

    public String getAirCompanyCode() {
        return airCompanyCode;
    }

    public String getAirCompanyName()
    {
        return airCompanyName;
    }

    /**
     * Returns the adult fuel surcharge as the raw string it was set with. A caller summing fares
     * must parse it and decide how to treat null or empty text, because no default such as zero is
     * supplied.
     */
    public String getAirOilTax() {
		return airOilTax;
	}

	public String getAirPortTax() {
		return airPortTax;
	}

	public String getAirPortTaxChild() {
		return airPortTaxChild;
	}

	public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    /**
     * This origin value is held apart from originAirportCode; the two are set independently and
     * nothing here keeps them in agreement.
     */
    public String getBoardPoint() {
        return boardPoint;
    }

    /**
     * Returns the same list reference that was passed to setCabinList, so adding or removing
     * cabins through it changes this object's list; returns null when no list was ever set.
     */
    public ArrayList<CabinListItemObject> getCabinList() {
        return cabinList;
    }

    public String getChildAirOilTax() {
		return childAirOilTax;
	}

	public String getEquipmentCode() {
        return equipmentCode;
    }

    public String getFlightNo() {
        return flightNo;
    }
    
    public String getFlyOffDate()
    {
        return flyOffDate;
    }
    public String getFlyOffTime() {
		return flyOffTime;
	}
	/**
	 * Stops come back as one comma-separated string. Splitting it on ',' gives the stop names, and
	 * nothing checks that their count matches getStopNum.
	 */
	public String getOffPoint() {
		return offPoint;
	}
	
	public String getOriginAirportCode() {
        return originAirportCode;
    }
	/**
	 * The stop count is text, so testing for a non-stop flight means parsing it or comparing it
	 * against a string literal.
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

	public void setAirPortTaxChild(String airPortTaxChild) {
		this.airPortTaxChild = airPortTaxChild;
	}

	public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArriveAirportCode(String arriveAirportCode) {
        this.arriveAirportCode = arriveAirportCode;
    }

    public void setBoardPoint(String boardPoint) {
        this.boardPoint = boardPoint;
    }

    public void setCabinList(ArrayList<CabinListItemObject> cabinListItemObject) {
        this.cabinList = cabinListItemObject;
    }

    

	public void setChildAirOilTax(String childAirOilTax) {
		this.childAirOilTax = childAirOilTax;
	}

	public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFlyOffDate(String flyOffDate) {
        this.flyOffDate = flyOffDate;
    }
    public void setFlyOffTime(String flyOffTime) {
		this.flyOffTime = flyOffTime;
	}
	public void setOffPoint(String offPoint) {
		this.offPoint = offPoint;
	}
    
	public void setOriginAirportCode(String originAirportCode) {
        this.originAirportCode = originAirportCode;
    }
	public void setStopNum(String stopNum) {
        this.stopNum = stopNum;
    }
}
