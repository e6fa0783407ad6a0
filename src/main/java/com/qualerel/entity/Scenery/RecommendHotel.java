/*
 * Plain bean of four String fields for one hotel entry. Unlike RecScenery it is not Serializable,
 * so Java serialization of it alone fails with NotSerializableException.
 */
package com.qualerel.entity.Scenery;

public class RecommendHotel {

	private String hotelId;
	private String hotelName;
	private String imagePath;
	/**
	 * Stored as text, not as a number.
	 */
	private String lowestPrice;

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
