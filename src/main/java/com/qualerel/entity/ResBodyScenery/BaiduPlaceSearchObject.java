package com.qualerel.entity.ResBodyScenery;

/**
 * One place of a Baidu place search near a scenic spot: name, address, telephone, its location
 * and its detail info.
 */
public class BaiduPlaceSearchObject {

	private String name;
	private String address;
	private String telephone;
	private Location location;
	private PlaceSearchDetailObject detail_info;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getTelephone() {
		return telephone;
	}

	public Location getLocation() {
		return location;
	}

	public PlaceSearchDetailObject getDetail_info() {
		return detail_info;
	}

	/**
	 * Latitude and longitude of a place, as Strings.
	 */
	public static class Location {

		private String lat;
		private String lng;

		public String getLat() {
			return lat;
		}

		public String getLng() {
			return lng;
		}
	}
}
