/*
 * Describes one ticket pickup or delivery option: its type, a description, flags for printing
 * sender details and for needing an address, and a fee with its charging mode. All values are
 * strings with direct getters and setters.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class MailOptionObject implements Serializable
{
	private String mailType ;	//	String	是取票方式：1：机场自取方式2：EMS快递邮寄方式3：送票上门
	private String mailDesc ;	//	String	是
	/**
	 * Flags are text, not booleans. Test them with "1".equals(value), so an unset null flag reads
	 * as false rather than throwing.
	 */
	private String isNeedPrint ;	//	String	是是否需要打印送票人信息：1：需要0：不需要
	private String isNeedAddress ;	//	String	否是否需要快递信息：1：需要0：不需要
	private String charge ;	//	String	否运费
	private String chargeType ;	//	String	否运费收费方式：如果是0：强制收取1：是非强制
	
	public String getCharge()
	{
		return charge;
	}
	public String getChargeType()
	{
		return chargeType;
	}
	public String getIsNeedAddress()
	{
		return isNeedAddress;
	}
	public String getIsNeedPrint()
	{
		return isNeedPrint;
	}
	public String getMailDesc()
	{
		return mailDesc;
	}
	public String getMailType()
	{
		return mailType;
	}
	public void setCharge(String charge)
	{
		this.charge = charge;
	}
	public void setChargeType(String chargeType)
	{
		this.chargeType = chargeType;
	}
	public void setIsNeedAddress(String isNeedAddress)
	{
		this.isNeedAddress = isNeedAddress;
	}
	public void setIsNeedPrint(String isNeedPrint)
	{
		this.isNeedPrint = isNeedPrint;
	}
	public void setMailDesc(String mailDesc)
	{
		this.mailDesc = mailDesc;
	}
	public void setMailType(String mailType)
	{
		this.mailType = mailType;
	}
	
}
