/*
 * Holds an error code and message, a pnr value and two state strings, and implements Serializable.
 * All five fields are null until set.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 
 * @类描述：      是否支持在线选座返回实体
 */
public class JudgeOnlineSeatResponseBody implements Serializable {
	
	private String errorCode;
	private String errorMsg;
	private String pnr;
	/**
	 * Accessor names with a lowercase letter after get, such as getaDTState, keep the JavaBeans
	 * property name equal to the field name aDTState. Renaming them to getADTState would change
	 * the property name to ADTState.
	 */
	private String aDTState;
	private String cHDState;
	

	public String getErrorCode() {
		return errorCode;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	public String getPnr() {
		return pnr;
	}
	
	public String getaDTState() {
		return aDTState;
	}
	
	public String getcHDState() {
		return cHDState;
	}
	
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
	public void setPnr(String pnr) {
		this.pnr = pnr;
	}
	
	public void setaDTState(String aDTState) {
		this.aDTState = aDTState;
	}
	
	public void setcHDState(String cHDState) {
		this.cHDState = cHDState;
	}
}
