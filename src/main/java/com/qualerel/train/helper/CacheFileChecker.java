/*
 * Decides by file age and AppConfig.sortType whether a cached response in ToastUtil.cacheDir may
 * be reused. A missing file or empty name is never fresh.
 */
package com.qualerel.train.helper;

import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.io.File;

public class CacheFileChecker {
	private static final String TAG = CacheFileChecker.class.getName();
	public static boolean isCacheFresh(String cacheFileName) {
		boolean isSuccess = false;
		if (cacheFileName == null || cacheFileName.equals("")) {
			return isSuccess;
		}
		
		File cacheFile = new File(ToastUtil.cacheDir, cacheFileName);
		if (!cacheFile.exists() || !cacheFile.isFile()) {
			return false;
		}
		long currentTime = System.currentTimeMillis();
		long lastModifyTime = cacheFile.lastModified();
		long validateTime = currentTime - lastModifyTime;
		// Example: with sortType 1, a file 240000 ms old is fresh and one 310000 ms old is not. A
		// future timestamp (negative age) is stale unless sortType is 0, which accepts any age.
		if ((AppConfig.sortType != 0 && validateTime < 0)|| (AppConfig.sortType == 1 && validateTime > 300000)
				|| (AppConfig.sortType == 2 && validateTime > 600000)) {
			return false;
		} else {
			return true;
		}
	}
}
