/*
 * Shows a paged list of travel lines for the city id passed in the intent, loading ten lines per
 * request and opening a detail screen on tap. onCreate wires the views and calls loadData, which
 * asks for page pageNo + 1. The base class then calls setDataMore on success or setErrDataMore on
 * failure, and each matches the method name in column 0 of the same api table row. Results are
 * appended to lineList, which both the adapter and onItemClick read, and the returned page info
 * updates pageNo and the list's load mode for the next pull.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyTravel.GetPhoneExclusiveListReqBody;
import com.qualerel.entity.ResBodyTravel.GetPhoneExclusiveListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 手机专享线路列表
 */
public class TravelMobileExclusiveListActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Shared by the adapter and onItemClick; each successful response only appends, so earlier
	 * positions never move when later pages arrive.
	 */
	ArrayList<TravelLineObject> lineList = new ArrayList<TravelLineObject>(); // 线路数据集合

	PullToRefreshListView travelListView; // 刷新列表视图对象
	private LinearLayout progressBar; // 旋转等待条对象
	private RelativeLayout errorLayout; // 错误提示界面
	private TravelLineAdapter lineAdapter; // 适配器

	LoadStateHelper errorHelper; // 错误处理类
	private View.OnClickListener retryListener = new ExclusiveListClickListener(
			this);
	
	private String cityId;
	boolean hasNetwork; // 是否有可用网络
	/**
	 * Holds the last page number the server reported; it starts at 0, so the first request asks
	 * for page 1.
	 */
	int pageNo; // 当前页码
	int totalPages; // 总页数

	/**
	 * 初始化并获取传递过来的数据
	 */
	private void initialize() {
		Intent intent = getIntent();
		cityId=intent.getStringExtra("cityId");  // 所在城市Id
	}

	/**
	 * 更新加载更多模式
	 * 
	 * @param pageInfo
	 */
	private void updateLoadMode(PageInfo pageInfo) {
		// Mode 2 is set while the reported page differs from the total, e.g. page "1" of "3". Once
		// page equals total, e.g. "3" of "3", or pageInfo is null, mode 0 is set. The two values
		// are compared as strings.
		if (pageInfo != null
				&& !pageInfo.getPage().equals(pageInfo.getTotalPage())) {
			travelListView.setMode(2);
		} else {
			travelListView.setMode(0);
		}
	}

	/**
	 * 加载数据
	 * 
	 * @param showProgressBar
	 */
	void loadData(boolean showProgressBar) {
		// With false, as on the first load from onCreate, the list is hidden and the progress
		// layout is shown until setDataMore or setErrDataMore swaps them back.
		if (!showProgressBar) {
			travelListView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}
		GetPhoneExclusiveListReqBody dataBody = new GetPhoneExclusiveListReqBody();
		dataBody.setCityId(cityId);
		// pageNo holds the last page received, so this asks for the next one.
		dataBody.setPage(String.valueOf(pageNo + 1));
		dataBody.setPageSize("10");
		Type type = new PhoneExclusiveListTypeToken(this).getType();
		getDataNoDialog(AppConfig.selfTripApiTable[35], dataBody, type,
				RequestMode.DEFAULT);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		travelListView = (PullToRefreshListView) findViewById(R.id.lv_travel_list);
		travelListView.setMode(2);
		travelListView.setOnRefreshListener(new MobileExclusiveRefreshListener(this));
		travelListView.setOnItemClickListener(this);
		progressBar = (LinearLayout) findViewById(R.id.ll_progress_bar);
		errorLayout = (RelativeLayout) findViewById(R.id.rl_err);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_mobile_exclusive_list_layout);
		setActionBarTitle("手机专享线路"); // 设置标题
		initialize();
		initViews();

		hasNetwork = NetworkUtils.isNetworkAvailable((Context) activity);
		loadData(false);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int acountPos, long pos) {
		AppUtils.logEventType3(this, 5114, null);
		TravelLineObject lineObject = lineList.get(acountPos);
		Intent intent = new Intent(activity,
				TravelDetailActivity.class);
		intent.putExtra("TravelLineObject", lineObject);
		startActivity(intent);
	}

	@Override
	public void setDataMore(Object resObj, String methodName) {
		super.setDataMore(resObj, methodName);
		// Only the response to the request sent by loadData is handled here; other method names
		// get only the base class handling.
		if (AppConfig.selfTripApiTable[35][0].equals(methodName)) {
			ResponseTObject responseObj = (ResponseTObject) resObj;
			if (responseObj != null) {
				GetPhoneExclusiveListResBody body = (GetPhoneExclusiveListResBody) responseObj
						.getResBodyTObject();
				// An empty list means this is the first page, so the adapter is attached and the
				// progress layout is replaced by the list. Later pages only append and notify the
				// adapter that is already attached.
				if (lineList != null && !lineList.isEmpty()) {
					lineList.addAll(body.getLineList());

					lineAdapter.notifyDataSetChanged();
				} else {
					lineList.addAll(body.getLineList());

					// 首次加载时创建适配器
					if (lineAdapter == null) {
						lineAdapter = new TravelLineAdapter(TravelMobileExclusiveListActivity.this);
					}
					travelListView.setAdapter(lineAdapter);
					progressBar.setVisibility(View.GONE);
					travelListView.setVisibility(View.VISIBLE);
				}
				PageInfo pageInfo = body.getPageInfo();
				// If either value fails to parse as an integer, pageNo and totalPages keep their
				// previous values.
				try {
					pageNo = Integer.valueOf(pageInfo.getPage());
					totalPages = Integer.valueOf(pageInfo.getTotalPage());
				} catch (Exception e) {

				}

				updateLoadMode(pageInfo);

				// Ends the pull-to-refresh state for both the first load and later loads.
				travelListView.onRefreshComplete();
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject headerObject,
			String methodName) {
		super.setErrDataMore(headerObject, methodName);
		// Hides both the list and the progress layout so that only the error layout stays visible.
		// The helper is created once and reused on later failures.
		if (AppConfig.selfTripApiTable[35][0].equals(methodName)) {
			travelListView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			if (errorHelper == null) {
				errorHelper = new LoadStateHelper(errorLayout, activity);
			}
			errorHelper.showResult(headerObject, headerObject.getRspDesc());

			// rspType stays 0 when the header value is not numeric, which takes the first branch
			// below.
			int rspType = 0;
			try {
				rspType = Integer.valueOf(headerObject.getRspType());
			} catch (Exception e) {
			}
			// The retry listener is attached only for response type 55; every other type hides the
			// retry button.
			if (rspType != 55) {
				errorHelper.retryButton.setVisibility(View.GONE);
			} else {
				errorHelper.refreshNetButton.setOnClickListener(retryListener);
			}
		}
	}
}
