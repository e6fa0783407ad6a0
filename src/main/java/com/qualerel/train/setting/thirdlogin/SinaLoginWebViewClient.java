package com.qualerel.train.setting.thirdlogin;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SinaLoginWebViewClient extends WebViewClient {
	final SinaLoginWebActivity activity;

	SinaLoginWebViewClient(SinaLoginWebActivity paramSinaLoginWebActivity) {
		super();
		this.activity = paramSinaLoginWebActivity;
	}

	@Override
	public void onPageFinished(WebView paramWebView, String paramString) {
		if (paramString.startsWith("https://api.weibo.com/oauth2/authorize?client_id=YOUR_WEIBO_CLIENT_ID")) {
			activity.alertDialog.dismiss();
		}
		paramWebView.loadUrl("javascript:window.listener.show(document.getElementsByTag('div').length);");
	}

	@Override
	public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
		if (paramString.startsWith("https://openapi.baidu.com")) {
			paramWebView.cancelLongPress();
			paramWebView.stopLoading();
			activity.showtip = true;
			String str = Uri.parse(paramString).getQueryParameter("code");
			activity.alertDialog.setMessage("正在获取权限，请稍后…");
			activity.alertDialog.show();
			try {
				new SinaTokenThread(this, str).start();
			} catch (Exception localException) {
				localException.printStackTrace();
				activity.showToast("加载失败，请稍后再试", false);
				activity.alertDialog.dismiss();
			}
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
		return super.shouldOverrideUrlLoading(paramWebView, paramString);
	}
}
