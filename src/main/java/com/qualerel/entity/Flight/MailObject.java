/*
 * Collects ticket delivery details: delivery type, postage price, airport print location,
 * recipient address and region, and contact name and phone. Every field is a string written and
 * read directly. The class does not enforce which fields each delivery type needs.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class MailObject implements Serializable
{
	/**
	 * Any string is accepted. Callers that branch on delivery type should handle null and values
	 * outside the known codes.
	 */
	private String mailType ;	//String	是配送方式快递ky、机场自取jc、邮寄yj
	private String mailDPPrice ;	//	String	是EMS的价格，单位元
	private String airPortPrintAddr ;	//	String	是机场打印地址
	private String sendAddress ;	//	String	是送票详细地址
	private String linkMan ;	//	String	是联系人姓名
	private String linkMobile ;	//	String	是电话
	/**
	 * Province, city and county are set independently of each other, and nothing here combines
	 * them with sendAddress into one address.
	 */
	private String sendProvince ;	//	String	否送票省份 非快递必填
	private String sendCity ;	//	String	否送票市 非快递必填
	private String sendCounty ;	//	String	否送票区县 非快递必填
	
	public String getAirPortPrintAddr()
	{
		return airPortPrintAddr;
	}
	public String getLinkMan()
	{
		return linkMan;
	}
	public String getLinkMobile()
	{
		return linkMobile;
	}
	public String getMailDPPrice()
	{
		return mailDPPrice;
	}
	public String getMailType()
	{
		return mailType;
	}
	public String getSendAddress()
	{
		return sendAddress;
	}
	public String getSendCity()
	{
		return sendCity;
	}
	public String getSendCounty()
	{
		return sendCounty;
	}
	public String getSendProvince()
	{
		return sendProvince;
	}
	public void setAirPortPrintAddr(String airPortPrintAddr)
	{
		this.airPortPrintAddr = airPortPrintAddr;
	}
	public void setLinkMan(String linkMan)
	{
		this.linkMan = linkMan;
	}
	public void setLinkMobile(String linkMobile)
	{
		this.linkMobile = linkMobile;
	}
	public void setMailDPPrice(String mailDPPrice)
	{
		this.mailDPPrice = mailDPPrice;
	}
	public void setMailType(String mailType)
	{
		this.mailType = mailType;
	}
	public void setSendAddress(String sendAddress)
	{
		this.sendAddress = sendAddress;
	}
	public void setSendCity(String sendCity)
	{
		this.sendCity = sendCity;
	}
	public void setSendCounty(String sendCounty)
	{
		this.sendCounty = sendCounty;
	}
	public void setSendProvince(String sendProvince)
	{
		this.sendProvince = sendProvince;
	}
	
}
