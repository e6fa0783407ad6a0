/*
 * Runnable that, when run, queues message 1 on the intro activity's handler 200 ms later.
 */
package com.qualerel.train;

//FirstIntro延迟线程
class FirstIntroDelayTask implements Runnable{

	final FirstIntroActivity activity;
	
	FirstIntroDelayTask(FirstIntroActivity activity){
		this.activity=activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessageDelayed(1, 200L);
	}
}
