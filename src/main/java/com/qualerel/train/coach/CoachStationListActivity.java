/*
 * Lists a city's coach stations and ticket offices on two tabs, each with its own search field and
 * cached result list. onCreate reads the city from the intent and builds the views and search bar,
 * then opens the station tab. Switching tabs reuses the cached list, or requests it when the list
 * is empty. Responses come back through setData and setErrData, which match the code against the
 * AppConfig.coachApiTable row the request used. A long press on a row builds a text summary into
 * selectedMessage, then offers copy or share in a dialog.
 */
package com.qualerel.train.coach;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Coach.CoachGetStationsReqBody;
import com.qualerel.entity.Coach.CoachGetStationsResBody;
import com.qualerel.entity.Coach.CoachGetTicketOfficesReqBody;
import com.qualerel.entity.Coach.CoachGetTicketOfficesResBody;
import com.qualerel.entity.Coach.CoachStationObject;
import com.qualerel.entity.Coach.CoachTicketOfficeObject;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 车站查询结果列表页
 *
 */
public class CoachStationListActivity extends MyBaseActivity implements OnClickListener {

	/**
	 * Created lazily on the first error, then reused for every later error on either tab.
	 */
	private LoadStateHelper errHelper;
	private RelativeLayout errLayout;
	private ListView stationList;
	private ListView ticketOfficeList;
	private TextView stationTab;
	private TextView ticketOfficeTab;
	/**
	 * Tab ids stored in tab; tab stays 0, matching neither, until switchTab first runs in
	 * onCreate.
	 */
	private final int TAB_TICKETOFFICE = 1;
	private final int TAB_STATION = 2;
	private CoachStationAdapter stationAdapter;
	ShareHelper mShareHelper;
	/**
	 * Replaced by the response's list in setData and cleared in showErrorView; an empty list makes
	 * switchTab request that tab again instead of showing the cached rows.
	 */
	private ArrayList<CoachStationObject> stations = new ArrayList<CoachStationObject>();
	private ArrayList<CoachTicketOfficeObject> tickets = new ArrayList<CoachTicketOfficeObject>();
	private final String bizCode = "7";
	private String cityName;
	int tab;
	private final int MODE_STATION = 0;
	private final int MODE_TICKETOFFICE = 1;
	private TicketOfficeAdapter ticketOfficeAdapter;
	TextView searchStationBtn;
	/**
	 * Only the field of the current tab is visible; both share the single searchStationBtn.
	 */
	EditText etSearchStation,
	etSearchTicket;
	private ImageView backBtn;

