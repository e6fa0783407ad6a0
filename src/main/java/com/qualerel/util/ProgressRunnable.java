/*
 * Polls PatchDownloader every 200 ms while running and updates the notification. The 100L makes
 * the percent math use long, so 30 MB times 100 doesn't overflow.
 */
package com.qualerel.util;

class ProgressRunnable implements Runnable {
	final PatchDownloader downloader;

	ProgressRunnable(PatchDownloader downloader) {
		this.downloader = downloader;
	}

	public void run() {
		int progress = 0;
		while (downloader.running) {
			try {
				progress = (int) (100L * downloader.downloadedSize / downloader.totalSize);
				downloader.updateNotificationProgress(progress);
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
