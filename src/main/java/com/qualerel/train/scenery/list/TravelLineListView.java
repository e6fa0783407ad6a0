/*
 * A paged list of travel lines, filtered either by coordinates or by city, that requests 20 lines
 * per page and appends each response to lines. Its adapter calls loadPage when the last data row
 * is drawn, TravelLineCallback routes results into onRequestSucceeded or onRequestFailed, and the
 * loading flag stops the adapter from starting a second request while one is pending. The latest
 * pageInfo decides whether another page is requested, and the failure view is shown only while no
 * lines have loaded.
 */
package com.qualerel.train.scenery.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyTravel.GetLineListReqBody;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.util.AppConfig;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TravelLineListView extends RelativeLayout {

	ArrayList<TravelLineObject> lines = new ArrayList<TravelLineObject>();
	private TravelLineListAdapter adapter = new TravelLineListAdapter(this);
	private PageInfo pageInfo;
	boolean loading = false;
	RetryCallback retryListener = new TravelLineRetryListener(this);
	AdapterView.OnItemClickListener itemClickListener = new TravelLineItemClickListener(this);
	private boolean firstLoad = true;
	MyBaseActivity activity;

	private String lon;
	private String lat;
	private String cityId;
	private boolean byLonLat;

	/**
	 * args holds longitude then latitude when byLonLat is true, e.g. ("120.1", "30.2"), or just a
	 * city id otherwise; too few arguments throw ArrayIndexOutOfBoundsException.
	 */
	public TravelLineListView(MyBaseActivity activity, boolean byLonLat,
			String... args) {
		super(activity);
		this.activity = activity;
		this.byLonLat = byLonLat;
		if (byLonLat) {
			lon = args[0];
			lat = args[1];
		} else {
			cityId = args[0];
		}

		this.activity.layoutInflater.inflate(R.layout.fragment_scenery_list_other, this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		failureView = (FailureView) findViewById(R.id.failureView);
		// retryListener and itemClickListener are field initializers, so they are already built
		// when passed here.
		failureView.setOnRebornListener(retryListener);
		listView = (ListView) findViewById(R.id.listView);
		listView.setVisibility(View.GONE);
		listView.setOnItemClickListener(itemClickListener);
		footer = (LinearLayout) this.activity.layoutInflater.inflate(
				R.layout.loading_more_bottom, null);
		listView.addFooterView(footer);
		listView.setFooterDividersEnabled(false);
		listView.setAdapter(adapter);
		imageEnabled = NetworkUtils.shouldLoadImages((Context) activity);
	}

	void loadPage(String page) {
		loading = true;

		// A new request body is built for every page, so only the stored coordinates or city id
		// carry over between calls.
		GetLineListReqBody lineListReqBody = new GetLineListReqBody();
		lineListReqBody.setPageSize("20");
		lineListReqBody.setPage(page);
		lineListReqBody.setSortType("0");
		if (byLonLat) {
			lineListReqBody.setLon(lon);
			lineListReqBody.setLat(lat);
		} else {
			lineListReqBody.setCityId(cityId);
		}
		Type type = new TravelLineListTypeToken(this).getType();
		activity.TCRequest(AppConfig.selfTripApiTable[0], lineListReqBody, type,
				new TravelLineCallback(this));
	}

	// the list's last row is the footer, so this is the last data row
	boolean isNearEnd(int i) {
		return i == listView.getCount() - 2;
	}

	/**
	 * Returns true only while totalPage exceeds page, e.g. page "1" of "3"; a non-numeric value
	 * returns false and leaves the footer untouched.
	 */
	final boolean hasMorePages() {
		try {
			if (Integer.valueOf(pageInfo.getTotalPage()) > Integer.valueOf(pageInfo
					.getPage())) {
				return true;
			}
		} catch (NumberFormatException e) {
			return false;
		}
		// Reached when the last page is loaded, e.g. page "3" of "3": the footer's spinner is
		// hidden and its text blanked.
		footer.findViewById(R.id.progressBar).setVisibility(View.GONE);
		((TextView) footer.findViewById(R.id.loadingText)).setText("");
		return false;
	}

	final String getNextPage() {
		// e.g. page "1" gives "2"; the adapter calls this only after hasMorePages returned true.
		return "" + (Integer.valueOf(pageInfo.getPage()) + 1);
	}

	private ProgressBar progressBar;
	FailureView failureView;
	private ListView listView;
	private LinearLayout footer;
	boolean imageEnabled;

	public void loadFirstPage() {
		if (firstLoad) {
			firstLoad = false;
			loadPage("1");
		}
	}

	protected void onRequestFailed(ResponseHeaderObject responseHeaderObject) {
		loading = false;
		// Errors after the first page keep the loaded rows visible; with loading cleared, the
		// adapter can try the next page again when the last row is redrawn.
		if (lines.size() < 1) {
			listView.setVisibility(GONE);
			progressBar.setVisibility(View.GONE);
			failureView.setVisibility(View.VISIBLE);
			failureView.showError(responseHeaderObject);
		}
	}

	@SuppressWarnings("unchecked")
	protected void onRequestSucceeded(Object object) {
		ResponseTObject<GetLineListResBody> response = (ResponseTObject<GetLineListResBody>) object;
		// A null response leaves the view and the loading flag unchanged.
		if (response != null) {
			listView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			GetLineListResBody body = response.getResBodyTObject();
			loading = false;
			lines.addAll(body.getLineList());
			adapter.notifyDataSetChanged();
			// Stored after the rows are appended; hasMorePages and getNextPage read it on the next
			// approach to the end of the list.
			pageInfo = body.getPageInfo();
		}
	}
}
