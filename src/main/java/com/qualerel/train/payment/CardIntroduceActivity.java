/*
 * Shows the card security explanation, swapping in hotel text and image or hiding the image
 * according to two boolean intent extras.
 */
package com.qualerel.train.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 名称：查看银行卡交易安全说明
 * 
 */
public class CardIntroduceActivity extends MyBaseActivity {

	private TextView tv_card_intro;
	private ImageView iv_card_intro;

	/**
	 * Needs setContentView first; with neither extra set, the layout's own text and image stay.
	 */
	private void initialize() {
		setActionBarTitle("信用卡安全说明");
		tv_card_intro = (TextView) findViewById(R.id.tv_card_intro);
		iv_card_intro = (ImageView) findViewById(R.id.iv_card_intro);
		// 酒店提示
		if (getIntent().getBooleanExtra("bFromHotel", false)) {
			tv_card_intro
					.setText(getString(R.string.str_card_introduce_hotel));
			iv_card_intro.setImageResource(R.drawable.icon_jiudianrenzheng);
		}

		// Checked independently, so with both extras set the hotel text shows and the image is
		// hidden.
		if (getIntent().getBooleanExtra("bFromTravel", false)) {
			iv_card_intro.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_introduce);
		initialize();
	}
}
