/*
 * Shows a scrollable notice card for flight purchase and change/refund rules. Its sections start
 * as spinners and are filled later through the setters. The constructor builds the layout and
 * hides the purchase and rule texts while their progress bars show. Each setter puts text into its
 * view and shows that view in place of its bar. The showReturn flag, fixed at construction,
 * decides whether the return-trip title, divider and spinner appear. Tapping the card or outside
 * it closes the dialog.
 */
package com.qualerel.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * <p>
 * 航班关于改签的提示信息
 */
public class FlightNoticeDialog extends Dialog implements View.OnClickListener {
	// 根布局
	private LinearLayout rootLayout;
	// ContentView
	private ScrollView scrollView;
	// 购买须知
	private TextView buyNoticeView;
	// 改签数据
	private TextView tgqNoticeView;
	private TextView backTgqNoticeView;
	// 退改签介绍
	private TextView introView;
	// 退改签标题
	private TextView goTitleView;
	private TextView backTitleView;
	private TextView backLineView;
	private TextView lineIntroView;
	// 介绍标题
	private TextView introTitleView;
	private ProgressBar tgqProgressBar;
	private ProgressBar buynoticeProgressBar;
	private ProgressBar backTgqProgressBar;

	private MyBaseActivity activity;

	private boolean showReturn;

	/**
	 * Views are ready once construction ends, so the setters can be called before or after show.
	 */
	public FlightNoticeDialog(MyBaseActivity context, boolean showReturn) {
		super(context, R.style.flightHintDialogStyle);
		this.activity = context;
		this.showReturn = showReturn;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		this.getWindow().setAttributes(lp);
		setContentView(R.layout.flight_noticeinfo_dialog);
		this.setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		scrollView = (ScrollView) this.findViewById(R.id.sv_bg);
		// 设置宽度
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(activity.dm.widthPixels) * 9 / 10,
				activity.dm.heightPixels * 5 / 10);
		// The scroll area is 90% of screen width and 50% of screen height; on a 1080 x 1920 screen
		// that is 972 x 960 pixels.
		scrollView.setLayoutParams(params);
		rootLayout = (LinearLayout) this.findViewById(R.id.ll_bg);
		rootLayout.setOnClickListener(this);
		buyNoticeView = (TextView) this.findViewById(R.id.tv_flight_buynotice);
		tgqNoticeView = (TextView) this.findViewById(R.id.tv_flight_tgq_notice);
		// The purchase and outbound rule texts stay hidden, with their bars visible, until
		// setBuyNotice and setTgqNotice supply text.
		buyNoticeView.setVisibility(View.GONE);
		tgqNoticeView.setVisibility(View.GONE);
		tgqProgressBar = (ProgressBar) this.findViewById(R.id.tgq_progressbar);
		tgqProgressBar.setVisibility(View.VISIBLE);
		buynoticeProgressBar = (ProgressBar) this
				.findViewById(R.id.buynotice_progressbar);
		backTgqProgressBar = (ProgressBar) this
				.findViewById(R.id.back_tgq_progressbar);
		buynoticeProgressBar.setVisibility(View.VISIBLE);
		backTgqNoticeView = (TextView) this
				.findViewById(R.id.tv_back_flight_tgq_notice);
		backTgqNoticeView.setVisibility(View.GONE);
		introView = (TextView) this.findViewById(R.id.tv_tgq_intro);
		goTitleView = (TextView) this.findViewById(R.id.tv_go_title);
		backTitleView = (TextView) this.findViewById(R.id.tv_back_title);
		backLineView = (TextView) this.findViewById(R.id.tv_back_line);
		lineIntroView = (TextView) this.findViewById(R.id.tv_line_intro);
		// The line before the intro stays hidden until setIntro is called.
		lineIntroView.setVisibility(View.GONE);
		// For a return trip, the outbound title becomes the flight_go_tgq_title string and the
		// return section shows its spinner. For a one-way trip, the return title, divider and
		// spinner are removed.
		if (showReturn) {
			goTitleView.setText(R.string.flight_go_tgq_title);
			backTitleView.setVisibility(View.VISIBLE);
			backLineView.setVisibility(View.VISIBLE);
			backTgqProgressBar.setVisibility(View.VISIBLE);
		} else {
			backTitleView.setVisibility(View.GONE);
			backLineView.setVisibility(View.GONE);
			backTgqProgressBar.setVisibility(View.GONE);
		}
		introTitleView = (TextView) this.findViewById(R.id.tv_intro_title);
	}

	/**
	 * Replaces the purchase-notice spinner with the given text.
	 */
	public void setBuyNotice(String text) {
		buyNoticeView.setText(text);
		buynoticeProgressBar.setVisibility(View.GONE);
		buyNoticeView.setVisibility(View.VISIBLE);
	}

	/**
	 * Can override the title that initViews chose from showReturn.
	 */
	public void setGoTitle(String title) {
		goTitleView.setText(title);
	}

	public void setIntroTitle(String title) {
		introTitleView.setText(title);
	}

	public void setTgqNotice(String text) {
		tgqNoticeView.setText(text);
		tgqProgressBar.setVisibility(View.GONE);
		tgqNoticeView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the return rule text and hides its spinner; showReturn is not checked here.
	 */
	public void setBackTgqNotice(String text) {
		backTgqNoticeView.setText(text);
		backTgqNoticeView.setVisibility(View.VISIBLE);
		backTgqProgressBar.setVisibility(View.GONE);
	}

	/**
	 * Fills the intro and reveals the line hidden in initViews.
	 */
	public void setIntro(String text) {
		introView.setText(text);
		lineIntroView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}

}
