// Stand-in for the Baidu location SDK's LocationClientOption: the request options a LocationClient keeps.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	LocationMode locationMode;
	boolean openGps;
	String coorType;
	String serviceName;
	String addrType;
	boolean needAddress;
	int scanSpan;
	int priority;
	boolean cacheDisabled;

	public void setLocationMode(LocationMode mode) {
		this.locationMode = mode;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	/** Milliseconds between repeated fixes while started; below 1000 means one fix per request. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void disableCache(boolean disabled) {
		this.cacheDisabled = disabled;
	}
}
