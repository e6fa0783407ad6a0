package com.qualerel.util;

import java.io.File;

/**
 * The app's local caches on storage: the image cache, the response cache and the scratch files.
 * Clearing keeps the responses that are still fresh (AppUtils.clearDirectory).
 */
public class CacheUtil {

	private static final String[] CACHE_DIRS = { "image", ToastUtil.cacheDirName, "temp" };

	/** Bytes held by the caches. */
	public static double getCacheSize() {
		double size = 0;
		for (String dir : CACHE_DIRS) {
			size += sizeOf(new File(ToastUtil.basePath + dir));
		}
		return size;
	}

	public static void clearCache() {
		for (String dir : CACHE_DIRS) {
			AppUtils.clearCache(dir);
		}
	}

	private static long sizeOf(File file) {
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}
}
