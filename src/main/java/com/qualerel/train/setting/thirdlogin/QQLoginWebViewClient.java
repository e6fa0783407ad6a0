package com.qualerel.train.setting.thirdlogin;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class QQLoginWebViewClient extends WebViewClient {
    final QQLoginWebActivity activity;

    QQLoginWebViewClient(QQLoginWebActivity paramQQLoginWebActivity) {
        activity = paramQQLoginWebActivity;
    }

    @Override
    public void onPageFinished(WebView paramWebView, String paramString) {
        if ((paramString.startsWith("http://openmobile.qq.com/oauth2.0/m_show?which")) || (paramString.startsWith("http://openmobile.qq.com/oauth2.0/m_authorize?")))
            activity.alertDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        if (paramString.startsWith("http://open.z.qq.com/moc2/success.jsp")) {
            paramWebView.cancelLongPress();
            paramWebView.stopLoading();
            activity.showtip = true;
            Uri localUri = Uri.parse(paramString.replace("#", ""));
            activity.accessToken = localUri.getQueryParameter("access_token");
            try {
                activity.alertDialog.setMessage("正在获取权限，请稍后…");
                activity.alertDialog.show();
                new QQOpenIdThread(this).start();
            } catch (Exception localThrowable) {
                localThrowable.printStackTrace();
                activity.showToast("加载失败，请稍后再试", false);
            }
        }
        return;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        return super.shouldOverrideUrlLoading(paramWebView, paramString);
    }
}
