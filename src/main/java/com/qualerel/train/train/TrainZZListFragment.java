/*
 * A fragment that inflates the train_zz_list layout and, once its activity is created, asks the
 * TrainZZListActivity given to its constructor to build its UI and select button 0.
 */
package com.qualerel.train.train;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;

public class TrainZZListFragment extends BaseFragment {
	private TrainZZListActivity activity;

	public TrainZZListFragment() {
		super();
	}

	public TrainZZListFragment(TrainZZListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A fragment built with the no-argument constructor, as happens when the system recreates
		// it, has a null activity, so this setup is skipped.
		if (activity != null) {
			activity.initUI();
			activity.setButtonIsSelector(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the container's layout parameters are not
		// applied to the root view.
		return inflater.inflate(R.layout.train_zz_list, null);
	}
}
