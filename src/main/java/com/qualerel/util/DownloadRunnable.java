/*
 * Runnable that runs PatchDownloader.downloadFile on whichever executor thread picks it up.
 */
package com.qualerel.util;

class DownloadRunnable implements Runnable {
	final PatchDownloader downloader;

	DownloadRunnable(PatchDownloader downloader) {
		this.downloader = downloader;
	}

	public void run() {
		downloader.downloadFile();
	}
}
