/*
 * General message dialog whose HTML-rendered text can be paired with a close icon, one or two
 * buttons and an optional progress bar. Constructors only store settings; onCreate inflates the
 * layout and bindViews applies them, which happens on the first show(). Methods that touch views
 * directly, such as updateProgress or setRightButtonText, therefore need the dialog to have been
 * shown first. Clicks report BTN_LEFT, BTN_RIGHT or BTN_CANCEL to the listener and then close the
 * dialog, except that the right button leaves it open when closeOnRight is false.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerel.train.R;

public class MessageDialog2 extends Dialog implements View.OnClickListener {
	private Activity activity;
	private String message = "";
	private String leftText, rightText;

	private TextView contentText, divider;
	private ImageButton closeButton;
	private LinearLayout buttonLayout;
	private Button leftButton, rightButton;
	/**
	 * 进度条的组成
	 */
	private LinearLayout progressLayout;
	private ProgressBar progressBar;
	private TextView progressPercent;

	// buttonLayoutVisibility 的2个取值:View.VISIBLE 或者 View.GONE
	private int buttonLayoutVisibility = View.GONE;
	private int gravity = Gravity.LEFT;
	private boolean closeOnRight = true;

	private ButtonClickListener listener;

	public MessageDialog2(Activity activity) {
		super(activity, R.style.MessageBox);
		this.activity = activity;
	}

	/**
	 * Passing an empty leftText, as this constructor does, makes bindViews hide the left button so
	 * only the right one shows.
	 */
	public MessageDialog2(Activity activity, ButtonClickListener listener,
			int buttonLayoutVisibility, String message, String rightText) {
		this(activity);
		this.activity = activity;
		this.listener = listener;
		this.buttonLayoutVisibility = buttonLayoutVisibility;
		this.message = message;
		this.leftText = "";
		this.rightText = rightText;
	}

	public MessageDialog2(Activity activity, ButtonClickListener listener,
			int buttonLayoutVisibility, String message, String leftText,
			String rightText) {
		this(activity);
		this.activity = activity;
		this.listener = listener;
		this.buttonLayoutVisibility = buttonLayoutVisibility;
		this.message = message;
		this.leftText = leftText;
		this.rightText = rightText;

	}

	public MessageDialog2(Activity activity,
			int buttonLayoutVisibility, String message, String leftText,
			String rightText) {
		this(activity);
		this.activity = activity;
		this.buttonLayoutVisibility = buttonLayoutVisibility;
		this.message = message;
		this.leftText = leftText;
		this.rightText = rightText;

	}

	private void bindViews() {
		contentText = (TextView) findViewById(R.id.tv_dialog_content);
		buttonLayout = (LinearLayout) findViewById(R.id.ll_dialog_btn);
		divider = (TextView) findViewById(R.id.tv_line);
		leftButton = (Button) findViewById(R.id.btn_dialog_left);
		rightButton = (Button) findViewById(R.id.btn_dialog_right);
		progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressPercent = (TextView) findViewById(R.id.progress_percent);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.imgbtn_guanbi);
		closeButton.setOnClickListener(this);

		// Newlines become <br> because HTML rendering treats them as whitespace: "a\nb" shows on
		// two lines instead of "a b".
		contentText.setText(Html.fromHtml(message.replace("\n", "<br>")));
		buttonLayout.setVisibility(buttonLayoutVisibility);
		// With the button row shown, the buttons replace the close icon.
		if (buttonLayoutVisibility == View.VISIBLE) {
			if ("".equals(leftText)) {
				// leftText为空时，隐藏左边button
				leftButton.setVisibility(View.GONE);
			} else {
				leftButton.setText(leftText);
			}
			rightButton.setText(rightText);
			closeButton.setVisibility(View.GONE);
		}
		// Applies the gravity stored by showWithGravity, which is why that method saves it before
		// calling show().
		setTextGravity(gravity);
	}

	/**
	 * 显示进度条
	 */
	public void showProgressLayout() {
		progressLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 更新进度条的进度
	 * 
	 * @param progress
	 *            int 进度，取值范围：0-100
	 */
	public void updateProgress(int progress) {
		// The percent label echoes the raw value, so 42 shows "42%"; the bar's own range decides
		// how that value fills it.
		progressBar.setProgress(progress);
		progressPercent.setText(progress + "%");
	}

	public void hideCloseButton() {
		closeButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * 按指定的文本Gravity居中显示对话框
	 * 
	 * @param gravity
	 *            int 文本Gravity
	 */
	public void showWithGravity(int gravity) {
		// Stored rather than applied, since contentText only exists once show() runs onCreate; on
		// a dialog already created, the new gravity is not applied.
		this.gravity = gravity;
		getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		wmlp.gravity = Gravity.CENTER;
		getWindow().setAttributes(wmlp);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		if (!activity.isFinishing()) {
			show();
		}

	}

	@Override
	public void onClick(View v) {
		if (leftButton == v) {
			if (listener != null) {
				listener.onButtonClick("BTN_LEFT");
			}
		} else if (rightButton == v) {
			if (listener != null) {
				listener.onButtonClick("BTN_RIGHT");
			}
			// With closeOnRight false the click returns here, so the dialog stays open after the
			// listener runs.
			if (!isCloseOnRight()) {
				return;
			}
			cancel();
		} else if (closeButton == v) {
			if (listener != null) {
				listener.onButtonClick("BTN_CANCEL");
			}
		}

		cancel();
	}

	public void setListener(ButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_info_show);
		bindViews();
	}

	public void setRightButtonText(String rightButtonText) {
		this.rightButton.setText(rightButtonText);
	}

	public void setCloseOnRight(boolean closeOnRight) {
		this.closeOnRight = closeOnRight;
	}

	public boolean isCloseOnRight() {
		return closeOnRight;
	}

	public void showCentered() {

		getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		wmlp.gravity = Gravity.CENTER;
		getWindow().setAttributes(wmlp);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		if (!activity.isFinishing()) {
			show();
		}
	}

	public void setTextGravity(int gravity) {
		contentText.setGravity(gravity);
	}

	public void setLeftButtonText(String leftButtonText) {
		this.leftButton.setText(leftButtonText);
	}

	public void showCenteredHideClose() {
		showCentered();
		// show() creates the dialog synchronously, so closeButton is bound by now unless the
		// finishing check skipped show(), which this null check covers.
		if (closeButton != null) {
			closeButton.setVisibility(View.INVISIBLE);
		}
	}

	public Button getRightButton() {
		return rightButton;
	}
}
