/*
 * Screen for choosing travel purposes in a scenery review. It receives the item texts and the
 * already selected items from the intent and shows them through TravelDistanceAdapter. When the
 * submit menu item is tapped, it returns the selectedItems list with result code 11 and finishes.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.MyListView;

import java.util.ArrayList;

/**
 * 景点点评里面的出行目的；
 *
 */
public class SceneryTravelDistanceActivity extends MyBaseActivity {
	/**
	 * 列表的item;
	 */
	String[] items;
	private MyListView distanceList;
	TravelDistanceAdapter adapter;
	String[] distances = new String[] { "6", "5", "4", "3", "2", "1" };
	ArrayList<String> selectedItems;
	
	TextView purposeView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_distance_layout);
		setActionBarTitle("出行目的");
		// Null when the caller sent no selectedItem extra; the submit result then carries a null
		// list.
		selectedItems = getIntent().getStringArrayListExtra("selectedItem");
		items = getIntent().getStringArrayExtra("items");
		distanceList = (MyListView) findViewById(R.id.list_distance);
		adapter = new TravelDistanceAdapter(SceneryTravelDistanceActivity.this);
		distanceList.setAdapter(adapter);
		purposeView = (TextView) findViewById(R.id.tv_travel_purpose);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.hotel_commont, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem ite) {
		switch (ite.getItemId()) {
		case R.id.hotel_comment_submit:
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("selectedItem", selectedItems);
			intent.putExtras(bundle);
			// Result code 11, not RESULT_OK, marks a submitted choice for the caller.
			setResult(11, intent);
			finish();
			break;
		}
		return super.onOptionsItemSelected(ite);
	}
}
