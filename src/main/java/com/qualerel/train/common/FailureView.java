/*
 * Error panel inflated from XML with a message, an image and a retry button. onFinishInflate looks
 * up the three child views, so the other methods work only after inflation. showErrorWithFilter
 * maps a response header to an image, a message and a button label. setOnRebornListener routes
 * button clicks through FailureRetryClickListener and stores the caller's RetryCallback in
 * rebornListener.
 */
package com.qualerel.train.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;

public class FailureView extends RelativeLayout {
	private TextView errTipView;
	private TextView rebornButton;
	private ImageView errorImage;
	RetryCallback rebornListener;
	public void hideRebornButton(){
		rebornButton.setVisibility(View.GONE);
	}
	public void showError(ResponseHeaderObject header) {
		showErrorWithFilter(header, false);
	}
	
	/**
	 * 
	 * @param header
	 * @param hasFilterCondition
	 *            如果有筛选条件，进行一些特别处理
	 */
	public void showErrorWithFilter(ResponseHeaderObject header, boolean hasFilterCondition) {
		// Branches are checked in order, so rspType "55" wins over any code: type "55" with code
		// "0001" still shows the network message.
		String rspType = header.getRspType();
		String rspCode = header.getRspCode();
		rebornButton.setVisibility(View.VISIBLE);
		if ("55".equals(rspType)) {
			errorImage.setImageResource(R.drawable.icon_wuwangluo);
			setTipTxt("网络不给力，请检查一下您的网络");
			setButtonOn("再试试");
		} else if ("0001".equals(rspCode) && hasFilterCondition) {
			errorImage.setImageResource(R.drawable.icon_personal_awkward);
			setTipTxt("没有找到符合条件的结果");
			setButtonOn("重新筛选");
		} else if ("0001".equals(rspCode)) {
			errorImage.setImageResource(R.drawable.icon_personal_awkward); 
			setTipTxt("没有找到符合条件的结果");
			// setButtonOn only changes the text; the button is shown again at the start of each
			// later call to this method.
			hideRebornButton();
		} else {
			// The generic branch does not set the image, so whatever an earlier call or the layout
			// set stays visible.
			setTipTxt("抱歉，内容加载失败");
			setButtonOn("重试");
		}
	}

	
	

	/**
	 * Built once per view with this view as its argument; setOnRebornListener attaches it to the
	 * button.
	 */
	View.OnClickListener rebornClickListener = new FailureRetryClickListener(this);

	public FailureView(Context context) {
		super(context);
	}

	public FailureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FailureView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.errTipView = ((TextView) findViewById(R.id.errTip));
		this.rebornButton = ((TextView) findViewById(R.id.reborn));
		this.errorImage = ((ImageView) findViewById(R.id.img_error));
	}

	public void setButtonOn(String text) {
		this.rebornButton.setText(text);
	}

	public void setErrTipText(String tip) {
		this.errTipView.setText(tip);
	}
	
	public void setOnRebornListener(RetryCallback rebornListener) {
		// rebornButton must already have been found, so this works only after inflation.
		this.rebornButton.setOnClickListener(rebornClickListener);
		this.rebornListener = rebornListener;
	}

	/**
	 * Same effect as setErrTipText.
	 */
	public void setTipTxt(String text) {
		this.errTipView.setText(text);
	}
}
