/*
 * A paged scenery list: it inflates a list with a loading footer, requests pages of 20 items
 * either by query filters or by longitude and latitude, and appends each response to sceneries.
 * The adapter calls loadPage when the last data row is drawn, the two callbacks route results into
 * onRequestSucceeded or onRequestFailed, and the loading flag stops the adapter from starting a
 * second request while one is pending. pageInfo from the latest response decides whether another
 * page exists, and the failure view appears only while nothing has loaded.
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

import com.qualerel.entity.ReqBodyScenery.GetNewSceneryListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryListByLonLatReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryPageInfoObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryListView extends RelativeLayout {

	private String[] sceneryTypes;
	private int typeIndex;
	public ArrayList<Scenery> sceneries = new ArrayList<Scenery>();
	private SceneryListAdapter adapter = new SceneryListAdapter(this);
	private GetNewSceneryListReqBody newSceneryReqBody = new GetNewSceneryListReqBody();
	private GetSceneryListByLonLatReqBody lonLatReqBody = new GetSceneryListByLonLatReqBody();
	private SceneryPageInfoObject pageInfo;
	/**
	 * Set by loadPage and cleared by either response path; the adapter checks it before asking for
	 * another page.
	 */
	boolean loading = false;
	/**
	 * Guards loadFirstPage so the first request is sent at most once per view.
	 */
	private boolean firstLoad = true;
	MyBaseActivity activity;

	public SceneryListView(MyBaseActivity activity, String[] sceneryTypes,
			int index, boolean lonLat, GetNewSceneryListReqBody newSceneryBody,
			GetSceneryListByLonLatReqBody lonLatReqBody) {
		super(activity);

		this.activity = activity;
		this.sceneryTypes = sceneryTypes;
		this.typeIndex = index;
		activity.layoutInflater.inflate(R.layout.fragment_scenery_list_other,
				this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		failureView = (FailureView) findViewById(R.id.failureView);
		// retryListener and itemClickListener are declared below but, as field initializers, are
		// already set when this constructor body runs.
		failureView.setOnRebornListener(retryListener);
		listView = (ListView) findViewById(R.id.listView);
		listView.setVisibility(View.GONE);
		footer = (LinearLayout) activity.layoutInflater.inflate(
				R.layout.loading_more_bottom, null);
		listView.addFooterView(footer);
		listView.setFooterDividersEnabled(false);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(adapter);
		useLonLat = lonLat;
		// Here lonLatReqBody is the constructor parameter, which shadows the field;
		// copyRequestParams copies its values into the field's own request body.
		copyRequestParams(newSceneryBody, lonLatReqBody);
		loadImages = NetworkUtils.shouldLoadImages((Context) activity);
	}

	/**
	 * Uppercases the single character at index, e.g. ("getscenerylist", 3) gives "getScenerylist";
	 * index must lie inside the string or substring throws StringIndexOutOfBoundsException.
	 */
	private String capitalizeCharAt(String original, int index) {
		String head = original.substring(0, index);
		String tail = original.substring(index + 1);
		return head + ("" + original.charAt(index)).toUpperCase() + tail;
	}

	/**
	 * Copies only the city, province, name and theme filters and the coordinates into this view's
	 * own request bodies, so later page changes do not touch the caller's objects; range and sort
	 * type are then fixed for location queries.
	 */
	private void copyRequestParams(GetNewSceneryListReqBody newSceneryBody,
			GetSceneryListByLonLatReqBody lonLatReqBody2) {
		newSceneryReqBody.setCityId(newSceneryBody.getCityId());
		newSceneryReqBody.setProvinceId(newSceneryBody.getProvinceId());
		newSceneryReqBody.setSceneryName(newSceneryBody.getSceneryName());
		newSceneryReqBody.setThemeId(newSceneryBody.getThemeId());

		lonLatReqBody.setLon(lonLatReqBody2.getLon());
		lonLatReqBody.setLat(lonLatReqBody2.getLat());
		// 固定
		lonLatReqBody.setRange("30000");
		lonLatReqBody.setSortType("5");
	}

	final RetryCallback retryListener = new SceneryListRetryListener(this);

	boolean useLonLat;

	/**
	 * Both request bodies are reused across pages; each call overwrites type, page and page size
	 * before sending, so the filters copied in the constructor persist.
	 */
	void loadPage(String page) {
		loading = true;
		Type type = new SceneryListTypeToken(this).getType();

		String lonLatRequestKey = "getscenerylistByLonLat";
		String[] lonLatRequestArgs = { lonLatRequestKey, "scenery/queryhandler.ashx",
				"4" };

		String requestKey = "getscenerylist";
		String[] requestArgs = { requestKey, "scenery/queryhandler.ashx", "4" };
		if (!useLonLat) {
			// The character at typeIndex in the request key is uppercased, so each type index
			// sends a different key, e.g. index 0 sends "Getscenerylist".
			requestArgs[0] = capitalizeCharAt(requestKey, typeIndex);
			// Only the part before the first comma of the type entry is sent, e.g. "a,b" sends
			// "a".
			newSceneryReqBody.setSceneryType(sceneryTypes[typeIndex]
					.split(",")[0]);
			newSceneryReqBody.setPage(page);
			newSceneryReqBody.setPageSize("20");
			activity.TCRequest(requestArgs, newSceneryReqBody, type,
					new SceneryListCallback(this));
		} else {
			lonLatRequestArgs[0] = capitalizeCharAt(lonLatRequestKey, typeIndex);
			lonLatReqBody.setSceneryType(sceneryTypes[typeIndex].split(",")[0]);
			lonLatReqBody.setPageSize("20");
			lonLatReqBody.setPage(page);
			// Location requests report through ScenerySearchCallback, which forwards to the same
			// two handlers as SceneryListCallback.
			activity.TCRequest(lonLatRequestArgs, lonLatReqBody, type,
					new ScenerySearchCallback(this));
		}
	}

	// the list's last row is the footer, so this is the last data row
	boolean isNearEnd(int i) {
		return i == listView.getCount() - 2;
	}

	/**
	 * Compares the latest page info as integers, e.g. page "2" of totalPage "5" returns true; a
	 * non-numeric value returns false and leaves the footer as it is.
	 */
	final boolean hasMorePages() {
		try {
			if (Integer.valueOf(pageInfo.getTotalPage()) > Integer
					.valueOf(pageInfo.getPage())) {
				return true;
			}
		} catch (NumberFormatException e) {
			return false;
		}

		// On the last page the footer spinner is hidden and its text cleared, e.g. page "5" of
		// totalPage "5".
		footer.findViewById(R.id.progressBar).setVisibility(View.GONE);
		((TextView) footer.findViewById(R.id.loadingText)).setText("");

		return false;
	}

	/**
	 * Parses the current page and adds one, e.g. "3" gives "4"; the adapter calls it only after
	 * hasMorePages has parsed the same page successfully.
	 */
	final String getNextPage() {
		return (Integer.valueOf(pageInfo.getPage()) + 1) + "";
	}

	ProgressBar progressBar;
	FailureView failureView;
	private ListView listView;
	private LinearLayout footer;
	boolean loadImages;

	public void loadFirstPage() {
		if (firstLoad) {
			firstLoad = false;
			loadPage("1");
		}
	}

	final AdapterView.OnItemClickListener itemClickListener = new SceneryItemClickListener(
			this);

	protected void onRequestFailed(ResponseHeaderObject responseHeaderObject) {
		loading = false;
		// A failed later page leaves the loaded rows in place and only clears loading, so drawing
		// the last row again can repeat the request.
		if (sceneries.size() < 1) {
			listView.setVisibility(GONE);
			progressBar.setVisibility(View.GONE);
			failureView.setVisibility(View.VISIBLE);
			failureView.showError(responseHeaderObject);
		}
	}

	@SuppressWarnings("unchecked")
	protected void onRequestSucceeded(Object object) {
		// Swaps the spinner or failure view for the list on any success, including a retried first
		// page.
		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		failureView.setVisibility(View.GONE);
		ResponseTObject<GetNewSceneryListResBody> response = (ResponseTObject<GetNewSceneryListResBody>) object;
		GetNewSceneryListResBody body = response.getResBodyTObject();
		// New items are appended, not replaced, so the list grows by one page per response.
		sceneries.addAll(body.getScenerys());
		adapter.notifyDataSetChanged();

		loading = false;
		// pageInfo now describes the page just received, which hasMorePages and getNextPage read
		// on the next scroll to the end.
		pageInfo = body.getPageInfo();
	}
}
