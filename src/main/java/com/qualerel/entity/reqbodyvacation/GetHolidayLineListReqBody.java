/*
 * Gathers the filter, sort and paging parameters of a holiday line list query as String properties
 * with matching getters and setters. Several fields share one declaration line, but each still
 * gets its own accessor pair and starts as null. Nothing here parses or checks values, so page
 * numbers, day counts and price filters travel as text, and any range or format rule lies outside
 * this class.
 */
package com.qualerel.entity.reqbodyvacation;

import java.io.Serializable;

public class GetHolidayLineListReqBody implements Serializable {

	private String crossSceneryId; // 无用参数
	/**
	 * Declaring these three on one line does not link them; each is a separate property with its
	 * own accessor pair.
	 */
	private String crsARId, crsCpId, crsPtId;
	private String days;
	private String dctId, dest, destCityId, dpId, lb2Id;
	/**
	 * page and pageSize are Strings, so a request such as page "2" with pageSize "20" carries them
	 * as text, and no default or bound is applied when either is left null.
	 */
	private String page, pageSize;
	/**
	 * The price filters are kept as raw text, and this class neither splits nor validates them.
	 */
	private String priceMonth, priceRegion;
	/**
	 * queryType is free-form text, and no set of allowed values is enforced here, the same as for
	 * sortType.
	 */
	private String queryType;
	private String serviceName;// ss非必传
	private String sortType;
	/**
	 * srcCity and srcCityId are set independently, so nothing keeps a city name consistent with
	 * its id.
	 */
	private String srcCity, srcCityId;

	public String getCrossSceneryId() {
		return crossSceneryId;
	}

	public String getCrsARId() {
		return crsARId;
	}

	public String getCrsCpId() {
		return crsCpId;
	}

	public String getCrsPtId() {
		return crsPtId;
	}

	public String getDays() {
		return days;
	}

	public String getDctId() {
		return dctId;
	}

	public String getDest() {
		return dest;
	}

	public String getDestCityId() {
		return destCityId;
	}

	public String getDpId() {
		return dpId;
	}

	public String getLb2Id() {
		return lb2Id;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getPriceMonth() {
		return priceMonth;
	}

	public String getPriceRegion() {
		return priceRegion;
	}

	public String getQueryType() {
		return queryType;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getSortType() {
		return sortType;
	}

	public String getSrcCity() {
		return srcCity;
	}

	public String getSrcCityId() {
		return srcCityId;
	}

	public void setCrossSceneryId(String crossSceneryId) {
		this.crossSceneryId = crossSceneryId;
	}

	public void setCrsARId(String crsARId) {
		this.crsARId = crsARId;
	}

	public void setCrsCpId(String crsCpId) {
		this.crsCpId = crsCpId;
	}

	public void setCrsPtId(String crsPtId) {
		this.crsPtId = crsPtId;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public void setDctId(String dctId) {
		this.dctId = dctId;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setDestCityId(String destCityId) {
		this.destCityId = destCityId;
	}

	public void setDpId(String dpId) {
		this.dpId = dpId;
	}

	public void setLb2Id(String lb2Id) {
		this.lb2Id = lb2Id;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPriceMonth(String priceMonth) {
		this.priceMonth = priceMonth;
	}

	public void setPriceRegion(String priceRegion) {
		this.priceRegion = priceRegion;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public void setSrcCity(String srcCity) {
		this.srcCity = srcCity;
	}

	public void setSrcCityId(String srcCityId) {
		this.srcCityId = srcCityId;
	}

}
