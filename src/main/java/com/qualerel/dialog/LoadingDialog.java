/*
 * Waiting dialog that shows a prompt message and, when cancelable, a close button that cancels it.
 * Views are bound in onCreate, so the message and cancelable state wait in fields until bindViews
 * applies them.
 */
package com.qualerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qualerel.train.R;

/*
 * 通用等待对话框
 */
public class LoadingDialog extends Dialog implements View.OnClickListener {
	private ImageButton closeButton;
	private TextView promptText;
	private Context context;
	private String message;
	// dialog默认为可以取消
	private boolean cancelable = true;


	public LoadingDialog(Context context) {
		super(context, R.style.MessageBox);
		this.context = context;

	}

	/**
	 * The close button's visibility is decided only here, so calling setCancelable after the
	 * dialog was first created changes cancel behavior but not the button.
	 */
	private void bindViews() {
		promptText = (TextView) findViewById(R.id.top_process_promot);
		closeButton = (ImageButton) findViewById(R.id.imgbtn_guanbi);
		closeButton.setOnClickListener(this);
		promptText.setText(message);
		// dialog可以取消时显示右上角的关闭button
		if (cancelable) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			closeButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Before the dialog is created the text view is null, so the message is only stored and later
	 * set by bindViews.
	 */
	public void setMessage(String message) {
		this.message = message;
		if (promptText != null) {
			promptText.setText(this.message);
		}
	}

	@Override
	public void onClick(View v) {
		if (closeButton == v) {
			cancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_bar);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		bindViews();
	}

	
	@Override
	public void setCancelable(boolean flag) {
		cancelable = flag;
	
		super.setCancelable(flag);
	}

	
	
}
