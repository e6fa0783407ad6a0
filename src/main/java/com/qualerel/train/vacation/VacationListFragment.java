/*
 * Shows a paged, sortable list of lines; activity.tag is sent as the query type and also picks
 * event codes and messages. onActivityCreated builds the views, selects tab 0 and calls
 * requestLines, which fills requestBody from the sort, filter strings and activity fields and
 * passes it to loadDataPage. Replies come back in setDataMore, and failures go through onErrorCode
 * to showResult. The loadingMore flag separates paging and pull-to-refresh, which keep the shown
 * rows, from a fresh query, which clears them and restarts at page 1. The first good reply also
 * seeds the filter options and pushes them once into filterState.
 */
package com.qualerel.train.vacation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ResBody.DisplayValueInfo;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.GetHolidayLineListReqBody;
import com.qualerel.entity.resbodyvacation.GetHolidayLineListResBody;
import com.qualerel.entity.vacation.VacationLineObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.ResultFilterInfo;
import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class VacationListFragment extends BaseFragment implements OnRefreshListener {
	VacationListFragmentActivity activity;
	// 初始化order type tab用的
	private LinearLayout tabLayouts[] = new LinearLayout[4];
	/**
	 * Matched by index with tabTextIds: tabs 0 to 2 pick the sort and tab 3 opens the filter menu.
	 */
	private int tabLayoutIds[] = { R.id.ll_tab_01, R.id.ll_tab_02,
			R.id.ll_tab_03, R.id.ll_tab_04 };
	private int tabTextIds[] = { R.id.tv_tab_01, R.id.tv_tab_02, R.id.tv_tab_03,
			R.id.tv_tab_04 };
	private TextView tabTexts[] = new TextView[4];
	private int selectedTab = -1;
	private ImageView arrowImage;
	private RelativeLayout loadingView;
	private PullToRefreshListView listView;
	private VacationListAdapter adapter;
	private HashSet<Integer> selectedDays = new HashSet<Integer>(),
			selectedTypes = new HashSet<Integer>();
	private int selectedPriceMonth;
	private int selectedPriceRegion;
	private String priceMonth;
	private String days;
	private String priceRegion;
	private GetHolidayLineListReqBody requestBody = new GetHolidayLineListReqBody();
	/**
	 * Starts as '3', the sort of tab 0, which is selected first.
	 */
	private String sortType = "3";
	/**
	 * The 1-based page to request; after each good reply, page and totalPage take the server's
	 * values.
	 */
	private int page = 1;
	private int pageSize = 20;
	private int totalPage;
	/**
	 * True while a pull or next-page request is out: requestLines keeps the rows and page,
	 * setDataMore may append, and showResult steps the page back.
	 */
	private boolean loadingMore = false;
	private int pageOffset = 0;
	private boolean filterLoaded = false;
	private TextView tabOneText;

	protected ResultFilterInfo filterState = new ResultFilterInfo();
	/**
	 * Read by position from the adapter and the item click listener; setDataMore may swap in a new
	 * list object, not just new contents.
	 */
	ArrayList<VacationLineObject> lineList = new ArrayList<VacationLineObject>();

	private LoadStateHelper errorView;

	/**
	 * Selects the tapped sort tab and enables the rest; tabs 0 and 2 are disabled while selected
	 * so a repeat tap does nothing, but tab 1 stays enabled to flip direction.
	 */
	private void selectTab(int tabIndex) {
		// tab 3 only opens the filter menu and leaves the sort tabs as they are
		if (tabIndex != 3) {
			for (int i = 0; i < tabLayouts.length; i++) {
				if (tabIndex == i) {
					tabLayouts[i].setSelected(true);
					if (i == 0 || i == 2) {
						tabLayouts[i].setEnabled(false);
					}
				} else {
					tabLayouts[i].setSelected(false);
					tabLayouts[i].setEnabled(true);
				}
			}
		}
		// Tab 1's tag alternates with its taps, in step with sortType in onClick: from 'up' a tap
		// stores 'down' with the up arrow and sort '1', and the next tap stores 'up' with the down
		// arrow and sort '2'. Tabs 0 and 2 reset it to 'up'.
		if (tabIndex == 1) {
			if ("down".equals(tabLayouts[1].getTag())) {
				tabLayouts[1].setTag("up");
				arrowImage.setImageResource(R.drawable.icon_listdownarrow);
			} else {
				tabLayouts[1].setTag("down");
				arrowImage.setImageResource(R.drawable.icon_listuparrow);
			}
		} else {
			if (tabIndex != 3) {
				tabLayouts[1].setTag("up");
				arrowImage.setImageResource(R.drawable.icon_listuparrow);
			}

		}
	}

	private void enableTabClicks() {
		for (int i = 0; i < tabLayouts.length; i++) {
			tabLayouts[i].setClickable(true);
		}
	}

	private void disableTabClicks() {
		for (int i = 0; i < tabLayouts.length; i++) {
			tabLayouts[i].setClickable(false);
		}
	}

	private void initViews() {
		for (int i = 0; i < tabLayoutIds.length; i++) {
			tabLayouts[i] = (LinearLayout) activity
					.findViewById(tabLayoutIds[i]);
			tabTexts[i] = (TextView) activity.findViewById(tabTextIds[i]);
			tabLayouts[i].setOnClickListener(this);
		}
		tabOneText = (TextView) activity.findViewById(R.id.tv_tab_01);
		// Tab clicks stay off until onLineDataLoaded, so no tap can start a request before the
		// first list arrives.
		disableTabClicks();
		arrowImage = (ImageView) activity.findViewById(R.id.img_tab_02);
		tabLayouts[1].setTag("up");
		listView = (PullToRefreshListView) activity
				.findViewById(R.id.lv_vacation_list);
		listView.setMode(4);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new VacationListItemClickListener(this));
		loadingView = (RelativeLayout) activity.findViewById(R.id.rl_loading);
		loadingView.setVisibility(View.VISIBLE);
		adapter = new VacationListAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * Copies the first reply's option lists and the current selections into filterState, then has
	 * the filter fragment rebuild; the region index goes in as the min value and the month index
	 * as the max, which is how loadFilterParams reads them back.
	 */
	private void syncFilters() {
		filterState.setSortIndex(activity.tag);
		filterState.setPrimaryValues(daysList);
		filterState.setSecondaryValues(priceList);
		filterState.setTertiaryValues(priceMonthList);
		filterState.setMinValue(selectedPriceRegion);
		filterState.setSelectedIds(selectedDays);
		filterState.setMaxValue(selectedPriceMonth);
		filterState.setExcludedIds(selectedTypes);
		refreshFilters();
	}

	protected void refreshFilters() {
		activity.vacationFilterFragment.loadFilterData();
		activity.vacationFilterFragment.buildFilterItems();
	}

	/**
	 * A failed paging or pull request keeps the rows and shows a toast; a failed fresh query
	 * re-enables the tabs and shows the error view, worded by isFromSearch and tag.
	 */
	protected void showResult(ResponseHeaderObject body) {
		loadingView.setVisibility(View.GONE);
		if (loadingMore) {
			// Undoes the page++ from onRefresh: a failed load of page 3 leaves page at 2, so the
			// next pull asks for page 3 again.
			page--;
			if (listView != null) {
				listView.onRefreshComplete();
				listView.setCurrentBottomAutoRefreshAble(true);
				activity.showToast("抱歉,数据加载失败,请重新刷新", false);
			}
			loadingMore = false;
		} else {
			for (int i = 0; i < tabLayouts.length; i++) {
				tabLayouts[i].setEnabled(true);
			}
			if (errorView == null) {
				View ev = activity.findViewById(R.id.rl_err);
				errorView = new LoadStateHelper(ev, activity);
			}
			if (activity.isFromSearch) {
				if (activity.tag == 0) {
					errorView.showResult(body, "没有搜索到符合条件的出境游线路，您可以重新搜索！");
				} else {
					errorView.showResult(body, "没有搜索到符合条件的邮轮航线，您可以重新搜索！");
				}
				errorView.retryButton.setText("重新搜索");
			} else {
				if (activity.tag == 0) {
					errorView.showResult(body, "没有符合条件的出境游线路，您可以换个筛选条件试试！");
				} else {
					errorView.showResult(body, "没有符合条件的出境游线路，您可以换个筛选条件试试！");
				}
				errorView.retryButton.setText("重新筛选");
			}
			errorView.retryButton.setVisibility(View.VISIBLE);
			errorView.retryButton.setOnClickListener(this);
			errorView.refreshNetButton.setOnClickListener(this);
		}
	}

	/**
	 * Each option list is taken from the first reply that makes it non-empty and is then kept.
	 */
	private ArrayList<DisplayValueInfo> srcCityList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> daysList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> priceList = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> priceMonthList = new ArrayList<DisplayValueInfo>();

	/**
	 * For tag 0, keeps the first source city list and updates the current source city on every
	 * reply.
	 */
	protected void onLineDataLoaded(GetHolidayLineListResBody vacationLineList) {
		if (activity.tag == 0) {
			if (srcCityList.size() == 0)
				srcCityList = vacationLineList.getSrcCityList();
			activity.srcCity = vacationLineList.getSrcCity();
		}

		adapter.notifyDataSetChanged();
		enableTabClicks();
		loadingView.setVisibility(View.GONE);
	}

	public void setFilterState(ResultFilterInfo mFilterState) {
		this.filterState = mFilterState;
	}

	/**
	 * params is keyed 0 for price month, 1 for days and 2 for price region; a missing key leaves
	 * that string null.
	 */
	protected void loadFilterParams(HashMap<Integer, String> params) {
		this.selectedDays = filterState.getSelectedIds();
		selectedPriceMonth = filterState.getMaxValue();
		selectedPriceRegion = filterState.getMinValue();
		selectedTypes = filterState.getExcludedIds();
		this.selectedTypes = filterState.getExcludedIds();
		priceMonth = params.get(0);
		days = params.get(1);
		priceRegion = params.get(2);

		requestLines();
	}

	/**
	 * Unless paging, restarts at page 1 with the overlay shown and the rows emptied; the body is
	 * refilled from the full current state on every call.
	 */
	protected void requestLines() {
		if (!loadingMore) {
			page = 1;
			loadingView.setVisibility(View.VISIBLE);
			lineList.clear();
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
		requestBody.setSortType(sortType);
		requestBody.setDays(days);
		requestBody.setPriceMonth(priceMonth);
		requestBody.setPriceRegion(priceRegion);
		requestBody.setSrcCityId(activity.srcCityId);
		requestBody.setPage(String.valueOf(page));
		requestBody.setPageSize(String.valueOf(pageSize));
		requestBody.setQueryType(activity.tag + "");
		requestBody.setDest(activity.dest);

		// setDataMore recognises this reply by holidayApiTable[0][0] and casts it back to the type
		// kept here.
		Type getVacationLineList = new VacationListTypeToken(this)
				.getType();
		loadDataPage(AppConfig.holidayApiTable[0], requestBody, getVacationLineList,
				RequestMode.DEFAULT);
	}

	@Override
	public void onErrorCode(ResponseHeaderObject header, String errorString) {
		super.onErrorCode(header, errorString);
		showResult(header);
	}

	public ResultFilterInfo getFilterState() {
		return filterState;
	}

	/**
	 * initViews needs activity from onCreateView, and selectTab and requestLines need the views it
	 * finds.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		selectTab(0);
		requestLines();
	}

	/**
	 * Tabs 0 to 2 set sortType and start a fresh query; tab 3 toggles the filter menu without a
	 * request. Each tab logs one event code for tag 0 and another otherwise.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == tabLayouts[0].getId()) {
			if (activity.tag == 0) {
				AppUtils.logEventType0(activity, 6017, null);
			} else {
				AppUtils.logEventType0(activity, 6056, null);
			}
			selectTab(0);
			listView.setCurrentBottomAutoRefreshAble(true);
			sortType = "3";
			requestLines();
		} else if (v.getId() == tabLayouts[1].getId()) {
			if (activity.tag == 0) {
				AppUtils.logEventType0(activity, 6019, null);
			} else {
				AppUtils.logEventType0(activity, 6058, null);
			}
			selectTab(1);
			listView.setCurrentBottomAutoRefreshAble(true);
			// From any sort other than '1', the first tap gives '1'.
			if (!TextUtils.isEmpty(sortType) && sortType.equals("1")) {
				sortType = "2";
			} else {
				sortType = "1";
			}
			requestLines();
		} else if (v.getId() == tabLayouts[2].getId()) {
			if (activity.tag == 0) {
				AppUtils.logEventType0(activity, 6018, null);
			} else {
				AppUtils.logEventType0(activity, 6057, null);
			}
			selectTab(2);
			sortType = "5";
			listView.setCurrentBottomAutoRefreshAble(true);
			requestLines();
		} else if (v.getId() == tabLayouts[3].getId()) {
			if (activity.tag == 0) {
				AppUtils.logEventType0(activity, 6020, null);
			} else {
				AppUtils.logEventType0(activity, 6059, null);
			}
			selectTab(3);
			listView.setCurrentBottomAutoRefreshAble(true);
			activity.toggle();
		} else if (v.getId() == errorView.retryButton.getId()) {
			if (activity.isFromSearch) {
				activity.finish();
			} else {
				activity.toggle();
			}
		} else if (v.getId() == errorView.refreshNetButton.getId()) {
			requestLines();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (VacationListFragmentActivity) getActivity();
		return inflater.inflate(R.layout.vacation_list, null);
	}

	/**
	 * loadingMore is set first so requestLines keeps the rows. A header pull reloads page 1;
	 * otherwise the next page is requested while page < totalPage, so page 2 of 5 requests page 3.
	 * At the last page it ends the refresh and returns false.
	 */
	@Override
	public boolean onRefresh(int state) {
		boolean result = true;
		loadingMore = true;
		if (listView.isHeaderRefreshing()) {
			// 重新刷新
			page = 1;
			requestLines();
		} else if (page < totalPage) {
			page++;
			requestLines();
		} else {
			loadingMore = false;
			if (activity.tag == 0) {
				activity.showToast("无更多出境游线路", false);
			} else {
				activity.showToast("无更多邮轮线路", false);
			}
			listView.onRefreshComplete();
			result = false;
		}
		return result;
	}

	/**
	 * Only replies for holidayApiTable[0][0] are handled; a null one returns early, leaving any
	 * loading state as it was.
	 */
	@Override
	public void setDataMore(Object resultObj, String key) {
		super.setDataMore(resultObj, key);
		if (key.equals(AppConfig.holidayApiTable[0][0])) {
			if (resultObj == null) {
				return;
			} else {
				ResponseTObject<GetHolidayLineListResBody> json_obj = (ResponseTObject<GetHolidayLineListResBody>) resultObj;
				GetHolidayLineListResBody vacationLineList = json_obj
						.getResBodyTObject();
				// A fresh query or a page-1 reload replaces the rows; a later page adds its rows
				// after those already shown.
				if (!loadingMore || page == 1)
					lineList = vacationLineList.getHolidayLineList();
				else {
					lineList.addAll(vacationLineList.getHolidayLineList());
				}
				// 筛选条件基本不变
				if (daysList.size() == 0)
					daysList = vacationLineList.getDaysList();
				if (priceList.size() == 0)
					priceList = vacationLineList.getPriceList();
				if (priceMonthList.size() == 0)
					priceMonthList = vacationLineList.getPriceMonthList();
				onLineDataLoaded(vacationLineList);
				if (lineList.size() > 0 && errorView != null) {
					errorView.hideStates();
				}
				PageInfo pageInfo = vacationLineList.getPageInfo();
				page = Integer.parseInt(pageInfo.getPage());
				totalPage = Integer.parseInt(pageInfo.getTotalPage());
				if (loadingMore) {
					listView.onRefreshComplete();
					loadingMore = false;
				}
				// Runs after the option lists above are filled, so the filter side gets the first
				// reply's options only once.
				if (!filterLoaded) {
					syncFilters();
					filterLoaded = true;
				}
			}
		}
	}
}
