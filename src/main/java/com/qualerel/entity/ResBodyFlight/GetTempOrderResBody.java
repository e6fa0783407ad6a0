/*
 * Holds a list of InsuranceProductObject entries with two serial ids and a ruleWrite text, and
 * implements Serializable.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.InsuranceProductObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @类描述：     机票保险校验返回覆写
 */
public class GetTempOrderResBody implements Serializable{

	/**
	 * The list starts empty, so getInsuranceProductList gives an empty list instead of null until
	 * the setter replaces it. Setting null brings null back.
	 */
	private ArrayList<InsuranceProductObject> insuranceProductList = new ArrayList<InsuranceProductObject>();
	/**
	 * goSerialId and backSerialId are separate strings, so either may be null while the other is
	 * set.
	 */
	private String backSerialId;
	private String goSerialId;
	private String ruleWrite;
	
	public String getBackSerialId() {
		return backSerialId;
	}
	
	public String getGoSerialId() {
		return goSerialId;
	}
	
	public ArrayList<InsuranceProductObject> getInsuranceProductList() {
		return insuranceProductList;
	}
	
	public String getRuleWrite() {
		return ruleWrite;
	}
	
	public void setBackSerialId(String backSerialId) {
		this.backSerialId = backSerialId;
	}
	
	public void setGoSerialId(String goSerialId) {
		this.goSerialId = goSerialId;
	}
	
	public void setInsuranceProductList(
			ArrayList<InsuranceProductObject> insuranceProductList) {
		this.insuranceProductList = insuranceProductList;
	}
	
	public void setRuleWrite(String ruleWrite) {
		this.ruleWrite = ruleWrite;
	}
	
	
	
	
}
