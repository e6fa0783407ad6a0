/*
 * Thread that runs doDownload on the task its FileDownloader holds when the thread starts.
 */
package com.qualerel.util;

class DownloadThread extends Thread {
	final FileDownloader downloader;

	DownloadThread(FileDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		downloader.doDownload(downloader.task);
	}
}
