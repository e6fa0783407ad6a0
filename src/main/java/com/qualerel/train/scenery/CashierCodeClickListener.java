package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;

class CashierCodeClickListener implements View.OnClickListener {
	final SceneryCardListAdapter adapter;
	final int position;

	CashierCodeClickListener(SceneryCardListAdapter sceneryCardListAdapter, int position) {
		this.adapter = sceneryCardListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The code is taken from the activity by row position, so bankCodes must line up with
		// the names shown.
		intent.putExtra("cashiercode", adapter.activity.bankCodes.get(position));
		// The caller receives the chosen code under result code 1234.
		adapter.activity.setResult(1234,intent);
		adapter.activity.finish();
	}
}
