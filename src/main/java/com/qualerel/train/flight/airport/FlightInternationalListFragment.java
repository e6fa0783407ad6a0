/*
 * Supplies the layout for the list page of FlightInternationalListActivity and, once the activity
 * exists, has that activity set up its views and then load the international flight list; all
 * other logic lives in the activity.
 */
package com.qualerel.train.flight.airport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.flight.FlightInternationalListActivity;

public class FlightInternationalListFragment extends BaseFragment{

	private FlightInternationalListActivity activity;
	public FlightInternationalListFragment() {
		super();
	}
	
	public FlightInternationalListFragment(FlightInternationalListActivity activity) {
		this.activity= activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With the no-argument constructor activity is null, so neither call is made.
		if(activity!=null){
			activity.initUI();
			activity.getFlightInterList();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.flight_international_list, container, false);
	}
}
