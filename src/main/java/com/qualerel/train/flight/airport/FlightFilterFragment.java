/*
 * Shows three single-choice filter lists (airline, time, equipment) for the list in
 * FlightListActivity and turns the picks into fields of a TicketQuery. onActivityCreated reads
 * labels and current indexes from the activity's query, then builds the adapters.
 * FilterSelectListener keeps companyIndex, timeIndex and equipmentIndex current as rows are
 * tapped. OK copies them into the query and asks the activity to refresh, while reset puts every
 * pick back to index 0.
 */
package com.qualerel.train.flight.airport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.flight.FlightListActivity;
import com.qualerel.train.model.TicketQuery;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

public class FlightFilterFragment extends BaseFragment implements View.OnClickListener {
    private Button resetButton;
    private Button okButton;

    /**
     * With the no-argument constructor this is whatever getActivity() returns at construction;
     * onActivityCreated skips all setup when it is null.
     */
    FlightListActivity activity;
    int equipmentIndex;
    /**
     * Holds at most the one time index picked last, because it is cleared before each add and on
     * reset.
     */
    ArrayList<Integer> selectedTimes = new ArrayList<Integer>(); // 选择的时间
    /**
     * Replaced by the activity's query in loadFilterData; this fresh instance is used only before
     * that.
     */
    TicketQuery filterData = new TicketQuery();

    private String[] companyNames; // 航空公司
    private String[] equipmentNames; // 设备型号
    private String[] timeNames = new String[]{}; // 时间

    /**
     * Header rows of the three filter sections, matched by array index in onClick.
     */
    private int[] filterIds = new int[]{
            R.id.flight_rl_filter_01,
            R.id.flight_rl_filter_04,
            R.id.flight_rl_filter_06
    };

    private RelativeLayout[] filterLayouts;
    private MyListView companyList; // 航空公司
    private MyListView equipmentList; // 设备型号
    private MyListView timeList; // 时间

    FilterItemAdapter companyAdapter;
    FilterItemAdapter equipmentAdapter;
    FilterItemAdapter timeAdapter;

    /**
     * Kept as strings because they mirror the query's sort order and filter type; each must parse
     * as an int when passed to the adapters.
     */
    String companyIndex = "0"; // 航空公司选择
    String timeIndex = "0"; // 时间选择


    OnFilterItemSelectedListener filterListener ;


    public FlightFilterFragment(FlightListActivity activity) {
        this.activity = activity;
        filterListener= new FilterSelectListener(this);
    }

    public FlightFilterFragment() {
        filterListener = new FilterSelectListener(this);
        activity = (FlightListActivity) getActivity();
    }



    private void loadFilterData() {
        // The time labels are also stored into the query as its seat types.
        timeNames = getResources().getStringArray(R.array.main_time);
        filterData = activity.getFilterData();
        filterData.setSeatTypes(timeNames);
        // The time pick comes from the filter type, but a non-empty ticket-price list wins: filter
        // type "0" with list [2] gives timeIndex "2".
        timeIndex =  filterData.getFilterType();
        ArrayList<Integer> planTime = filterData.getTicketPrices();
        if (planTime != null && planTime.size() > 0) {
            timeIndex = String.valueOf(planTime.get(0));
        }
        equipmentNames = getResources().getStringArray(R.array.flight_filter_equipmentName);
        equipmentIndex = filterData.getMaxResults();
    }


    private void initFilterViews() {
        // Views are looked up through the host activity's hierarchy rather than this fragment's
        // own root.
        okButton = (Button) getActivity().findViewById(R.id.btn_filter_ok);
        okButton.setOnClickListener(FlightFilterFragment.this);
        resetButton = (Button) getActivity().findViewById(R.id.btn_filter_reset);
        resetButton.setOnClickListener(FlightFilterFragment.this);

        companyList = (MyListView) getActivity().findViewById(R.id.ll_flight_company_filter_items);
        companyAdapter = new FilterItemAdapter(FlightFilterFragment.this, companyNames);
        companyList.setAdapter(companyAdapter);
        companyAdapter.setOnItemSelectListener(filterListener);

        timeList = (MyListView) getActivity().findViewById(R.id.ll_flight_time_filter_items);
        timeAdapter = new FilterItemAdapter(FlightFilterFragment.this, timeNames);
        timeList.setAdapter(timeAdapter);
        timeAdapter.setOnItemSelectListener(filterListener);



        equipmentList = (MyListView) getActivity().findViewById(R.id.ll_flight_equipmentName_filter_items);
        equipmentAdapter = new FilterItemAdapter(FlightFilterFragment.this, equipmentNames);
        equipmentList.setAdapter(equipmentAdapter);
        equipmentAdapter.setOnItemSelectListener(filterListener);
        

        // 获取标题栏
        int length = filterIds.length;
        filterLayouts = new RelativeLayout[length];
        for (int i = 0; i < length; i++) {
            filterLayouts[i] = (RelativeLayout) getActivity().findViewById(filterIds[i]);
            filterLayouts[i].setOnClickListener(FlightFilterFragment.this);
            // setOnClickListener marks a view clickable, so this call must come after it for the
            // headers to stay unclickable.
            filterLayouts[i].setClickable(false);            
        }
        
        // A non-numeric companyIndex or timeIndex throws NumberFormatException here.
        companyAdapter.setSelectedPosition(Integer.parseInt(companyIndex));  
        timeAdapter.setSelectedPosition(Integer.parseInt(timeIndex));  
        equipmentAdapter.setSelectedPosition(equipmentIndex);  
    }

