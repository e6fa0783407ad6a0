/*
 * Groups two lists of CruiseLinerObject entries. Each list starts empty, so its getter returns a
 * non-null list unless a setter stored null.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;
import java.util.ArrayList;

public class CruiseLinerIndexResBody implements Serializable {

	private ArrayList<CruiseLinerObject> crsARList=new ArrayList<CruiseLinerObject>();
	private ArrayList<CruiseLinerObject> crsCpList=new ArrayList<CruiseLinerObject>();
	/**
	 * Returns the stored list itself, so caller edits change this object.
	 */
	public ArrayList<CruiseLinerObject> getCrsARList() {
		return crsARList;
	}
	public ArrayList<CruiseLinerObject> getCrsCpList() {
		return crsCpList;
	}
	public void setCrsARList(ArrayList<CruiseLinerObject> crsARList) {
		this.crsARList = crsARList;
	}
	public void setCrsCpList(ArrayList<CruiseLinerObject> crsCpList) {
		this.crsCpList = crsCpList;
	}
	
}
