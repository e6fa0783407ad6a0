/*
 * Holds four text values with plain accessors. Like VisaDealPersonObject, it does not implement
 * Serializable.
 */
package com.qualerel.entity.resbodyvacation;

public class VisaInfoObject {

	private String regionName;
	/**
	 * IsInterview starts with a capital letter, so setIsInterview assigns it without this. It is a
	 * String rather than a boolean, and no set of values is enforced.
	 */
	private String IsInterview;
	private String processTime;
	private String validityTimes;
	
	public String getIsInterview() {
		return IsInterview;
	}
	public String getProcessTime() {
		return processTime;
	}
	public String getRegionName() {
		return regionName;
	}
	public String getValidityTimes() {
		return validityTimes;
	}
	public void setIsInterview(String isInterview) {
		IsInterview = isInterview;
	}
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public void setValidityTimes(String validityTimes) {
		this.validityTimes = validityTimes;
	}
	
}
