/*
 * Displays the quick-pay help page in a WebView with JavaScript enabled, and adds an action-bar
 * menu whose close item acts like the back key.
 */
package com.qualerel.train.payment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class QuickPayProblemActivity extends MyBaseActivity implements
		View.OnClickListener {

	private WebView webView;
	String helpUrl = "http://m.travelsite.example/help.html";

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		setActionBarTitle("帮助中心");
		webView = (WebView) findViewById(R.id.web);
		webView.loadUrl(helpUrl);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportMenuInflater().inflate(R.menu.action_bar_quick_pay_problem,
				menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Only menu_close is handled; the item is still passed on to the superclass afterwards.
		switch (item.getItemId()) {
		case R.id.menu_close:
			this.onBackPressed();
			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

}
