/*
 * Pairs the ctName string with the cil list of GetHolidayCityObject entries; each instance is one
 * element of the ctl list in GetHolidayCityTagResBody. The cil list starts empty, not null.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHolidayCityTagObject implements Serializable {

	private String ctName;

	private ArrayList<GetHolidayCityObject> cil = new ArrayList<GetHolidayCityObject>();

	public ArrayList<GetHolidayCityObject> getCil() {
		return cil;
	}

	public String getCtName() {
		return ctName;
	}

	public void setCil(ArrayList<GetHolidayCityObject> cil) {
		this.cil = cil;
	}

	public void setCtName(String ctName) {
		this.ctName = ctName;
	}

}
