/*
 * Inflates the flight list layout and, once the host activity exists, runs the activity's setup in
 * a fixed order: UI, filter status, data, then the list request.
 */
package com.qualerel.train.flight.airport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.flight.FlightListActivity;

/**
 * 机票列表页面UI
 */
public class FlightListFragment extends BaseFragment {

    private FlightListActivity activity;

    public FlightListFragment() {
    }

    public FlightListFragment(FlightListActivity activity) {
        this.activity = activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_list, null);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only an instance built with the activity constructor runs setup. The no-argument
        // constructor leaves activity null, so nothing is initialised here.
        if (activity != null) {
            // 初始化UI
            activity.initUI();
            activity.initFilterStatus();
            activity.initData();
            activity.getFlightList();
        }
    }

}
