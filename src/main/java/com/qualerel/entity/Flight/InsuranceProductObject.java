/*
 * Holds one or more insurance products in parallel string fields, packing several entries into one
 * string separated by ';'. The class only stores and returns these joined strings; it never
 * splits, counts or aligns them. Getters and setters are direct field reads and writes.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class InsuranceProductObject implements Serializable{
	/**
	 * Callers reading several products must split each field on ';' themselves. For "a;b",
	 * String.split(";") gives two entries; a trailing ';' is dropped, while an empty middle entry
	 * such as in "a;;b" is kept.
	 */
	private String insuracneTypeId;//         	险种ID 如果存在多个，用;隔开
	private String insuracneTypeName;//       	String	险种名称 如果存在多个，用;隔开
	private String insuracneWrite;//          	String	保险出单 如果存在多个，用;隔开
	private String insuracneCoverage;//       	String	保险保本 如果存在多个，用;隔开
	private String insuracneSummary;//        	String	保险简介 如果存在多个，用;隔开
	/**
	 * The entries are text, so each piece from the split needs its own numeric parse.
	 */
	private String insurancePrice;//          	String	单个保险产品价格 如果存在两个或两个以上用;隔开
	private String insuranceId;//         	String	单个保险产品标识 如果存在两个或两个以上用;隔开
		public String getInsuracneCoverage()
		{
			return insuracneCoverage;
		}
		public String getInsuracneSummary()
		{
			return insuracneSummary;
		}
		public String getInsuracneTypeId()
		{
			return insuracneTypeId;
		}
		public String getInsuracneTypeName()
		{
			return insuracneTypeName;
		}
		public String getInsuracneWrite()
		{
			return insuracneWrite;
		}
		public String getInsuranceId()
		{
			return insuranceId;
		}
		public String getInsurancePrice()
		{
			return insurancePrice;
		}
		public void setInsuracneCoverage(String insuracneCoverage)
		{
			this.insuracneCoverage = insuracneCoverage;
		}
		public void setInsuracneSummary(String insuracneSummary)
		{
			this.insuracneSummary = insuracneSummary;
		}
		public void setInsuracneTypeId(String insuracneTypeId)
		{
			this.insuracneTypeId = insuracneTypeId;
		}
		public void setInsuracneTypeName(String insuracneTypeName)
		{
			this.insuracneTypeName = insuracneTypeName;
		}
		public void setInsuracneWrite(String insuracneWrite)
		{
			this.insuracneWrite = insuracneWrite;
		}
		public void setInsuranceId(String insuranceId)
		{
			this.insuranceId = insuranceId;
		}
		public void setInsurancePrice(String insurancePrice)
		{
			this.insurancePrice = insurancePrice;
		}

}
