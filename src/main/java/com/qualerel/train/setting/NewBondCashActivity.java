/*
 * Shows a member's bonus account, or with the cashMinus extra the isQunarMode account. The screen
 * has a balance header, a withdraw menu item and two swipeable pages of income and expense
 * records. onCreate requests the account detail and the first income page. Responses come back
 * through setData, setDataMore and setErrData, which branch on the request name taken from element
 * 0 of the matching flightApiTable entry. A tab is known as pager position 0/1 or as record type
 * 1/2, and currentTab holds the type. loadingTab marks the one first-page request allowed in
 * flight; each response clears it and calls switchTab again to start any load deferred meanwhile.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.gson.reflect.TypeToken;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.MemberAccountObject;
import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyFlight.GetMemberAccountDetailReqBody;
import com.qualerel.entity.ReqBodyFlight.GetMemberCashAccountDetailReqBody;
import com.qualerel.entity.ResBodyFlight.GetMemberAccountDetailResBody;
import com.qualerel.entity.ResBodyFlight.GetMemberCashAccountDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.scenery.sceneryUtils.BalanceViews;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.error.LoadStateHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewBondCashActivity extends MyBaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private PullToRefreshListView incomeListView;
	private PullToRefreshListView outcomeListView;
	private BondCashListAdapter incomeAdapter;
	private BondCashListAdapter outcomeAdapter;
	private BondCashPagerAdapter pagerAdapter;

	/**
	 * Current and total page numbers for each list, parsed from the PageInfo of the first-page
	 * response in setData.
	 */
	int incomePage, outcomePage;
	int incomeTotalPage, outcomeTotalPage;
	LinearLayout[] pageViews = new LinearLayout[2];// 两个viewPager的布局文件
	private Button incomeButton, outcomeButton;
	private BalanceViews amountView;
	// 收入和支出记录列表
	private ArrayList<MemberAccountObject> incomeList = new ArrayList<MemberAccountObject>();
	private ArrayList<MemberAccountObject> outcomeList = new ArrayList<MemberAccountObject>();
	/**
	 * Record type of the tab on screen: 1 is income, 2 is expense. The pager position is
	 * currentTab - 1.
	 */
	private int currentTab = 1;
	
	private LoadStateHelper errorView;
	private RelativeLayout outcomeErrLayout;
	private RelativeLayout incomeErrLayout;
	/**
	 * Set as soon as a tab's first-page request is sent, not when it succeeds, so each tab sends
	 * that request at most once per activity instance.
	 */
	private boolean outcomeLoaded = false, incomeLoaded = false;
	// 正在加载首页记录的类型, 0 表示无
	private int loadingTab = 0;
	/**
	 * Read from the cashMinus intent extra. It switches titles and which amount and withdraw
	 * fields are read from the account detail, and it adds getQunar=1 to record requests.
	 */
	private boolean isQunarMode = false;
	/**
	 * Null until the flightApiTable[20] response arrives. The withdraw item stays hidden until
	 * then, because withdrawEnabled is only set in that same branch.
	 */
	private GetMemberAccountDetailResBody accountDetail;
	private boolean withdrawEnabled = false;

	/**
	 * Both pages inflate the same layout, so each list and error layout must be looked up inside
	 * its own pageViews entry, not through the activity's findViewById. The second argument to
	 * setRefreshListener is the record type (1 income, 2 expense) handed to that list's listener.
	 */
	private void initialize() {
		setActionBarTitle("奖金账户");
		amountView = new BalanceViews(activity);
		amountView.setTitle("您的奖金账户金额: ");
		viewPager = (ViewPager) findViewById(R.id.viewpage_content_bound_cash);
		incomeButton = (Button) findViewById(R.id.new_income_btn);
		outcomeButton = (Button) findViewById(R.id.new_outcome_btn);

		pageViews[0] = (LinearLayout) layoutInflater.inflate(
				R.layout.bonus_cash_inout_come_layout, null);

		incomeListView = (PullToRefreshListView) pageViews[0]
				.findViewById(R.id.new_bound_cash_listview);
		incomeListView.setMode(2);
		TextView textView = (TextView) pageViews[0]
				.findViewById(R.id.new_income_cash_title);
		setRefreshListener(incomeListView, 1);

		pageViews[1] = (LinearLayout) layoutInflater.inflate(
				R.layout.bonus_cash_inout_come_layout, null);

		outcomeListView = (PullToRefreshListView) pageViews[1]
				.findViewById(R.id.new_bound_cash_listview);
		outcomeListView.setMode(2);
		TextView textView2 = (TextView) pageViews[1]
				.findViewById(R.id.new_income_cash_title);
		setRefreshListener(outcomeListView, 2);

		incomeButton.setOnClickListener(this);
		outcomeButton.setOnClickListener(this);
		outcomeErrLayout = (RelativeLayout) pageViews[1]
				.findViewById(R.id.rl_err);
		incomeErrLayout = (RelativeLayout) pageViews[0]
				.findViewById(R.id.rl_err);
	}

	/**
	 * 加载收支记录
	 */
	private void loadRecords(int type) {
		GetMemberCashAccountDetailReqBody reqBody = new GetMemberCashAccountDetailReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		if (isQunarMode) {
			reqBody.setGetQunar("1");
		}
		// Always page 1 with 10 records; setData replaces the whole list with this result.
		reqBody.setPage("1");
		reqBody.setPageSize("10");
		reqBody.setType("" + type);
		// Must be set before sending, since setData uses it to decide which list the response
		// belongs to, and switchTab holds back other first-page loads while it is non-zero.
		loadingTab = type;
		Type token = (new CashAccountDetailTypeToken()).getType();
		getData(AppConfig.flightApiTable[19], reqBody, token, R.string.loading_my_jiangjin,
				RequestMode.TYPE_SECOND);
	}

	// 加载翻页
	void loadRecordPage(int type, int page) {
		// Same request as loadRecords but for any page and without the loading dialog. loadingTab
		// is left untouched, so a page request neither blocks nor triggers switchTab's first-page
		// loads.
		GetMemberCashAccountDetailReqBody reqBody = new GetMemberCashAccountDetailReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		if (isQunarMode) {
			reqBody.setGetQunar("1");
		}
		reqBody.setPage("" + page);
		reqBody.setPageSize("10");
		reqBody.setType("" + type);
		Type token = (new CashAccountListTypeToken()).getType();
		getDataNoDialog(AppConfig.flightApiTable[19], reqBody, token);
	}

	/**
	 * Builds a fresh LoadStateHelper on the given error layout. Layouts are compared by identity:
	 * incomeErrLayout hides the income list and empties incomeList, and any other layout does the
	 * same for the expense page. The header and message then go to showResult, with the retry and
	 * network buttons hidden.
	 */
	private void showError(RelativeLayout relativeLayout,
			ResponseHeaderObject resHeader, String errMessage) {
		errorView = new LoadStateHelper(relativeLayout, this);
		if (relativeLayout == incomeErrLayout) {
			incomeListView.setVisibility(View.GONE);
			incomeList.clear();
		} else {
			outcomeListView.setVisibility(View.GONE);
			outcomeList.clear();
		}
		relativeLayout.setVisibility(View.VISIBLE);
		errorView.showResult(resHeader, errMessage);
		errorView.retryButton.setVisibility(View.GONE);
		errorView.refreshNetButton.setVisibility(View.GONE);
	}

	/**
	 * 设置刷新监听
	 */
	private void setRefreshListener(final PullToRefreshListView view, final int mode) {
		view.setOnRefreshListener(new BondCashRefreshListener(this,mode,view));
	}

	// 将翻页结果添加的当前的List
	private void appendRecords(ArrayList<MemberAccountObject> records, int type) {
		if (records == null || records.size() == 0) {
			return;
		}
		int count = records.size();
		for (int i = 0; i < count; i++) {
			if (type == 1) {
				incomeList.add(records.get(i));
			} else if (type == 2) {
				outcomeList.add(records.get(i));
			}
		}
	}

	/**
	 * Requests balance and withdraw settings with a loading dialog. The response fills
	 * accountDetail, withdrawEnabled and the amount header in setData.
	 */
	private void loadAccountDetail() {
		GetMemberAccountDetailReqBody reqBody = new GetMemberAccountDetailReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		Type token = (new AccountDetailTypeToken()).getType();
		getData(AppConfig.flightApiTable[20], reqBody, token,
				R.string.loading_my_jiangjin, RequestMode.TYPE_SECOND);
	}

	/**
	 * 切换tab
	 */
	final void switchTab(int page) {
		// Both buttons are reset first so that only the chosen one looks selected.
		incomeButton.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		outcomeButton.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));

		incomeButton.setTextColor(0xff434e5a);
		outcomeButton.setTextColor(0xff434e5a);
		switch (page) {
		case 0:
			incomeButton
					.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
			incomeButton.setTextColor(0xffffffff);
			currentTab = 1;
			if (incomeLoaded == false && loadingTab == 0) {
				loadRecords(currentTab);
				incomeLoaded = true;
			}
			break;
		case 1:
			outcomeButton
					.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
			outcomeButton.setTextColor(0xffffffff);
			currentTab = 2;
			if (outcomeLoaded == false && loadingTab == 0) {
				loadRecords(currentTab);
				outcomeLoaded = true;
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// Changing the pager item also fires onPageSelected, which calls switchTab a second time.
		// The loaded flags keep that repeat from sending a second request.
		if (v == incomeButton) {
			currentTab = 1;
			viewPager.setCurrentItem(0);
			errorView = null;
			switchTab(0);
		} else if (v == outcomeButton) {
			currentTab = 2;
			viewPager.setCurrentItem(1);
			errorView = null;
			switchTab(1);
		}
	}

	/**
	 * Keeps the tab buttons in step with swipes by passing the selected position to switchTab; the
	 * scroll callbacks do nothing.
	 */
	class CashPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			viewPager.setCurrentItem(position);
			switchTab(position);
		}

	}

	/**
	 * Serves the two prebuilt views in pageViews instead of creating pages, so the same list views
	 * are reused each time a page is added back. instantiateItem returns the view itself, which is
	 * why isViewFromObject can compare by identity.
	 */
	private class BondCashPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.length;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews[position]);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews[position], 0);
			return pageViews[position];
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (object);
		}

	}

	/**
	 * These Gson TypeToken subclasses keep the full generic response type at runtime, so getData
	 * can deserialize into ResponseTObject with the right body class.
	 */
	class AccountDetailTypeToken extends TypeToken<ResponseTObject<GetMemberAccountDetailResBody>> {
	}

	class CashAccountDetailTypeToken extends
			TypeToken<ResponseTObject<GetMemberCashAccountDetailResBody>> {
	}

	/**
	 * Used for later pages; it describes the same generic type as CashAccountDetailTypeToken.
	 */
	class CashAccountListTypeToken extends
			TypeToken<ResponseTObject<GetMemberCashAccountDetailResBody>> {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bonus_cash_layout);
		// Runs before the intent check, because the isQunarMode branch changes amountView's title.
		initialize();
		setCanFlip(false);
		Intent intent = getIntent();
		// Read before loadAccountDetail and switchTab(0), since the record requests and the
		// handling in setData both depend on it.
		isQunarMode = intent.getBooleanExtra("cashMinus", false);
		if (isQunarMode) {
			amountView.setTitle("您的立返账户金额: ");
			setActionBarTitle("立返账户");
		}
		loadAccountDetail();
		pagerAdapter = new BondCashPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new CashPageChangeListener());
		// The page listener is attached after setCurrentItem(0), so this explicit call is what
		// starts the first income load.
		switchTab(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.action_bar_tixian, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// In either mode, a non-empty withdraw URL opens WebViewActivity with flag 1 and cash
		// true. Otherwise a non-empty info text is shown in a centred dialog without a close
		// button. The modes read different fields, log different event ids and use different
		// dialog listeners. accountDetail is non-null here, because the item is visible only after
		// its response sets withdrawEnabled.
		switch (item.getItemId()) {
		case R.id.menu_tixian:
			if (isQunarMode) {
				AppUtils.logEventType0(this, 1020, null);
				if (!TextUtils.isEmpty(accountDetail.getQunarWithdrawUrl())) {
					Intent intent = new Intent(mContext, WebViewActivity.class);
					intent.putExtra("url", accountDetail.getQunarWithdrawUrl());
					intent.putExtra("flag", 1);
					intent.putExtra("cash", true);
					startActivity(intent);
				} else if (TextUtils.isEmpty(accountDetail.getQunarWithdrawUrl())
						&& !TextUtils.isEmpty(accountDetail.getQunarWithdrawBtnInfo())) {
					MessageDialog2 messageDialog2 = new MessageDialog2(this,
							new BondCashDialogListener(this), View.VISIBLE, accountDetail.getQunarWithdrawBtnInfo(), "确定");
					messageDialog2.showWithGravity(Gravity.CENTER);
					messageDialog2.hideCloseButton();
				}
			} else {
				AppUtils.logEventType0(this, 1019, null);
				String url = accountDetail.getWithdrawUrl();
				if (!TextUtils.isEmpty(url)) {
					Intent intent = new Intent(mContext, WebViewActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("flag", 1);
					intent.putExtra("cash", true);
					startActivity(intent);
				} else if (TextUtils.isEmpty(url)
						&& !TextUtils.isEmpty(accountDetail.getWithdrawBtnInfo())) {

					MessageDialog2 messageDialog2 = new MessageDialog2(this,
							new BondCashConfirmListener(this), View.VISIBLE, accountDetail.getWithdrawBtnInfo(), "确定");
					messageDialog2.showWithGravity(Gravity.CENTER);
					messageDialog2.hideCloseButton();
				}
			}
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Called again after each invalidateOptionsMenu in setData. The title is the server's
		// button text for the current mode.
		if (withdrawEnabled) {
			menu.findItem(R.id.menu_tixian).setVisible(true);
			if (isQunarMode) {
				menu.findItem(R.id.menu_tixian).setTitle(
						accountDetail.getQunarWithdrawBtn());
			} else {
				menu.findItem(R.id.menu_tixian).setTitle(
						accountDetail.getWithdrawBtn());
			}
		} else {
			menu.findItem(R.id.menu_tixian).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setData(Object resData, String requestJsonString) {
		super.setData(resData, requestJsonString);
		PageInfo pageInfo;
		// requestJsonString is compared with element 0 of the table entry each request used, which
		// tells record responses from account-detail responses.
		if (requestJsonString.equals(AppConfig.flightApiTable[19][0])) {
			ResponseTObject<GetMemberCashAccountDetailResBody> res = (ResponseTObject<GetMemberCashAccountDetailResBody>) resData;
			GetMemberCashAccountDetailResBody body = res
					.getResBodyTObject();
			pageInfo = body.getPageInfo();
			// loadingTab is copied and cleared first. The copy picks which list to replace, and
			// clearing it lets the switchTab call at the end start a first-page load that was
			// deferred.
			int tab = loadingTab;
			loadingTab = 0;
			if (tab == 1) {
				// The response list replaces the old one. The page fields are parsed as integers,
				// so page "1" and totalPage "3" give incomePage 1 and incomeTotalPage 3.
				incomeList = body.getMaList();
				incomePage = Integer.parseInt(pageInfo.getPage());
				incomeTotalPage = Integer.parseInt(pageInfo.getTotalPage());

				if (incomePage < incomeTotalPage) {
				}

				if (incomeList == null || incomeList.size() == 0) {
				} else {
					// A new adapter is made only for a non-empty list.
					incomeAdapter = new BondCashListAdapter(this, incomeList);
					incomeListView.setAdapter(incomeAdapter);
				}
			} else if (tab == 2) {
				outcomeList = body.getMaList();
				outcomePage = Integer.parseInt(pageInfo.getPage());
				outcomeTotalPage = Integer.parseInt(pageInfo.getTotalPage());

				if (outcomePage < outcomeTotalPage) {
				}

				if (outcomeList == null || outcomeList.size() == 0) {
				} else {
					outcomeAdapter = new BondCashListAdapter(this, outcomeList);
					outcomeListView.setAdapter(outcomeAdapter);
				}
			}
			// currentTab - 1 turns the record type back into a pager position for switchTab.
			switchTab(currentTab - 1);
		} else if (requestJsonString.equals(AppConfig.flightApiTable[20][0])) {
			ResponseTObject<GetMemberAccountDetailResBody> res = (ResponseTObject<GetMemberAccountDetailResBody>) resData;
			GetMemberAccountDetailResBody body = res
					.getResBodyTObject();
			accountDetail = body;
			if (!isQunarMode) {
				// The withdraw item is shown when either a URL or an info text exists for the
				// current mode. invalidateOptionsMenu makes the framework call
				// onPrepareOptionsMenu to apply it.
				if (!TextUtils.isEmpty(body.getWithdrawUrl())
						|| !TextUtils.isEmpty(body.getWithdrawBtnInfo())) {
					withdrawEnabled = true;
					invalidateOptionsMenu();
				} else {
					withdrawEnabled = false;
					invalidateOptionsMenu();
				}
			} else {
				if (!TextUtils.isEmpty(body.getQunarWithdrawUrl()) || !TextUtils.isEmpty(body.getQunarWithdrawBtnInfo())) {
					withdrawEnabled = true;
					invalidateOptionsMenu();
				} else {
					withdrawEnabled = false;
					invalidateOptionsMenu();
				}
			}
			// A NumberFormatException raised while the amount is applied is caught and printed, so
			// it does not escape setData.
			try {
				String amount = "";
				if (!isQunarMode) {
					amount = body.getActiveAmount();
				} else {
					amount = body.getQunarActiveAmount();
				}
				amountView.setCash(amount);
				if (isQunarMode) {
					amountView.setHint("有效期60天");
				}
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}
		}
	}

	@Override
	public void setDataMore(Object resData, String requestJsonString) {
		super.setDataMore(resData, requestJsonString);

		// Later pages are added to the list of currentTab through appendRecords. The adapter then
		// redraws from that same list, and onRefreshComplete ends the pull indicator.
		if (requestJsonString.equals(AppConfig.flightApiTable[19][0])) {
			ResponseTObject<GetMemberCashAccountDetailResBody> res = (ResponseTObject<GetMemberCashAccountDetailResBody>) resData;
			GetMemberCashAccountDetailResBody body = res
					.getResBodyTObject();
			if (currentTab == 1) {
				appendRecords(body.getMaList(), currentTab);
				incomeAdapter.notifyDataSetChanged();
				if (incomePage >= incomeTotalPage) {
				}
				incomeListView.onRefreshComplete();
			} else if (currentTab == 2) {
				appendRecords(body.getMaList(), currentTab);
				outcomeAdapter.notifyDataSetChanged();
				if (outcomePage >= outcomeTotalPage) {
				}
				outcomeListView.onRefreshComplete();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject resHeader,
			String requestJsonString) {
		super.setErrData(resHeader, requestJsonString);
		// Both list views finish refreshing, because the failure is not tied to either one.
		incomeListView.onRefreshComplete();
		outcomeListView.onRefreshComplete();
		if (requestJsonString.equals(AppConfig.flightApiTable[19][0])) {
			// As in setData, loadingTab is cleared so a deferred first-page load can start. A
			// pending type of 1 shows the error on the income page, and any other value shows it
			// on the expense page.
			int tab = loadingTab;
			loadingTab = 0;
			if (tab == 1) {
				showError(incomeErrLayout, resHeader, "未找到相关明细");
			} else {
				showError(outcomeErrLayout, resHeader, "未找到相关明细");
			}
			switchTab(currentTab - 1);
		}
	}
}
