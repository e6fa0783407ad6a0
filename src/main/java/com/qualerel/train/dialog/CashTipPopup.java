/*
 * Shows a text tip in a small popup just above an anchor view. The constructor sets up touch
 * handling and inflates the tip layout. show measures that layout and places the popup using the
 * anchor's screen position. setTipText can change the text at any time after construction.
 */
package com.qualerel.train.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.train.R;

public class CashTipPopup extends PopupWindow {

	/**
	 * Points at this same instance.
	 */
	public PopupWindow popup;
	
	// 容器
	private View anchor;
	private Context context;
	private WindowManager windowManager;
	private LayoutInflater inflater;
	private View contentView;
	
	private TextView tipsText;

	public CashTipPopup(View anchor) {

		// The anchor serves as the first content view until the inflated tip layout replaces it
		// below.
		super(anchor);

		// 将当前实例指向父类
		this.popup = this;
		this.anchor = anchor;

		/** popup window相关设置 */
		// 初始
		popup.setTouchInterceptor(new PageTipsTouchInterceptor(this));
		popup.setOutsideTouchable(true);
		popup.setTouchable(true);
		popup.setFocusable(true);

		// 获取窗口对象
		this.context = anchor.getContext();
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = inflater.inflate(R.layout.page_tips_popwindow, null);

		tipsText = (TextView) contentView.findViewById(R.id.tv_tips_show);

		setContentView(contentView);
	}

	public void show() {

		popup.setWidth(LayoutParams.WRAP_CONTENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);

		popup.setBackgroundDrawable(new BitmapDrawable());

		popup.setAnimationStyle(R.style.centerDialogWindowAnim);
		popup.setContentView(contentView);

		int[] location = new int[2];
		this.anchor.getLocationOnScreen(location);

		contentView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Measured here so its height is known before the popup is placed.
		contentView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		contentView.getMeasuredWidth();
		int hMeasureSpec = contentView.getMeasuredHeight();

		int ScreenHigh = hMeasureSpec;

		int anchorLocY = location[1];

		// y puts the popup's bottom at the anchor's top edge. x halves the anchor's left plus its
		// width and subtracts a fixed 17, so an anchor at x 100 and 200 wide gives (100 + 200) / 2
		// - 17 = 133.
		int y = anchorLocY - ScreenHigh;
		int x = (location[0] + this.anchor.getWidth()) / 2 - (17);

		popup.showAtLocation(this.anchor, Gravity.NO_GRAVITY, x, y);
	}
	
	public void setTipText(String text) {
		tipsText.setText(text);
	}

}
