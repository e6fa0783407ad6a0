/*
 * Follows the QQ OAuth pages inside a WebView. When either authorize page finishes loading, it
 * dismisses the progress dialog. When the success page starts, it stops that page, takes the
 * access token from the URL, shows the dialog again and starts QQOpenIdThread to look up the
 * openId.
 */
package com.qualerel.train.setting.thirdlogin;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class QQLoginWebViewClient extends WebViewClient {
    final QQLoginWebActivity activity;

    QQLoginWebViewClient(QQLoginWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if ((url.startsWith("http://openmobile.qq.com/oauth2.0/m_show?which")) || (url.startsWith("http://openmobile.qq.com/oauth2.0/m_authorize?")))
            activity.alertDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url.startsWith("http://open.z.qq.com/moc2/success.jsp")) {
            view.cancelLongPress();
            view.stopLoading();
            activity.showtip = true;
            // Every "#" is removed before parsing, and access_token is then read as a query
            // parameter; if it is absent, accessToken becomes null.
            Uri uri = Uri.parse(url.replace("#", ""));
            activity.accessToken = uri.getQueryParameter("access_token");
            try {
                activity.alertDialog.setMessage("正在获取权限，请稍后…");
                activity.alertDialog.show();
                new QQOpenIdThread(this).start();
            } catch (Exception e) {
                e.printStackTrace();
                activity.showToast("加载失败，请稍后再试", false);
            }
        }
        return;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
