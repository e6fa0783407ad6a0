/*
 * Holds the detail record of one hotel: names, star class, opening and renovation years, city,
 * district and section, several address forms, phone, position and short texts, all as strings.
 * Two lists hang off it, coordinates in the nested Coordinate type and HotelBusiness entries, and
 * each is stored and returned as the very ArrayList the caller supplied. Nothing is checked or
 * computed; each accessor reads or writes its field directly, and unset fields stay null.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 酒店详细信息
 */
public class HotelInfoObject implements Serializable
{
	/**
	 * Fixed serialization id; leave it unchanged so saved or transmitted detail objects remain
	 * readable after compatible edits.
	 */
	private static final long		serialVersionUID	= -4288602093098831672L;

	private String					hotelId;

	private String					hotelName;

	private String					smallImage;		// 小图的URL

	private String					intro;				// 简介

	private String					classId;			// 酒店星级代号

	private String					className;			// 酒店星级名

	private String					yearOpen;			// 开业时间

	private String					yearFix;			// 装修时间

	private String					cityId;

	private String					cityName;

	private String					districtId;

	private String					districtName;

	private String					sectionsId;

	private String					sectionsName;

	private String					address;				// 酒店详细地址

	private String					street;

	private String					streetAddress;		// 酒店地址

	private String					locationDetail;

	private String					linkPhone;			// 酒店电话

	/**
	 * Longitude and latitude are strings, so code doing distance math must parse them and handle
	 * null or non-numeric text.
	 */
	private String					longitude;

	private String					latitude;

	private String					hotelLevel;

	private String					oneWord;			// 一句话简介

	private String 				remark;			// 提醒

	/**
	 * Both lists are written with Java serialization along with the hotel, so each element type
	 * must be Serializable, as Coordinate is, or writing a non-empty list throws
	 * NotSerializableException.
	 */
	private ArrayList<Coordinate> 	coorList;

	private ArrayList<HotelBusiness>		 businessList;

	public String getAddress()
	{
		return address;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object; it
	 * is null until a list is set.
	 */
	public ArrayList<HotelBusiness> getBusinessList()
	{
		return businessList;
	}

	public String getCityId()
	{
		return cityId;
	}

	public String getCityName()
	{
		return cityName;
	}

	public String getClassId()
	{
		return classId;
	}

	public String getClassName()
	{
		return className;
	}

	public ArrayList<Coordinate> getCoorList() {
		return coorList;
	}

	public String getDistrictId()
	{
		return districtId;
	}

	public String getDistrictName()
	{
		return districtName;
	}

	public String getHotelId()
	{
		return hotelId;
	}

	public String getHotelLevel()
	{
		return hotelLevel;
	}

	public String getHotelName()
	{
		return hotelName;
	}

	public String getIntro()
	{
		return intro;
	}

	public String getLatitude()
	{
		return latitude;
	}

	public String getLinkPhone()
	{
		return linkPhone;
	}

	public String getLocationDetail()
	{
		return locationDetail;
	}

	public String getLongitude()
	{
		return longitude;
	}

	public String getOneWord()
	{
		return oneWord;
	}

	public String getRemark()
	{
		return remark;
	}

	public String getSectionsId()
	{
		return sectionsId;
	}

	public String getSectionsName()
	{
		return sectionsName;
	}

	public String getSmallImage()
	{
		return smallImage;
	}

	public String getStreet()
	{
		return street;
	}

	public String getStreetAddress()
	{
		return streetAddress;
	}

	public String getYearFix()
	{
		return yearFix;
	}

	public String getYearOpen()
	{
		return yearOpen;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	/**
	 * Keeps a reference to the given list rather than a copy; later edits to that list by the
	 * caller change this hotel's data.
	 */
	public void setBusinessList(ArrayList<HotelBusiness> businessList)
	{
		this.businessList = businessList;
	}

	public void setCityId(String cityId)
	{
		this.cityId = cityId;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public void setClassId(String classId)
	{
		this.classId = classId;
	}

	public void setClassName(String className)
	{
		this.className = className;
	}

	public void setCoorList(ArrayList<Coordinate> coorList)
	{
		this.coorList = coorList;
	}

	public void setDistrictId(String districtId)
	{
		this.districtId = districtId;
	}

	public void setDistrictName(String districtName)
	{
		this.districtName = districtName;
	}

	public void setHotelId(String hotelId)
	{
		this.hotelId = hotelId;
	}

	public void setHotelLevel(String hotelLevel)
	{
		this.hotelLevel = hotelLevel;
	}

	public void setHotelName(String hotelName)
	{
		this.hotelName = hotelName;
	}

	public void setIntro(String intro)
	{
		this.intro = intro;
	}

	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}

	public void setLinkPhone(String linkPhone)
	{
		this.linkPhone = linkPhone;
	}

	public void setLocationDetail(String locationDetail)
	{
		this.locationDetail = locationDetail;
	}

	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}

	public void setOneWord(String oneWord)
	{
		this.oneWord = oneWord;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setSectionsId(String sectionsId)
	{
		this.sectionsId = sectionsId;
	}

	public void setSectionsName(String sectionsName)
	{
		this.sectionsName = sectionsName;
	}

	public void setSmallImage(String smallImage)
	{
		this.smallImage = smallImage;
	}

	public void setStreet(String street)
	{
		this.street = street;
	}

	public void setStreetAddress(String streetAddress)
	{
		this.streetAddress = streetAddress;
	}

	public void setYearFix(String yearFix)
	{
		this.yearFix = yearFix;
	}

	public void setYearOpen(String yearOpen)
	{
		this.yearOpen = yearOpen;
	}

	/**
	 * One coordinate of the hotel in one coordinate system (cs).
	 */
	public static class Coordinate implements Serializable
	{
		/**
		 * Being a static nested class, a Coordinate keeps no link to a HotelInfoObject, so it can
		 * be created and serialized on its own; with no explicit serialVersionUID its
		 * serialization id is computed from the class structure, so changing members breaks
		 * reading earlier serialized coordinates.
		 */
		private String cs;
		private String latitude;
		private String longitude;

		/**
		 * Values are returned exactly as stored; each coorList entry pairs this value with the
		 * latitude and longitude below.
		 */
		public String getCs()
		{
			return cs;
		}

		public String getLatitude()
		{
			return latitude;
		}

		public String getLongitude()
		{
			return longitude;
		}
	}

}
