/*
 * Shows a paged list of sceneries of one type, queried either by filters or by coordinates, with
 * tabs that set the sort order. loadPage sends a request for one page of 20 through the activity
 * with a SceneryListLayoutCallback. Replies land in onListLoaded, which appends the page to
 * sceneries and keeps its page info, or in onListError. Paging goes on when the adapter binds the
 * last scenery row or when loadMore is called. reload and the sort tabs call clearList and then
 * start again at page one.
 */
package com.qualerel.train.scenery.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyScenery.GetNewSceneryListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryListByLonLatReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryPageInfoObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.scenery.sceneryUtils.FadeUtil;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryListLayout extends RelativeLayout {
	/**
	 * Holds every loaded page; in this class only clearList empties it.
	 */
	public ArrayList<Scenery> sceneries = new ArrayList<Scenery>();
	private SceneryListLayoutAdapter adapter = new SceneryListLayoutAdapter(
			this);
	/**
	 * Page info of the latest reply, read by hasMorePages and getNextPage.
	 */
	private SceneryPageInfoObject pageInfo;
	public GetNewSceneryListReqBody listReqBody = new GetNewSceneryListReqBody();
	public GetSceneryListByLonLatReqBody lonLatReqBody = new GetSceneryListByLonLatReqBody();

	/**
	 * True from loadPage until a callback of the current query arrives. It makes loadMore, tab
	 * switches and adapter-triggered paging skip, so only one request is outstanding.
	 */
	boolean loading = false;
	/**
	 * Set when loadPage runs while a request is still pending: the controller drops the new request
	 * under the same key, and the pending one's reply, of the old query, would reach the new
	 * callback. That reply is dropped and the current page asked for again (dropStaleReply).
	 */
	private boolean stale = false;
	/**
	 * When set, the retry button opens the menu instead of reloading, and onListError passes it to
	 * the failure view. reload clears it and loadPageWithMenu sets it.
	 */
	boolean menuOnReload = false;
	RetryCallback rebornListener = new FailureRebornListener(this);

	protected Handler handler = new Handler();

	/**
	 * Current sort code; the tabs compare a tap against it so that tapping the active tab does
	 * nothing.
	 */
	int sortType = 0;

	private FailureView failureView;
	private RelativeLayout tcTab, saleTab, goodTab, siftTab;

	private OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * Service name, path and a third value, passed together to TCRequest; the coordinate query
	 * differs only in the name.
	 */
	private String[] listServiceInfo = {"Getscenerylist", "scenery/queryhandler.ashx", "4"};
	private String[] lonLatServiceInfo = {"GetscenerylistByLonLat", "scenery/queryhandler.ashx", "4"};

	private AdapterView.OnItemClickListener itemClickListener = new SceneryListLayoutItemClickListener(this);

	/**
	 * Read once in the constructor and passed to every row bind.
	 */
	boolean hasNetwork;
	SceneryListActivity activity;
	private LinearLayout listParent;
	private LinearLayout loadMoreFooter;
	private String sceneryType;
	ProgressBar progressBar;
	private ListView listView;

	private TextView distanceText;
	/**
	 * Picks which request body and service loadPage uses; reload sets it.
	 */
	boolean byLonLat;

	public SceneryListLayout(SceneryListActivity activity, String sceneryType) {
		super(activity);
		this.activity = activity;
		this.sceneryType = sceneryType;
		activity.layoutInflater.inflate(R.layout.fragment_scenery_list, this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		failureView = (FailureView) findViewById(R.id.failureView);
		failureView.setOnRebornListener(rebornListener);

		listView = (ListView) findViewById(R.id.listView);
		listParent = ((LinearLayout) findViewById(R.id.listParent));
		listParent.setVisibility(View.GONE);
		// The footer holds the load-more spinner and text, which hasMorePages blanks on the last
		// page.
		loadMoreFooter = (LinearLayout) activity.layoutInflater.inflate(R.layout.loading_more_bottom, null);
		listView.addFooterView(loadMoreFooter);
		listView.setFooterDividersEnabled(false);
		listView.setOnItemClickListener(itemClickListener);
		tcTab = (RelativeLayout) findViewById(R.id.tc);
		tcTab.setSelected(true);
		saleTab = (RelativeLayout) findViewById(R.id.sale);
		goodTab = (RelativeLayout) findViewById(R.id.good);
		siftTab = (RelativeLayout) findViewById(R.id.sift);
		distanceText = ((TextView) findViewById(R.id.tcTextView));
		tcTab.setOnClickListener(tabClickListener);
		saleTab.setOnClickListener(tabClickListener);
		goodTab.setOnClickListener(tabClickListener);
		siftTab.setOnClickListener(tabClickListener);

		listView.setAdapter(adapter);
		hasNetwork = NetworkUtils.isNetworkAvailable((Context) activity);
	}

	/**
	 * Copies only the filter fields into this layout's own bodies, so the paging and sort fields
	 * set here stay. The coordinate query is fixed at range 30000 and sort 5, the code the first
	 * tab uses in coordinate mode.
	 */
	private void copyFilters(GetNewSceneryListReqBody listReqBody, GetSceneryListByLonLatReqBody lonLatReqBody) {
		this.listReqBody.setCityId(listReqBody.getCityId());
		this.listReqBody.setProvinceId(listReqBody.getProvinceId());
		this.listReqBody.setSceneryName(listReqBody.getSceneryName());
		this.listReqBody.setThemeId(listReqBody.getThemeId());
		this.lonLatReqBody.setLon(lonLatReqBody.getLon());
		this.lonLatReqBody.setLat(lonLatReqBody.getLat());
		this.lonLatReqBody.setRange("30000");
		this.lonLatReqBody.setSortType("5");
	}

	void onListLoaded(Object results) {
		// A stale reply must not touch the rows or the loading flag.
		if (dropStaleReply()) {
			return;
		}
		// When the full-screen spinner shows, as clearList leaves it, it cross-fades to the list;
		// otherwise the list is just made visible.
		if (progressBar.getVisibility() == View.VISIBLE) {
			FadeUtil.crossFade(listParent, progressBar);
		} else {
			listParent.setVisibility(View.VISIBLE);
		}

		loading = false;

		GetNewSceneryListResBody resBodyTObject = (GetNewSceneryListResBody) ((ResponseTObject) results).getResBodyTObject();

		// The activity's filter menu takes the filter info of the first reply that arrives while
		// the menu has none.
		if (activity.isSiftNull()) {
			activity.setSift(resBodyTObject.getFilterInfo());
		}

		pageInfo = resBodyTObject.getPageInfo();
		// The first page of a query gets a fresh adapter on the list.
		if (sceneries.size() < 1) {
			adapter = new SceneryListLayoutAdapter(this);
			listView.setAdapter(adapter);
		}
		sceneries.addAll(resBodyTObject.getScenerys());
		adapter.notifyDataSetChanged();

		if (!activity.firstSeeMap)
			activity.populateMap();
	}

	/**
	 * True for the last scenery row. The ListView counts the footer, so 20 sceneries give getCount
	 * 21, and position 19 matches.
	 */
	boolean isNearEnd(int position) {
		return position == listView.getCount() - 2;
	}

	/**
	 * Compares the total and current page strings of the last reply: total 5 and page 3 means
	 * more. On the last page it also blanks the footer's spinner and text. Numbers that fail to
	 * parse count as no more pages.
	 */
	final boolean hasMorePages() {
		try {
			if (Integer.valueOf(pageInfo.getTotalPage()).intValue()
					> Integer.valueOf(pageInfo.getPage()).intValue()) {
				return true;
			} else {
				loadMoreFooter.findViewById(R.id.progressBar).setVisibility(
						View.GONE);
				((TextView) loadMoreFooter.findViewById(R.id.loadingText))
						.setText("");
				return false;
			}
		} catch (NumberFormatException ex) {
			return false;
		}
	}

	/**
	 * Next page as a string: page "3" gives "4".
	 */
	final String getNextPage() {
		return (Integer.valueOf(pageInfo.getPage()).intValue() + 1) + "";
	}

	/**
	 * Deselects the three sort tabs and selects the given one. Any other value leaves none
	 * selected, and the filter tab is not touched.
	 */
	final void setTab(int i) {
		tcTab.setSelected(false);
		saleTab.setSelected(false);
		goodTab.setSelected(false);
		switch (i) {
			case 0:
				tcTab.setSelected(true);
				break;
			case 1:
				saleTab.setSelected(true);
				break;
			case 2:
				goodTab.setSelected(true);
				break;
		}
	}

	/**
	 * Does nothing while a request is pending; on the last page it shows a toast instead of
	 * sending a request.
	 */
	public void loadMore() {
		if (loading) return;
		if (!hasMorePages()) {
			activity.showToast("\u6ca1\u6709\u66f4\u591a\u666f\u70b9\u4e86", false);
			return;
		}
		loadPage(getNextPage());
	}

	/**
	 * If rows are already shown, an error on a later page keeps them and only clears loading; with
	 * no rows, the failure view replaces the spinner.
	 */
	protected void onListError(ResponseHeaderObject error) {
		if (dropStaleReply()) {
			return;
		}
		loading = false;
		if (sceneries.size() < 1) {
			listParent.setVisibility(View.GONE);
			FadeUtil.crossFade(failureView, progressBar);
			failureView.showErrorWithFilter(error, menuOnReload);
		}
	}

	/**
	 * Both modes ask for pages of 20 and use the same reply handler. stale takes the old loading
	 * value before loading is set for the new request.
	 */
	public void loadPage(String page) {
		failureView.setVisibility(View.GONE);
		stale = loading;
		loading = true;

		Type type = new SceneryListLayoutTypeToken(this).getType();
		if (!byLonLat) {
			listReqBody.setSceneryType(sceneryType);
			listReqBody.setPage(page);
			listReqBody.setPageSize("20");
			activity.TCRequest(listServiceInfo, listReqBody, type, new SceneryListLayoutCallback(this));
		} else {
			lonLatReqBody.setSceneryType(sceneryType);
			lonLatReqBody.setPage(page);
			lonLatReqBody.setPageSize("20");
			activity.TCRequest(lonLatServiceInfo, lonLatReqBody, type, new SceneryListLayoutCallback(this));
		}
	}

	/**
	 * The reply is of a query changed while it was pending: loading stays set, and once the
	 * controller has freed the key (after this reply is handled) the current page is asked for.
	 */
	private boolean dropStaleReply() {
		if (!stale) {
			return false;
		}
		stale = false;
		// The posted runnable runs on the handler's thread once the current callback has returned,
		// and it sends again whatever page the body holds then.
		handler.post(new Runnable() {
			@Override
			public void run() {
				loading = false;
				// The body of the current mode holds the page that the newest loadPage set.
				loadPage(byLonLat ? lonLatReqBody.getPage() : listReqBody.getPage());
			}
		});
		return true;
	}

	public void loadPageWithMenu(String page, boolean menu) {
		menuOnReload = menu;
		loadPage(page);
	}

	/**
	 * Starts a new query: clears the rows, the map and the menu flag, copies the filters and loads
	 * page one. In coordinate mode the first tab's label is also replaced.
	 */
	public void reload(boolean byLonLat, GetNewSceneryListReqBody listReqBody, GetSceneryListByLonLatReqBody lonLatReqBody) {
		menuOnReload = false;
		clearList();
		this.byLonLat = byLonLat;
		copyFilters(listReqBody, lonLatReqBody);
		loadPage("1");
		failureView.setVisibility(View.GONE);
		if (this.byLonLat) {
			distanceText.setText("\u8ddd\u79bb");
		}
	}

	/**
	 * Empties the rows and the map and shows the full-screen spinner. pageInfo is kept, so callers
	 * follow this with loadPage("1").
	 */
	public void clearList() {
		sceneries.clear();
		adapter.notifyDataSetChanged();
		activity.clearMap();
		listParent.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
}
