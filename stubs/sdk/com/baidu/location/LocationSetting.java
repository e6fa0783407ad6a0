// Part of the Baidu location SDK stand-in: the device position, city and address, read from system properties.
package com.baidu.location;

/**
 * The "device" the location stand-ins report. Settings (system properties), each optional:
 * sdk.location.lat, sdk.location.lon (degrees), sdk.location.city, sdk.location.address,
 * sdk.location.radius (metres). Without them the position is central Suzhou, the app's default city.
 */
public final class LocationSetting {
	private LocationSetting() {
	}

	public static double latitude() {
		return number("sdk.location.lat", 31.299);
	}

	public static double longitude() {
		return number("sdk.location.lon", 120.585);
	}

	public static String city() {
		return System.getProperty("sdk.location.city", "苏州市");
	}

	public static String address() {
		return System.getProperty("sdk.location.address", "江苏省苏州市姑苏区人民路1号");
	}

	public static float radius() {
		return (float) number("sdk.location.radius", 30);
	}

	private static double number(String key, double fallback) {
		try {
			return Double.parseDouble(System.getProperty(key, "" + fallback));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
