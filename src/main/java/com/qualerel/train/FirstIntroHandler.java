/*
 * Handles message 1 on the intro screen by restarting the arrow animation and refreshing the pager
 * adapter.
 */
package com.qualerel.train;

import android.os.Handler;
import android.os.Message;

//FirstIntro的Handler
class FirstIntroHandler extends Handler {

	final FirstIntroActivity activity;
	
	FirstIntroHandler(FirstIntroActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			// Stopped, then started, so each message begins the animation again.
			activity.arrowAnimation.stop();
			activity.arrowAnimation.start();
			activity.pagerAdapter.notifyDataSetChanged();
			break;

		}
	}

}
