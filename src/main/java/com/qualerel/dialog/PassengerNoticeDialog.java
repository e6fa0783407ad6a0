/*
 * Shows a title and body as plain text in the same notice layout that HtmlNoticeDialog uses. The
 * layout is built in the constructor at 90% of the activity's dm screen width. Callers set the
 * texts with setTitleText and setContentText, before or after showing, and any tap on the card or
 * outside it closes the dialog.
 */
package com.qualerel.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * <p>
 * 新增乘机人说明信息
 */
public class PassengerNoticeDialog extends Dialog implements View.OnClickListener {
	// 根布局
	private LinearLayout rootLayout;
	// 标题
	private TextView titleView;
	// 内容
	private TextView contentView;

	private MyBaseActivity activity;

	public PassengerNoticeDialog(MyBaseActivity context) {
		super(context, R.style.flightHintDialogStyle);
		this.activity = context;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		this.getWindow().setAttributes(lp);
		setContentView(R.layout.flight_add_passenger_notice_info);
		this.setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		rootLayout = (LinearLayout) this.findViewById(R.id.ll_bg);
		// 设置宽度
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(activity.dm.widthPixels) * 9 / 10,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Width example: on a 720-pixel screen, 720 * 9 / 10 = 648 pixels, and height wraps the
		// content.
		rootLayout.setLayoutParams(params);
		rootLayout.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		contentView = (TextView) this.findViewById(R.id.tv_content);
	}

	public void setTitleText(String title) {
		// The text is shown as given, with no HTML parsing, unlike HtmlNoticeDialog.
		titleView.setText(title);
	}

	public void setContentText(String content) {
		contentView.setText(content);
	}

	@Override
	public void onClick(View v) {
		// Bound to the card root, so tapping the card dismisses the dialog.
		this.dismiss();
	}

}
