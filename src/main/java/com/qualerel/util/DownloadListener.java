package com.qualerel.util;

import java.io.File;

public interface DownloadListener {
	/**
	 * 下载进度
	 * @param progress
	 */
	void onProgress(int progress);
	/** 下载完成 */
	void onComplete(File file);
	/**
	 * 下载失败
	 * @param e
	 */
	void onError(Exception e);
}
