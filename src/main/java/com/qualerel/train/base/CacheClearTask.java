package com.qualerel.train.base;

/**
 * Empties only the memory cache. Disk files stay.
 */
class CacheClearTask implements Runnable {
	
	final ImageLoader2 loader;
	
	CacheClearTask(ImageLoader2 loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.clearMemoryCache();
	}
}
