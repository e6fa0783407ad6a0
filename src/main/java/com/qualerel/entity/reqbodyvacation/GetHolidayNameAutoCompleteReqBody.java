/*
 * Carries the destination text, a firstSel value and the source city id for an autocomplete
 * lookup. All three are Strings that default to null and are stored exactly as given.
 */
package com.qualerel.entity.reqbodyvacation;

import java.io.Serializable;

public class GetHolidayNameAutoCompleteReqBody implements Serializable {

	private String dest;
	private String firstSel;
	private String srcCityId;

	public String getDest() {
		return dest;
	}

	public String getFirstSel() {
		return firstSel;
	}

	public String getSrcCityId() {
		return srcCityId;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setFirstSel(String firstSel) {
		this.firstSel = firstSel;
	}

	public void setSrcCityId(String srcCityId) {
		this.srcCityId = srcCityId;
	}

}
