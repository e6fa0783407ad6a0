/*
 * Carries one text value through a single getter and setter, with no parsing or checks.
 */
package com.qualerel.entity.ResBodyScenery;

import java.io.Serializable;

/**
 * 获取银联服务器端组装报文
 * 
 *
 **/
public class GetSceneryunionpayResBody implements Serializable{
	/**
	 * Stored and returned exactly as set, and null if never set.
	 */
	private String requestUionXml;

	public String getRequestUionXml() {
		return requestUionXml;
	}

	public void setRequestUionXml(String requestUionXml) {
		this.requestUionXml = requestUionXml;
	}

}
