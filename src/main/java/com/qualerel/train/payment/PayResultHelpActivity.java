/*
 * Help screen for a failed payment: it shows a hint with a highlighted hotline number and offers
 * calling support, going back to choose again, or opening the web help center. Each click is
 * logged with its own event number first.
 */
package com.qualerel.train.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppUtils;

public class PayResultHelpActivity extends MyBaseActivity implements
		View.OnClickListener {

	private TextView hintText;
	private Button reChooseButton;
	private Button helpButton;

	private void initialize() {
		hintText = (TextView) findViewById(R.id.tv_payResult_hint);
		reChooseButton = (Button) findViewById(R.id.btn_payResult_reChoose);
		helpButton = (Button) findViewById(R.id.btn_payResult_help);

		String hintHtmlText = "您在当前的支付过程中遇到了问题而未能支付成功，您可以选择拨打";
		hintHtmlText += "<font size=5 color=#46d264>";
		hintHtmlText += "4000-123-456";
		hintHtmlText += "</font>";
		hintHtmlText += "让客服人员协助您完成支付。您也可以选择：";

		// Html.fromHtml renders the font tag; ToDBC first turns full-width punctuation into ASCII.
		hintText.setText(Html.fromHtml(ToDBC(hintHtmlText)));

		hintText.setOnClickListener(this);
		reChooseButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);

	}

	/**
	 * Converts full-width to half-width: 12288 becomes a space, and 65281 to 65374 drop by 65248,
	 * e.g. '！' 65281 becomes '!' 33. Chinese characters fall outside both ranges and stay as they
	 * are.
	 */
	public String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == hintText.getId()) {
			AppUtils.logEventType0(this, 3074, null);
			AppUtils.showServiceDialog(activity);
		} else if (v.getId() == reChooseButton.getId()) {
			AppUtils.logEventType0(this, 3075, null);
			// Finishing returns to the previous screen.
			finish();
		} else if (v.getId() == helpButton.getId()) {
			AppUtils.logEventType0(this, 3076, null);
			Intent mIntent = new Intent(this, WebViewActivity.class);
			mIntent.putExtra("title", "帮助中心");
			mIntent.putExtra("url", "http://m.travelsite.example/deal/help.html");
			startActivity(mIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result_help);
		setActionBarTitle("支付帮助");
		initialize();
	}

}
