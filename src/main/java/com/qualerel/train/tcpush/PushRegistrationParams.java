/*
 * Parameter bean for push registration that carries the same channel, app and device fields as
 * PushInfo, plus member id, device type, OS version and app version. It has only setters, each
 * replacing one field. It has no validation and no defaults, so any field never set stays null.
 */
package com.qualerel.train.tcpush;

public class PushRegistrationParams {
	private String channelId;

	private String appId;
	private String appKey;
	private String pushSwitch;
	private String userId;
	private String token;
	private String deviceId;
	private String memberId;
	private String deviceType;
	private String osVersion;
	private String appVersion;

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setPushSwitch(String pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
}
