/*
 * Holds one hotel entry as four strings: id, name, image path and lowest price. Each has a direct
 * getter and setter with no checks.
 */
package com.qualerel.entity.Flight;

public class HotelListObject {
	private String hotelId;//1	hotelId	String	6	否	在不等于空及上次下单时间距当前时间大于60分钟,返回空。
	private String hotelName;//HotelName	否	 whiteLabel 
	private String imagePath;//ImagePath	否	 
	/**
	 * Kept as text, so sorting hotels by price requires parsing it first.
	 */
	private String lowestPrice;//2	LowestPrice	String	5	否	
	public String getHotelId() {
		return hotelId;
	}
	public String getHotelName() {
		return hotelName;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getLowestPrice() {
		return lowestPrice;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	
}
