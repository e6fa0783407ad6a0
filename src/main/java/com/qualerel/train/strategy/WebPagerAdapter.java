/*
 * Supplies one pager page per CityAttrListObject, each a WebView that loads the item's attr url
 * and has a progress bar and a NetErrorView placeholder. Pages are built once per position and
 * cached in the activity's views and webViews maps. Later instantiateItem calls re-add the cached
 * view, and destroyItem only detaches it. Each WebView gets the JS bridge named Android, page and
 * chrome clients bound to its position, and a user agent suffixed with the app version.
 */
package com.qualerel.train.strategy;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.qualerel.entity.strategy.CityAttrListObject;
import com.qualerel.error.NetErrorView;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;

import java.util.List;

/**
 * 展示页面的webview控制
 * 
 */
class WebPagerAdapter extends PagerAdapter {
	final StrategyAttrsScrollActivity activity;
	private List<CityAttrListObject> items; // 数据源
	private LayoutInflater inflater;

	WebPagerAdapter(StrategyAttrsScrollActivity activity, List items) {
		this.activity = activity;
		inflater = this.activity.activity.getLayoutInflater();
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	public Object instantiateItem(ViewGroup container, int position) {

		View view = null;

		// A cached view keeps its WebView state, so returning to a page does not load its url
		// again.
		if (activity.views.containsKey(position)) {
			view = activity.views.get(position);
		} else {

			view = inflater.inflate(R.layout.strategy_h5_webview, container,
					false);

			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.ll_show);

			WebView webView = (WebView) linearLayout.findViewById(R.id.web);

			ProgressBar progressBar = (ProgressBar) view
					.findViewById(R.id.h5_loading);

			WebSettings settings = webView.getSettings();

			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			// 0x800000 bytes is 8 MiB of app cache, stored under the app's cache directory.
			settings.setAppCacheMaxSize(0x800000);
			settings.setAppCachePath(activity.getApplicationContext()
					.getCacheDir().getAbsolutePath());
			settings.setAllowFileAccess(true);
			settings.setAppCacheEnabled(true);
			String ua = settings.getUserAgentString();
			// For example, a default agent X becomes X/SampleApp/ followed by the app version.
			settings.setUserAgentString(ua + "/SampleApp/"
					+ AppConfig.appVersion);

			H5JsBridge jsBridge = new H5JsBridge(activity);
			// setPageTitle(null) returns at its null check, and the parameters string is
			// discarded.
			jsBridge.setPageTitle(null);
			jsBridge.getRequestParams();

			webView.addJavascriptInterface(jsBridge, "Android");

			webView.setDownloadListener(new WebDownloadListener(this));

			NetErrorView errorView = new NetErrorView(activity,
					activity.clickListener);

			// Registered before loading starts, so the page listener and reload listener can find
			// this WebView by position.
			activity.webViews.put(position, webView);

			webView.setWebViewClient(new PageWebViewClient(this, progressBar,
					position, webView, errorView));
			webView.setWebChromeClient(new PageWebChromeClient(this,
					progressBar, position));
			webView.loadUrl(items.get(position).getAttrUrl());

			linearLayout.addView(errorView);
			activity.views.put(position, view);

		}
		((ViewPager) container).addView(view);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ViewPager pager = (ViewPager) container;
		View view = (View) object;
		pager.removeView(view);
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved; cached pages live only in the activity's maps.
		return null;
	}

	public void finishUpdate(View arg0) {
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	public void startUpdate(View arg0) {
	}

}
