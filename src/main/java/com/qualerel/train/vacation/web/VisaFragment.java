/*
 * Shows the visa tab as a web page with a retry screen. loadSuccess is shared with
 * VisaWebViewClient and VisaRefreshClickListener: a load error clears it, each finished page shows
 * either the WebView or the error view according to it, and a retry sets it again.
 */
package com.qualerel.train.vacation.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qualerel.error.NetErrorView;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.vacation.VacationMainFragmentActivity;
import com.qualerel.util.AppConfig;

/**
 * 签证
 */
public class VisaFragment extends BaseFragment {

    WebView webView;
    VacationMainFragmentActivity activity;
    NetErrorView errorView;
    private View rootView = null;
    /**
     * Starts true and is set back to true on each retry, so only an error during the latest load
     * shows the error view.
     */
    boolean loadSuccess = true;

    private void initWebView() {
        webView = (WebView) rootView.findViewById(R.id.wv_visa);
        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        webView.setBackgroundColor(getResources().getColor(R.color.bg_bg));
    }

    /**
     * 设置WebView
     */
    private void setupWebView() {
        // The retry listener reloads the current URL; the error view is added to the root so the
        // client can swap it with the WebView.
        errorView = new NetErrorView(activity, new VisaRefreshClickListener(this));
        ((ViewGroup) rootView).addView(errorView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The cache limit is 8 * 1024 * 1024 = 8388608 bytes, kept in the app's cache directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);// 8MB
        settings.setAppCachePath(activity.getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Appends /TripClient/ and the app version to the default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + "/TripClient/" + AppConfig.appVersion);

        webView.setWebViewClient(new VisaWebViewClient(this));
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a VacationMainFragmentActivity, or this cast throws a
        // ClassCastException.
        this.activity = (VacationMainFragmentActivity) getActivity();

        rootView = inflater.inflate(R.layout.vacation_search_visa_fragment, null);
        initWebView();
        setupWebView();

        // The application's ref id is appended as the refid query parameter.
        webView.loadUrl("http://m.travel.example/dujia/?isapp=1&refid=" + TongChengApplication.getRefId(activity));

        return rootView;
    }

}
