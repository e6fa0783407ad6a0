/*
 * Serializable keyword entry whose identity is its acSw value alone. equals and hashCode both read
 * only acSw, so hash-based collections treat any two entries with the same acSw as one entry,
 * whatever their other fields hold.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelackwObject implements Serializable {
	/**
	 * Starts as an empty string, while every other field starts null, so getAcCId returns "" until
	 * the setter is called.
	 */
	private String acCId = "";
	private String acKw;
	private String acLbId;
	private String acSw;
	private String acType;
	private String mark;

	/**
	 * Two entries are equal when their acSw strings match, and two null values also count as
	 * equal. Every other field is ignored, so adding entries with the same acSw to a HashSet keeps
	 * only the first one.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TravelackwObject)) {
			return false;
		}
		String otherSw = ((TravelackwObject) o).getAcSw();
		return acSw == null ? otherSw == null : acSw.equals(otherSw);
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null acSw, which keeps this consistent with equals, because equals
		// treats two null values as equal.
		return acSw == null ? 0 : acSw.hashCode();
	}

	public String getAcCId() {
		return acCId;
	}

	public String getAcKw() {
		return acKw;
	}

	public String getAcLbId() {
		return acLbId;
	}

	public String getAcSw() {
		return acSw;
	}

	public String getAcType() {
		return acType;
	}

	public String getMark() {
		return mark;
	}

	public void setAcCId(String acCId) {
		this.acCId = acCId;
	}

	public void setAcKw(String acKw) {
		this.acKw = acKw;
	}

	public void setAcLbId(String acLbId) {
		this.acLbId = acLbId;
	}

	/**
	 * Changing acSw on an entry that is already in a hash set or map changes its hash, so remove
	 * the entry before the change and add it back afterwards.
	 */
	public void setAcSw(String acSw) {
		this.acSw = acSw;
	}

	public void setAcType(String acType) {
		this.acType = acType;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

}
