/*
 * Shows the delay insurance details passed in the launching intent's "delayContent" extra,
 * rendered as HTML.
 */
package com.qualerel.train.flight;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 查看延误险的详情
 */
public class FlightContentActivity extends MyBaseActivity {

	private TextView taxiText;
	private String delayContent;

	private void initialize() {
		taxiText = (TextView) findViewById(R.id.tv_taxi);
		delayContent = getIntent().getExtras().getString("delayContent");
		// The text view stays in its layout state unless the extra is non-empty, so a null or
		// empty value leaves nothing shown.
		if (!TextUtils.isEmpty(delayContent)) {
			taxiText.setVisibility(View.VISIBLE);
			taxiText.setText(Html.fromHtml(delayContent));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_content);
		setActionBarTitle("延误险详情及条款");
		initialize();
	}
}
