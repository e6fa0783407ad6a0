/*
 * Shows a paged list of hotels found either around a longitude/latitude pair or within a city.
 * loadFirstPage sends the first request, each successful response appends to hotels and replaces
 * pageInfo, and the adapter asks for the next page when its last data row is drawn. The loading
 * flag is set while a request is in flight and cleared on success and on failure. The failure view
 * appears only while nothing has loaded, and its retry requests page one again.
 */
package com.qualerel.train.scenery.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyHotel.GetHotelListByLonlatReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelListByLonlatResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.util.AppConfig;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class HotelListView extends RelativeLayout {

	MyBaseActivity activity;

	private PageInfo pageInfo;
	public ArrayList<HotelListItemObject> hotels = new ArrayList<HotelListItemObject>();
	private HotelListAdapter adapter;
	/**
	 * True from requestHotelPage until the response or error arrives; the adapter checks it to
	 * avoid overlapping page requests.
	 */
	boolean loading;
	DecimalFormat distanceFormat;
	RetryCallback retryListener;
	AdapterView.OnItemClickListener itemClickListener;
	private boolean firstLoad;
	private ProgressBar progressBar;
	FailureView failureView;
	private ListView listView;
	private LinearLayout footerView;
	private boolean hasCoordinates;
	private String longitude;
	private String latitude;

	boolean imageLoadEnabled;

	private String cityId;

	public HotelListView(MyBaseActivity activity, String... params) {
		super(activity);
		adapter = new HotelListAdapter(this);
		loading = false;
		distanceFormat = new DecimalFormat("0.0");
		retryListener = new RetryListener(this);
		itemClickListener = new HotelItemClickListener(this);
		firstLoad = true;
		this.activity = activity;
		// Two or more params are read as longitude then latitude; otherwise params[0] is a city
		// id, so at least one value must be passed.
		if (params.length > 1) {
			hasCoordinates = true;
			longitude = params[0];
			latitude = params[1];
		} else {
			hasCoordinates = false;
			cityId = params[0];
		}

		activity.layoutInflater.inflate(R.layout.fragment_scenery_list_other,
				this);

		progressBar = ((ProgressBar) findViewById(R.id.progressBar));
		failureView = ((FailureView) findViewById(R.id.failureView));
		failureView.setOnRebornListener(retryListener);
		listView = ((ListView) findViewById(R.id.listView));
		listView.setOnItemClickListener(itemClickListener);

		footerView = ((LinearLayout) activity.layoutInflater.inflate(
				R.layout.loading_more_bottom, null));
		// The footer adds one row after the data, which isLastItem accounts for.
		listView.addFooterView(footerView);
		listView.setFooterDividersEnabled(false);
		listView.setAdapter(adapter);

		listView.setVisibility(View.GONE);

		imageLoadEnabled = NetworkUtils.shouldLoadImages((Context) activity);
	}

	void handleHotelList(Object obj) {
		loading = false;

		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		ResponseTObject resp = (ResponseTObject) obj;
		GetHotelListByLonlatResBody body = (GetHotelListByLonlatResBody) resp
				.getResBodyTObject();
		// Pages are appended, so hotels holds every page loaded so far; pageInfo is updated from
		// the same body after the adapter is notified.
		hotels.addAll(body.getHotelList());
		adapter.notifyDataSetChanged();
		pageInfo = body.getPageInfo();
	}

	void requestHotelPage(String pageIndex) {
		loading = true;
		GetHotelListByLonlatReqBody reqBody = new GetHotelListByLonlatReqBody();
		reqBody.setPageSize("20");
		reqBody.setPage(pageIndex);
		reqBody.setFullRoom("0");
		if (hasCoordinates) {
			reqBody.setLatitude(latitude);
			reqBody.setLongitude(longitude);
			reqBody.setCtype("12");
		} else {
			reqBody.setCityId(cityId);
			reqBody.setCtype("1");
			reqBody.setSortType("4");
		}
		Type responseType = new HotelListResponseType(this).getType();
		activity.TCRequest(AppConfig.hotelApiTable[1], reqBody, responseType,
				new HotelListCallback(this));
	}

	boolean isLastItem(int position) {
		// listView.getCount() includes the footer, so the last data row is at count minus 2, e.g.
		// 20 hotels plus the footer give 21 and position 19.
		return position == listView.getCount() - 2;
	}

	final boolean hasMorePages() {
		try {
			// More pages exist while the total page count exceeds the current page, e.g. total 3
			// and page 2 returns true; on the last page the footer spinner is hidden and its text
			// cleared, while unparsable values just return false.
			if (Integer.valueOf(pageInfo.getTotalPage()).intValue() > Integer
					.valueOf(pageInfo.getPage()).intValue())
				return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
		((ProgressBar) footerView.findViewById(R.id.progressBar))
				.setVisibility(View.GONE);
		((TextView) footerView.findViewById(R.id.loadingText)).setText("");
		return false;
	}

	final String getNextPage() {
		// The next page is the current page plus one, e.g. 2 becomes 3.
		return String
				.valueOf(1 + Integer.valueOf(pageInfo.getPage()).intValue());
	}

	public void loadFirstPage() {
		// Only the first call sends a request, so repeated calls do not ask for page one twice.
		if (firstLoad) {
			firstLoad = false;
			requestHotelPage("1");
		}
	}

	protected void onRequestFailed(ResponseHeaderObject rhe) {
		loading = false;
		// A failure after at least one page has loaded leaves the list as is; with loading
		// cleared, drawing the last row again retries the next page.
		if (hotels.size() < 1) {
			listView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			failureView.setVisibility(View.VISIBLE);
			failureView.showError(rhe);
		}
	}
}
