/*
 * Swaps the visa page and its error view each time a page finishes, going by the fragment's
 * loadSuccess flag, which onReceivedError clears. Links the page follows open in a separate
 * WebViewActivity, not inside this WebView.
 */
package com.qualerel.train.vacation.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualerel.train.setting.WebViewActivity;

/**
 * 加载结果切换页面与错误视图，链接在新界面打开
 */
class VisaWebViewClient extends WebViewClient {

    VisaFragment fragment;

    VisaWebViewClient(VisaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.loadSuccess) {
            fragment.webView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.webView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only clears the flag; the views are swapped later in onPageFinished.
        fragment.loadSuccess = false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            Intent it = new Intent(fragment.activity, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putString("url", url);
            it.putExtras(bundle);
            fragment.activity.startActivity(it);
        }

        // Returning true keeps the WebView from loading the URL itself, so the visa page stays
        // where it is; a null URL is ignored.
        return true;
    }

}
