/*
 * Lists the scenery items of one city, domestic or overseas depending on the cityType extra, with
 * four sort tabs and a keyword search for the domestic case. All domestic requests share one
 * GetSceneryByCityIdReqBody, whose page, keyword, sort type and booking flag persist between
 * calls. getSceneryByCityId sends this body and setData replaces the list, while onRefresh sets
 * the next page and calls getMoreSceneryByCityId, whose rows setDataMore appends. Overseas
 * requests use outSceneryReqBody and the travelGuideApiTable[6] entry. The tabs stay unclickable
 * from initViews until the first reply or error arrives.
 */
package com.qualerel.train.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.entity.ReqBodyStrategy.GetOutSceneryByOutCityIdReqBody;
import com.qualerel.entity.ReqBodyStrategy.GetSceneryByCityIdReqBody;
import com.qualerel.entity.ResBodyStrategy.GetOutSceneryByOutCityIdResBody;
import com.qualerel.entity.ResBodyStrategy.GetSceneryByCityIdResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.StrategySceneryListObject;
import com.qualerel.entity.strategy.TgOutDesitemListObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 攻略 搜索结果页
 */

public class StrategySceneryListActivity extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnRefreshListener {


	/**
	 * setData replaces this reference with the list from each reply, and setDataMore adds to
	 * whichever list is current. A request error clears it.
	 */
	ArrayList<StrategySceneryListObject> sceneryList = new ArrayList<StrategySceneryListObject>();
	ArrayList<TgOutDesitemListObject> outSceneryList = new ArrayList<TgOutDesitemListObject>();
	// 国内景点搜索参数
	GetSceneryByCityIdReqBody sceneryReqBody = new GetSceneryByCityIdReqBody();
	// 海外景点搜索参数
	private GetOutSceneryByOutCityIdReqBody outSceneryReqBody = new GetOutSceneryByOutCityIdReqBody();
	private PullToRefreshListView listView;
	boolean hasNetwork;

	private String cityType;
	private String cityName;
	private String desItemId;
	private boolean isOverseas = false;
	/**
	 * page and totalPage come from domestic replies only. Overseas replies leave them unchanged.
	 */
	private int page;
	private int totalPage;
	
	private LoadStateHelper errorView;

	/**
	 * Index i of these arrays matches ll_tab_0(i+1) and tv_tab_0(i+1).
	 */
	private LinearLayout[] tabLayouts = new LinearLayout[4];
	private TextView[] tabTextViews = new TextView[4];
	private int[] tabLayoutIds = new int[] { R.id.ll_tab_01, R.id.ll_tab_02,
			R.id.ll_tab_03, R.id.ll_tab_04 };
	private int[] tabTextIds = new int[] { R.id.tv_tab_01, R.id.tv_tab_02,
			R.id.tv_tab_03, R.id.tv_tab_04 };

	/**
	 * getExtras is dereferenced directly, so an intent with no extras fails here.
	 */
	private void initialize() {
		Intent intent = getIntent();
		desItemId = intent.getExtras().getString("desitemId");
		cityName = intent.getExtras().getString("cityName");
		cityType = intent.getExtras().getString("cityType");
	}

	private SceneryListAdapter sceneryAdapter;
	private OutDestinationItemAdapter outSceneryAdapter;

	/**
	 * The chosen tab is marked selected and also disabled, so it ignores further taps until
	 * another tab is picked. For example, selectTab(2) disables index 2 and re-enables indices 0,
	 * 1 and 3.
	 */
	private void selectTab(int index) {
		for (int i = 0; i < tabLayouts.length; i++) {
			if (index == i) {
				tabLayouts[i].setSelected(true);
				tabLayouts[i].setEnabled(false);
			} else {
				tabLayouts[i].setSelected(false);
				tabLayouts[i].setEnabled(true);
			}
		}
	}

