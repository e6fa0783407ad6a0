/*
 * Lets the user mark travel purposes for a review. It receives the current selection map as the
 * "mapTravelPurpose" extra and returns the map under the same key with result code 11 when the OK
 * menu item is pressed.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.MyListView;

import java.util.HashMap;

public class TravelCommentsPurposeActivity extends MyBaseActivity {
	/**
	 * Pairs of id and label for the six selectable purposes.
	 */
	String[][] purposes = new String[][] { { "1", "商务出差" }, { "2", "家庭出游" },
			{ "3", "和朋友出游" }, { "4", "独自出游" }, { "5", "代人预订" }, { "6", "其他" } };
	private MyListView purposeList;
	TravelCommentsPurposeAdapter purposeAdapter;
	HashMap<String, String> selectedPurposes = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_travel_comment_travel_purpose);
		setActionBarTitle("出行目的");
		// This is null when the caller sends no "mapTravelPurpose" extra.
		selectedPurposes = (HashMap<String, String>) this.getIntent()
				.getSerializableExtra("mapTravelPurpose");
		purposeList = (MyListView) findViewById(R.id.list_distance);
		purposeAdapter = new TravelCommentsPurposeAdapter(this);
		purposeList.setAdapter(purposeAdapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.commont_ok, menu);
		return super.onCreateOptionsMenu(menu);
	}

	// 点击确定按钮，带回所选出行目的
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.comment_ok:
			// The map is returned as it stands after any changes made while the page was open.
			Intent Intent = new Intent();
			Intent.putExtra("mapTravelPurpose", selectedPurposes);
			TravelCommentsPurposeActivity.this.setResult(11, Intent);
			TravelCommentsPurposeActivity.this.finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);

	}
}
