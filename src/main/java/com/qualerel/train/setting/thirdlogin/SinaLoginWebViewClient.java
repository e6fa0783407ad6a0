/*
 * Follows the Weibo OAuth pages inside a WebView. When the authorize page finishes loading, it
 * dismisses the progress dialog. When a page with the redirect prefix starts, it stops that page,
 * reads the "code" query parameter and starts SinaTokenThread to exchange the code.
 */
package com.qualerel.train.setting.thirdlogin;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SinaLoginWebViewClient extends WebViewClient {
	final SinaLoginWebActivity activity;

	SinaLoginWebViewClient(SinaLoginWebActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (url.startsWith("https://api.weibo.com/oauth2/authorize?client_id=YOUR_WEIBO_CLIENT_ID")) {
			activity.alertDialog.dismiss();
		}
		// This runs after every finished page, not only the authorize page, and calls show on the
		// object named listener in the page's window.
		view.loadUrl("javascript:window.listener.show(document.getElementsByTag('div').length);");
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (url.startsWith("https://openapi.baidu.com")) {
			view.cancelLongPress();
			view.stopLoading();
			activity.showtip = true;
			String code = Uri.parse(url).getQueryParameter("code");
			activity.alertDialog.setMessage("正在获取权限，请稍后…");
			activity.alertDialog.show();
			try {
				new SinaTokenThread(this, code).start();
			} catch (Exception e) {
				e.printStackTrace();
				activity.showToast("加载失败，请稍后再试", false);
				activity.alertDialog.dismiss();
			}
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
