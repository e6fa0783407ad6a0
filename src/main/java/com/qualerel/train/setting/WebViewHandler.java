/*
 * Runs WebViewActivity actions on the thread of this Handler's looper, chosen by message code.
 * Code 1 sets the action bar title from the activity's title, 3 reloads the current URL when a web
 * view exists, and 4 starts a share; other codes are ignored.
 */
package com.qualerel.train.setting;

import android.os.Handler;
import android.os.Message;

class WebViewHandler extends Handler { 
	
	final WebViewActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.setActionBarTitle(activity.title);
			break;
		case 3:
			if (activity.webView != null) {
				activity.webView.loadUrl(activity.webView.getUrl());
			}
			break;
		case 4:
			// The share runs on a new thread because it downloads an image; while ShareImageTask
			// holds isSharing, a new share message is skipped.
			if(!activity.isSharing){
				new Thread(new ShareImageTask(this)).start();
			}
			break;
		default:
			break;
		}

	}


	WebViewHandler(WebViewActivity activity1) {
		super();
		this.activity = activity1;
	}
	
}
