/*
 * Posted by BitmapLoader's timeout handler; running it empties the loader's memory cache.
 */
package com.qualerel.train.base;

class CacheClearTask implements Runnable {
	
	final BitmapLoader loader;
	
	CacheClearTask(BitmapLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.clearMemoryCache();
	}
}
