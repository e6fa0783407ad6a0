/*
 * Describes one consecutive-stay offer through four strings: the night count, a description, the
 * free-night count and an offer type. The counts are text, so any arithmetic on them needs the
 * caller to parse them, and a non-numeric value fails there, not here.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 连住优惠
 */
public class ContinuousObject implements Serializable
{
	private String continuousDays;//连住间夜
	private String continuousDesc;//连住描述
	private String continuousFreeDays;//连住免费间夜
	private String continuousType;//连住优惠类型
	
	public String getContinuousDays() {
		return continuousDays;
	}
	public String getContinuousDesc() {
		return continuousDesc;
	}
	public String getContinuousFreeDays() {
		return continuousFreeDays;
	}
	public String getContinuousType() {
		return continuousType;
	}
	public void setContinuousDays(String continuousDays) {
		this.continuousDays = continuousDays;
	}
	public void setContinuousDesc(String continuousDesc) {
		this.continuousDesc = continuousDesc;
	}
	public void setContinuousFreeDays(String continuousFreeDays) {
		this.continuousFreeDays = continuousFreeDays;
	}
	public void setContinuousType(String continuousType) {
		this.continuousType = continuousType;
	}
}