	private void initViews() {

		bindSearchViews();
		// A cityType equal to BLOG_TYPE_DEFAULT means overseas. In that case the fixed title shows
		// cityName followed by a suffix, and the tab bar and search controls are hidden.
		if (StrategyFavoriteUtils.BLOG_TYPE_DEFAULT.equals(cityType)) {// 海外
			isOverseas = true;
			titleView.setText(cityName + "景点");
			titleView.setVisibility(View.VISIBLE);
			findViewById(R.id.ll_tab).setVisibility(View.GONE);
			searchEdit.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
		} else {//国内
			isOverseas = false;
			titleView.setVisibility(View.GONE);
			findViewById(R.id.ll_tab).setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < tabLayoutIds.length; i++) {
			tabLayouts[i] = (LinearLayout) activity
					.findViewById(tabLayoutIds[i]);
			tabTextViews[i] = (TextView) activity.findViewById(tabTextIds[i]);
			tabLayouts[i].setOnClickListener(this);
		}
		// This must come after setOnClickListener, because setting a click listener makes a view
		// clickable again.
		disableTabs();
		listView = (PullToRefreshListView) findViewById(R.id.plv_strategy_scenery_list);
		listView.setMode(4);
		listView.setOnRefreshListener(this);
	}

	private void enableTabs() {
		for (int i = 0; i < tabLayouts.length; i++) {
			tabLayouts[i].setClickable(true);
		}
	}

	private void disableTabs() {
		for (int i = 0; i < tabLayouts.length; i++) {
			tabLayouts[i].setClickable(false);
		}
	}
	//编辑栏的按钮
	private TextView searchButton;
	EditText searchEdit;
	ImageButton clearButton;
	private TextView titleView;
	/**
	 * The hint is built from cityName, so initialize must run before this.
	 */
	private void bindSearchViews() {
		findViewById(R.id.iv_strategy_actionbar_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_strategy_title);
		
		searchEdit = (EditText) findViewById(R.id.et_strategy_search_top);
	    searchButton = (TextView) findViewById(R.id.tv_strategy_search);
	    clearButton = (ImageButton) findViewById(R.id.ib_strategy_search_top_delete);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchEdit.setHint("搜索" + cityName + "景点");
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}


	/**
	 * Sends the same body as getSceneryByCityId, but through getDataNoDialog and with a different
	 * type token. onRefresh sets the next page before calling it.
	 */
	public void getMoreSceneryByCityId() {
		sceneryReqBody.setDesitemId(desItemId);
		sceneryReqBody.setDesitemkind(StrategyFavoriteUtils.LIST_TYPE_DEFAULT);

		Type type = new SceneryByCityIdBodyTypeToken(this).getType();
		getDataNoDialog(AppConfig.travelGuideApiTable[5], sceneryReqBody, type);
	}

	public void getOutSceneryByOutCityId() {
		outSceneryReqBody.setDesitemId(desItemId);
		
		Type type = new OutSceneryByOutCityIdTypeToken(this).getType();
		getData(AppConfig.travelGuideApiTable[6], outSceneryReqBody, type);
	}

