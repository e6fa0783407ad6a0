/*
 * One page of the nearby pager, made of a list, a progress bar and a failure view stacked in a
 * frame. Building the page starts the load for its page type at once. A retry from the failure
 * view runs that same load again. showList and showFailure each hide the progress bar and leave
 * exactly one of the list and the failure view visible.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;

class NearPagerItemView extends FrameLayout {
	final SceneryNearActivity activity;

	public NearPagerItemView(SceneryNearActivity activity, Context context,
			int pagerType) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.scenery_near_pager_item, this);
		// pagerType must be set before loadByType is called below, because loadByType switches on
		// it.
		this.pagerType = pagerType;

		listView = (ListView) findViewById(R.id.scenery_near_listview);
		progressBar = (ProgressBar) findViewById(R.id.loading_ProgressBar);
		failureView = (FailureView) findViewById(R.id.failureView);

		// retryListener is a field initializer, so Java has already assigned it by the time the
		// constructor body reaches this line.
		failureView.setOnRebornListener(retryListener);

		loadByType();
	}

	RetryCallback retryListener = new RetryListener(this);

	int pagerType;
	ListView listView;
	ProgressBar progressBar;
	FailureView failureView;

	// 0 酒店, 1 美食, 2 娱乐, 3 公交
	final void loadByType() {
		switch (pagerType) {
		case 0:
			activity.getNearHotels();
			break;
		case 1:
			activity.getNearFoods();
			break;
		case 2:
			activity.getNearByInfo("娱乐", activity.entertainmentType);
			break;
		case 3:
			activity.getNearByInfo("公交", activity.busType);
			break;
		// Any other page type loads nothing and leaves the page as it was inflated.
		default:
			break;
		}
	}

	public void showList() {
		progressBar.setVisibility(GONE);
		failureView.setVisibility(GONE);
		listView.setVisibility(VISIBLE);
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
		// Each call installs a new item click listener tied to the given adapter, so clicks branch
		// on that adapter.
		listView.setOnItemClickListener(new NearListItemClickListener(this,
				adapter));
	}

	public void showFailure(ResponseHeaderObject header) {
		progressBar.setVisibility(GONE);
		failureView.setVisibility(VISIBLE);
		listView.setVisibility(GONE);
		// The header is passed on to the failure view, which shows the error.
		failureView.showError(header);
	}
}
