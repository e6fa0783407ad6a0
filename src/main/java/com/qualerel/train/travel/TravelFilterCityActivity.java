/*
 * Lists the filter cities handed over in the intent and returns the tapped row's position to the
 * caller. initialize reads "filterCityList" and "curListCityId" before initListView sets up the
 * adapter. onItemClick then sets RESULT_OK with "cityPosition" and closes the screen.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qualerel.entity.Travel.FilterCityObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * 城市选择页面
 */
public class TravelFilterCityActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {
    private ListView cityListView;
    ArrayList<FilterCityObject> cityList = new ArrayList<FilterCityObject>();

    private TravelFilterCityAdapter cityAdapter;
    String curCityId;
    CityItemHolder cityHelper;

    /**
     * The cast of the serializable extra is unchecked; a missing extra leaves cityList null.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        cityList = (ArrayList<FilterCityObject>) getIntent().getSerializableExtra("filterCityList");
        curCityId = getIntent().getStringExtra("curListCityId");
    }

    private void initListView() {
        cityListView = (ListView) findViewById(R.id.lv_city);
        cityAdapter = new TravelFilterCityAdapter(this);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(this);
    }

    private void initNothing() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_filter_layout);
        setActionBarTitle("城市选择");
        initialize();
        initListView();
        initNothing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent();
        // The position indexes the list as it was passed in; leaving with back sets no result,
        // which Android reports as RESULT_CANCELED.
        intent.putExtra("cityPosition", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
