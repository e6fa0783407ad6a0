/*
 * Calls the activity's computeCacheSize off the UI thread; any exception it throws is printed and
 * then dropped.
 */
package com.qualerel.train.setting;

/**
 * 在后台执行缓存处理的线程
 * 
 * 
 */
class CacheClearThread extends Thread {
	
	CacheClearCallback outer;
	
	CacheClearThread(CacheClearCallback outer) {
		this.outer = outer;
	}
	
	@Override
	public void run() {
		try {
			outer.activity.computeCacheSize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
