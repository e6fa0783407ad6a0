/*
 * Holds search detail values for one place, such as distance, price, opening hours, a tag and
 * several ratings, all as text. Field and accessor names keep their underscores, for example
 * getOverall_rating, so renaming a field means renaming its getter and setter as well. No field
 * has a default value and none is validated.
 */
package com.qualerel.entity.ResBodyScenery;

public class PlaceSearchDetailObject {

	/**
	 * Text rather than a number, with no unit recorded, so a caller must parse it before comparing
	 * distances.
	 */
	private String distance;
	/**
	 * Each rating is a separate string that is never combined with the others; overall_rating is
	 * stored as given, not computed from the rest.
	 */
	private String environment_rating;
	private String facility_rating;
	private String overall_rating;
	private String price;
	private String service_rating;
	/**
	 * Stored as free text; the class does not parse it into times.
	 */
	private String shop_hours;
	private String tag;
	private String taste_rating;
	
	/**
	 * Getters return stored values as they are, null when unset.
	 */
	public String getDistance() {
		return distance;
	}
	public String getEnvironment_rating() {
		return environment_rating;
	}
	public String getFacility_rating() {
		return facility_rating;
	}
	public String getOverall_rating() {
		return overall_rating;
	}
	public String getPrice() {
		return price;
	}
	public String getService_rating() {
		return service_rating;
	}
	public String getShop_hours() {
		return shop_hours;
	}
	public String getTag() {
		return tag;
	}
	public String getTaste_rating() {
		return taste_rating;
	}
	/**
	 * Setters store their argument unchanged and accept null.
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setEnvironment_rating(String environment_rating) {
		this.environment_rating = environment_rating;
	}
	public void setFacility_rating(String facility_rating) {
		this.facility_rating = facility_rating;
	}
	public void setOverall_rating(String overall_rating) {
		this.overall_rating = overall_rating;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setService_rating(String service_rating) {
		this.service_rating = service_rating;
	}
	public void setShop_hours(String shop_hours) {
		this.shop_hours = shop_hours;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setTaste_rating(String taste_rating) {
		this.taste_rating = taste_rating;
	}
	
}
