/*
 * Runnable that queues message 1 on the loading activity's uiHandler after activity.delayMillis,
 * with the delay read when it runs.
 */
package com.qualerel.train;

//Loading延迟线程
class LoadingDelayTask implements Runnable {

	final LoadingActivity activity;
	
	LoadingDelayTask(LoadingActivity activity){
		this.activity=activity;
	}

	@Override
	public void run() {
		activity.uiHandler.sendEmptyMessageDelayed(1, activity.delayMillis);
	}

}
