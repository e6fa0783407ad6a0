/*
 * Holds one airline's online seat selection entry: two carrier fields, a description and a
 * redirect link. Each is a string with direct accessors and no checks.
 */
package com.qualerel.entity.Flight;

public class OnlineSeatSelectionObject
{
	private String airCompanyCode ;	//	String	是直销航司二字码；目前只对美联航和达美开放。
	private String airCompany ;	//	String	是直销航司二字码；目前只对美联航和达美开放。
	private String selectDesc ;	//	String	是直销航司选座描述；
	/**
	 * Stored as given and not parsed or validated as a URL here.
	 */
	private String redirectUrl ;	//	String	是直销航司选座跳转链接；
	public String getAirCompany()
	{
		return airCompany;
	}
	public String getAirCompanyCode()
	{
		return airCompanyCode;
	}
	
	public String getRedirectUrl()
	{
		return redirectUrl;
	}
	public String getSelectDesc()
	{
		return selectDesc;
	}
	public void setAirCompany(String airCompany)
	{
		this.airCompany = airCompany;
	}
	public void setAirCompanyCode(String airCompanyCode)
	{
		this.airCompanyCode = airCompanyCode;
	}
	public void setRedirectUrl(String redirectUrl)
	{
		this.redirectUrl = redirectUrl;
	}
	public void setSelectDesc(String selectDesc)
	{
		this.selectDesc = selectDesc;
	}
	
}