	/**
	 * Retry for the error page: repeats the current tab's request with whatever is typed in that
	 * tab's field.
	 */
	private OnClickListener errClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (tab == TAB_STATION) {
				requestStations(etSearchStation.getText().toString());
			} else {
				requestTicketOffices(etSearchTicket.getText().toString());
			}
		}
	};
	
	
	/**
	 * 搜索栏
	 */
	private void initSearchBar() {
		// The inflated bar replaces the action bar view, so the back arrow here must call finish
		// itself.
		View v = layoutInflater.inflate(R.layout.coach_search_view, null);
		etSearchStation = (EditText)v.findViewById(R.id.et_coach_search);
		etSearchTicket = (EditText)v.findViewById(R.id.et_ticket_search);
		searchStationBtn = (TextView)v.findViewById(R.id.tv_search_station);
		searchStationBtn.setOnClickListener(this);
		// Hidden until the current tab's field has text; the watcher and switchTab keep it in
		// step.
		searchStationBtn.setVisibility(View.GONE);
		// One watcher serves both fields, so it checks the field of the current tab, not the
		// edited one.
		etSearchStation.addTextChangedListener(searchTextWatcher);
		etSearchTicket.addTextChangedListener(searchTextWatcher);
		backBtn = (ImageView)v.findViewById(R.id.actionbar_back);
		backBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.getmActionBar().setCustomView(v);
	}
	
	/**
	 * 搜索栏输入监听
	 */
	private TextWatcher searchTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Example: on the ticket office tab with an empty office field, the button hides even
			// if the station field still holds text.
			if (tab == TAB_TICKETOFFICE) {
				if (TextUtils.isEmpty(etSearchTicket.getText().toString())) {
					searchStationBtn.setVisibility(View.GONE);
				} else {
					searchStationBtn.setVisibility(View.VISIBLE);
				}
			} else {
				if (TextUtils.isEmpty(etSearchStation.getText().toString())) {
					searchStationBtn.setVisibility(View.GONE);
				} else {
					searchStationBtn.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	private void initialize() {
		// getStringExtra returns null when the extra is absent, and that null is then sent as the
		// request city and shown in error texts.
		cityName = this.getIntent().getStringExtra("cityName");
	}

	/**
	 * 切换标签页间的切换
	 * 
	 * @param toTab
	 */
	private void switchTab(int toTab) {
		// The chosen tab gets white text and a pressed background; the other gets dark text and
		// its background cleared with resource 0.
		int normalColor = getResources().getColor(R.color.c_tcolor_dark);
		int pressColor = getResources().getColor(R.color.white);
		if (toTab == TAB_TICKETOFFICE) {
			tab = TAB_TICKETOFFICE;
			ticketOfficeTab.setTextColor(pressColor);
			stationTab.setTextColor(normalColor);
			ticketOfficeTab
					.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
			stationTab.setBackgroundResource(0);
			etSearchStation.setVisibility(View.GONE);
			etSearchTicket.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(etSearchTicket.getText().toString())) {
				searchStationBtn.setVisibility(View.VISIBLE);
			} else {
				searchStationBtn.setVisibility(View.GONE);
			}
			// The error page is hidden on every switch; a failing request shows it again through
			// setErrData.
			errLayout.setVisibility(View.GONE);
			stationList.setVisibility(View.GONE);
			// Cached rows are shown with no request. Example: going back to stations after they
			// loaded only makes stationList visible again.
			if (tickets == null || tickets.size() <= 0) {
				requestTicketOffices(etSearchTicket.getText().toString());
			} else {
				ticketOfficeList.setVisibility(View.VISIBLE);
			}
		} else if (toTab == TAB_STATION) {
			tab = TAB_STATION;
			stationTab.setTextColor(pressColor);
			ticketOfficeTab.setTextColor(normalColor);
			stationTab
					.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
			etSearchStation.setVisibility(View.VISIBLE);
			etSearchTicket.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(etSearchStation.getText().toString())) {
				searchStationBtn.setVisibility(View.VISIBLE);
			} else {
				searchStationBtn.setVisibility(View.GONE);
			}
			ticketOfficeTab.setBackgroundResource(0);
			errLayout.setVisibility(View.GONE);
			ticketOfficeList.setVisibility(View.GONE);
			// Empty station text sends no name filter, so the whole city's station list is
			// requested.
			if (stations == null || stations.size() <= 0) {
				requestStations(etSearchStation.getText().toString());
			} else {
				stationList.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Shows the error page for the current tab and clears that tab's list, so the next switch to
	 * it fetches again.
	 */
	private void showErrorView(ResponseHeaderObject header, String tipText) {
		if (errHelper == null)
			errHelper = new LoadStateHelper(errLayout, this);

		if (tab == TAB_STATION) {
			stationList.setVisibility(View.GONE);
			stations.clear();
		} else {
			ticketOfficeList.setVisibility(View.GONE);
			tickets.clear();
		}

		errLayout.setVisibility(View.VISIBLE);
		errHelper.showResult(header, tipText);
		// A null or non-numeric response type falls into the catch and leaves 0.
		int type = 0;
		try {
			type = Integer.valueOf(header.getRspType());
		} catch (Exception e) {

		}
		// Only response type 55 wires the refresh button to retry the current tab; other types
		// leave its listener as the helper set it.
		if(type == 55) {
			errHelper.refreshNetButton.setOnClickListener(errClickListener);
		}
		
		// The retry button is hidden for every error type.
		errHelper.retryButton.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are found before switchTab and initSearchBar use them, and cityName is read before
		// it becomes the title and the request city.
		AppUtils.logEventType0(this, 1056, null);
		setContentView(R.layout.coach_station_list_layout);
		mShareHelper = new ShareHelper(this);
		mShareHelper.initShare();
		initViews();
		initialize();
		setActionBarTitle(cityName);
		// Null sends a request with only the city set; the search bar is built afterwards because
		// switchTab reads its fields.
		requestStations(null);
		this.initSearchBar();
		switchTab(TAB_STATION);
	}

	void requestTicketOffices(String keyword) {
		CoachGetTicketOfficesReqBody body = new CoachGetTicketOfficesReqBody();
		body.setCity(cityName);
		// An empty or null keyword leaves the name unset, which asks for every office in the city.
		if (!TextUtils.isEmpty(keyword)) {
			body.setTioName(keyword);
		}

		// The token gives Gson the full generic response type, so setData can cast json to
		// ResponseTObject<CoachGetTicketOfficesResBody>.
		Type type = new TicketOfficesResponseType(this).getType();
		// Row 3 of coachApiTable; setData and setErrData pick this response by comparing the code
		// with element [3][0].
		getData(AppConfig.coachApiTable[3], body, type, R.string.coach_searching_ticket_offices,
				RequestMode.SHOW_DIALOG);
	}

	/**
	 * Row 2 of coachApiTable, matched in setData and setErrData by element [2][0].
	 */
	final void requestStations(String namePart) {
		CoachGetStationsReqBody body = new CoachGetStationsReqBody();
		body.setCity(cityName);
		if (!TextUtils.isEmpty(namePart)) {
			body.setStnName(namePart);
		}
		Type type = new StationsResponseType(this).getType();
		getData(AppConfig.coachApiTable[2], body, type, R.string.coach_searching_stations,
				RequestMode.SHOW_DIALOG);
	}

	private void initViews() {
		stationList = (ListView) findViewById(R.id.lv_coach_station);
		ticketOfficeList = (ListView) findViewById(R.id.lv_ticket_station);
		stationTab = (TextView) findViewById(R.id.tv_coach_station);
		ticketOfficeTab = (TextView) findViewById(R.id.tv_ticket_station);
		errLayout = (RelativeLayout) findViewById(R.id.rl_err);
		stationTab.setOnClickListener(this);
		ticketOfficeTab.setOnClickListener(this);
		this.stationList.setOnItemLongClickListener(itemLongClickListener);
		this.ticketOfficeList.setOnItemLongClickListener(itemLongClickListener);
	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
		
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes the current tab's list, which getMsg reads; the text is stored
			// before the dialog opens so its listener can read it.
			selectedMessage = getMsg(position);
			final String[] items = {"复制", "分享"};
			new AlertDialog.Builder(CoachStationListActivity.this).setTitle("更多").setItems(items, moreDialogListener).create().show();
			return false;
		}
	};
	
	/**
	 * Runs when a dialog item is picked, after selectedMessage has been filled for the pressed
	 * row.
	 */
	DialogInterface.OnClickListener moreDialogListener = new ActionDialogListener(this);
	
	/**
	 * 复制相关：拼装字符串
	 */
	String selectedMessage;
	
	final void copyToClipboard(String str) {
		// Before Honeycomb the text clipboard service is used; later versions store a plain
		// ClipData labelled "content". Both show the same toast.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager copy = (ClipboardManager) this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);  
			copy.setText(str);
			ToastUtil.show("复制成功", this.mContext);
		} else {
			android.content.ClipboardManager copy = (android.content.ClipboardManager) this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);   
			ClipData clip = ClipData.newPlainText("content", str);  
			copy.setPrimaryClip(clip);
			ToastUtil.show("复制成功", this.mContext);
		}
	}

	/**
	 * Example for a station with contact 123 and address A: "Name\n联系电话:123\n详细地址:A". Empty
	 * contact or address lines are skipped, and with no address the text ends in a newline.
	 */
	public String getMsg(int index) {
		StringBuffer sb = new StringBuffer();
		if (tab == TAB_STATION) {
			CoachStationObject station = stations.get(index);
			sb.append(station.getStnName() + "\n");
			if(!TextUtils.isEmpty(station.getContact())) {
				sb.append("联系电话:"+station.getContact()+"\n");
			}
			if(!TextUtils.isEmpty(station.getStnAddress())) {
				sb.append("详细地址:"+station.getStnAddress());
			}
		} else {
			CoachTicketOfficeObject ticket = tickets.get(index);
			sb.append(ticket.getTioName()+"\n");
			if(!TextUtils.isEmpty(ticket.getContact())) {
				sb.append("联系电话:"+ticket.getContact()+"\n");
			}
			if(!TextUtils.isEmpty(ticket.getTioAddress())) {
				sb.append("详细地址:"+ticket.getTioAddress());
			}
			
		}
		return sb.toString();
	}

	@Override
	public void onClick(View v) {
		// Pressing the tab already shown does nothing, so no needless request is sent.
		if (v.getId() == stationTab.getId()) {
			if (tab != TAB_STATION)
				switchTab(TAB_STATION);
		} else if (v.getId() == ticketOfficeTab.getId()) {
			if (tab != TAB_TICKETOFFICE)
				switchTab(TAB_TICKETOFFICE);
		} else if (v.getId() == this.searchStationBtn.getId()) {
			// The search button sends the current tab's typed text as a name filter.
			if (tab == TAB_STATION) {
				this.requestStations(this.etSearchStation.getText().toString());
			} else {
				this.requestTicketOffices(this.etSearchTicket.getText().toString());
			}
		}

	}

	@Override
	public void setData(Object json, String rspCode) {
		// A null response is ignored. The list reference is replaced, and the adapter is created
		// once and then gets the new list directly.
		super.setData(json, rspCode);
		if (AppConfig.coachApiTable[2][0].equals(rspCode)) {
			ResponseTObject<CoachGetStationsResBody> obj = (ResponseTObject<CoachGetStationsResBody>)json;
			if (obj != null) {
				CoachGetStationsResBody body = obj.getResBodyTObject();
				stations = body.getStationsList();
				if (stationAdapter == null) {
					stationAdapter = new CoachStationAdapter(this);
					stationList.setAdapter(stationAdapter);
				}
				// Adapter and activity share one list object, so getMsg indexes exactly the rows
				// shown.
				stationAdapter.stations = stations;
				stationAdapter.notifyDataSetChanged();
				stationList.setVisibility(View.VISIBLE);
				errLayout.setVisibility(View.GONE);
			}
		} else if (AppConfig.coachApiTable[3][0].equals(rspCode)) {
			ResponseTObject<CoachGetTicketOfficesResBody> obj = (ResponseTObject<CoachGetTicketOfficesResBody>)json;
			if (obj != null) {
				CoachGetTicketOfficesResBody body = obj.getResBodyTObject();
				tickets = body.getTicketOfficeList();
				if (ticketOfficeAdapter == null) {
					ticketOfficeAdapter = new TicketOfficeAdapter(this);
					ticketOfficeList.setAdapter(ticketOfficeAdapter);
				}
				ticketOfficeAdapter.offices = tickets;
				ticketOfficeAdapter.notifyDataSetChanged();
				ticketOfficeList.setVisibility(View.VISIBLE);
				errLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject headerObj, String url) {
		super.setErrData(headerObj, url);
		// The url is matched against the same table rows as in setData; the message names the
		// city.
		if (AppConfig.coachApiTable[2][0].equals(url)) {
			showErrorView(headerObj, "抱歉,暂无" + cityName+"的车站信息");
		} else if (AppConfig.coachApiTable[3][0].equals(url)) {
			showErrorView(headerObj, "抱歉,暂无" + cityName+"的售票点信息");
		}
	}
	
}
