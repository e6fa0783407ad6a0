/*
 * Shows a fixed hint card from the flight_passenger_name_fail layout. The card is built in the
 * constructor and sized to 90% of the activity's screen width from its dm metrics. A tap on the
 * card or outside it dismisses the dialog.
 */
package com.qualerel.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * <p>
 * 填写中英文姓名提示
 */
public class PassengerNameFailDialog extends Dialog implements View.OnClickListener {
	// 根布局
	private LinearLayout rootLayout;

	private MyBaseActivity activity;

	public PassengerNameFailDialog(MyBaseActivity activity) {
		super(activity, R.style.flightHintDialogStyle);
		this.activity = activity;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		this.getWindow().setAttributes(lp);
		setContentView(R.layout.flight_passenger_name_fail);
		this.setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		rootLayout = (LinearLayout) this.findViewById(R.id.ll_bg);
		// 设置宽度
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
			    (activity.dm.widthPixels) * 9 / 10,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Width is 90% of dm.widthPixels, so dm must be filled before construction; height wraps
		// the content.
		rootLayout.setLayoutParams(params);
		rootLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Bound to the card root, so tapping the card dismisses the dialog.
		this.dismiss();
	}

}
