/*
 * Holds a success flag and an error message as strings, plus a list of PassFeeListObjectResBody
 * entries. It implements Serializable and sets no defaults.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @类描述：      退款金额计算
 */
public class GetRefundFeeResBody implements Serializable{
	private String errorMsg;
	private String isSuc;
	/**
	 * The list is null, not empty, before setPassFeeList is called.
	 */
	private ArrayList<PassFeeListObjectResBody> passFeeList;
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	public String getIsSuc() {
		return isSuc;
	}
	
	public ArrayList<PassFeeListObjectResBody> getPassFeeList() {
		return passFeeList;
	}
	
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
	public void setIsSuc(String isSuc) {
		this.isSuc = isSuc;
	}
	
	public void setPassFeeList(ArrayList<PassFeeListObjectResBody> passFeeList) {
		this.passFeeList = passFeeList;
	}
	
	
	
}
