/*
 * Shows a train schedule search between two cities, with a slide-out filter menu and sort tabs,
 * and switches to a list of two-train transfer plans when the server reports there is no direct
 * service. Requests go through the base class's getData/getDataNoDialog, and results come back
 * through setData (first page), setDataMore (later pages) and the two error callbacks. The shared
 * request body, sort fields, filter selection and item list are mutated by the tabs, menu and
 * filter callbacks before each request is sent. A page URL returned with each schedule response is
 * fetched on a background thread, guarded by a single in-flight flag.
 */
package com.qualerel.train.train;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.GetTrainScheduleBySrcDestReqBody;
import com.qualerel.entity.ReqBody.UpdateTrainInfoReqBody;
import com.qualerel.entity.ResBody.GetTrainScheduleBySrcDestResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainCZSortObject;
import com.qualerel.entity.Train.TrainZZListObject;
import com.qualerel.entity.Train.ZZItemObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseSlideMenuActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.SelectionGroup;
import com.qualerel.train.model.TrainDetailParams;
import com.qualerel.train.model.TransferRoute;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.helper.HttpsHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Activity that owns all query state for the list screen; it also implements TrainFilterView so
 * the filter fragment can read and replace the current SelectionGroup and ask for a filtered
 * reload.
 */
