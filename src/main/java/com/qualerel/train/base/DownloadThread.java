/*
 * Background thread for cacheIfMissing that only writes the URL's image into the file cache,
 * without decoding or display.
 */
package com.qualerel.train.base;

class DownloadThread extends Thread {
	
	final BitmapLoader loader;
	
	private String url;

	public DownloadThread(BitmapLoader loader,String url) {
		this.loader = loader;
		this.url = url;
	}

	public void run() {
		loader.downloadToFile(url);
	}
}
