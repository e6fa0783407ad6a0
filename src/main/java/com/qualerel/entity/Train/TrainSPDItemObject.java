/*
 * Holds one trainWicket record with its id, name, address, cityName, businessHours and contact,
 * all unchecked Strings. TrainSPDListObject collects these in its trainWicketInfo list.
 */
package com.qualerel.entity.Train;

/**
 * Not Serializable, so writing it with Java serialization, even inside a Serializable container,
 * throws NotSerializableException.
 */
public class TrainSPDItemObject {
	/**
	 * Free text; nothing here parses it into times.
	 */
	private String businessHours;
	private String cityName;
	private String contact;
	private String trainWicketAddress;
	private String trainWicketId;
	private String trainWicketName;
	
	public String getBusinessHours() {
		return businessHours;
	}
	public String getCityName() {
		return cityName;
	}
	public String getContact() {
		return contact;
	}
	public String getTrainWicketAddress() {
		return trainWicketAddress;
	}
	public String getTrainWicketId() {
		return trainWicketId;
	}
	public String getTrainWicketName() {
		return trainWicketName;
	}
	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setTrainWicketAddress(String trainWicketAddress) {
		this.trainWicketAddress = trainWicketAddress;
	}
	public void setTrainWicketId(String trainWicketId) {
		this.trainWicketId = trainWicketId;
	}
	public void setTrainWicketName(String trainWicketName) {
		this.trainWicketName = trainWicketName;
	}

}
