/*
 * Shows four single-choice filter lists (departure time, cabin, transfer, airline) inside the host
 * activity's filter panel and keeps each choice as a position in the activity's filter object.
 * onActivityCreated fetches filterState from the activity, builds the adapters from the positions
 * stored there, and then binds them to list views looked up in the activity. Changes are held in
 * the pending index fields until OK copies them into filterState and asks the activity to reload
 * and close the panel. Reset zeroes pending and stored positions together. refreshCompanyAdapter
 * rebuilds the airline list once names are available, and it needs initViews to have run first.
 */
package com.qualerel.train.flight.airport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.flight.FlightInternationalListActivity;
import com.qualerel.train.model.PassengerCount;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 国际机票列表筛选框
 */
public class FlightInternationalFilterFragment extends BaseFragment implements View.OnClickListener {

    // 航班时间筛选框ListView
    private MyListView timeListView;

    // 仓位类型筛选框ListView
    private MyListView cabinListView;

    // 中转方式筛选框ListView
    private MyListView transferListView;

    // 航空公司筛选框ListView
    private MyListView companyListView;

    // 重置按钮
    private Button resetButton;

    // 确定按钮
    private Button okButton;

    // 筛选框的adapter
    FilterAdapter timeAdapter;
    /**
     * The four adapters are replaced rather than updated when their options change;
     * refreshCompanyAdapter swaps in a new companyAdapter, so code holding the old instance sees
     * stale rows.
     */
    FilterAdapter cabinAdapter;
    FilterAdapter transferAdapter;
    FilterAdapter companyAdapter;

    // 筛选列表的选项
    private String[] timeOptions = new String[0];
    private String[] cabinOptions = new String[0];
    private String[] transferOptions = new String[0];
    /**
     * filterState reuses PassengerCount fields as filter positions: adults holds the time index,
     * children the cabin index, infants the transfer index and seatCount the company index.
     * getPassengerNames supplies the company names.
     */
    PassengerCount filterState = new PassengerCount();
    /**
     * Pending positions: initAdapters loads them from filterState, and only the OK and reset
     * branches write them back, so a tapped row does not take effect until OK is pressed.
     */
    int timeIndex = 0;
    int cabinIndex = 0;
    int transferIndex = 0;
    int companyIndex = 0;

    // 航空公司筛选框的选项
    String[] companyOptions = new String[0];

    /**
     * The handler keeps this fragment and compares the tapped adapter with the four adapter fields
     * below to tell the lists apart.
     */
    OnFilterSelectedListener filterSelectListener = new FilterSelectHandler(this);
    FlightInternationalListActivity activity;

    public FlightInternationalFilterFragment() {
        activity = (FlightInternationalListActivity) getActivity();
    }

    /**
     * Only this constructor supplies the activity. onActivityCreated sets nothing up while
     * activity is null.
     */
    public FlightInternationalFilterFragment(FlightInternationalListActivity activity) {
        this.activity = activity;
    }

    // 初始化各adapter
    private void initAdapters() {

        // Each list opens on the position stored in filterState, so reopening the panel shows the
        // last applied choice rather than the first row.
        timeIndex = filterState.getAdults();
        // Time, cabin and transfer options are fixed string arrays from resources; only the
        // airline list depends on data.
        timeOptions = getResources().getStringArray(R.array.main_time);
        timeAdapter = new FilterAdapter(this, timeOptions);
        timeAdapter.setSelectedPosition(timeIndex);
        timeAdapter.setListener(filterSelectListener);

        cabinIndex = filterState.getChildren();
        cabinOptions = getResources().getStringArray(R.array.flight_cabin_type);
        cabinAdapter = new FilterAdapter(this, cabinOptions);
        cabinAdapter.setSelectedPosition(cabinIndex);
        cabinAdapter.setListener(filterSelectListener);

        transferIndex = filterState.getInfants();
        transferOptions = getResources().getStringArray(
                R.array.flight_direct_transfer);
        transferAdapter = new FilterAdapter(this, transferOptions);
        transferAdapter.setSelectedPosition(transferIndex);
        transferAdapter.setListener(filterSelectListener);

        // The airline list starts from companyOptions, which is an empty array until
        // refreshCompanyAdapter builds it from the names in filterState.
        companyIndex = filterState.getSeatCount();
        companyAdapter = new FilterAdapter(this, companyOptions);
        companyAdapter.setSelectedPosition(companyIndex);
        companyAdapter.setListener(filterSelectListener);
    }

