/*
 * Stores four rule texts as strings, including the fields jjtz and mzsm, and implements
 * Serializable. Each getter returns the value last given to its setter, or null before any setter
 * call.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 
 * @类描述：   退款规则返回实体
 */
public class GetFlightRefundRuleResBody implements Serializable{

	private String backRule;
	private String jjtz;
	private String mzsm;
	private String rule;
	
	public String getBackRule() {
		return backRule;
	}
	
	public String getJjtz() {
		return jjtz;
	}
	
	public String getMzsm() {
		return mzsm;
	}
	
	public String getRule() {
		return rule;
	}
	
	public void setBackRule(String backRule) {
		this.backRule = backRule;
	}
	
	public void setJjtz(String jjtz) {
		this.jjtz = jjtz;
	}
	
	public void setMzsm(String mzsm) {
		this.mzsm = mzsm;
	}
	
	public void setRule(String rule) {
		this.rule = rule;
	}
	
	
}
