/*
 * Carries invoice notes, a latest-booking time and its tip, and identifying hotel fields as plain
 * strings, each with one getter and one setter. Nothing is validated or derived: every setter
 * stores its argument as given, including null, and every getter returns it unchanged.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店详细信息中的产品发票说明
 */
public class HotelInfoInRoomObject implements Serializable
{
	/**
	 * Explicit serialization id, so serialized instances stay readable across edits that keep
	 * field types compatible; changing it makes earlier data unreadable.
	 */
	private static final long	serialVersionUID	= 2708836390693513607L;
	/**
	 * The invoice amount is stored as text, not a number, so any arithmetic needs parsing by the
	 * caller.
	 */
	private String				invoiceTip;
	private String				invoiceAmount;
	/**
	 * Time and tip are separate strings; setting one does not touch the other.
	 */
	private String				hkLastestbookingTime;

	private String				hotelId;

	private String				hkLastestbookingTip;

	private String				hotelType;

	private String				hotelChainId;

	private String				hotelCode;// 酒店的节点代码

	private String			hotelRemark;	// 其它

	private String			hotelName;

	public String getHkLastestbookingTime()
	{
		return hkLastestbookingTime;
	}

	public String getHkLastestbookingTip()
	{
		return hkLastestbookingTip;
	}

	public String getHotelChainId()
	{
		return hotelChainId;
	}

	public String getHotelCode()
	{
		return hotelCode;
	}

	public String getHotelId()
	{
		return hotelId;
	}

	public String getHotelName()
	{
		return hotelName;
	}

	public String getHotelRemark()
	{
		return hotelRemark;
	}

	public String getHotelType()
	{
		return hotelType;
	}

	public String getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public String getInvoiceTip()
	{
		return invoiceTip;
	}

	public void setHkLastestbookingTime(String hkLastestbookingTime)
	{
		this.hkLastestbookingTime = hkLastestbookingTime;
	}

	public void setHkLastestbookingTip(String hkLastestbookingTip)
	{
		this.hkLastestbookingTip = hkLastestbookingTip;
	}

	public void setHotelChainId(String hotelChainId)
	{
		this.hotelChainId = hotelChainId;
	}

	public void setHotelCode(String hotelCode)
	{
		this.hotelCode = hotelCode;
	}

	public void setHotelId(String hotelId)
	{
		this.hotelId = hotelId;
	}

	public void setHotelName(String hotelName)
	{
		this.hotelName = hotelName;
	}

	public void setHotelRemark(String hotelRemark)
	{
		this.hotelRemark = hotelRemark;
	}

	public void setHotelType(String hotelType)
	{
		this.hotelType = hotelType;
	}

	public void setInvoiceAmount(String invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public void setInvoiceTip(String invoiceTip)
	{
		this.invoiceTip = invoiceTip;
	}

}