	public void getSceneryByCityId() {
		sceneryReqBody.setDesitemId(desItemId);
		sceneryReqBody.setDesitemkind(StrategyFavoriteUtils.LIST_TYPE_DEFAULT);

		Type type = new SceneryByCityIdTypeToken(this).getType();
		getData(AppConfig.travelGuideApiTable[5], sceneryReqBody, type);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Retry and refresh-net both resend whatever the shared request body currently holds,
		// including page, keyword and sort.
		case R.id.load_btn_retry:
			if (isOverseas) {
				getOutSceneryByOutCityId();
			} else {
				getSceneryByCityId();
			}
			break;
		case R.id.load_btn_refresh_net:
			if (isOverseas) {
				getOutSceneryByOutCityId();
			} else {
				getSceneryByCityId();
			}
			break;
		case R.id.iv_strategy_actionbar_back:
			onBackPressed();
			break;
		case R.id.ib_strategy_search_top_delete:
			// Clearing the box also reloads the list with an empty keyword, from page "1".
			searchEdit.setText("");
			clearButton.setVisibility(View.GONE);
			sceneryReqBody.setKeyword(searchEdit.getText().toString());
			sceneryReqBody.setPage("1");
			getSceneryByCityId();
			break;
		case R.id.tv_strategy_search:
			// Only a completely empty box is refused. Text made of spaces is sent as the keyword.
			if (searchEdit.getText().toString().length() == 0) {
				showToast("您还没有输入景点名称，请输入景点名称。", false);
				return;
			} else {
				sceneryReqBody.setPage("1");
				sceneryReqBody.setKeyword(searchEdit.getText().toString());
				getSceneryByCityId();
			}
			break;
		case R.id.ll_tab_01:
			selectTab(0);
			if (!isOverseas) {
				// Sort type by tab: 1 uses KIND_THREE, 2 uses KIND_FOUR, 3 uses KIND_TWO, and 4
				// uses KIND_THREE with ifCanBook set to FLAG_ON. Tabs 1 to 3 reset ifCanBook to
				// null so tab 4's booking filter does not carry over. Every tab starts again from
				// page "1".
				sceneryReqBody.setSortType(StrategyFavoriteUtils.KIND_THREE);
				sceneryReqBody.setIfCanBook(null);
				sceneryReqBody.setPage("1");
				getSceneryByCityId();
			}
			break;
		case R.id.ll_tab_02:
			selectTab(1);
			if (!isOverseas) {
				sceneryReqBody.setSortType(StrategyFavoriteUtils.KIND_FOUR);
				sceneryReqBody.setIfCanBook(null);
				sceneryReqBody.setPage("1");
				getSceneryByCityId();
			}
			break;
		case R.id.ll_tab_03:
			selectTab(2);
			if (!isOverseas) {
				sceneryReqBody.setSortType(StrategyFavoriteUtils.KIND_TWO);
				sceneryReqBody.setIfCanBook(null);
				sceneryReqBody.setPage("1");
				getSceneryByCityId();
			}
			break;
		// Tab 4 keeps the sort of tab 1 but adds the booking filter.
		case R.id.ll_tab_04:
			selectTab(3);
			sceneryReqBody.setSortType(StrategyFavoriteUtils.KIND_THREE);
			sceneryReqBody.setIfCanBook(StrategyFavoriteUtils.FLAG_ON);
			sceneryReqBody.setPage("1");
			getSceneryByCityId();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.strategy_list_top_search_edittext);
		setContentView(R.layout.strategy_scenery_list_activity);

		initialize();
		initViews();

		// The first tab starts selected, and the first domestic request uses KIND_THREE to match
		// that tab's sort.
		selectTab(0);
		if (isOverseas) {
			getOutSceneryByOutCityId();
		} else {
			sceneryReqBody.setSortType(StrategyFavoriteUtils.KIND_THREE);
			getSceneryByCityId();
		}
		hasNetwork = NetworkUtils.isNetworkAvailable((Context) this);
		AppUtils.logEventType3(this, 6130, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes sceneryList or outSceneryList depending on isOverseas. These lists must
		// match the adapter currently on the list view.
		Intent i = new Intent(this, StrategySceneryDetailActivity.class);
		if (!isOverseas) {
			i.putExtra("sceneryId", sceneryList.get(position).getSceneryId());
			i.putExtra("sceneryName", sceneryList.get(position).getSceneryName());
		} else {
			// 传递景点id给下个页面
			i.putExtra("sceneryId", outSceneryList.get(position).getoDesitemId());
			i.putExtra("sceneryName", outSceneryList.get(position).getoDesitemName());
		}
		// A cityType of LIST_TYPE_DEFAULT is passed on as SCENERY_PAGE_SIZE, and any other value
		// is passed on as BLOG_TYPE_DEFAULT.
		if (StrategyFavoriteUtils.LIST_TYPE_DEFAULT.equals(cityType)) {
			i.putExtra("cityType", StrategyFavoriteUtils.SCENERY_PAGE_SIZE);
		} else {
			i.putExtra("cityType", StrategyFavoriteUtils.BLOG_TYPE_DEFAULT);
		}
		i.putExtra("isSceneryAbroad", isOverseas);
		startActivity(i);
	}

