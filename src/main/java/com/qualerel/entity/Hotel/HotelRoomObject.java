/*
 * Describes one room type of a hotel: id and name, size, bed, bath, floor, smoking, extra-bed and
 * broadband details, a photo, remarks, and the price policies offered for it. Every field is a
 * string except pricePolicyInfo, a list of PricePolicyInfoObject that is stored and returned as
 * the same ArrayList the caller passed. Accessors only read and write fields, and unset values
 * stay null.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 酒店的房型类
 */
public class HotelRoomObject implements Serializable
{

	/**
	 * The class is Serializable with no explicit serialVersionUID, so its id comes from the class
	 * structure and adding or renaming members breaks reading earlier serialized rooms.
	 */
	private String								roomTypeId;					// 房型id

	private String								roomName;					// 房型名

	/**
	 * Held as text like the other fields; parse it before any arithmetic.
	 */
	private String								amount;

	private String								area;						// 面积

	private String								bathDesc;

	private String								bed;

	/**
	 * Width and area are free text; nothing here enforces a unit or a number format.
	 */
	private String								bedWidth;					// 床的宽度

	private String								breakfast;					// 早餐状况

	private String								floor;

	private String								noSmoking;

	private String								ownBath;

	private String								photo;

	/**
	 * Serialized together with the room, so PricePolicyInfoObject must itself be Serializable or
	 * writing a room with a non-empty list throws NotSerializableException.
	 */
	private ArrayList<PricePolicyInfoObject>	pricePolicyInfo;			// 价格政策列表

	private String								remark;

	private String								smokingDesc;				// 禁烟描述

	private String								addBedDesc;				// 加床描述

	/**
	 * A text value, not a boolean; its explanation is kept separately in allowAddBedRemark.
	 */
	private String								allowAddBed;				// 是否可以加床

	private String								allowAddBedRemark;			// 加床说明

	/**
	 * The three broadband strings are set independently, and none is derived from another.
	 */
	private String								adsl;

	private String								adslDesc;

	private String								adslRemark;				// 宽带描述

	public String getAddBedDesc()
	{
		return addBedDesc;
	}

	public String getAdsl()
	{
		return adsl;
	}

	public String getAdslDesc()
	{
		return adslDesc;
	}

	public String getAdslRemark()
	{
		return adslRemark;
	}

	public String getAllowAddBed()
	{
		return allowAddBed;
	}

	public String getAllowAddBedRemark()
	{
		return allowAddBedRemark;
	}

	public String getAmount()
	{
		return amount;
	}

	public String getArea()
	{
		return area;
	}

	public String getBathDesc()
	{
		return bathDesc;
	}

	public String getBed()
	{
		return bed;
	}

	public String getBedWidth()
	{
		return bedWidth;
	}

	public String getBreakfast()
	{
		return breakfast;
	}

	public String getFloor()
	{
		return floor;
	}

	public String getNoSmoking()
	{
		return noSmoking;
	}

	public String getOwnBath()
	{
		return ownBath;
	}

	public String getPhoto()
	{
		return photo;
	}

	/**
	 * Returns the stored list itself, so edits made through it change this room's policies.
	 */
	public ArrayList<PricePolicyInfoObject> getPricePolicyInfo()
	{
		return pricePolicyInfo;
	}

	public String getRemark()
	{
		return remark;
	}

	public String getRoomName()
	{
		return roomName;
	}

	public String getRoomTypeId()
	{
		return roomTypeId;
	}

	public String getSmokingDesc()
	{
		return smokingDesc;
	}

	public void setAddBedDesc(String addBedDesc)
	{
		this.addBedDesc = addBedDesc;
	}

	public void setAdsl(String adsl)
	{
		this.adsl = adsl;
	}

	public void setAdslDesc(String adslDesc)
	{
		this.adslDesc = adslDesc;
	}

	public void setAdslRemark(String adslRemark)
	{
		this.adslRemark = adslRemark;
	}

	public void setAllowAddBed(String allowAddBed)
	{
		this.allowAddBed = allowAddBed;
	}

	public void setAllowAddBedRemark(String allowAddBedRemark)
	{
		this.allowAddBedRemark = allowAddBedRemark;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setArea(String area)
	{
		this.area = area;
	}

	public void setBathDesc(String bathDesc)
	{
		this.bathDesc = bathDesc;
	}

	public void setBed(String bed)
	{
		this.bed = bed;
	}

	public void setBedWidth(String bedWidth)
	{
		this.bedWidth = bedWidth;
	}

	public void setBreakfast(String breakfast)
	{
		this.breakfast = breakfast;
	}

	public void setFloor(String floor)
	{
		this.floor = floor;
	}

	public void setNoSmoking(String noSmoking)
	{
		this.noSmoking = noSmoking;
	}

	public void setOwnBath(String ownBath)
	{
		this.ownBath = ownBath;
	}

	public void setPhoto(String photo)
	{
		this.photo = photo;
	}

	/**
	 * Keeps the caller's list by reference, not a copy.
	 */
	public void setPricePolicyInfo(ArrayList<PricePolicyInfoObject> pricePolicyInfo)
	{
		this.pricePolicyInfo = pricePolicyInfo;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setRoomName(String roomName)
	{
		this.roomName = roomName;
	}

	public void setRoomTypeId(String roomTypeId)
	{
		this.roomTypeId = roomTypeId;
	}

	public void setSmokingDesc(String smokingDesc)
	{
		this.smokingDesc = smokingDesc;
	}

}
