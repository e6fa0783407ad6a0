/*
 * Holds an order's contact name and mobile number as two strings with direct getters and setters;
 * both are null until set.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class OrderLinkObject implements Serializable
{
	private String linkMan ;	//	String	是联系人
	private String linkMobile ;	//	String	否手机

	public String getLinkMan()
	{
		return linkMan;
	}
	public String getLinkMobile()
	{
		return linkMobile;
	}
	public void setLinkMan(String linkMan)
	{
		this.linkMan = linkMan;
	}
	public void setLinkMobile(String linkMobile)
	{
		this.linkMobile = linkMobile;
	}

	
}