	@Override
	public boolean onRefresh(int arg0) {
		// A header pull sends page "0" through the non-appending request. The page number shown
		// afterwards is then read back from the reply in setData.
		if (listView.isHeaderRefreshing()) {
			page = 0;
			if (!isOverseas) {
				sceneryReqBody.setPage(page + "");
				getSceneryByCityId();
			} else {
				outSceneryReqBody.setPage(page + "");
				getOutSceneryByOutCityId();
			}
			return true;
		} else {
			// A footer pull with page 2 and totalPage 5 asks for page 3. Once page reaches
			// totalPage, the pull shows the toast, ends the refresh and returns false.
			if (page < totalPage) {
				if (!isOverseas) {
					sceneryReqBody.setPage((page + 1) + "");
					getMoreSceneryByCityId();
				}
				return true;
			} else {
				Toast.makeText(getApplicationContext(), "无更多景点", Toast.LENGTH_SHORT).show();
				listView.onRefreshComplete();
				return false;
			}
		}
	}

	@Override
	public void setData(Object data, String serverUrl) {
		super.setData(data, serverUrl);
		if (serverUrl.equals(AppConfig.travelGuideApiTable[5][0])) {
			// 国内景点列表
			@SuppressWarnings("unchecked")
			ResponseTObject<GetSceneryByCityIdResBody> response = (ResponseTObject<GetSceneryByCityIdResBody>) data;
			if (response != null) {
				GetSceneryByCityIdResBody body = (GetSceneryByCityIdResBody) response.getResponse().getBody();
				// The old list object is emptied before the field points at the reply's list.
				if (sceneryList.size() > 0) {
					sceneryList.clear();
				}
				sceneryList = body.getSceneryList();
				enableTabs();
				listView.onRefreshComplete();
				// An empty reply shows a toast, empties the shown rows and leaves page and
				// totalPage unchanged.
				if (sceneryList.size() == 0) {
					showToast("该城市暂无景点。", false);
					if (sceneryAdapter != null) {
						sceneryAdapter.notifyDataSetChanged();
					}
				} else {
					if (errorView != null) {
						errorView.hideStates();
					}
					// 如果为国内景点列表，则获取page和totalpage
					page = Integer.parseInt(body.getPageInfo().getPage());
					totalPage = Integer.parseInt(body.getPageInfo().getTotalPage());

					// A new adapter is built for every nonempty reply and set on the list. The
					// item click listener is also attached only here, so rows respond to taps only
					// after a nonempty reply.
					sceneryAdapter = new SceneryListAdapter(this);
					listView.setAdapter(sceneryAdapter);
					listView.setOnItemClickListener(this);
				}
			}
		} else if (serverUrl.equals(AppConfig.travelGuideApiTable[6][0])) {
			// 海外景点列表
			@SuppressWarnings("unchecked")
			ResponseTObject<GetOutSceneryByOutCityIdResBody> response = (ResponseTObject<GetOutSceneryByOutCityIdResBody>) data;
			if (response != null) {
				GetOutSceneryByOutCityIdResBody body = (GetOutSceneryByOutCityIdResBody) response.getResponse().getBody();
				// Overseas replies have no page information read, so only the list and adapter
				// change.
				outSceneryList = body.getTgOutDesitemList();
				enableTabs();
				listView.onRefreshComplete();
				if (outSceneryList.size() == 0) {
					showToast("该城市暂无景点。", false);
				} else {
					if (errorView != null) {
						errorView.hideStates();
					}
					outSceneryAdapter = new OutDestinationItemAdapter(this);
					listView.setAdapter(outSceneryAdapter);
					listView.setOnItemClickListener(this);
				}
			}
		}

	}

