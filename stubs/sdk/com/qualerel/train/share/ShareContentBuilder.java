// Stand-in for ShareSDK's one-key share screen: collects the content and reports how the share ended.
package com.qualerel.train.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * No share platform is reachable here, so the user is taken to have closed the share screen:
 * show() reports onCancel. The setting (system property) sdk.share.result=complete reports
 * onComplete instead, as if the share went through.
 */
public class ShareContentBuilder {
	/** Action code of a share in PlatformActionListener calls. */
	private static final int ACTION_SHARE = 1;

	private final HashMap<String, Object> content = new HashMap<String, Object>();
	private PlatformActionListener callback;

	public void setText(String text) {
		content.put("text", text);
	}

	public void setComment(String comment) {
		content.put("comment", comment);
	}

	public void setUrl(String url) {
		content.put("url", url);
	}

	public void setFilePath(String filePath) {
		content.put("filePath", filePath);
	}

	public void setImageUrl(String imageUrl) {
		content.put("imageUrl", imageUrl);
	}

	public void setImageLink(String imageLink) {
		content.put("imageLink", imageLink);
	}

	public void setSite(String site) {
		content.put("site", site);
	}

	public void setSilent(boolean silent) {
		content.put("silent", silent);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		final PlatformActionListener listener = callback;
		if (listener == null) {
			return;
		}
		final Platform platform = new Platform();
		final boolean done = "complete".equals(System.getProperty("sdk.share.result"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (done) {
					listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>(content));
				} else {
					listener.onCancel(platform, ACTION_SHARE);
				}
			}
		});
	}
}
