/*
 * Mutable bean for the push configuration that TcPushManager loads and saves. It holds the channel
 * and user ids from the bind response, the app credentials, device data and the on/off switch.
 */
package com.qualerel.train.tcpush;

public class PushInfo {
	private String channelId;
	private String appId;
	private String appKey;
	/**
	 * The other shown code treats "1" as on and "0" as off; MessageBoxActivty also treats null or
	 * empty as off.
	 */
	private String pushSwitch;

	private String userId;

	private String token;
	private String deviceId;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getPushSwitch() {
		return pushSwitch;
	}

	public void setPushSwitch(String pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
