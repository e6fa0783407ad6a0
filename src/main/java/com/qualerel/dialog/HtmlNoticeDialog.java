/*
 * Shows a title and body given as HTML in a card that closes on any tap. The constructor builds
 * the layout at once and sizes the card to 90% of the screen width. The display metrics for that
 * are measured once and kept in ToastUtil.displayMetrics for later dialogs. Both setters turn
 * newlines into <br> and pass the text through Html.fromHtml.
 */
package com.qualerel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.util.ToastUtil;

/**
 * <p>
 * 支持HTML格式的内容提示信息
 */
public class HtmlNoticeDialog extends Dialog implements View.OnClickListener {
	// 根布局
	private LinearLayout rootLayout;
	// 标题
	private TextView titleView;
	// 内容
	private TextView contentView;

	private Activity activity;
	
	private DisplayMetrics metrics;

	public HtmlNoticeDialog(Activity context) {
		super(context, R.style.flightHintDialogStyle);
		this.activity = context;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		this.getWindow().setAttributes(lp);
		setContentView(R.layout.flight_add_passenger_notice_info);
		this.setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		// The first use measures the default display through the activity and stores the result in
		// the static ToastUtil.displayMetrics; later dialogs reuse the stored metrics without
		// measuring again.
		if (ToastUtil.displayMetrics==null) {
			metrics=new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			ToastUtil.displayMetrics=metrics;
		}else {
			metrics=ToastUtil.displayMetrics;
		}
		
		rootLayout = (LinearLayout) this.findViewById(R.id.ll_bg);
		// 设置宽度
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(metrics.widthPixels) * 9 / 10,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Width is 90% of the measured screen width, and height wraps the content.
		rootLayout.setLayoutParams(params);
		rootLayout.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		contentView = (TextView) this.findViewById(R.id.tv_content);
	}

	public void setTitleText(String title) {
		// Newlines become <br> because Html.fromHtml treats a plain newline as whitespace, so text
		// with a newline between two words still shows on two lines. A null title throws from
		// replace.
		titleView.setText(Html.fromHtml(title.replace("\n", "<br>")));
	}

	public void setContentText(String content) {
		// Applies the same newline-to-<br> conversion as setTitleText, to the body text.
		contentView.setText(Html.fromHtml(content.replace("\n", "<br>")));
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}

}
