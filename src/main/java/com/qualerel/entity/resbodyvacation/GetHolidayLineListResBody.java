/*
 * Carries a list of VacationLineObject entries with a PageInfo, a srcCity string and seven lists
 * of DisplayValueInfo: srcCityList, daysList, priceList, priceMonthList and three crs lists. Every
 * list field starts as an empty ArrayList, so its getter returns non-null until a setter stores
 * null. pageInfo and srcCity start as null. Setters keep the given reference and getters return it
 * directly, so a caller that edits a returned list changes this object.
 */
package com.qualerel.entity.resbodyvacation;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ResBody.DisplayValueInfo;
import com.qualerel.entity.vacation.VacationLineObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes the PageInfo, VacationLineObject and
 * DisplayValueInfo objects held in these fields and lists. Each of those types must therefore be
 * serializable too, or writing fails.
 */
public class GetHolidayLineListResBody implements Serializable {

	private PageInfo pageInfo;
	private String srcCity;
	private ArrayList<VacationLineObject> holidayLineList = new ArrayList<VacationLineObject>();
	private ArrayList<DisplayValueInfo> srcCityList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> daysList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> priceList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> priceMonthList = new ArrayList<DisplayValueInfo>();
	/**
	 * Here crsARList and crsCpList hold DisplayValueInfo entries. The same-named fields in
	 * CruiseLinerIndexResBody hold CruiseLinerObject entries, so the two shapes are not
	 * interchangeable.
	 */
	private ArrayList<DisplayValueInfo> crsARList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> crsCpList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> crsPtList = new ArrayList<DisplayValueInfo>();

	public ArrayList<DisplayValueInfo> getCrsARList() {
		return crsARList;
	}

	public ArrayList<DisplayValueInfo> getCrsCpList() {
		return crsCpList;
	}

	public ArrayList<DisplayValueInfo> getCrsPtList() {
		return crsPtList;
	}

	public ArrayList<DisplayValueInfo> getDaysList() {
		return daysList;
	}

	public ArrayList<VacationLineObject> getHolidayLineList() {
		return holidayLineList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public ArrayList<DisplayValueInfo> getPriceList() {
		return priceList;
	}

	public ArrayList<DisplayValueInfo> getPriceMonthList() {
		return priceMonthList;
	}

	public String getSrcCity() {
		return srcCity;
	}

	public ArrayList<DisplayValueInfo> getSrcCityList() {
		return srcCityList;
	}

	public void setCrsARList(ArrayList<DisplayValueInfo> crsARList) {
		this.crsARList = crsARList;
	}

	public void setCrsCpList(ArrayList<DisplayValueInfo> crsCpList) {
		this.crsCpList = crsCpList;
	}

	public void setCrsPtList(ArrayList<DisplayValueInfo> crsPtList) {
		this.crsPtList = crsPtList;
	}

	public void setDaysList(ArrayList<DisplayValueInfo> daysList) {
		this.daysList = daysList;
	}

	public void setHolidayLineList(ArrayList<VacationLineObject> holidayLineList) {
		this.holidayLineList = holidayLineList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setPriceList(ArrayList<DisplayValueInfo> priceList) {
		this.priceList = priceList;
	}

	public void setPriceMonthList(ArrayList<DisplayValueInfo> priceMonthList) {
		this.priceMonthList = priceMonthList;
	}

	public void setSrcCity(String srcCity) {
		this.srcCity = srcCity;
	}

	public void setSrcCityList(ArrayList<DisplayValueInfo> srcCityList) {
		this.srcCityList = srcCityList;
	}

}