@SuppressWarnings("unchecked")
public class TrainZZListActivity extends MyBaseSlideMenuActivity<Object, Object> implements
		View.OnClickListener, TrainFilterView {
	/**
	 * Filled from the "data" intent extra in onCreate; its departure and arrival cities build
	 * every request, and its getTransferCity value is what gets sent as the query date.
	 */
	TransferRoute queryData; // 需要查询的中转方式
	/**
	 * Replaced wholesale by setData, appended to by setDataMore, cleared on a city swap, and set
	 * to null before a filtered reload.
	 */
	ArrayList<ZZItemObject> zzItems;// 中转方式列表
	PullToRefreshListView listView;
	private ZZListAdapter adapter;
	/** 显示中转方案 */
	LinearLayout listContainer;
	/** 按钮条 */
	LinearLayout buttonBar;
	/** 上面条 */
	RelativeLayout topLayout;
	/**
	 * Rebuilt from the response's sort objects each time a type "0" first page arrives.
	 */
	private ArrayList<String> sortValues = new ArrayList<String>();

	private TextView lineText, totalText, dateText;

	Menu optionsMenu;
	/**
	 * Both page fields are parsed from each type "0" response; page is sent unchanged by
	 * requestNextPage.
	 */
	int totalPage;// 页数
	int page;
	/**
	 * One of "fromtime", "totime" or "totalmin", set by applySort and copied into every request.
	 */
	String orderType = "fromtime";// 排序值
	/**
	 * Kept as the text "true" or "false" because the request body takes a string.
	 */
	private String reverse = "false";
	private int totalCount;// 总数
	private Button againButton;// 打开筛选菜单
	private RelativeLayout errorLayout;
	/** 用以控制上面条件框显示 */
	LinearLayout tipLayout;
	/** 展现错误界面帮助类 */
	private LoadStateHelper errorView;
	/**
	 * Reused by requestTrainList and requestFilteredList, so filter fields set by a filtered
	 * request stay in place for later plain requests; onCreate seeds its sort type and query date.
	 */
	GetTrainScheduleBySrcDestReqBody reqBody = new GetTrainScheduleBySrcDestReqBody();
	public SelectionGroup filterData = new SelectionGroup();
	/**
	 * The four tab arrays are parallel and indexed 0 to 3; index 2 opens the filter menu and has
	 * no sort arrow cycle.
	 */
	private LinearLayout[] tabLayouts = new LinearLayout[4];
	private TextView[] tabTexts = new TextView[4];
	private ImageView[] tabArrows = new ImageView[4];
	int tabLayoutIds[] = { R.id.train_list_ll_01, R.id.train_list_ll_02,
			R.id.train_list_ll_03, R.id.train_list_ll_04 };
	private int[] tabTextIds = { R.id.train_list_tv_01, R.id.train_list_tv_02,
			R.id.train_list_tv_03, R.id.train_list_tv_04 };
	private int[] tabArrowIds = { R.id.train_list_img_01,
			R.id.train_list_img_02, R.id.train_list_img_03,
			R.id.train_list_img_04 };
	/**
	 * Set before the page-loading thread starts so loadTrainUrl will not start a second one while
	 * it is true.
	 */
	boolean requesting = false;
	/**
	 * Read from the "isFromZZSearch" extra; only gates the event logging calls.
	 */
	private boolean fromZZSearch = false;
	/**
	 * Set by the time tabs so the next requestTrainList shows the sort loading message; that
	 * method clears it after use.
	 */
	boolean sortPending = false;

	/**
	 * @Description: 通过HTTP读取链接对应的页面内容 @param url
	 *         存放页面url @return String
	 */
	private String readUrlContent(String url) throws IOException {
		// Stays empty unless the server answers HTTP 200, so any other status gives the caller "".
		// Only the connect timeout is set; reads have none, and the whole body is decoded as
		// UTF-8.
		String content = ""; // 中转方式所在页面对应内容
		URL cont = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) cont.openConnection();
		// 连接超时，5秒
		conn.setConnectTimeout(5 * 1000);
		// 连接
		conn.connect();
		// 请求成功
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			// 获得输入流
			InputStream inputStream = conn.getInputStream();
			// 获得页面内容
			byte[] data = readStream(inputStream);
			content = new String(data, "UTF-8");

		}
		conn.disconnect();
		return content;
	}

	private void readIntentExtras() {
		queryData = (TransferRoute) getIntent().getSerializableExtra("data");
		fromZZSearch = getIntent().getBooleanExtra("isFromZZSearch", false);
	}

	/**
	 * @Title: loadTrainUrl @Description: 根据url请求获得对应页面的内容 @param @param trainUrl
	 *         存放中转页面url @return void
	 */
	private void loadTrainUrl(String trainUrl, String date) {

		// An empty URL, or a load already in flight, makes this a no-op, so each response starts
		// at most one background fetch.
		if (TextUtils.isEmpty(trainUrl) || requesting) {
			return;
		}

		requesting = true;
		// 开启另一个线程，请求页面内容
		new Thread(new ZZHtmlLoadRunnable(this, trainUrl, date)).start();

	}

	/**
	 * @Description: 根据获得的中转方式进行中转页面的展示
	 */
	@SuppressWarnings("deprecation")
	void renderTransfers(ArrayList<ZZItemObject> zzList) {

		// Plan number, starting at 1; the first plan is shown expanded with a down arrow and the
		// rest start collapsed.
		int i = 0;
		for (ZZItemObject zzItem : zzList) {
			i++;
			RelativeLayout headerLayout = (RelativeLayout) layoutInflater.inflate(
					R.layout.train_zz_transit_list_header, null);

			RelativeLayout firstLegLayout = (RelativeLayout) layoutInflater.inflate(
					R.layout.train_zz_transit_list_item, null);

			TextView firstTrainNo = (TextView) firstLegLayout
					.findViewById(R.id.trainNo);
			TextView firstStartPlace = (TextView) firstLegLayout
					.findViewById(R.id.startPlace);
			TextView firstEndPlace = (TextView) firstLegLayout
					.findViewById(R.id.endPlace);
			TextView firstStartTime = (TextView) firstLegLayout
					.findViewById(R.id.startTime);
			TextView firstEndTime = (TextView) firstLegLayout
					.findViewById(R.id.endTime);
			TextView firstPrice = (TextView) firstLegLayout.findViewById(R.id.price);
			ImageView img_shuzi;
			img_shuzi = (ImageView) firstLegLayout.findViewById(R.id.img_shuzi);
			img_shuzi.setImageResource(R.drawable.icon_1);

			String fNo = zzItem.getFno();
			String fStartPlace = zzItem.getfFromPlace();
			String fStartTime = zzItem.getfBeginPlace();
			String fEndPlace = zzItem.getPlace();
			String fFromTime = zzItem.getfFromTime();
			String fToTime = zzItem.getfToTime();
			String fBothTime = zzItem.getfBothTime();
			String fPrice = zzItem.getfPrice();
			String fEndTime = zzItem.getfEndPlace();

			// The price text is split on spaces and the count is capped at 2, so only j = 1 runs
			// and takes the odd branch: "A 120" becomes "A : ¥120" and any further tokens are
			// dropped. A null price makes split throw; the exception is printed and the raw value
			// is kept.
			try {
				String[] prices = fPrice.split(" ");
				fPrice = prices[0];
				int count = prices.length;
				if (count > 2) {
					count = 2;
				}

				for (int j = 1; j < count; j++) {
					if ((j + 2) % 2 == 0) {
						fPrice = fPrice + "\n" + prices[j];
					} else {
						fPrice = fPrice + " : ¥" + prices[j];
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			firstTrainNo.setText(fNo + "　　" + fBothTime);
			firstStartPlace.setText(fStartPlace);
			firstEndPlace.setText(fEndPlace);
			firstStartTime.setText(fFromTime);
			firstEndTime.setText(fToTime);
			firstPrice.setText(fPrice);

			RelativeLayout secondLegLayout = (RelativeLayout) layoutInflater.inflate(
					R.layout.train_zz_transit_list_item, null);

			TextView secondTrainNo = (TextView) secondLegLayout
					.findViewById(R.id.trainNo);
			TextView secondStartPlace = (TextView) secondLegLayout
					.findViewById(R.id.startPlace);
			TextView secondEndPlace = (TextView) secondLegLayout
					.findViewById(R.id.endPlace);
			TextView secondStartTime = (TextView) secondLegLayout
					.findViewById(R.id.startTime);
			TextView secondEndTime = (TextView) secondLegLayout
					.findViewById(R.id.endTime);
			TextView secondPrice = (TextView) secondLegLayout.findViewById(R.id.price);

			img_shuzi = (ImageView) secondLegLayout.findViewById(R.id.img_shuzi);
			img_shuzi.setImageResource(R.drawable.icon_2);

			String tNo = zzItem.getTno();
			String tStartPlace = zzItem.gettToPlace();
			String tStartTime = zzItem.gettFromTime();
			String tEndTime = zzItem.gettToTime();
			String tBothTime = zzItem.gettBothTime();
			String tPrice = zzItem.gettPrice();
			String tEndPlace = zzItem.gettBeginPlace();

			String tEndTime2 = zzItem.gettEndPlace();
			// Same price formatting as the first leg, applied to the second leg's price.
			try {
				String[] prices = tPrice.split(" ");
				tPrice = prices[0];
				int count = prices.length;
				if (count > 2) {
					count = 2;
				}

				for (int j = 1; j < count; j++) {
					if ((j + 2) % 2 == 0) {
						tPrice = tPrice + "\n" + prices[j];
					} else {
						tPrice = tPrice + " : ¥" + prices[j];
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The second leg is drawn from the first leg's end station, the middle stop in the
			// header text, to the value from gettToPlace.
			secondTrainNo.setText(tNo + "　　" + tBothTime);
			secondStartPlace.setText(fEndPlace);
			secondEndPlace.setText(tStartPlace);
			secondStartTime.setText(tStartTime);
			secondEndTime.setText(tEndTime);
			secondPrice.setText(tPrice);
			TextView fangan = (TextView) headerLayout.findViewById(R.id.tv_fangan);
			TextView time = (TextView) headerLayout.findViewById(R.id.tv_time);
			TextView place = (TextView) headerLayout.findViewById(R.id.tv_place);
			ImageView arrow = (ImageView) headerLayout.findViewById(R.id.img_arrow);

			if (i == 1) {
				arrow.setImageResource(R.drawable.icon_arrow_new_down);
			}
			fangan.setText("方案" + i);
			place.setText(fStartPlace + "-" + fEndPlace + "-" + tStartPlace);

			// Both durations must read "H小时M分", "H小时" or "M分". "分" is stripped, then the text is split on
			// "小时". Any other form makes parseInt or the array index throw, and the exception is
			// not caught here.
			String[] fTimes = new String[2];
			String[] tTimes = new String[2];
			fBothTime = fBothTime.replace("分", "");
			tBothTime = tBothTime.replace("分", "");
			int fHour = 0;
			int fMin = 0;
			int tHour = 0;
			int tMin = 0;
			if (fBothTime.indexOf("小时") != -1) {
				fTimes = fBothTime.split("小时");
				fHour = Integer.parseInt(fTimes[0]);
				fMin = fTimes.length > 1 ? Integer.parseInt(fTimes[1]) : 0;
			} else {
				fHour = 0;
				fMin = Integer.parseInt(fBothTime);
			}

			if (tBothTime.indexOf("小时") != -1) {
				tTimes = tBothTime.split("小时");
				tHour = Integer.parseInt(tTimes[0]);
				tMin = tTimes.length > 1 ? Integer.parseInt(tTimes[1]) : 0;
			} else {
				tHour = 0;
				tMin = Integer.parseInt(tBothTime);
			}

			// Minutes from each leg are below 60, so their sum is below 120 and one carry is
			// enough: "2小时30" plus "1小时45" gives 3 hours and 75 minutes, then 4 hours 15 minutes,
			// shown as "用时4小时15分".
			int hour = fHour + tHour;
			int min = fMin + tMin;
			String temp = "";

			if (min >= 60) {
				min = min - 60;
				hour = hour + 1;
			}

			// The "用时" prefix is added only when there are whole hours, so 0 hours 40 minutes
			// shows as "40分", and zero total shows an empty label.
			if (hour > 0) {
				temp = "用时" + hour + "小时";

			}
			if (min > 0) {
				temp = temp + min + "分";
			}

			time.setText(temp);

			// Header and both leg rows are appended after any views already in listContainer;
			// nothing here removes earlier ones.
			listContainer.addView(headerLayout);
			listContainer.addView(firstLegLayout);
			listContainer.addView(secondLegLayout);

			// Both leg rows share one Intent and one Bundle holding the two legs as "data1" and
			// "data2", each with a stop count of 2 and the route's getTransferCity value as the
			// query date.
			Intent intent = new Intent(TrainZZListActivity.this,
					TrainDetailActivity.class);

			Bundle b = new Bundle();
			TrainDetailParams data1 = new TrainDetailParams();
			data1.setTrainNo(fNo);
			data1.setStopCount(2);
			data1.setFromStation(fStartPlace);
			data1.setToStation(fEndPlace);
			data1.setDepartTime(fStartTime);
			data1.setArriveTime(fEndTime);
			data1.setQueryDate(queryData.getTransferCity());

			TrainDetailParams data2 = new TrainDetailParams();
			data2.setTrainNo(tNo);
			data2.setStopCount(2);
			data2.setFromStation(fEndPlace);
			data2.setToStation(tStartPlace);
			data2.setDepartTime(tEndPlace);
			data2.setArriveTime(tEndTime2);
			data2.setQueryDate(queryData.getTransferCity());
			b.putSerializable("data1", data1);
			b.putSerializable("data2", data2);
			firstLegLayout.setOnClickListener(new ZZSelectFirstClickListener(this, b, intent));
			secondLegLayout.setOnClickListener(new ZZSelectSecondClickListener(this, b,
					intent));
			firstLegLayout.setVisibility(View.GONE);
			secondLegLayout.setVisibility(View.GONE);

			// Tapping a header hands both leg rows and the arrow to ZZExpandToggleListener to show
			// or hide them.
			headerLayout.setOnClickListener(new ZZExpandToggleListener(this, firstLegLayout,
					arrow, secondLegLayout));
			if (i == 1) {
				firstLegLayout.setVisibility(View.VISIBLE);
				secondLegLayout.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * @Description: 控制侧滑菜单的显示/隐藏
	 */
	private void toggleMenu() {
		// Opens or closes the slide-out filter menu through the base activity.
		this.toggle();

	}

	/**
	 * Finds every view through contentFragment's activity, so it must run after that fragment is
	 * attached; the adapter is also created here, so the filter callbacks that call
	 * notifyDataSetChanged depend on this having run. Each tab's tag starts as "", the unsorted
	 * state read by setButtonIsSelector.
	 */
	protected void initUI() {

		errorLayout = (RelativeLayout) contentFragment.getActivity()
				.findViewById(R.id.rl_err);

		for (int i = 0; i < tabLayoutIds.length; i++) {
			tabLayouts[i] = (LinearLayout) contentFragment
					.getActivity().findViewById(
							tabLayoutIds[i]);
			tabTexts[i] = (TextView) contentFragment.getActivity()
					.findViewById(tabTextIds[i]);
			tabLayouts[i].setOnClickListener(this);
			tabLayouts[i].setTag("");
			tabArrows[i] = (ImageView) contentFragment.getActivity()
					.findViewById(tabArrowIds[i]);

		}

		lineText = (TextView) contentFragment
				.getActivity().findViewById(R.id.tv_line);
		totalText = (TextView) contentFragment
				.getActivity().findViewById(R.id.tv_total);
		dateText = (TextView) contentFragment
				.getActivity().findViewById(R.id.tv_date);

		listView = (PullToRefreshListView) contentFragment.getActivity()
				.findViewById(R.id.lv_train);
		listView.setMode(4);
		listContainer = (LinearLayout) contentFragment.getActivity()
				.findViewById(R.id.ll_list);
		buttonBar = (LinearLayout) contentFragment.getActivity().findViewById(
				R.id.button_bar);
		topLayout = (RelativeLayout) contentFragment.getActivity()
				.findViewById(R.id.top);
		// 用以控制上面条件框显示
		tipLayout = (LinearLayout) contentFragment.getActivity().findViewById(
				R.id.ll_tishi);
		// 打开筛选菜单的按钮
		againButton = (Button) contentFragment.getActivity().findViewById(
				R.id.tv_again);
		againButton.setOnClickListener(this);
		listView.setOnRefreshListener(new ZZListRefreshListener(this));

		adapter = new ZZListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ZZItemClickListener(this));

	}

	/**
	 * A result of 1234 carrying a "filterData" extra replaces the filter, clears the list, redraws
	 * the header with the adapter's new count, and sends a filtered request; any other result is
	 * ignored.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == 1234) {
			if (data.getSerializableExtra("filterData") != null) {
				filterData = (SelectionGroup) data
						.getSerializableExtra("filterData");
				zzItems = null;
				adapter.notifyDataSetChanged();
				totalCount = adapter.getCount();// 总数
				lineText.setText(queryData.getDepartureCity() + " - "
						+ queryData.getArrivalCity());// 标题
				totalText.setText("共" + totalCount + "条车次信息");// 总数
				requestFilteredList();
			}
		}
	}

	/**
	 * The event is logged after the default back handling, and only when the screen was opened
	 * from a transfer search.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (fromZZSearch) {
			AppUtils.logEventType0(TrainZZListActivity.this,
					3138, null);
		}
	}

	/**
	 * The retry button re-sends the plain request, tabs 0, 1 and 3 go through setButtonIsSelector,
	 * which itself sends the sorted request, and tab 2 and the again button open the filter menu.
	 * Only tabs 0 and 1 set sortPending, so tab 3 gets the normal loading message.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View view) {
		if (errorView != null && view == errorView.retryButton) {
			requestTrainList();

		} else if (view == tabLayouts[0]) {
			if (fromZZSearch) {
				AppUtils.logEventType0(TrainZZListActivity.this,
						3134, null);
			}
			sortPending = true;
			setButtonIsSelector(0);
			listView.setCurrentBottomAutoRefreshAble(true);
		} else if (view == tabLayouts[1]) {
			if (fromZZSearch) {
				AppUtils.logEventType0(TrainZZListActivity.this,
						3135, null);
			}
			sortPending = true;
			setButtonIsSelector(1);
			listView.setCurrentBottomAutoRefreshAble(true);
		} else if (view == tabLayouts[2]) {
			if (fromZZSearch) {
				AppUtils.logEventType0(TrainZZListActivity.this,
						3136, null);
			}
			toggleMenu();
		} else if (view == tabLayouts[3]) {
			if (fromZZSearch) {
				AppUtils.logEventType0(TrainZZListActivity.this,
						3137, null);
			}
			setButtonIsSelector(3);
			listView.setCurrentBottomAutoRefreshAble(true);
		} else if (view == againButton) {
			toggleMenu();
		}
	}

	/**
	 * Filter menu fragment; created on a fresh start, and on recreation it is looked up again from
	 * the fragment manager.
	 */
	private BaseFragment menuFragment;
	/**
	 * Replaced with a new instance on every onCreate, including after recreation.
	 */
	private BaseFragment contentFragment;

	/**
	 * readIntentExtras must run before queryData is used below, and the "data" extra must be
	 * present. The route's transfer count seeds the request sort type and, for counts 1 and 2, the
	 * filter's caption and group-one indexes. For count 2 the caption and the request sort type
	 * list the same codes in different orders. No request is sent from here.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			// Initialize the menu fragment
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			menuFragment = new TrainFilterFragment(TrainZZListActivity.this);
			ft.replace(R.id.menu_frame, menuFragment);
			ft.commitAllowingStateLoss();
		} else {
			// Initialize out members with saved values
			menuFragment = (BaseFragment) getSupportFragmentManager()
					.findFragmentById(R.id.menu_frame);
		}
		contentFragment = new TrainZZListFragment(TrainZZListActivity.this);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, contentFragment).commitAllowingStateLoss();

		setActionBarTitle("车次列表");

		readIntentExtras();

		// 车次类型
		int transferType = queryData.getTransferCount();
		String sortTypes = "";
		if (transferType == 0) {
			sortTypes = "";
			reqBody.setSortType(sortTypes);
		} else if (transferType == 1) {
			sortTypes = "GD,D";
			filterData.setCaption(sortTypes);
			ArrayList<Integer> tempList = new ArrayList<Integer>();
			tempList.add(1);
			tempList.add(2);
			filterData.setGroupOneIndexes(tempList);
			sortTypes = "GD,D";
			reqBody.setSortType(sortTypes);
		} else if (transferType == 2) {
			sortTypes = "KT,KKS,KPK,KPM,KS,PK,PM,C";
			filterData.setCaption(sortTypes);
			ArrayList<Integer> tempList = new ArrayList<Integer>();
			tempList.add(3);
			tempList.add(4);
			filterData.setGroupOneIndexes(tempList);
			sortTypes = "KKS,KPK,KPM,KS,PK,PM,C,KT";
			reqBody.setSortType(sortTypes);
		}
		reqBody.setQueryDate(queryData.getTransferCity());

	}

	/**
	 * Keeps the menu so setDataMore can remove the swap item when switching to transfer plans.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_train_zz_list, menu);

		optionsMenu = menu;

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The swap item exchanges departure and arrival on the shared route, empties the current items
	 * and re-sends the plain request with the current sort.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_search_back: {
			// 交换出发城市与目的城市
			String temp = queryData.getDepartureCity();
			queryData.setDepartureCity(queryData.getArrivalCity());
			queryData.setArrivalCity(temp);
			if (zzItems != null) {
				zzItems.clear();
			}
			requestTrainList();
			break;
		}
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * A tapped tab other than 2 cycles its tag "" to "up" (reverse "false"), "up" to "down"
	 * (reverse "true"), and "down" back to "up", then sorts. Tapping tab 1 three times therefore
	 * sends false, true, false. Every other tab is deselected, recoloured, reset to "" and given
	 * the up arrow.
	 */
	@SuppressWarnings("deprecation")
	protected void setButtonIsSelector(int position) {
		for (int j = 0; j < tabLayouts.length; j++) {

			if (position == j) {

				if (j != 2) {
					if ("up".equals(tabLayouts[j].getTag())) {
						tabLayouts[j].setTag("down");
						if (j == 3) {
							tabArrows[j]
									.setImageResource(R.drawable.icon_listdownarrow);
						} else {
							tabArrows[j]
									.setImageResource(R.drawable.icon_listdownarrow);
						}
						applySort(position, "true");
					} else if ("down".equals(tabLayouts[j].getTag())
							|| "".equals(tabLayouts[j].getTag())) {
						tabLayouts[j].setTag("up");
						if (j == 3) {
							tabArrows[j]
									.setImageResource(R.drawable.icon_listuparrow);
						} else {
							tabArrows[j]
									.setImageResource(R.drawable.icon_listuparrow);
						}
						applySort(position, "false");
					}
				}

				tabLayouts[j].setSelected(true);
			} else {
				tabLayouts[j].setSelected(false);
				tabTexts[j].setTextColor(-12366246);
				tabLayouts[j].setTag("");
				if (j != 2) {
					if (j == 3) {
						tabArrows[j]
								.setImageResource(R.drawable.icon_listuparrow);
					} else {
						tabArrows[j]
								.setImageResource(R.drawable.icon_listuparrow);
					}
				}
			}
		}
	}

	/**
	 * Maps tab 0, 1 and 3 to an order field and sends the plain request; position 2 has no case,
	 * so it sends nothing.
	 */
	private void applySort(int position, String isReverse) {
		switch (position) {
		case 0: {
			orderType = "fromtime";
			reverse = isReverse;
			requestTrainList();
			listView.setCurrentBottomAutoRefreshAble(true);
			break;
		}
		case 1: {
			orderType = "totime";
			reverse = isReverse;

			requestTrainList();
			listView.setCurrentBottomAutoRefreshAble(true);
			break;
		}
		case 3: {
			orderType = "totalmin";
			reverse = isReverse;

			requestTrainList();
			listView.setCurrentBottomAutoRefreshAble(true);
			break;
		}

		}
	}

	/**
	 * @Title: requestTrainInfo @Description: 请求获得车次动态更新信息， trainUrl存放请求需要的信息 @param
	 *         @param trainUrl @return void
	 */
	final void requestTrainInfo(String trainUrl, String date) {
		// Sends the page URL and date on task trainApiTable[7] without a dialog; setData here only
		// reacts to trainApiTable[1], so its answer is not handled in this class.
		UpdateTrainInfoReqBody updateTrainInfoReqBody = new UpdateTrainInfoReqBody();

		updateTrainInfoReqBody.setP(trainUrl);
		updateTrainInfoReqBody.setQueryDate(date);

		Type type =new ZZUpdateTrainResponseType(TrainZZListActivity.this).getType();
		// 链接请求，获得车次列表的动态信息
		getDataNoDialog(AppConfig.trainApiTable[7], updateTrainInfoReqBody,type);
	}

	/**
	 * @Description: 提示dialog，询问是否需要中转方案 @param @param zzItems 需要展示的中转方案 @return
	 *               void
	 */
	private void showTransferDialog(final ArrayList<ZZItemObject> zzItems) {
		// The message names the two cities and picks its wording by transfer count: 1 gives the
		// high-speed wording, anything else the train wording. The neutral button is added only
		// when the count is not 0.
		StringBuffer bufferTitle = new StringBuffer();
		bufferTitle.append("您查询的" + queryData.getDepartureCity() + "到"
				+ queryData.getArrivalCity());
		bufferTitle.append("无直达");
		if (queryData.getTransferCount() == 1) {
			bufferTitle.append("动车和高铁");
		} else {
			bufferTitle.append("火车");
		}
		bufferTitle.append("，您可以查看");
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("系统提示")
				.setMessage(bufferTitle.toString())
				.setPositiveButton("中转方案",
						new ZZTransferDialogListener(this, zzItems))
				.setNegativeButton("取消", new ZZListModeListener(this));
		if (queryData.getTransferCount() != 0) {
			builder.setNeutralButton("其它直达火车", new ZZFilterResetListener(this));
		}
		builder.create().show();
	}

	/**
	 * @Description: 查询车次列表
	 */
	final void requestTrainList() {

		// Page size is 20 and no page number is set. Filter ranges, station type and sort type
		// keep whatever values the shared body already holds.
		reqBody.setDestCity(queryData.getArrivalCity());
		reqBody.setSrcCity(queryData.getDepartureCity());
		reqBody.setOrderType(orderType);
		reqBody.setReverse(reverse);
		reqBody.setPageSize("20");

		Type type =new ZZScheduleResponseType(TrainZZListActivity.this).getType();
		// 连接请求
		if (sortPending) {
			getData(AppConfig.trainApiTable[1], reqBody,type, // 连接请求
					R.string.loading_public_search_sort, RequestMode.DIALOG);
			sortPending = false;
		} else {
			getData(AppConfig.trainApiTable[1], reqBody,type, // 连接请求
					R.string.loading_train_search, RequestMode.DIALOG);
		}
	}

	/**
	 * @Title: requestFilteredList @Description: 筛选后的车次列表请求 @param @return
	 *         void
	 */
	private void requestFilteredList() {
		
		// Title and subtitle are ignored when "0", footer and caption when empty; each skipped
		// field is written as "" so an earlier value is cleared rather than kept.
		reqBody.setDestCity(queryData.getArrivalCity());
		reqBody.setSrcCity(queryData.getDepartureCity());
		reqBody.setOrderType(orderType);
		reqBody.setReverse(reverse);
		reqBody.setPageSize("20");
		if (filterData.getTitle() != null && !"0".equals(filterData.getTitle())) {
			reqBody.setSrcTimeRange(filterData.getTitle());
		} else {
			reqBody.setSrcTimeRange("");
		}
		if (filterData.getSubtitle() != null
				&& !"0".equals(filterData.getSubtitle())) {
			reqBody.setDestTimeRange(filterData.getSubtitle());
		} else {
			reqBody.setDestTimeRange("");
		}
		if (filterData.getFooter() != null && !"".equals(filterData.getFooter())) {
			reqBody.setStationType(filterData.getFooter());
		} else {
			reqBody.setStationType("");
		}
		if (filterData.getCaption() != null
				&& !"".equals(filterData.getCaption())) {
			reqBody.setSortType(filterData.getCaption());
		} else {
			reqBody.setSortType("");
		}

		Type type =new ZZScheduleResponseType(TrainZZListActivity.this).getType();
		getData(AppConfig.trainApiTable[1], reqBody,type,// 连接请求
				R.string.loading_train_search, RequestMode.DIALOG);
	}

	/**
	 * Lets the filter fragment read the current selection.
	 */
	@Override
	public SelectionGroup getFilterData() {

		return this.filterData;
	}

	/**
	 * Replaces the selection; no request is sent until getFilterList is called.
	 */
	@Override
	public void setFilterData(SelectionGroup filterData) {
		this.filterData = filterData;
	}

	/**
	 * Same reset-and-reload steps as the filter result in onActivityResult, called directly by the
	 * filter view.
	 */
	@Override
	public void getFilterList() {
		zzItems = null;
		adapter.notifyDataSetChanged();
		totalCount = adapter.getCount();// 总数
		lineText.setText(queryData.getDepartureCity() + " - "
				+ queryData.getArrivalCity());// 标题
		totalText.setText("共" + totalCount + "条车次信息");// 总数
		requestFilteredList();
	}

	/**
	 * @Description: 根据链接的协议（https或http）读取页面内容
	 */
	public String getTrainUrl(String url) throws IOException {
		// "https" is tested first because such URLs also start with "http"; any other scheme
		// returns "" without a request.
		String content = "";
		if (url.startsWith("https")) {
			content = HttpsHelper.get(url, null);
		} else if (url.startsWith("http")) {
			content = readUrlContent(url);
		}
		return content;
	}

	/**
	 * @Description: 查询获得下一页车次列表
	 */
	final void requestNextPage() {

		// Builds a fresh local body that shadows the field, applying the same filter mapping as
		// requestFilteredList, and sends the page field as it stands without incrementing it. No
		// dialog is shown.
		GetTrainScheduleBySrcDestReqBody reqBody = new GetTrainScheduleBySrcDestReqBody();

		reqBody.setPage("" + page);
		reqBody.setPageSize("20");
		reqBody.setQueryDate(queryData.getTransferCity());
		reqBody.setDestCity(queryData.getArrivalCity());
		reqBody.setSrcCity(queryData.getDepartureCity());
		reqBody.setOrderType(orderType);
		reqBody.setReverse(reverse);
		if (filterData.getTitle() != null && !"0".equals(filterData.getTitle())) {
			reqBody.setSrcTimeRange(filterData.getTitle());
		} else {
			reqBody.setSrcTimeRange("");
		}
		if (filterData.getSubtitle() != null
				&& !"0".equals(filterData.getSubtitle())) {
			reqBody.setDestTimeRange(filterData.getSubtitle());
		} else {
			reqBody.setDestTimeRange("");
		}
		if (filterData.getFooter() != null && !"".equals(filterData.getFooter())) {
			reqBody.setStationType(filterData.getFooter());
		} else {
			reqBody.setStationType("");
		}
		if (filterData.getCaption() != null
				&& !"".equals(filterData.getCaption())) {
			reqBody.setSortType(filterData.getCaption());
		} else {
			reqBody.setSortType("");
		}
		Type type =new ZZScheduleResponseType(TrainZZListActivity.this).getType();
		// 连接请求
		getDataNoDialog(AppConfig.trainApiTable[1], reqBody,
				type);
	}

	/**
	 * 
	 * @Title: readStream @Description: 读取页面内容 @param @param
	 *         inputStream @param @return @param @throws IOException @return
	 *         byte[]
	 */
	public static byte[] readStream(InputStream inputStream) throws IOException {
		// Copies the stream in 1024-byte chunks until read returns -1, then closes both streams;
		// an empty stream gives an empty array.
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			bout.write(buffer, 0, len);
		}
		bout.close();
		inputStream.close();
		return bout.toByteArray();
	}

	/**
	 * Only trainApiTable[1] is handled. The page fetch is started and the item list replaced
	 * before the type is checked. Type "0" parses page, total pages and total count as integers,
	 * which throws on non-numeric text, then shows the list. Type "1" only opens the transfer
	 * dialog.
	 */
	@Override
	public void setData(Object result, String taskCode) {

		super.setData(result, taskCode);

		if (AppConfig.trainApiTable[1][0].equals(taskCode)) {
			ResponseTObject htObject = (ResponseTObject) result;
			TrainZZListObject info = ((GetTrainScheduleBySrcDestResBody) htObject
					.getResBodyTObject()).getZzTrainList();

			// 页面
			String trainUrl = ((GetTrainScheduleBySrcDestResBody) htObject
					.getResBodyTObject()).getTrainUrl();
			// 查询日期
			String queryDate = ((GetTrainScheduleBySrcDestResBody) htObject
					.getResBodyTObject()).getQueryDate();

			loadTrainUrl(trainUrl, queryDate);
			zzItems = info.getZzItem();

			String tempString = info.getType();// 0说明是车次列表，1说明是中转方案
			if ("0".equals(tempString)) {
				ArrayList<TrainCZSortObject> sortTempList = info.getSort();
				sortValues = new ArrayList<String>();
				for (TrainCZSortObject sortTemp : sortTempList) {
					sortValues.add(sortTemp.getSortValue());
				}

				page = Integer.parseInt(info.getPage());// 页数
				totalPage = Integer.parseInt(info.getTotalPage()); // 总页数
				totalCount = Integer.parseInt(info.getTotalCount());
				// 总数
				lineText.setText(queryData.getDepartureCity() + "-"
						+ queryData.getArrivalCity());// 标题
				totalText.setText("共" + totalCount + "条");// 总数
				dateText.setText(queryData.getTransferCity());// 日期

				// The plain filter icon is set only when all four filter fields of the shared body
				// are empty or null; otherwise the arrow is left as it was.
				if ("".equals(reqBody.getSrcTimeRange())
						|| reqBody.getSrcTimeRange() == null) {
					if ("".equals(reqBody.getDestTimeRange())
							|| reqBody.getDestTimeRange() == null) {
						if ("".equals(reqBody.getStationType())
								|| reqBody.getStationType() == null) {
							if ("".equals(reqBody.getSortType())
									|| reqBody.getSortType() == null) {
								tabArrows[2]
										.setImageResource(R.drawable.icon_listfilter);
							}
						}
					}
				}
				adapter.notifyDataSetChanged();

				// 刷新UI，显示车次列表
				listContainer.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				topLayout.setVisibility(View.VISIBLE);
				buttonBar.setVisibility(View.VISIBLE);
				tipLayout.setVisibility(View.GONE);
				listView.onRefreshComplete();
				errorLayout.setVisibility(View.GONE);
			} else if ("1".equals(tempString)) {
				showTransferDialog(zzItems);
			}

		}
	}

	/**
	 * Appends the new page to zzItems, so an earlier setData must have left it non-null. Type "1"
	 * renders transfer plans, hides the list and sort bar, and removes the swap item, which needs
	 * optionsMenu to have been created.
	 */
	@Override
	public void setDataMore(Object result, String taskCode) {
		super.setDataMore(result, taskCode);
		if (AppConfig.trainApiTable[1][0].equals(taskCode)) {
			ResponseTObject htObject = (ResponseTObject) result;
			// 页面
			String trainUrl = ((GetTrainScheduleBySrcDestResBody) htObject
					.getResBodyTObject()).getTrainUrl();
			// 查询日期
			String queryDate = ((GetTrainScheduleBySrcDestResBody) htObject
					.getResBodyTObject()).getQueryDate();

			loadTrainUrl(trainUrl, queryDate);

			TrainZZListObject info = ((GetTrainScheduleBySrcDestResBody) htObject
					.getResBodyTObject()).getZzTrainList();

			ArrayList<ZZItemObject> tempItems = info.getZzItem();
			for (ZZItemObject temp : tempItems) {
				zzItems.add(temp);
			}

			String tempString = info.getType();
			if ("0".equals(tempString)) {
				page = Integer.parseInt(info.getPage());// 页数
				totalPage = Integer.parseInt(info.getTotalPage()); // 总页数
				totalCount = Integer.parseInt(info.getTotalCount());
				// 总数
				lineText.setText(queryData.getDepartureCity() + "-"
						+ queryData.getArrivalCity());// 标题
				totalText.setText("共" + totalCount + "条车次信息");// 总数

				adapter.notifyDataSetChanged();

				// 刷新UI，显示车次列表
				listContainer.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				topLayout.setVisibility(View.VISIBLE);
				buttonBar.setVisibility(View.VISIBLE);
				tipLayout.setVisibility(View.GONE);
				listView.onRefreshComplete();
			} else if ("1".equals(tempString)) {
				renderTransfers(zzItems);
				listContainer.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				topLayout.setVisibility(View.GONE);
				buttonBar.setVisibility(View.GONE);
				tipLayout.setVisibility(View.GONE);
				setActionBarTitle("中转方案");
				optionsMenu.removeItem(R.id.menu_search_back);
			}
		}
	}

	/**
	 * The error helper is built once and reused. A non-numeric response type is treated as 0, and
	 * only type 55 wires the retry button back to onClick; every other type hides it. The error
	 * layout then replaces the list and top bar.
	 */
	@Override
	public void setErrData(ResponseHeaderObject result, String taskCode) {
		super.setErrData(result, taskCode);
		// 查询车次列表
		if (taskCode.equals(AppConfig.trainApiTable[1][0])) {
			// 错误状态
			if (errorView == null) {
				errorView = new LoadStateHelper(errorLayout, this);
			}
			errorView.showResult(result, "抱歉，没有符合条件的车次信息，换个条件试试吧。");
			int type = 0;
			try {
				type = Integer.parseInt(result.getRspType());
			} catch (Exception e) {

			}
			if (type == 55) {
				errorView.retryButton.setOnClickListener(this);
			} else {
				errorView.retryButton.setVisibility(View.GONE);
			}
			errorLayout.setVisibility(View.VISIBLE);
			topLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * A failed later page only turns bottom auto-refresh back on for the list; the items already
	 * shown stay.
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject result, String taskCode) {
		super.setErrDataMore(result, taskCode);
		if (taskCode.equals(AppConfig.trainApiTable[1][0])) {
			listView.setCurrentBottomAutoRefreshAble(true);

		}

	}

}
