/*
 * Modal message dialog with one button: the constructor stores the message and button text, and
 * onCreate inflates the layout while bindViews renders the message as HTML and labels the button.
 * showCentered turns off cancel by back key and outside touch, so the button, which reports
 * BTN_RIGHT and then cancels, is what closes it.
 */
package com.qualerel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

public class SingleButtonDialog extends Dialog implements View.OnClickListener {
	private Activity activity;
	private String message = "";
	private String extraText = "";
	private String rightText = "";

	private TextView contentText;
	private TextView rightButton;
	private LinearLayout buttonLayout;
	// buttonVisibility 的2个取值:View.VISIBLE 或者 View.GONE
	private int buttonVisibility = View.VISIBLE;
	private ButtonClickListener listener;

	public SingleButtonDialog(Activity activity) {
		super(activity, R.style.MessageBox);
		this.activity = activity;
	}

	public SingleButtonDialog(Activity activity, ButtonClickListener listener,
			String message, String rightText) {
		this(activity);
		this.activity = activity;
		this.listener = listener;
		this.message = message;
		this.rightText = rightText;
	}

	private void bindViews() {
		contentText = (TextView) findViewById(R.id.tv_dialog_content);
		buttonLayout = (LinearLayout) findViewById(R.id.ll_dialog_btn);
		rightButton = (Button) findViewById(R.id.tv_dialog_right);
		rightButton.setOnClickListener(this);
		// Newlines become <br> since HTML rendering collapses them: "line1\nline2" keeps its
		// break.
		contentText.setText(Html.fromHtml(message.replace("\n", "<br>")));
		buttonLayout.setVisibility(buttonVisibility);
		if (buttonVisibility == View.VISIBLE) {
			// 单按钮布局，只设置右边按钮文字
			rightButton.setText(rightText);
		}

	}

	public void showCentered() {

		getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
		// Set here rather than in the constructor, so a dialog shown with plain show() keeps the
		// default cancelable behavior.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		wmlp.gravity = Gravity.CENTER;
		getWindow().setAttributes(wmlp);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Skips showing for a finishing activity; then onCreate never runs and the views stay
		// unbound.
		if (!activity.isFinishing()) {
			show();
		}
	}

	@Override
	public void onClick(View v) {
		// cancel() runs after the listener, so the listener sees the dialog still showing.
		if (rightButton == v) {
			if (listener != null) {
				listener.onButtonClick("BTN_RIGHT");
			}
			cancel();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_info_show_single_btn);
		bindViews();
	}

}
