/*
 * Retry handler: it reloads the WebView's current URL and marks the load as successful, so a clean
 * finish hides the error view again.
 */
package com.qualerel.train.vacation.web;

import android.view.View;

/**
 * 重新加载页面
 */
class VisaRefreshClickListener implements View.OnClickListener {

    VisaFragment fragment;

    VisaRefreshClickListener(VisaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.webView.loadUrl(fragment.webView.getUrl());
        fragment.loadSuccess = true;
    }

}
