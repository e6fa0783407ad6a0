package com.qualerel.util;

/**
 * The app's folders and its history database under the names the file helpers read them by; the
 * values are ToastUtil's.
 */
public class LocationHolder {
	/** The app's folder, with its separator. */
	public static final String rootDir = ToastUtil.basePath;
	/** The response cache folder. */
	public static final String dataDir = ToastUtil.cacheDir;
	/** The history database that DatabaseInstaller installs from R.raw.tongcheng. */
	public static final String databaseName = ToastUtil.DATABASE_NAME;
}
