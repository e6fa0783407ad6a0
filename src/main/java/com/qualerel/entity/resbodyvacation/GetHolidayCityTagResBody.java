/*
 * Top of a two-level structure: ctl holds GetHolidayCityTagObject groups, and each group holds its
 * own cil list of GetHolidayCityObject entries.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHolidayCityTagResBody implements Serializable {
	private ArrayList<GetHolidayCityTagObject> ctl = new ArrayList<GetHolidayCityTagObject>();

	public ArrayList<GetHolidayCityTagObject> getCtl() {
		return ctl;
	}

	public void setCtl(ArrayList<GetHolidayCityTagObject> ctl) {
		this.ctl = ctl;
	}

}
