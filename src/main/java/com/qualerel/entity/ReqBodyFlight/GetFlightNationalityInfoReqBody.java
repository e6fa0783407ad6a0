/*
 * Holds a single deviceId string, read and written through its getter and setter.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetFlightNationalityInfoReqBody {

	private String deviceId;

	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
