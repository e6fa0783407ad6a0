/*
 * Groups a title with a list of ApListObject entries. The getter returns the stored list itself,
 * so changes made through it alter this object.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;
import java.util.ArrayList;

public class AtListObject implements  Serializable{
	
	private String title;
	private ArrayList<ApListObject> apList;
	public String getTitle() {
		return title;
	}
	public ArrayList<ApListObject> getApList() {
		return apList;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setApList(ArrayList<ApListObject> apList) {
		this.apList = apList;
	}
	

}
