/*
 * Switches a screen between its content and two overlay panels: a no-result panel with a retry
 * button and a no-network panel, both found by id under the view given to the constructor. The
 * show methods only set text and visibility, and hideStates hides both panels. Retry and refresh
 * taps ask the activity, when it is a DataView, to reload via getFromBundle(null). A tap on the
 * no-network text opens AppUtils' service dialog.
 */
package com.qualerel.error;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.DataView;
import com.qualerel.util.AppUtils;

public class LoadStateHelper implements View.OnClickListener {
	private Activity activity;

	private View noResultView, noWifiView;

	public Button retryButton;
	public Button refreshNetButton;

	public TextView noResultText;
	public TextView noWifiText;

	/**
	 * Read in the constructor through Html.fromHtml, so the font tag colors part of the text; a
	 * change here only reaches helpers built afterwards.
	 */
	public static String errorHtml = "服务器连接失败，请检查网络配置，或者拨打<font color=#46d264>示例出行客服电话</font>";

	public LoadStateHelper(View v, Activity activity) {
		this.activity = activity;
		noResultView = v.findViewById(R.id.include_noresult);
		noWifiView = v.findViewById(R.id.include_nowifi);
		noResultText = (TextView) v.findViewById(R.id.load_tv_noresult);
		noWifiText = (TextView) v.findViewById(R.id.load_tv_nowifi);
		refreshNetButton = (Button) v.findViewById(R.id.load_btn_refresh_net);
		retryButton = (Button) v.findViewById(R.id.load_btn_retry);

		noWifiText.setText(Html.fromHtml(errorHtml));
		noWifiText.setOnClickListener(this);
		refreshNetButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}

	public void hideStates() {
		noResultView.setVisibility(View.GONE);
		noWifiView.setVisibility(View.GONE);
	}

	/***
	 * 显示空白页面，提示响应错误
	 * 
	 * @param rh 响应实体对象
	 * @param showText 空白时显示的文字信息
	 */
	public void showResult(ResponseHeaderObject rh, String showText) {
		if (rh != null) {
			noResultView.setVisibility(View.GONE);
			noWifiView.setVisibility(View.GONE);
			// Both panels are hidden first; response type "55" then shows the no-network panel,
			// and any other type shows the no-result panel with retry.
			if ("55".equals(rh.getRspType())) {
				noWifiView.setVisibility(View.VISIBLE);
			} else {
				// A null showText keeps the panel's earlier text; the null-header branch below
				// does the same.
				if (showText != null) {
					noResultText.setText(showText);
				}

				noResultView.setVisibility(View.VISIBLE);
				retryButton.setVisibility(View.VISIBLE);
				// The retry listener is set here so that later retry taps reload data.
				retryButton.setOnClickListener(this);
			}
		} else {
			if (showText != null) {
				noResultText.setText(showText);
			}
			noWifiView.setVisibility(View.GONE);
			noResultView.setVisibility(View.VISIBLE);
			retryButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Leaves the no-network panel as it is, unlike showNoWifi, which hides the other panel.
	 */
	public void showNoResult(String str) {
		noResultText.setText(str);
		noResultView.setVisibility(View.VISIBLE);

	}

	public void showNoWifi() {
		noResultView.setVisibility(View.GONE);
		noWifiView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v == refreshNetButton || v == retryButton) {
			if (activity instanceof DataView) {
				((DataView) activity).getFromBundle(null);
			}
		} else if (noWifiText == v) {
			AppUtils.showServiceDialog(activity);
		}
	}
}
