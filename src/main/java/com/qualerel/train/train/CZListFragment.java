/*
 * Inflates the train_cz_list layout, then, once the host activity exists, has that
 * TrainCZListActivity build its UI and select button 0.
 */
package com.qualerel.train.train;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;

/**
 * 车站车次列表
 *
 */
public class CZListFragment extends BaseFragment {

	private TrainCZListActivity context;
	public CZListFragment() {
	}

	public CZListFragment(TrainCZListActivity activity) {
		this.context = activity;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After the no-argument constructor, context is null, so the host activity is used
		// instead; it must be a TrainCZListActivity or the cast fails.
		if (context == null) {
			context = (TrainCZListActivity) getActivity();
		}
		context.initUI();
		context.setButtonIsSelector(0);
	}

	@Override
	public View onCreateView(LayoutInflater mInflater, ViewGroup viewGroup,
			Bundle bundle) {
		View view = mInflater.inflate(R.layout.train_cz_list, null);
		return view;
	}
}
