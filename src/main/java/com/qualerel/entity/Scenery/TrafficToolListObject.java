/*
 * Pairs a travel-mode code with its display name, both stored as plain strings through a getter
 * and a setter each.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class TrafficToolListObject implements Serializable {
	public String getTrafficCode() {
		return trafficCode;
	}
	public void setTrafficCode(String trafficCode) {
		this.trafficCode = trafficCode;
	}
	public String getTrafficName() {
		return trafficName;
	}
	public void setTrafficName(String trafficName) {
		this.trafficName = trafficName;
	}
	//出行类型编码
	private String trafficCode;	
	//出行类型名称
	private String trafficName;		
	
}
