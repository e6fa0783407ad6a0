/*
 * Gathers a hotel's facility details: extra-bed and breakfast strings plus six ArrayLists of item
 * types for amusement, credit cards, guest room, holiday, dining and service entries. All six
 * lists start null, so callers must check before iterating. Serializing an instance also writes
 * every list element, so each element type present must be serializable; HotelAmusement and
 * HotelGuestRoom are.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelFacility implements Serializable{
	private String addBedAmount; //加床价格
	private ArrayList<HotelAmusement> amusementList;//娱乐设施
	private String breakTypeId; //早餐类型ID
	private String breakTypeName; //早餐类型名称
	private String breakTypePrice; //早餐价格
	private ArrayList<HotelCreditCard> creditCardList; //可用定房信用卡
	private ArrayList<HotelGuestRoom> guestRoomList; //客房服务
	private ArrayList<HotelHoliday> holidayList; //假日服务
	private ArrayList<HotelRepast> repastList; //餐饮设施
	private ArrayList<HotelService> serviceList; //服务项目
	
	public String getAddBedAmount() {
		return addBedAmount;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing through the result changes
	 * this object's contents.
	 */
	public ArrayList<HotelAmusement> getAmusementList() {
		return amusementList;
	}
	public String getBreakTypeId() {
		return breakTypeId;
	}
	public String getBreakTypeName() {
		return breakTypeName;
	}
	public String getBreakTypePrice() {
		return breakTypePrice;
	}
	public ArrayList<HotelCreditCard> getCreditCardList() {
		return creditCardList;
	}
	public ArrayList<HotelGuestRoom> getGuestRoomList() {
		return guestRoomList;
	}
	public ArrayList<HotelHoliday> getHolidayList() {
		return holidayList;
	}
	public ArrayList<HotelRepast> getRepastList() {
		return repastList;
	}
	public ArrayList<HotelService> getServiceList() {
		return serviceList;
	}
	public void setAddBedAmount(String addBedAmount) {
		this.addBedAmount = addBedAmount;
	}
	/**
	 * Keeps the caller's list, so caller and object share one list from here on, and the other
	 * list setters behave the same way.
	 */
	public void setAmusementList(ArrayList<HotelAmusement> amusementList) {
		this.amusementList = amusementList;
	}
	public void setBreakTypeId(String breakTypeId) {
		this.breakTypeId = breakTypeId;
	}
	public void setBreakTypeName(String breakTypeName) {
		this.breakTypeName = breakTypeName;
	}
	public void setBreakTypePrice(String breakTypePrice) {
		this.breakTypePrice = breakTypePrice;
	}
	public void setCreditCardList(ArrayList<HotelCreditCard> creditCardList) {
		this.creditCardList = creditCardList;
	}
	public void setGuestRoomList(ArrayList<HotelGuestRoom> guestRoomList) {
		this.guestRoomList = guestRoomList;
	}
	public void setHolidayList(ArrayList<HotelHoliday> holidayList) {
		this.holidayList = holidayList;
	}
	public void setRepastList(ArrayList<HotelRepast> repastList) {
		this.repastList = repastList;
	}
	public void setServiceList(ArrayList<HotelService> serviceList) {
		this.serviceList = serviceList;
	}
	
	
}
