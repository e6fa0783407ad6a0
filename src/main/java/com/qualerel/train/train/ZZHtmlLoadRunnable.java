/*
 * Fetches the page at url, strips "&nbsp;", passes the text with the tag to the activity's parser,
 * and then clears the activity's requesting flag.
 */
package com.qualerel.train.train;

/**
 * 加载车次页面内容并交给页面解析
 * 
 * 
 */
class ZZHtmlLoadRunnable implements Runnable {

	final TrainZZListActivity activity;
	final String url;
	final String tag;

	ZZHtmlLoadRunnable(TrainZZListActivity activity, String url, String extra) {
		this.activity = activity;
		this.url = url;
		this.tag = extra;
	}

	@Override
	public void run() {
		try {
			String result = activity.getTrainUrl(url);
			result = result.replace("&nbsp;", "");
			result = result.replace("(^[ \t]*)|([ \t]*$)", "");
			activity.requestTrainInfo(result, tag);
			// If fetching or parsing throws, the stack trace is printed and requesting stays true.
			activity.requesting = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
