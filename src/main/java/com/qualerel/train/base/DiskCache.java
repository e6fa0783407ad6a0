/*
 * Picks a cache folder, on external storage when it is mounted and in the app's internal cache
 * otherwise, and maps keys to file names inside it by their MD5 hash.
 */
package com.qualerel.train.base;

import android.content.Context;
import android.os.Environment;

import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.io.File;

public class DiskCache {
	private File cacheDir;
	
	/**
	 * 磁盘缓存
	 * @param context Context
	 */
	public DiskCache(Context context){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(Environment.getExternalStorageDirectory(), ToastUtil.appDirName);
		}else
			cacheDir = context.getCacheDir();
		if(!cacheDir.exists())
			cacheDir.mkdirs();
	}
	
	/**
	 * 获取缓存文件
	 * @param url 缓存键
	 * @return File对象
	 */
	public File getCacheFile(String url){
		String filename=String.valueOf(AppUtils.md5(url));
		// Only builds the path; the file itself is not created or checked.
		return new File(cacheDir, filename);
	}

}
