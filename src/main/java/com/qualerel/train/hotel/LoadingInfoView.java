/*
 * Drives a loading area in a given layout. The constructor finds the message text, retry button
 * and progress bar and attaches the caller's listener to the retry button. showMessage and
 * showRetry both replace the progress bar with a message. Only showRetry makes the retry button
 * visible.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

// ---------------------------------------------------------------------------
// 加载信息视图
// ---------------------------------------------------------------------------
public class LoadingInfoView {

	private Button retryButton;
	private ProgressBar progressBar;
	private TextView infoText;
	private RelativeLayout layoutPart;

	public LoadingInfoView(View layout, View.OnClickListener listener) {
		layoutPart = (RelativeLayout) layout.findViewById(R.id.rl_loading_part);
		infoText = (TextView) layout.findViewById(R.id.tv_infoshow);
		retryButton = (Button) layout.findViewById(R.id.btn_to_retry);
		retryButton.setOnClickListener(listener);
		progressBar = (ProgressBar) layout.findViewById(R.id.pb_loading_info);
	}

	public void showMessage(String message) {
		// A null or empty message falls back to the "no information" text.
		if (message == null || message.equals("")) {
			infoText.setText("暂无信息！");
		} else {
			infoText.setText(message);
		}
		// The button is hidden here, so showMessage after showRetry removes the retry option
		// again.
		retryButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

	public void showRetry(String message) {
		if (message == null || message.equals("")) {
			infoText.setText("暂无信息！");
		} else {
			infoText.setText(message);
		}
		retryButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
}