    /** 重置筛选 **/
    private void resetFilter() {
        // 公司
        companyAdapter.setSelectedPosition(0);
        timeAdapter.setSelectedPosition(0);

        // These zeros are also written to the query's sort order, filter type and max results
        // below, so a reset takes effect without pressing OK.
        companyIndex = "0";
        timeIndex = "0";
              
        
        // Passenger counts are zeroed as well; FilterSelectListener stores the airline pick in the
        // adult count.
        filterData.setAdultCount(0);
        filterData.setChildCount(0);
        filterData.setInfantCount(0);
        // 计划时间
        selectedTimes.clear();
        filterData.setTicketPrices(selectedTimes);
        // 飞机型号
        equipmentIndex = 0;
        equipmentAdapter.setSelectedPosition(equipmentIndex);     

        // 刷新
        // 公司
        filterData.setSortOrder(companyIndex);                
        // 计划时间
        filterData.setFilterType(timeIndex);
        // 飞机型号
        filterData.setMaxResults(equipmentIndex);

        //重置时间选择状态
        timeAdapter.notifyDataSetChanged();
        // Each adapter is told to redraw so its check image moves to row 0.
        equipmentAdapter.notifyDataSetChanged();

        companyAdapter.notifyDataSetChanged();
    }

    public void refreshCompanyList() {
        // 公司
        int length = filterData.getStationNames().size();

        // One extra slot holds a fixed first entry, so row i+1 shows the seat-map value for
        // station name i: three station names give four rows, and picking row 2 stores index 2,
        // which is station 1.
        companyNames = new String[length + 1];
        companyNames[0] = "不限";
        for (int i = 0; i < length; i++) {
            companyNames[i + 1] = filterData.getSeatMap().get(filterData.getStationNames().get(i));
        }
        // A new adapter replaces the old one; FilterSelectListener compares against the
        // companyAdapter field, so picks from the new list still reach the airline branch.
        companyAdapter = new FilterItemAdapter(FlightFilterFragment.this, companyNames);
        companyAdapter.setOnItemSelectListener(filterListener);
        // companyIndex goes back to filterData's sort order, the airline the list is filtered by,
        // and the selection shows it.
        companyIndex = filterData.getSortOrder();
        companyAdapter.setSelectedPosition(Integer.parseInt(companyIndex));
        companyList.setAdapter(companyAdapter);
        companyAdapter.notifyDataSetChanged();        
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading must come before view setup, because the adapters are built from the labels and
        // indexes it reads.
        if (activity != null) {
            loadFilterData();
            initFilterViews();
        }

    }

    @Override
    public void onClick(View v) {
        if (v == resetButton) {
            AppUtils.logEventType0(activity, 3031, null);
            resetFilter();
        }  else if (v == filterLayouts[0]) {
            AppUtils.logEventType0(activity, 3129, null);
        }  else if (v == filterLayouts[1]) {
            AppUtils.logEventType0(activity, 3130, null);
        }  else if (v == filterLayouts[2]) {
        } else if (v == okButton) {
            AppUtils.logEventType0(activity, 3032, null);

            // 公司
            filterData.setSortOrder(companyIndex);
            // 计划时间
            filterData.setFilterType(timeIndex);
            // 飞机型号
            filterData.setMaxResults(equipmentIndex);

            // The activity is called only after the query holds the new picks, so its refresh sees
            // them.
            activity.toggle();
            activity.refreshFlightListFromFilter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.newflight_filter_layout, container, false);
    }


}
