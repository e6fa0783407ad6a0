/*
 * Shows the about screen. Four rows each open WebViewActivity with a title, one AppConfig URL and
 * flag 1, and a fifth row reopens FirstIntroActivity.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.FirstIntroActivity;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

/**
 * 关于页面
 * 
 */
public class MoreAboutActivity extends MyBaseActivity implements
		View.OnClickListener {

	private LinearLayout statementItem, newFeatureItem, aboutCompanyItem,
			contactUsItem, firstIntroItem;
	private TextView versionText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_about);
		setActionBarTitle("关于畅行火车票");
		initialize();
	}

	/**
	 * Each row and the version label must exist in more_about, or the matching findViewById
	 * returns null and the next call fails.
	 */
	private void initialize() {
		statementItem = (LinearLayout) findViewById(R.id.ll_bqsm);
		statementItem.setOnClickListener(this);

		newFeatureItem = (LinearLayout) findViewById(R.id.ll_xgnjs);
		newFeatureItem.setOnClickListener(this);

		aboutCompanyItem = (LinearLayout) findViewById(R.id.ll_gytc);
		aboutCompanyItem.setOnClickListener(this);

		contactUsItem = (LinearLayout) findViewById(R.id.ll_lxwm);
		contactUsItem.setOnClickListener(this);

		firstIntroItem = (LinearLayout) findViewById(R.id.ll_more_firstintro);
		firstIntroItem.setOnClickListener(this);

		versionText = (TextView) findViewById(R.id.tv_version);
		// The version shown is the fixed text "1.0.0", not a value read from the installed
		// package.
		versionText.setText("版本号" + "1.0.0");

	}

	@Override
	public void onClick(View v) {
		// The four web rows differ only in their title and the AppConfig URL they pass, so
		// changing a page means changing that field's value.
		if (v == statementItem) {
			Intent intent = new Intent(MoreAboutActivity.this,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", "版权声明");
			bundle.putString("url", AppConfig.homeAdUrl);
			bundle.putInt("flag", 1);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (v == newFeatureItem) {
			Intent intent = new Intent(MoreAboutActivity.this,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", "新功能介绍");
			bundle.putString("url", AppConfig.homeSiteUrl);
			bundle.putInt("flag", 1);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (v == aboutCompanyItem) {
			Intent intent = new Intent(MoreAboutActivity.this,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", "公司介绍");
			bundle.putString("url", AppConfig.splashAdUrl);
			bundle.putInt("flag", 1);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (v == contactUsItem) {
			Intent intent = new Intent(MoreAboutActivity.this,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", "关注我们");
			bundle.putString("url", AppConfig.promoAdUrl);
			bundle.putInt("flag", 1);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (v == firstIntroItem) {
			Intent intent = new Intent(MoreAboutActivity.this,
					FirstIntroActivity.class);
			// frommore lets FirstIntroActivity tell that it was opened from this screen rather
			// than at first launch.
			intent.putExtra("frommore", true);
			startActivity(intent);
		}
	}
}
