/*
 * Holds a metro station's label id, name and coordinates, each as a string with a plain getter and
 * setter. Latitude and longitude stay as text, so any distance or map work must parse them first,
 * and nothing checks their range. Unlike the group-buy classes, it does not implement
 * Serializable.
 */
package com.qualerel.entity.Hotel;

public class MetroStationObject {
	private String metroStationLabelId;
	private String metroStationLatitude;
	private String metroStationLongitude;
	private String metroStationName;
	public String getMetroStationLabelId() {
		return metroStationLabelId;
	}
	public String getMetroStationLatitude() {
		return metroStationLatitude;
	}
	public String getMetroStationLongitude() {
		return metroStationLongitude;
	}
	public String getMetroStationName() {
		return metroStationName;
	}
	public void setMetroStationLabelId(String metroStationLabelId) {
		this.metroStationLabelId = metroStationLabelId;
	}
	public void setMetroStationLatitude(String metroStationLatitude) {
		this.metroStationLatitude = metroStationLatitude;
	}
	public void setMetroStationLongitude(String metroStationLongitude) {
		this.metroStationLongitude = metroStationLongitude;
	}
	public void setMetroStationName(String metroStationName) {
		this.metroStationName = metroStationName;
	}
	
	
	
	
}
