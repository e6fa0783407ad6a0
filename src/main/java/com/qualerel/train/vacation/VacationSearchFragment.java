/*
 * Search form of the vacation section: the user picks a departure and an arrival city and opens
 * the product list, or taps a hot destination to search at once. Saved cities are restored from
 * the activity's pf store when the view is created. Picker results come back through
 * onActivityResult and are written back to pf. startSearch sends leaveCity, leaveCityId and
 * arriveCity to the list screen, so arriveCity must hold the chosen city before it runs. The hot
 * grid and its title stay hidden until showHotLabels supplies labels.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.resbodyvacation.VacationLabelObject;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.myWidget.NoScrollGridView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

public class VacationSearchFragment extends BaseFragment {

    private TextView departCityView;
    private TextView arriveCityView;
    private RelativeLayout departLayout;
    private RelativeLayout arriveLayout;
    private LinearLayout searchLayout;
    protected NoScrollGridView hotGrid;
    protected LinearLayout loadingLayout;
    protected ProgressBar progressBar;
    protected TextView emptyView;
    private LinearLayout hotTitleLayout;
    
    /**
     * Hosting activity, set in onCreateView; it supplies the pf store and toasts, and loads the
     * hot destinations.
     */
    VacationMainFragmentActivity activity;
    /**
     * Arrival city sent by startSearch; set from pf, from the arrival picker, from a hot label
     * click, or from the arrival text in onResume.
     */
    String arriveCity;
    
    /**
     * Request codes that let onActivityResult tell the two picker results apart.
     */
    private final int REQUEST_ARRIVE_CITY = 2046;
    private final int REQUEST_DEPART_CITY = 2047;
    
    /**
     * pf keys, assigned in restoreCities; onActivityResult writes with them, so restoreCities must
     * have run first.
     */
    private String leaveCityKey;
    private String leaveCityIdKey;
    private String arriveCityKey;

    private View rootView = null;

    /**
     * Placeholder for the arrival field; setArriveCityText compares against it to pick the grey
     * color, and the search click checks for it.
     */
    private final String defaultArriveHint = "请选择目的城市";
    
    /**
     * Departure defaults, kept when pf holds no saved departure city or id.
     */
    private String leaveCity = "上海";
    private String leaveCityId = "321";
    
    /**
     * 初始化UI组件，并设置事件处理器。
     */
    private void initViews() {
        this.departCityView = (TextView) this.rootView.findViewById(R.id.tv_vacation_depart_city);
        this.arriveCityView = (TextView) this.rootView.findViewById(R.id.tv_vacation_arrive_city);
        this.departLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_vacation_depart_city);
        this.arriveLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_vacation_arrive_city);
        this.searchLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_vacation_search);
        this.hotTitleLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_vacation_hot_title);

        // The fragment itself is the click listener through BaseFragment; onClick below dispatches
        // by view id.
        this.departLayout.setOnClickListener(this);
        this.arriveLayout.setOnClickListener(this);
        this.searchLayout.setOnClickListener(this);
        this.hotGrid = (NoScrollGridView) this.rootView.findViewById(R.id.gv_vacation_hot);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.tv_vacation_hot_empty);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.pb_vacation_hot_loading);
        this.loadingLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_vacation_loading);

        // Starts in the loading state: spinner visible, empty text hidden.
        this.progressBar.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
		// 隐藏热门标题和列表。
		this.hotTitleLayout.setVisibility(View.GONE);
		this.hotGrid.setVisibility(View.GONE);
    }
    
    private void setArriveCityText(String text) {
    	// Grey text for the hint and dark text for a real city, so the placeholder looks different
    	// from a choice.
    	if (defaultArriveHint.equals(text)) {
			this.arriveCityView.setTextColor(this.getResources().getColor(R.color.c_tcolor_light_grey));
		} else {
	        this.arriveCityView.setTextColor(this.getResources().getColor(R.color.c_tcolor_dark));
		}
		this.arriveCityView.setText(text);
    }
    
    /**
     * 恢复缓存的出发城市和目的城市设置。
     */
    private void restoreCities() {
        this.leaveCityKey = "vacationLeaveCity";
        this.leaveCityIdKey = "vacationLeaveCityId";
        this.arriveCityKey = "vacationArriveCity";

        // Each saved value replaces its default only when non-empty, so a missing key keeps the
        // default departure or leaves arriveCity unset.
        if (!TextUtils.isEmpty(this.activity.pf.getString(this.leaveCityKey))) {	// 出发城市
        	this.leaveCity = this.activity.pf.getString(leaveCityKey);
        }
        if (!TextUtils.isEmpty(this.activity.pf.getString(this.leaveCityIdKey))) {	// 出发城市id
        	this.leaveCityId = this.activity.pf.getString(leaveCityIdKey);
        }
        if (!TextUtils.isEmpty(this.activity.pf.getString(this.arriveCityKey))) {	// 到达城市
        	this.arriveCity = this.activity.pf.getString(arriveCityKey);
        }
        this.departCityView.setText(leaveCity);
        setArriveCityText(TextUtils.isEmpty(this.arriveCity)?defaultArriveHint:this.arriveCity);	// 如果没有设置到达城市，就显示默认提示
    }
    
	/**
	 * 启动假期产品列表界面。
	 */
	final void startSearch() {
		Intent searchIntent = new Intent(activity, VacationListFragmentActivity.class);
		// Extras read by the list screen: tag 0, isFromSearch true, and dest carrying arriveCity.
		searchIntent.putExtra("activity_tag", "vacation_search_activity");
		searchIntent.putExtra("tag", 0);
		searchIntent.putExtra("leaveCity", this.leaveCity);
		searchIntent.putExtra("leaveCityId", this.leaveCityId);
		searchIntent.putExtra("dest", this.arriveCity);
		searchIntent.putExtra("isFromSearch", true);
		startActivity(searchIntent);
	}
    
    /**
     * 打开出发城市设置Activity。
     */
    private void openDepartCitySelect() {
        Intent intent = new Intent(activity, VacationLeaveCityActivity.class);
        // The departure picker gets cityFrom 0; its result comes back with code 200.
        intent.putExtra("cityFrom", 0);
        startActivityForResult(intent, REQUEST_DEPART_CITY);
    }
    
    /**
     * 打开到达城市设置Activity。
     */
    private void openArriveCitySelect() {
        Intent intent = new Intent(activity, VacationCitySelectActivity.class);
        // The arrival picker gets the current departure city and id; its result comes back with
        // code 100.
        intent.putExtra("leaveCity", this.leaveCity);
        intent.putExtra("leaveCityId", this.leaveCityId);
        startActivityForResult(intent, REQUEST_ARRIVE_CITY);
    }

    /**
     * 显示热门目的地的标签列表。
     */
    protected void showHotLabels(ArrayList<VacationLabelObject> hotLabels) {
    	// A new adapter wraps the given list on each call, then the grid and its title are shown.
    	hotGrid.setAdapter(new VacationHotLabelAdapter(this, hotLabels));
    	hotGrid.setVisibility(View.VISIBLE);
		hotTitleLayout.setVisibility(View.VISIBLE);
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_ARRIVE_CITY: // 到达城市
            // Accepted only with code 100 and data; the new city is shown and saved under
            // arriveCityKey.
            if ((resultCode == 100) && (data != null)) {
            	this.arriveCity = data.getStringExtra("selectCity");
            	setArriveCityText(this.arriveCity);
            	this.activity.pf.putString(this.arriveCityKey, this.arriveCity);
            }
            break;
        case REQUEST_DEPART_CITY: // 出发城市
            // Accepted only with code 200 and data. Name and id are both saved, and the arrival
            // display goes back to the hint. arriveCity and its pf entry are not touched here, but
            // the next onResume copies the hint text into arriveCity.
            if ((resultCode == 200) && (data != null)) {
            	this.leaveCity = data.getStringExtra("selectCity");
            	this.leaveCityId = data.getStringExtra("selectCityId");
            	this.departCityView.setText(leaveCity);
            	setArriveCityText(defaultArriveHint);
            	this.activity.pf.putString(this.leaveCityKey, this.leaveCity);
            	this.activity.pf.putString(this.leaveCityIdKey, this.leaveCityId);
            }
            break;
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_vacation_depart_city:// 点击了出发城市
				AppUtils.logEventType0(activity, 6002, null);
            	openDepartCitySelect();
            	break;
            case R.id.rl_vacation_arrive_city:// 点击了到达城市
				AppUtils.logEventType0(activity, 6003, null);
            	openArriveCitySelect();
            	break;
            case R.id.ll_vacation_search:// 点击了查询按钮
				AppUtils.logEventType0(activity, 6006, null);
            	// While the arrival field still shows the hint, a toast is shown and no search
            	// starts.
            	if (this.arriveCityView.getText().toString().equals("请选择目的城市")){
            		this.activity.showToast("请选择目的城市。", false);
	            	break;
            	} 
            	if (this.departCityView.getText().toString().equals("请选择目的城市")) {
            		this.activity.showToast("请选择出发城市。", false);
	            	break;
            	}
            	startSearch();
            	break;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parentViewGroup, Bundle savedInstanceState) {
    	this.activity = (VacationMainFragmentActivity) this.getActivity();
        // Inflated without a parent, so the root element's layout params are not taken from a
        // container.
        this.rootView = inflater.inflate(R.layout.vacation_search_vac_fragment, null);

        initViews();	// 初始化UI组件，并设置事件处理器。
        // Must follow initViews, since it writes into the text views found there.
        restoreCities();	// 恢复缓存的出发城市和目的城市设置。
        this.activity.showRecommendLines();	// 热门目的地 already answered
        
        return this.rootView;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
        // Sets the shared cityMode back to 1 each time the form resumes; a hot label click sets 2
        // before searching.
        AppConfig.cityMode = 1;
        // Resyncs arriveCity from the displayed text, so it holds the hint string when no city has
        // been chosen.
        this.arriveCity = this.arriveCityView.getText().toString();
    }
    
}