	@Override
	public void setDataMore(Object data, String serverUrl) {
		super.setDataMore(data, serverUrl);
		// Appending relies on sceneryAdapter and outSceneryAdapter already existing. They are
		// created only by a nonempty setData reply for the same kind of list.
		if (serverUrl.equals(AppConfig.travelGuideApiTable[5][0])) {
			@SuppressWarnings("unchecked")
			ResponseTObject<GetSceneryByCityIdResBody> response = (ResponseTObject<GetSceneryByCityIdResBody>) data;
			if (response != null) {
				// This reads the body through getResBodyTObject, whereas setData reads it through
				// getResponse().getBody().
				GetSceneryByCityIdResBody body = (GetSceneryByCityIdResBody) response
						.getResBodyTObject();
				// 如果为国内景点列表，则获取page和totalpage
				page = Integer.parseInt(body.getPageInfo().getPage());
				totalPage = Integer.parseInt(body.getPageInfo().getTotalPage());

				int length = body.getSceneryList().size();
				// Each item is copied into the current list so the existing adapter shows the
				// rows, which notifyDataSetChanged then refreshes.
				for (int i = 0; i < length; i++) {
					sceneryList.add(body.getSceneryList().get(i));
				}
				enableTabs();
				sceneryAdapter.notifyDataSetChanged();// 刷新list
				listView.onRefreshComplete();
			}
		} else if (serverUrl.equals(AppConfig.travelGuideApiTable[6][0])) {
			@SuppressWarnings("unchecked")
			ResponseTObject<GetOutSceneryByOutCityIdResBody> response = (ResponseTObject<GetOutSceneryByOutCityIdResBody>) data;
			if (response != null) {
				GetOutSceneryByOutCityIdResBody body = (GetOutSceneryByOutCityIdResBody) response.getResBodyTObject();
				int length = body.getTgOutDesitemList().size();
				for (int i = 0; i < length; i++) {
					outSceneryList.add(body.getTgOutDesitemList().get(i));
				}
				enableTabs();
				outSceneryAdapter.notifyDataSetChanged();// 刷新list
				listView.onRefreshComplete();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject errData, String serverUrl) {
		super.setErrData(errData, serverUrl);
		// The tabs are re-enabled for any failed URL, before the URL is checked.
		enableTabs();
		if (serverUrl.equals(AppConfig.travelGuideApiTable[5][0])
				|| serverUrl.equals(AppConfig.travelGuideApiTable[6][0])) {
			//清空原有搜索结果
			if(sceneryList!=null){
				sceneryList.clear();
				if(sceneryAdapter!=null){
					sceneryAdapter.notifyDataSetChanged();
				}
			}
			if(outSceneryList!=null){
				outSceneryList.clear();
				if(outSceneryAdapter!=null){
					outSceneryAdapter.notifyDataSetChanged();
				}
			}
			// The error view is built once, on the first failure, with the buttons wired back to
			// onClick. onClick's retry cases then reload using isOverseas.
			if (errorView == null) {
				View vErr = (View) findViewById(R.id.rl_err);
				errorView = new LoadStateHelper(vErr,activity);
			}
			errorView.showResult(errData, "没有搜索到符合条件的景点，您可以重新搜索！");
			errorView.retryButton.setText("重新搜索");
			errorView.retryButton.setVisibility(View.VISIBLE);
			errorView.retryButton.setOnClickListener(this);
			errorView.refreshNetButton.setOnClickListener(this);
			if(listView!=null){
				listView.onRefreshComplete();
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject errData,String serverUrl) {
		// Unlike setErrData, a failed append clears the rows but does not show the error view.
		super.setErrDataMore(errData, serverUrl);
		enableTabs();
		if (serverUrl.equals(AppConfig.travelGuideApiTable[5][0])
				|| serverUrl.equals(AppConfig.travelGuideApiTable[6][0])) {
			//清空原有搜索结果
			if(sceneryList!=null){
				sceneryList.clear();
				if(sceneryAdapter!=null){
					sceneryAdapter.notifyDataSetChanged();	
				}
			}
			if(outSceneryList!=null){
				outSceneryList.clear();
				if(outSceneryAdapter!=null){
					outSceneryAdapter.notifyDataSetChanged();	
				}
			}
			if(listView!=null){
				listView.onRefreshComplete();
			}
		}
	}

}