    // 初始化筛选框布局
    private void initViews() {

        // The ids are looked up in the activity's view tree, not in the view returned by
        // onCreateView, so the filter layout must already be attached when onActivityCreated runs.
        cabinListView = (MyListView) activity.findViewById(R.id.lv_filter_cabin);
        cabinListView.setAdapter(cabinAdapter);

        companyListView = (MyListView) activity.findViewById(R.id.lv_filter_flight_company);
        companyListView.setAdapter(companyAdapter);

        transferListView = (MyListView) activity.findViewById(R.id.lv_filter_direct_transfer);
        transferListView.setAdapter(transferAdapter);

        timeListView = (MyListView) activity.findViewById(R.id.lv_filter_time);
        timeListView.setAdapter(timeAdapter);

        resetButton = (Button) activity.findViewById(R.id.btn_filter_reset);
        resetButton.setOnClickListener(this);

        okButton = (Button) activity.findViewById(R.id.btn_filter_ok);
        okButton.setOnClickListener(this);
    }

    // 重置筛选框
    private void resetFilters() {
        // 重置状态
        timeIndex = 0;
        cabinIndex = 0;
        transferIndex = 0;
        companyIndex = 0;

        // Position 0 is the first row of every list; for airlines that is the "不限" row added in
        // refreshCompanyAdapter. Because filterState is written here as well, reset applies at
        // once, without OK.
        timeAdapter.setSelectedPosition(timeIndex);
        cabinAdapter.setSelectedPosition(cabinIndex);
        transferAdapter.setSelectedPosition(transferIndex);
        companyAdapter.setSelectedPosition(companyIndex);

        filterState.setAdults(timeIndex);
        filterState.setChildren(cabinIndex);
        filterState.setInfants(transferIndex);
        filterState.setSeatCount(companyIndex);

        // The adapters only draw the selection, so each one must be notified for its highlight to
        // move back to row 0.
        timeAdapter.notifyDataSetChanged();
        cabinAdapter.notifyDataSetChanged();
        transferAdapter.notifyDataSetChanged();
        companyAdapter.notifyDataSetChanged();
    }

    // 刷新航空公司adapter
    public void refreshCompanyAdapter() {
        // For example, 3 names give 4 options: "不限" at 0 and the names at 1 to 3, so a stored
        // company position p stands for name p - 1.
        ArrayList<String> passengerNameList = filterState.getPassengerNames();
        int companySize = passengerNameList.size();
        if (companySize > 0) {
            companyOptions = new String[companySize + 1];
            companyOptions[0] = "不限";
            for (int i = 0; i < companySize; i++) {
                companyOptions[i + 1] = passengerNameList.get(i);
            }
        } else {
            companyOptions = null;
        }
        companyAdapter = new FilterAdapter(this, companyOptions);
        // The selection comes from the stored position in filterState, not from the pending
        // companyIndex, so an airline tap not yet confirmed with OK is not shown after a refresh.
        companyAdapter.setSelectedPosition(filterState.getSeatCount());
        companyAdapter.setListener(filterSelectListener);
        // companyListView is set only in initViews; calling this method before onActivityCreated
        // has bound the views would find it null.
        companyListView.setAdapter(companyAdapter);
        companyAdapter.notifyDataSetChanged();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.flight_international_filter_layout,
                container, false);
        return view;
    }

    /**
     * The filter state comes from the activity. Adapters are built before initViews attaches them.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity != null) {
            filterState = activity.getFilterBundle();
            initAdapters();
            initViews();
        }
    }

    @Override
    public void onClick(View v) {
        // OK copies the pending positions into filterState before the activity reloads its list
        // and toggles the panel.
        if (v == okButton) {
            // The event is logged before the filter is applied, so it is recorded even if the
            // reload that follows fails.
            AppUtils.logEventType3(activity, 3203, null);
            filterState.setAdults(timeIndex);
            filterState.setChildren(cabinIndex);
            filterState.setInfants(transferIndex);
            // With no company names the company position is forced to 0.
            if (filterState.getPassengerNames().size() == 0) {
                filterState.setSeatCount(0);
            } else {
                filterState.setSeatCount(companyIndex);
            }
            activity.refreshListFromFilter();
            activity.toggle();
        } else if (v == resetButton) {
            resetFilters();
        }
    }

}
