/*
 * Holds one entry of VacationTravelList: day, title and theDayTheme as text, plus a list of image
 * URL strings and a list of VacationRouteObject rows.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;
import java.util.ArrayList;

public class VacationTravelObject implements Serializable {

	/**
	 * day is a String, and nothing enforces order or uniqueness across the entries of a
	 * VacationTravelList.
	 */
	private String day;
	private String title;
	private String theDayTheme;
	/**
	 * Both lists start empty, so a new entry can be iterated without null checks; the setters
	 * replace the reference and can bring null back.
	 */
	private ArrayList<String> imageUrlList = new ArrayList<String>();
	private ArrayList<VacationRouteObject> routeList = new ArrayList<VacationRouteObject>();
	
	public String getDay() {
		return day;
	}
	public ArrayList<String> getImageUrlList() {
		return imageUrlList;
	}
	public ArrayList<VacationRouteObject> getRouteList() {
		return routeList;
	}
	public String getTheDayTheme() {
		return theDayTheme;
	}
	public String getTitle() {
		return title;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setImageUrlList(ArrayList<String> imageUrlList) {
		this.imageUrlList = imageUrlList;
	}
	public void setRouteList(ArrayList<VacationRouteObject> routeList) {
		this.routeList = routeList;
	}
	public void setTheDayTheme(String theDayTheme) {
		this.theDayTheme = theDayTheme;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	

}
