/*
 * Shows the page displayed after a review fails to post, with one button that closes it.
 * readIntentExtras runs before initialize because initialize reads the image id from the ValueBean
 * passed in the "bundle" extra. The "tag" extra selects which event id the button logs before
 * finish.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

/**
 * 功能：显示用户点评失败页，提供返回上一页
 */
public class CommentFailureActivity extends MyBaseActivity implements View.OnClickListener {

	private ImageView retryImageView;
	private Button retryButton;
	/**
	 * Replaced by the "bundle" extra in readIntentExtras and may become null; imageResId is then
	 * left unset.
	 */
	private ValueBean failureInfo = new ValueBean();
	private int failureTag = 0;
	private String imageResId;

	private void initialize() {
		retryButton = (Button) findViewById(R.id.btn_retry);
		retryButton.setOnClickListener(this);
		retryImageView = (ImageView) findViewById(R.id.img_comment_failure);
		if (!TextUtils.isEmpty(imageResId)) {
			// The bean's value is parsed as a drawable resource id. A non-numeric value or an
			// unknown id throws and is caught, so bad values never reach the view.
			try {
				Drawable drawable = getResources().getDrawable(Integer.valueOf(imageResId));
				retryImageView.setImageDrawable(drawable);
			} catch (Exception e) {
				// 资源无效时保留默认图片
			}
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		failureInfo = (ValueBean) intent.getSerializableExtra("bundle");
		failureTag = intent.getIntExtra("tag", 0);
		if (failureInfo != null) {
			imageResId = failureInfo.getValue();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == retryButton.getId()) {
			// 重新点评
			if (failureTag == 0) {
				AppUtils.logEventType1(this, 6097, null);
			} else {
				AppUtils.logEventType1(this, 6101, null);
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_failure_layout);
		setActionBarTitle("点评失败");
		readIntentExtras();
		initialize();
	}

}
