/*
 * Shows visitor comments for a travel line and, when their ids are passed in, for a scenery spot
 * and a hotel. Each of these places has its own pull-to-refresh list on a ViewPager page, with a
 * row of place tabs above and four filter tabs that all pages share. onCreate reads the ids,
 * builds the pages, then asks each page for its first 20 comments under filter "0"; answers return
 * through setData, setDataMore and the two error callbacks, matched by request tag. Each page
 * caches, per filter, the comments, last page and total pages it has received, so returning to a
 * loaded filter needs no request. currentTab picks which page a pull loads more for and whose
 * score summary shows, while tabType is the filter sent with every request and the cache slot each
 * answer lands in.
 */
package com.qualerel.train.travel;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelCommentObject;
import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyHotel.GetHotelCommentlistReqBody;
import com.qualerel.entity.ReqBodyScenery.GetNewCommentListReqBody;
import com.qualerel.entity.ReqBodyTravel.GetTravelCommentReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentlistResBody;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResBodyTravel.GetTravelCommentResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.entity.Scenery.SceneryCommentInfoObject;
import com.qualerel.entity.Travel.TravelCommentInfo;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Serves as click listener for both tab rows and as refresh listener for the pull gesture of all
 * three lists.
 */
public class TravelCommentActivity extends MyBaseActivity implements
		View.OnClickListener, OnRefreshListener {
	/**
	 * Page roots inflated in initViews; the scenery and hotel ones stay null when their id is
	 * missing, so code touching them checks the id first.
	 */
	private View travelPageView;
	private View sceneryPageView;
	private View hotelPageView;

	/**
	 * Holds the place tabs; hidden when the travel page is the only one.
	 */
	private LinearLayout tabContainer;
	private LinearLayout travelTabLayout;
	private LinearLayout sceneryTabLayout;
	private LinearLayout hotelTabLayout;
	private TextView travelTab;
	private TextView sceneryTab;
	private TextView hotelTab;
	/**
	 * The place tab drawn green; highlightTab grays it before switching, so it must be set before
	 * the first highlightTab call.
	 */
	private TextView selectedTab;

	/**
	 * The scenery and hotel lists exist only when their id was passed in.
	 */
	PullToRefreshListView travelList;
	PullToRefreshListView sceneryList;
	PullToRefreshListView hotelList;

	private HotelCommentAdapter hotelAdapter;
	private SceneryCommentAdapter sceneryAdapter;
	private TravelCommentAdapter travelAdapter;

	/**
	 * Total pages reported for the filter now shown; loading more stops once the page counter
	 * reaches it.
	 */
	private int travelTotalPages;
	private int sceneryTotalPages;
	private int hotelTotalPages;

	/**
	 * Per-filter totals, the digit in the name matching tabType; copied back into the TotalPages
	 * fields when a cached filter is shown again.
	 */
	private int travelTotalTab0;
	private int travelTotalTab1;
	private int travelTotalTab2;
	private int travelTotalTab3;
	private int sceneryTotalTab0;
	private int sceneryTotalTab1;
	private int sceneryTotalTab2;
	private int sceneryTotalTab3;
	private int hotelTotalTab0;
	private int hotelTotalTab1;
	private int hotelTotalTab2;
	private int hotelTotalTab3;

	/**
	 * Last request body built per page; each request method builds a fresh one instead of editing
	 * it.
	 */
	private GetTravelCommentReqBody travelRequest;
	private GetNewCommentListReqBody sceneryRequest;

	private ViewPager viewPager;

	private TravelCommentPagerAdapter pagerAdapter;

	/**
	 * Ids from the starting Intent; a null scenery or hotel id removes that page, its tab and
	 * every request for it.
	 */
	private String lineId;
	private String sceneryId;
	private String hotelId;
	/**
	 * Filter "0" to "3" chosen by the filter tabs. It is sent with every request and the append
	 * methods parse it as an int to pick the cache slot, so it must stay one of those four
	 * strings.
	 */
	String tabType = "0";

	/**
	 * Lists the adapters show. Showing a cached filter makes one of these the very same object as
	 * its cache list, which is why setDataMore copies before adding.
	 */
	ArrayList<TravelCommentInfo> travelComments = new ArrayList<TravelCommentInfo>();
	ArrayList<Comment> sceneryComments = new ArrayList<Comment>();
	ArrayList<HotelCommentObject> hotelComments = new ArrayList<HotelCommentObject>();

	/**
	 * Per-filter caches, the digit matching tabType. They only grow: each received page is added
	 * and nothing here clears them.
	 */
	private ArrayList<TravelCommentInfo> travelCommentsTab0 = new ArrayList<TravelCommentInfo>();
	private ArrayList<Comment> sceneryCommentsTab0 = new ArrayList<Comment>();
	private ArrayList<HotelCommentObject> hotelCommentsTab0 = new ArrayList<HotelCommentObject>();

	private ArrayList<TravelCommentInfo> travelCommentsTab1 = new ArrayList<TravelCommentInfo>();
	private ArrayList<Comment> sceneryCommentsTab1 = new ArrayList<Comment>();
	private ArrayList<HotelCommentObject> hotelCommentsTab1 = new ArrayList<HotelCommentObject>();

	private ArrayList<TravelCommentInfo> travelCommentsTab2 = new ArrayList<TravelCommentInfo>();
	private ArrayList<Comment> sceneryCommentsTab2 = new ArrayList<Comment>();
	private ArrayList<HotelCommentObject> hotelCommentsTab2 = new ArrayList<HotelCommentObject>();

	private ArrayList<TravelCommentInfo> travelCommentsTab3 = new ArrayList<TravelCommentInfo>();
	private ArrayList<Comment> sceneryCommentsTab3 = new ArrayList<Comment>();
	private ArrayList<HotelCommentObject> hotelCommentsTab3 = new ArrayList<HotelCommentObject>();

	/**
	 * Page roots in pager order travel, scenery, hotel, with absent pages left out; its size tells
	 * onClick which pager index the hotel page has.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();
	/**
	 * Place tabs in the same order as pageViews.
	 */
	ArrayList<TextView> tabViews = new ArrayList<TextView>();

	/**
	 * Last page number received for the shown filter; a pull asks for this plus one.
	 */
	private int travelPage = 1;
	private int sceneryPage = 1;
	private int hotelPage = 1;

	/**
	 * Per-filter last page received, copied back into travelPage and its siblings when that
	 * filter's cache is shown again.
	 */
	private int travelPageTab0;
	private int travelPageTab1;
	private int travelPageTab2;
	private int travelPageTab3;

	private int sceneryPageTab0;
	private int sceneryPageTab1;
	private int sceneryPageTab2;
	private int sceneryPageTab3;

	private int hotelPageTab0;
	private int hotelPageTab1;
	private int hotelPageTab2;
	private int hotelPageTab3;

	/**
	 * True while a load-more request of that page is in flight, so repeated pulls send no second
	 * one; every answer or error for it clears the flag.
	 */
	private boolean travelLoadingMore = false;
	private boolean sceneryLoadingMore = false;
	private boolean hotelLoadingMore = false;

	/**
	 * The filter each page's first-page request in flight was sent with, null when none is. While
	 * one is in flight the request controller sends no other of that page, so an answer for a filter
	 * left meanwhile is dropped and the shown filter is asked for then.
	 */
	private String travelSentTab;
	private String scenerySentTab;
	private String hotelSentTab;
	/** The filter each page's load-more request in flight was sent with. */
	private String travelMoreTab;
	private String sceneryMoreTab;
	private String hotelMoreTab;

	/**
	 * Filter tab backgrounds and labels, filled in initViews from the two id arrays below; index
	 * equals the tabType value.
	 */
	private LinearLayout[] tabLayouts = new LinearLayout[4];
	private TextView[] tabLabels = new TextView[4];
	int[] tabLayoutIds = new int[] { R.id.ll_tab_01, R.id.ll_tab_02,
			R.id.ll_tab_03, R.id.ll_tab_04 };
	private int[] tabLabelIds = new int[] { R.id.tv_tab_01, R.id.tv_tab_02,
			R.id.tv_tab_03, R.id.tv_tab_04 };

	/**
	 * Place page shown: 0 travel, 1 scenery, 2 hotel, set only by highlightTab. Without a scenery
	 * page the hotel page sits at pager index 1, yet currentTab is still 2.
	 */
	int currentTab = 0;

	/**
	 * 加载评论的Handler
	 */
	public Handler commentHandler = new CommentResultHandler(this);

	/**
	 * ViewPager换页的监听
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new TravelCommentPageChangeListener(
			this);

	boolean initialized = true;

	/**
	 * 滚动监听
	 */
	AbsListView.OnScrollListener scrollListener = new TravelCommentScrollListener(this);

	/**
	 * Summary widgets filled by setCommentInfo.
	 */
	private TextView scoreText, countText;

	private RatingBar ratingBar;

	private RelativeLayout scoreLayout;
	/**
	 * Summary of each page, taken from filter "0" answers only; null until one arrives, and a null
	 * summary hides the score area.
	 */
	SceneryCommentInfoObject travelCommentInfo;
	SceneryCommentInfoObject sceneryCommentInfo;
	SceneryCommentInfoObject hotelCommentInfo;

	/**
	 * Header of the latest failed request, one field for all three pages; each error overwrites it
	 * right before posting to commentHandler.
	 */
	ResponseHeaderObject errHeader;

	/**
	 * Each page's error view, looked up inside that page's root because every page uses the same
	 * view id.
	 */
	RelativeLayout travelErrorView;
	RelativeLayout sceneryErrorView;
	RelativeLayout hotelErrorView;
	LoadStateHelper travelProgress;
	LoadStateHelper sceneryProgress;
	LoadStateHelper hotelProgress;
	private GetHotelCommentlistReqBody hotelRequest;

	/**
	 * 读取传入的线路、景点和酒店编号
	 */
	private void initData() {
		// getStringExtra gives null for a missing extra, and that null is what the rest of the
		// class tests to leave a page out.
		lineId = getIntent().getStringExtra("lineId");
		sceneryId = getIntent().getStringExtra("sceneryId");
		hotelId = getIntent().getStringExtra("hotelId");
	}

	/**
	 * 切换点评类型标签的选中状态
	 */
	private void initTabs(int index) {
		// The chosen filter tab gets its "down" drawable and the rest "up"; tab 2 takes the
		// left-line variant unless tab 1 or tab 2 is chosen. An index outside 0 to 3 changes no
		// background.
		switch (index) {
		case 0:
			tabLayouts[0]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
			tabLayouts[1]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[2]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middleleftline_up);
			tabLayouts[3]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
			break;
		case 1:
			tabLayouts[0]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			tabLayouts[1]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_down);
			tabLayouts[2]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[3]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
			break;
		case 2:
			tabLayouts[0]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			tabLayouts[1]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[2]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_down);
			tabLayouts[3]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
			break;
		case 3:
			tabLayouts[0]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			tabLayouts[1]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[2]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_middleleftline_up);
			tabLayouts[3]
					.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
			break;
		}

		// Labels: white for the chosen index, dark for the others.
		for (int i = 0; i < tabLabels.length; i++) {
			if (index == i) {
				tabLabels[i].setTextColor(getResources().getColor(R.color.white));
			} else {
				tabLabels[i].setTextColor(getResources().getColor(
						R.color.c_tcolor_dark));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each filter tab sets tabType before showing data, because the request and append methods
		// read tabType when they run.
		switch (v.getId()) {
		case R.id.ll_tab_01:
			tabType = "0";
			initTabs(0);
			showFirstTabData();
			break;
		case R.id.ll_tab_02:
			// Logs an event before switching; the plain filter "0" tab logs none.
			AppUtils.logEventType0(this, 5039, null);
			tabType = "1";
			initTabs(1);
			showSecondTabData();
			break;
		case R.id.ll_tab_03:
			AppUtils.logEventType0(this, 5040, null);
			tabType = "2";
			initTabs(2);
			showThirdTabData();
			break;
		case R.id.ll_tab_04:
			AppUtils.logEventType0(this, 5041, null);
			tabType = "3";
			initTabs(3);
			showFourthTabData();
			break;
		// Place tabs switch pages without animation; highlightTab sets currentTab first so later
		// pulls and summaries follow the new page.
		case R.id.tv_comment_travel:
			AppUtils.logEventType0(this, 5044, null);
			highlightTab((TextView) v);
			viewPager.setCurrentItem(0, false);
			break;
		case R.id.tv_comment_scenery:
			AppUtils.logEventType0(this, 5042, null);
			highlightTab((TextView) v);
			viewPager.setCurrentItem(1, false);
			break;
		case R.id.tv_comment_hotel:
			AppUtils.logEventType0(this, 5043, null);
			highlightTab((TextView) v);
			// With all three pages the hotel page is index 2; with two pages the missing one is
			// scenery, since the hotel tab is only visible with a hotel id, so the hotel page is
			// index 1.
			if (pageViews.size() > 2) {
				viewPager.setCurrentItem(2, false);
			} else {
				viewPager.setCurrentItem(1, false);
			}
			break;
		}
	}

	/**
	 * 第一张标签被点击
	 */
	final void showFirstTabData() {
		// A non-empty cache for filter "0" is shown at once with its page counters restored; an
		// empty one means page 1 is requested. E.g. filter 0 loaded to page 3 of 7: travelPage 3,
		// travelTotalPages 7, and the next pull asks for page 4.
		if (travelCommentsTab0.size() > 0) {
			travelPage = travelPageTab0;
			travelTotalPages = travelTotalTab0;
			travelList.setVisibility(View.VISIBLE);
			travelErrorView.setVisibility(View.GONE);
			// From here the shown list and the cache are one object.
			travelComments = travelCommentsTab0;
			travelAdapter.notifyDataSetChanged();
		} else {
			requestTravelComments();
		}
		// Scenery and hotel are only touched when their page exists.
		if (sceneryId != null) {
			if (sceneryCommentsTab0.size() > 0) {
				sceneryPage = sceneryPageTab0;
				sceneryTotalPages = sceneryTotalTab0;
				sceneryList.setVisibility(View.VISIBLE);
				sceneryErrorView.setVisibility(View.GONE);
				sceneryComments = sceneryCommentsTab0;
				sceneryAdapter.notifyDataSetChanged();
			} else {
				requestSceneryComments();
			}
		}
		if (hotelId != null) {
			if (hotelCommentsTab0.size() > 0) {
				hotelPage = hotelPageTab0;
				hotelTotalPages = hotelTotalTab0;
				hotelList.setVisibility(View.VISIBLE);
				hotelErrorView.setVisibility(View.GONE);
				hotelComments = hotelCommentsTab0;
				hotelAdapter.notifyDataSetChanged();
			} else {
				requestHotelComments();
			}
		}
	}

	/**
	 * 第二张标签被点击
	 */
	final void showSecondTabData() {
		// Same steps as showFirstTabData, using the Tab1 caches and counters.
		if (travelCommentsTab1.size() > 0) {
			travelPage = travelPageTab1;
			travelTotalPages = travelTotalTab1;
			travelList.setVisibility(View.VISIBLE);
			travelErrorView.setVisibility(View.GONE);
			travelComments = travelCommentsTab1;
			travelAdapter.notifyDataSetChanged();
		} else {
			requestTravelComments();
		}
		if (sceneryId != null) {
			if (sceneryCommentsTab1.size() > 0) {
				sceneryPage = sceneryPageTab1;
				sceneryTotalPages = sceneryTotalTab1;
				sceneryList.setVisibility(View.VISIBLE);
				sceneryErrorView.setVisibility(View.GONE);
				sceneryComments = sceneryCommentsTab1;
				sceneryAdapter.notifyDataSetChanged();
			} else {
				requestSceneryComments();
			}
		}
		if (hotelId != null) {
			if (hotelCommentsTab1.size() > 0) {
				hotelPage = hotelPageTab1;
				hotelTotalPages = hotelTotalTab1;
				hotelList.setVisibility(View.VISIBLE);
				hotelErrorView.setVisibility(View.GONE);
				hotelComments = hotelCommentsTab1;
				hotelAdapter.notifyDataSetChanged();
			} else {
				requestHotelComments();
			}
		}
	}

	/**
	 * 第三张标签被点击
	 */
	final void showThirdTabData() {
		// Same steps as showFirstTabData, using the Tab2 caches and counters.
		if (travelCommentsTab2.size() > 0) {
			travelPage = travelPageTab2;
			travelTotalPages = travelTotalTab2;
			travelList.setVisibility(View.VISIBLE);
			travelErrorView.setVisibility(View.GONE);
			travelComments = travelCommentsTab2;
			travelAdapter.notifyDataSetChanged();
		} else {
			requestTravelComments();
		}
		if (sceneryId != null) {
			if (sceneryCommentsTab2.size() > 0) {
				sceneryPage = sceneryPageTab2;
				sceneryTotalPages = sceneryTotalTab2;
				sceneryList.setVisibility(View.VISIBLE);
				sceneryErrorView.setVisibility(View.GONE);
				sceneryComments = sceneryCommentsTab2;
				sceneryAdapter.notifyDataSetChanged();
			} else {
				requestSceneryComments();
			}
		}
		if (hotelId != null) {
			if (hotelCommentsTab2.size() > 0) {
				hotelPage = hotelPageTab2;
				hotelTotalPages = hotelTotalTab2;
				hotelList.setVisibility(View.VISIBLE);
				hotelErrorView.setVisibility(View.GONE);
				hotelComments = hotelCommentsTab2;
				hotelAdapter.notifyDataSetChanged();
			} else {
				requestHotelComments();
			}
		}
	}

	/**
	 * 第四张标签被点击
	 */
	final void showFourthTabData() {
		// Same steps as showFirstTabData, using the Tab3 caches and counters.
		if (travelCommentsTab3.size() > 0) {
			travelPage = travelPageTab3;
			travelTotalPages = travelTotalTab3;
			travelList.setVisibility(View.VISIBLE);
			travelErrorView.setVisibility(View.GONE);
			travelComments = travelCommentsTab3;
			travelAdapter.notifyDataSetChanged();
		} else {
			requestTravelComments();
		}
		if (sceneryId != null) {
			if (sceneryCommentsTab3.size() > 0) {
				sceneryPage = sceneryPageTab3;
				sceneryTotalPages = sceneryTotalTab3;
				sceneryList.setVisibility(View.VISIBLE);
				sceneryErrorView.setVisibility(View.GONE);
				sceneryComments = sceneryCommentsTab3;
				sceneryAdapter.notifyDataSetChanged();
			} else {
				requestSceneryComments();
			}
		}
		if (hotelId != null) {
			if (hotelCommentsTab3.size() > 0) {
				hotelPage = hotelPageTab3;
				hotelTotalPages = hotelTotalTab3;
				hotelList.setVisibility(View.VISIBLE);
				hotelErrorView.setVisibility(View.GONE);
				hotelComments = hotelCommentsTab3;
				hotelAdapter.notifyDataSetChanged();
			} else {
				requestHotelComments();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_comment);
		setActionBarTitle("游客点评");
		setCanFlip(false);
		// Ids must be read before initViews, which decides from them which pages to build;
		// requests go out only once the lists and error views they update exist.
		initData();
		initViews();
		loadInitialComments();
	}

	@Override
	public boolean onRefresh(int direction) {
		// Any list's pull loads the next page for the page named by currentTab; direction is not
		// used.
		switch (currentTab) {
		case 0:
			loadMoreTravelComments();
			break;
		case 1:
			loadMoreSceneryComments();
			break;
		case 2:
			loadMoreHotelComments();
			break;
		}
		return false;
	}

	/**
	 * 设置评论的信息概述
	 */
	public void setCommentInfo(SceneryCommentInfoObject info) {
		// No summary hides the score area instead of showing zeros.
		if (info == null) {
			scoreLayout.setVisibility(View.GONE);
		} else {
			float score = 0;
			float count = 0;
			try {
				count = Float.parseFloat(info.getTotalNum());
				float good = Float.parseFloat(info.getGoodNum());
				float medium = Float.parseFloat(info.getMidNum());

				// Travel uses the server's score as is.
				if (currentTab == 0) { // 游玩
					score = Float.parseFloat(info.getScore());
				} else if (currentTab == 2) { // 住宿
					float sheShi = Float.parseFloat(info.getSheShi());
					float weiSheng = Float.parseFloat(info.getWeiSheng());
					float shuiping = Float.parseFloat(info.getJiaoTong());
					float xingJiaBi = Float.parseFloat(info.getXingJiaBi());
					score = (sheShi + weiSheng + shuiping + xingJiaBi) / 4f;
				} else if (count > 0) {
					score = (good + medium) / (float) count * 5f;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// One decimal and at least one integer digit: 4.5 shows "4.5", 0 shows "0.0".
			DecimalFormat df = new DecimalFormat("##0.0");
			String scoreStr = df.format(score);
			// The count is truncated to a whole number for the label.
			int countStr = (int) count;

			countText.setText(countStr + "人点评");
			scoreText.setText(scoreStr + "分");
			ratingBar.setRating(score);
			scoreLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		// First-page response: it replaces the shown list, unless it is for a filter left meanwhile
		// (see travelSentTab). The summary is taken only from filter "0" responses, so a filtered
		// request does not overwrite it, and it is shown only when this page is the current one.
		if (tag.equals(AppConfig.travelApis[16][0])) {
			travelList.setVisibility(View.VISIBLE);
			travelErrorView.setVisibility(View.GONE);
			ResponseTObject<GetTravelCommentResBody> resTCommentObject = (ResponseTObject<GetTravelCommentResBody>) result;
			GetTravelCommentResBody resBody = resTCommentObject
					.getResBodyTObject();
			// The sent filter is read and cleared before the check, so a re-request below records
			// the filter now shown.
			String sentTab = travelSentTab;
			travelSentTab = null;
			if (!tabType.equals(sentTab)) {
				requestTravelComments();
				return;
			}
			// The answer matches the shown filter, so it replaces the shown list.
			travelComments = resBody.getCommentList();
			travelAdapter.notifyDataSetChanged();
			travelErrorView.setVisibility(View.GONE);
			travelList.setVisibility(View.VISIBLE);
			if ("0".equals(tabType)) {
				travelCommentInfo = resBody.getCommentInfo();
			}
			if (currentTab == 0) {
				setCommentInfo(travelCommentInfo);
			}
			// This filter's cache gets a shallow copy of the first page, and the page counters
			// take the answer's values.
			appendTravelComments((ArrayList<TravelCommentInfo>) travelComments
					.clone(), resBody.getPageInfo());
		} else if (tag.equals(AppConfig.sceneryApiTable[10][0])) {
			sceneryList.setVisibility(View.VISIBLE);
			sceneryErrorView.setVisibility(View.GONE);
			ResponseTObject<GetNewCommentListResBody> resTCommentObject = (ResponseTObject<GetNewCommentListResBody>) result;
			// The scenery body is read through getResponse().getBody(), not getResBodyTObject as
			// the other two pages do.
			GetNewCommentListResBody resBody = (GetNewCommentListResBody) resTCommentObject
					.getResponse().getBody();
			String sentTab = scenerySentTab;
			scenerySentTab = null;
			if (!tabType.equals(sentTab)) {
				requestSceneryComments();
				return;
			}
			sceneryComments = resBody.getCommentList();
			sceneryAdapter.notifyDataSetChanged();
			sceneryErrorView.setVisibility(View.GONE);
			sceneryList.setVisibility(View.VISIBLE);
			if ("0".equals(tabType)) {
				sceneryCommentInfo = resBody.getSceneryCommentInfo();
			}
			if (currentTab == 1) {
				setCommentInfo(sceneryCommentInfo);
			}
			appendSceneryComments((ArrayList<Comment>) sceneryComments.clone(),
					resBody.getPageInfo());
		} else if (tag.equals(AppConfig.hotelApiTable[6][0])) {
			hotelList.setVisibility(View.VISIBLE);
			hotelErrorView.setVisibility(View.GONE);
			com.qualerel.entity.ResponseTObject<GetHotelCommentlistResBody> resTCommentObject = (com.qualerel.entity.ResponseTObject<GetHotelCommentlistResBody>) result;
			GetHotelCommentlistResBody resBody = (GetHotelCommentlistResBody) resTCommentObject
					.getResBodyTObject();
			String sentTab = hotelSentTab;
			hotelSentTab = null;
			if (!tabType.equals(sentTab)) {
				requestHotelComments();
				return;
			}
			hotelComments = resBody.getCommentList();
			hotelAdapter.notifyDataSetChanged();
			hotelErrorView.setVisibility(View.GONE);
			hotelList.setVisibility(View.VISIBLE);
			if ("0".equals(tabType)) {
				hotelCommentInfo = resBody.getCommentInfo();
			}
			if (currentTab == 2) {
				setCommentInfo(hotelCommentInfo);
			}
			appendHotelComments((ArrayList<HotelCommentObject>) hotelComments
					.clone(), resBody.getPageInfo());
		}
	}

	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);
		// Next-page response: it is added to the shown list, then the loading flag is cleared and
		// the pull indicator closed. One for a filter left meanwhile is dropped; that filter's
		// cache still ends at the page before, so it is asked for again there.
		if (tag.equals(AppConfig.travelApis[16][0])) {
			ResponseTObject<GetTravelCommentResBody> resTCommentObject = (ResponseTObject<GetTravelCommentResBody>) result;
			GetTravelCommentResBody resBody = resTCommentObject
					.getResBodyTObject();
			if (!tabType.equals(travelMoreTab)) {
				travelLoadingMore = false;
				travelList.onRefreshComplete();
				return;
			}
			// travelComments may be the same object as the cache list, set so by showFirstTabData
			// and its siblings; adding to it in place and then letting appendTravelComments add
			// the page to the cache would put the page into that one list twice.
			travelComments = new ArrayList<TravelCommentInfo>(travelComments);
			travelComments.addAll(resBody.getCommentList());
			PageInfo pageInfo = resBody.getPageInfo();
			travelAdapter.notifyDataSetChanged();
			travelLoadingMore = false;
			// Only the new page goes to the cache, which already holds the earlier ones.
			appendTravelComments(resBody.getCommentList(), pageInfo);
			travelList.onRefreshComplete();
		} else if (tag.equals(AppConfig.sceneryApiTable[10][0])) {
			ResponseTObject<GetNewCommentListResBody> resTCommentObject = (ResponseTObject<GetNewCommentListResBody>) result;
			GetNewCommentListResBody resBody = (GetNewCommentListResBody) resTCommentObject
					.getResponse().getBody();
			if (!tabType.equals(sceneryMoreTab)) {
				sceneryLoadingMore = false;
				sceneryList.onRefreshComplete();
				return;
			}
			// Copied for the same reason as the travel list above.
			sceneryComments = new ArrayList<Comment>(sceneryComments);
			sceneryComments.addAll(resBody.getCommentList());
			sceneryAdapter.notifyDataSetChanged();
			sceneryLoadingMore = false;
			appendSceneryComments(resBody.getCommentList(),
					resBody.getPageInfo());
			sceneryList.onRefreshComplete();
		} else if (tag.equals(AppConfig.hotelApiTable[6][0])) {
			com.qualerel.entity.ResponseTObject<GetHotelCommentlistResBody> resTCommentObject = (com.qualerel.entity.ResponseTObject<GetHotelCommentlistResBody>) result;
			GetHotelCommentlistResBody resBody = (GetHotelCommentlistResBody) resTCommentObject
					.getResBodyTObject();
			if (!tabType.equals(hotelMoreTab)) {
				hotelLoadingMore = false;
				hotelList.onRefreshComplete();
				return;
			}
			// Copied for the same reason as the travel list above.
			hotelComments = new ArrayList<HotelCommentObject>(hotelComments);
			hotelComments.addAll(resBody.getCommentList());
			hotelAdapter.notifyDataSetChanged();
			hotelLoadingMore = false;
			appendHotelComments(resBody.getCommentList(),
					resBody.getPageInfo());
			hotelList.onRefreshComplete();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject resBodyHeader, String tag) {
		super.setErrData(resBodyHeader, tag);
		// A failed first-page request clears the loading flag and the sent filter, so the next
		// request records its own filter. Messages are 1 scenery, 2 travel, 3 hotel, a numbering
		// unlike currentTab's.
		if (tag.equals(AppConfig.sceneryApiTable[10][0])) {
			sceneryLoadingMore = false;
			scenerySentTab = null;
			errHeader = resBodyHeader;
			commentHandler.sendEmptyMessage(1);
		} else if (tag.equals(AppConfig.travelApis[16][0])) {
			travelLoadingMore = false;
			travelSentTab = null;
			errHeader = resBodyHeader;
			commentHandler.sendEmptyMessage(2);
		} else if (tag.equals(AppConfig.hotelApiTable[6][0])) {
			hotelLoadingMore = false;
			hotelSentTab = null;
			errHeader = resBodyHeader;
			commentHandler.sendEmptyMessage(3);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject resBodyHeader, String tag) {
		super.setErrDataMore(resBodyHeader, tag);
		// A failed load-more leaves the sent filter alone, as that belongs to first-page requests,
		// and closes the pull indicator itself because no answer will.
		if (tag.equals(AppConfig.sceneryApiTable[10][0])) {
			sceneryLoadingMore = false;
			errHeader = resBodyHeader;
			commentHandler.sendEmptyMessage(1);
			sceneryList.onRefreshComplete();
		} else if (tag.equals(AppConfig.travelApis[16][0])) {
			travelLoadingMore = false;
			errHeader = resBodyHeader;
			commentHandler.sendEmptyMessage(2);
			travelList.onRefreshComplete();
		} else if (tag.equals(AppConfig.hotelApiTable[6][0])) {
			hotelLoadingMore = false;
			errHeader = resBodyHeader;
			commentHandler.sendEmptyMessage(3);
			hotelList.onRefreshComplete();
		}
	}

	/**
	 * 高亮显示选中的地点分类标签
	 */
	void highlightTab(TextView textView) {
		// Any other id leaves currentTab as it was, but the recoloring below still runs.
		switch (textView.getId()) {
		case R.id.tv_comment_travel:
			currentTab = 0;
			break;
		case R.id.tv_comment_scenery:
			currentTab = 1;
			break;
		case R.id.tv_comment_hotel:
			currentTab = 2;
			break;
		}

		selectedTab.setTextColor(getResources().getColor(R.color.linegray));
		textView.setTextColor(getResources().getColor(R.color.green));
		selectedTab = textView;
	}

	private void appendHotelComments(ArrayList<HotelCommentObject> list,
			PageInfo pageInfo) {
		// Page and total start at 0. With a null pageInfo or a non-numeric value they stay 0, and
		// then loading more reports no more comments, since 0 < 0 is false. E.g. "1" and "3" give
		// page 1 of 3, so pulls fetch pages 2 and 3.
		int page = 0;
		int totalPage = 0;
		try {
			page = Integer.parseInt(pageInfo.getPage());
			totalPage = Integer.parseInt(pageInfo.getTotalPage());
		} catch (Exception e) {
		}

		hotelPage = page;
		hotelTotalPages = totalPage;

		// tabType picks which filter cache and counters get the page.
		switch (Integer.parseInt(tabType)) {
		case 0:
			hotelCommentsTab0.addAll(list);
			hotelPageTab0 = page;
			hotelTotalTab0 = totalPage;
			break;
		case 1:
			hotelCommentsTab1.addAll(list);
			hotelPageTab1 = page;
			hotelTotalTab1 = totalPage;
			break;
		case 2:
			hotelCommentsTab2.addAll(list);
			hotelPageTab2 = page;
			hotelTotalTab2 = totalPage;
			break;
		case 3:
			hotelCommentsTab3.addAll(list);
			hotelPageTab3 = page;
			hotelTotalTab3 = totalPage;
			break;
		}
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setOnPageChangeListener(pageChangeListener);

		tabContainer = (LinearLayout) findViewById(R.id.tab_container);
		travelTabLayout = (LinearLayout) findViewById(R.id.ll_comment_travel);
		sceneryTabLayout = (LinearLayout) findViewById(R.id.ll_comment_scenery);
		hotelTabLayout = (LinearLayout) findViewById(R.id.ll_comment_hotel);
		travelTab = (TextView) findViewById(R.id.tv_comment_travel);
		sceneryTab = (TextView) findViewById(R.id.tv_comment_scenery);
		hotelTab = (TextView) findViewById(R.id.tv_comment_hotel);
		scoreText = (TextView) findViewById(R.id.tv_comment_score);
		countText = (TextView) findViewById(R.id.tv_comment_count);
		ratingBar = (RatingBar) findViewById(R.id.rb_travel_comment);

		travelTab.setOnClickListener(this);
		tabViews.add(travelTab);
		travelAdapter = new TravelCommentAdapter(this);
		travelPageView = getLayoutInflater().inflate(
				R.layout.travel_comment_page, null);
		travelList = (PullToRefreshListView) travelPageView
				.findViewById(R.id.travel_comment_list);
		// Each list gets an empty TextView as its empty view.
		travelList.setEmptyView(new TextView(this));
		travelList.setAdapter(travelAdapter);
		travelList.setOnRefreshListener(this);
		travelList.setMode(2);

		pageViews.add(travelPageView);

		sceneryTab.setOnClickListener(this);
		scoreLayout = (RelativeLayout) findViewById(R.id.rl_comment_score);
		scoreLayout.setVisibility(View.GONE);

		// Filter tab views come from the two id arrays; each one sends its clicks to onClick.
		for (int i = 0; i < tabLayouts.length; i++) {
			tabLayouts[i] = (LinearLayout) findViewById(tabLayoutIds[i]);
			tabLabels[i] = (TextView) findViewById(tabLabelIds[i]);

			tabLayouts[i].setOnClickListener(this);
		}

		// The scenery page, adapter and tab are built only with a scenery id; otherwise its tab
		// layout is hidden.
		if (sceneryId == null) {
			sceneryTabLayout.setVisibility(View.GONE);
		} else {
			sceneryAdapter = new SceneryCommentAdapter(this);
			sceneryPageView = getLayoutInflater().inflate(
					R.layout.travel_scenery_comment_page, null);
			sceneryList = (PullToRefreshListView) sceneryPageView
					.findViewById(R.id.travel_scenery_comment_list);
			sceneryList.setEmptyView(new TextView(this));
			sceneryList.setAdapter(sceneryAdapter);
			sceneryList.setOnRefreshListener(this);
			sceneryList.setMode(2);

			pageViews.add(sceneryPageView);
			tabViews.add(sceneryTab);
		}

		hotelTab.setOnClickListener(this);
		if (hotelId == null) {
			hotelTabLayout.setVisibility(View.GONE);
		} else {
			hotelAdapter = new HotelCommentAdapter(this);
			hotelPageView = getLayoutInflater().inflate(
					R.layout.travel_hotel_comment_page, null);
			hotelList = (PullToRefreshListView) hotelPageView
					.findViewById(R.id.travel_hotel_comment_list);
			hotelList.setEmptyView(new TextView(this));
			hotelList.setAdapter(hotelAdapter);
			hotelList.setOnRefreshListener(this);
			hotelList.setMode(2);

			pageViews.add(hotelPageView);
			tabViews.add(hotelTab);
		}

		// With neither extra id the travel page is the only one, so the place tab row is hidden.
		if (sceneryId == null && hotelId == null) {
			tabContainer.setVisibility(View.GONE);
		}

		// Runs after the pages are inflated, because the error views are found inside them.
		findErrorViews();

		// Seeded with hotelTab so highlightTab below has a previous tab to gray; it then draws
		// travel green and sets currentTab to 0.
		selectedTab = hotelTab;

		// Created once pageViews is complete.
		pagerAdapter = new TravelCommentPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		highlightTab(travelTab);
		initTabs(0);
	}

	private void appendSceneryComments(ArrayList<Comment> list,
			PageInfo pageInfo) {
		int page = 0;
		int totalPage = 0;

		try {
			page = Integer.parseInt(pageInfo.getPage());
			totalPage = Integer.parseInt(pageInfo.getTotalPage());
		} catch (Exception e) {
		}

		sceneryPage = page;
		sceneryTotalPages = totalPage;

		switch (Integer.parseInt(tabType)) {
		case 0:
			sceneryCommentsTab0.addAll(list);
			sceneryPageTab0 = page;
			sceneryTotalTab0 = totalPage;
			break;
		case 1:
			sceneryCommentsTab1.addAll(list);
			sceneryPageTab1 = page;
			sceneryTotalTab1 = totalPage;
			break;
		case 2:
			sceneryCommentsTab2.addAll(list);
			sceneryPageTab2 = page;
			sceneryTotalTab2 = totalPage;
			break;
		case 3:
			sceneryCommentsTab3.addAll(list);
			sceneryPageTab3 = page;
			sceneryTotalTab3 = totalPage;
			break;
		}
	}

	private void appendTravelComments(ArrayList<TravelCommentInfo> list,
			PageInfo pageInfo) {
		int page = 0;
		int totalPage = 0;
		try {
			page = Integer.parseInt(pageInfo.getPage());
			totalPage = Integer.parseInt(pageInfo.getTotalPage());
		} catch (Exception e) {
		}
		travelPage = page;
		travelTotalPages = totalPage;

		switch (Integer.parseInt(tabType)) {
		case 0:
			travelCommentsTab0.addAll(list);
			travelPageTab0 = page;
			travelTotalTab0 = totalPage;
			break;
		case 1:
			travelCommentsTab1.addAll(list);
			travelPageTab1 = page;
			travelTotalTab1 = totalPage;
			break;
		case 2:
			travelCommentsTab2.addAll(list);
			travelPageTab2 = page;
			travelTotalTab2 = totalPage;
			break;
		case 3:
			travelCommentsTab3.addAll(list);
			travelPageTab3 = page;
			travelTotalTab3 = totalPage;
			break;
		}
	}

	private void findErrorViews() {
		travelErrorView = (RelativeLayout) travelPageView
				.findViewById(R.id.rl_err);
		// These checks use isEmpty, while the pages were built on null checks.
		if (!TextUtils.isEmpty(sceneryId)) {
			sceneryErrorView = (RelativeLayout) sceneryPageView
					.findViewById(R.id.rl_err);
		}
		if (!TextUtils.isEmpty(hotelId)) {
			hotelErrorView = (RelativeLayout) hotelPageView
					.findViewById(R.id.rl_err);
		}
	}

	/**
	 * 加载最初的评论
	 */
	private void loadInitialComments() {
		// All first requests carry tabType "0", its starting value.
		requestTravelComments();
		if (sceneryId != null) {
			requestSceneryComments();
		}
		if (hotelId != null) {
			requestHotelComments();
		}
	}

	/**
	 * Asks for page 1 with 20 comments under the current filter; hasCommentInfo "1" asks for the
	 * summary too.
	 */
	private void requestTravelComments() {
		travelRequest = new GetTravelCommentReqBody();
		travelRequest.setLineId(lineId);
		travelRequest.setPage("1");
		travelRequest.setPageSize("20");
		travelRequest.setDpStatus(tabType);
		travelRequest.setHasCommentInfo("1");
		// An earlier first-page filter in flight is kept. E.g. "0" in flight and the user picks
		// "1": the field stays "0"; the "0" answer is dropped by setData, which clears the field
		// and requests "1", which records "1".
		if (travelSentTab == null) {
			travelSentTab = tabType;
		}

		Type type = new CommentTypeToken(this).getType();
		getData(AppConfig.travelApis[16], travelRequest, type,
				R.string.progressTipNormal, RequestMode.NORMAL);
	}

	private void loadMoreTravelComments() {
		// A pull while one is in flight does nothing; the indicator is closed when that answer
		// arrives.
		if (!travelLoadingMore) {
			int nextPage = travelPage;
			// E.g. page 2 of 5 requests page 3; at page 5 of 5 the indicator closes and a toast
			// says there are no more.
			if (nextPage < travelTotalPages) {
				nextPage++;
				travelLoadingMore = true;
				// Records the filter so setDataMore can drop an answer meant for a filter already
				// left.
				travelMoreTab = tabType;

				travelRequest = new GetTravelCommentReqBody();
				travelRequest.setLineId(lineId);
				travelRequest.setPage(nextPage + "");
				travelRequest.setPageSize("20");
				travelRequest.setDpStatus(tabType);

				Type type = new CommentDetailToken(this).getType();
				// Later pages load without a progress dialog and without a summary request.
				getDataNoDialog(AppConfig.travelApis[16], travelRequest, type);
			} else {
				travelList.onRefreshComplete();
				showToast("无更多点评", false);
			}
		}
	}

	private void requestSceneryComments() {
		sceneryRequest = new GetNewCommentListReqBody();
		sceneryRequest.setSceneryId(sceneryId);
		sceneryRequest.setPage("1");
		sceneryRequest.setPageSize("20");
		// Scenery requests carry the filter as typeId and set no summary flag.
		sceneryRequest.setTypeId(tabType);
		if (scenerySentTab == null) {
			// Kept while an earlier first-page filter is in flight, as in requestTravelComments.
			scenerySentTab = tabType;
		}

		Type type = new SceneryCommentListToken(this).getType();
		getData(AppConfig.sceneryApiTable[10], sceneryRequest, type,
				R.string.progressTipNormal, RequestMode.NORMAL);
	}

	private void loadMoreSceneryComments() {
		if (!sceneryLoadingMore) {
			int nextPage = sceneryPage;
			// Same bound as travel: stops once sceneryPage reaches sceneryTotalPages.
			if (nextPage < sceneryTotalPages) {
				nextPage++;
				sceneryLoadingMore = true;
				sceneryMoreTab = tabType;

				sceneryRequest = new GetNewCommentListReqBody();
				sceneryRequest.setSceneryId(sceneryId);
				sceneryRequest.setPage(nextPage + "");
				sceneryRequest.setPageSize("20");
				sceneryRequest.setTypeId(tabType);

				Type type = new NewCommentListTypeToken(this).getType();
				getDataNoDialog(AppConfig.sceneryApiTable[10], sceneryRequest,
						type);
			} else {
				sceneryList.onRefreshComplete();
				showToast("无更多点评", false);
			}
		}
	}

	private void requestHotelComments() {
		hotelRequest = new GetHotelCommentlistReqBody();
		hotelRequest.setHotelId(hotelId);
		hotelRequest.setPage("1");
		hotelRequest.setPageSize("20");
		// Hotel requests carry the filter as commentType and ask for the summary.
		hotelRequest.setCommentType(tabType);
		hotelRequest.setHasCommentInfo("1");
		if (hotelSentTab == null) {
			hotelSentTab = tabType;
		}

		Type type = new HotelCommentListTypeToken(this).getType();
		getData(AppConfig.hotelApiTable[6], hotelRequest, type,
				R.string.progressTipNormal, RequestMode.NORMAL);
	}

	final void loadMoreHotelComments() {
		if (!hotelLoadingMore) {
			int nextPage = hotelPage;
			// Same bound as travel: stops once hotelPage reaches hotelTotalPages.
			if (nextPage < hotelTotalPages) {
				nextPage++;
				hotelLoadingMore = true;
				hotelMoreTab = tabType;

				hotelRequest = new GetHotelCommentlistReqBody();
				hotelRequest.setHotelId(hotelId);
				hotelRequest.setPage(nextPage + "");
				hotelRequest.setPageSize("20");
				hotelRequest.setCommentType(tabType);

				Type type = new HotelCommentPageTypeToken(this).getType();
				getDataNoDialog(AppConfig.hotelApiTable[6], hotelRequest, type);
			} else {
				hotelList.onRefreshComplete();
				showToast("无更多点评", false);
			}
		}
	}
}
