/*
 * Shows a hotel's guest-review screen: four category scores with progress bars, an average score
 * and review count, four review-type tabs and a pull-to-refresh comment list. onCreate needs a
 * commentInfo extra and a non-empty hotelId; only then does initialize bind the views and request
 * type "0". Tab clicks restyle the tabs and request their type through GetHotelComment, and
 * setData hands the response to bindCommentData. Paging goes through getHotelCommentNoDialog,
 * which reuses the shared requestBody, and results given to setDataMore are appended by
 * setCommentMore. Error callbacks show either a no-comments message or a retry view.
 */
package com.qualerel.train.hotel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelCommentObject;
import com.qualerel.entity.ReqBodyHotel.GetHotelCommentlistReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentInfoResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentlistResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.NumberUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HotelDetailCommentActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
	/**
	 * Included empty/retry layout; it and commentListView are switched between, so at most one of
	 * them is made visible by a response.
	 */
	View emptyLayout;
	/**
	 * Read from the intent in onCreate and sent with every request; initialize never runs if it is
	 * null or empty.
	 */
	private String hotelId;
	// 选项卡按钮布局
	private LinearLayout[] tabLayouts = new LinearLayout[4];
	// 选项卡按钮文字
	private TextView[] tabTexts = new TextView[4];
	// 各项评分文字
	private TextView goodRateText;
	private TextView commentCountText;
	private TextView facilitiesText;
	private TextView hygieneText;
	private TextView trafficText;
	private TextView decorationText;
	// 各项评分进度条
	private ProgressBar facilitiesBar;
	private ProgressBar hygieneBar;
	private ProgressBar trafficBar;
	private ProgressBar decorationBar;
	// PullToRefreshListView
	PullToRefreshListView commentListView;
	private HotelDetailCommentAdapter commentAdapter;

	/**
	 * Score summary passed in by the previous screen; bindCommentData reads the category scores
	 * and average from it rather than from the list response.
	 */
	private GetHotelCommentInfoResBody commentInfo;

	/**
	 * Latest list response, overwritten by both first-page and paging results; bindCommentData
	 * takes the review count and page info from it.
	 */
	private GetHotelCommentlistResBody commentListBody;
	/**
	 * Comments now shown; setCommentMore appends later pages here, and a null or empty list makes
	 * the next page result do a full bind instead.
	 */
	ArrayList<HotelCommentObject> commentList;

	/**
	 * Index i in these arrays is tab i, and the same index as a string is the commentType that tab
	 * requests.
	 */
	int[] tabLayoutIds = { R.id.ll_tab_01, R.id.ll_tab_02, R.id.ll_tab_03, R.id.ll_tab_04 };

	private int[] tabTextIds = { R.id.tv_tab_01, R.id.tv_tab_02, R.id.tv_tab_03, R.id.tv_tab_04 };

	/**
	 * Page numbers stay as the strings the response gives and are compared through NumberUtils.
	 */
	String currentPage = "0";
	String totalPages = "0";
	boolean loadingMore = false;
	/**
	 * One body is shared by the requests of one comment type. GetHotelComment starts a fresh body,
	 * so a page set by getHotelCommentNoDialog does not carry over to later tab requests.
	 */
	GetHotelCommentlistReqBody requestBody = new GetHotelCommentlistReqBody();

	// 错误界面帮助类
	private LoadingInfoView emptyViewHelper;
	// 首次加载成功时设置选项卡文字
	private boolean firstLoad = true;

	/**
	 * Must run after setContentView. Both the list and the empty view start hidden, so nothing
	 * shows until the first response or error picks one.
	 */
	private void initialize() {
		this.setActionBarTitle("住客点评");

		goodRateText = (TextView) findViewById(R.id.tv_haoping_prent);
		commentCountText = (TextView) findViewById(R.id.tv_haoping_text);
		facilitiesText = (TextView) findViewById(R.id.tv_sheshi_prent_text);
		hygieneText = (TextView) findViewById(R.id.tv_weishen_prent_text);
		trafficText = (TextView) findViewById(R.id.tv_jiaotong_prent_text);
		decorationText = (TextView) findViewById(R.id.tv_xinjia_prent_text);

		facilitiesBar = (ProgressBar) findViewById(R.id.seekbar_sheshi_persent);
		hygieneBar = (ProgressBar) findViewById(R.id.seekbar_weishen_persent);
		trafficBar = (ProgressBar) findViewById(R.id.seekbar_jiaotong_persent);
		decorationBar = (ProgressBar) findViewById(R.id.seekbar_xinjia_persent);

		for (int i = 0; i < tabLayouts.length; i++) {
			tabLayouts[i] = (LinearLayout) findViewById(tabLayoutIds[i]);
			tabTexts[i] = (TextView) findViewById(tabTextIds[i]);
			tabLayouts[i].setOnClickListener(this);
		}

		commentListView = (PullToRefreshListView) findViewById(R.id.lv_hotel_comment);
		commentListView.setMode(2);

		// 初始化错误界面帮助类
		emptyLayout = findViewById(R.id.include1);
		this.emptyViewHelper = new LoadingInfoView(emptyLayout, new HotelDetailCommentRetryClickListener(this));
		this.emptyLayout.setVisibility(View.GONE);
		this.commentListView.setVisibility(View.GONE);

		if (getIntent().getBooleanExtra("travel", false)) {
		}

		this.GetHotelComment("0");
	}

	/**
	 * Only 0 to 3 restyle the backgrounds; any other value leaves them as they were but still
	 * turns every label gray.
	 */
	private void selectTab(int currentTab) {
		if (currentTab == 0) {
			tabLayouts[0].setBackgroundResource(R.color.green);
			tabLayouts[1].setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[2].setBackgroundResource(R.drawable.btn_threeqiehuan_middleleftline_up);
			tabLayouts[3].setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
		} else if (currentTab == 1) {
			tabLayouts[0].setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			tabLayouts[1].setBackgroundResource(R.color.green);
			tabLayouts[2].setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[3].setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
		} else if (currentTab == 2) {
			tabLayouts[0].setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			tabLayouts[1].setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[2].setBackgroundResource(R.color.green);
			tabLayouts[3].setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
		} else if (currentTab == 3) {
			tabLayouts[0].setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			tabLayouts[1].setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			tabLayouts[2].setBackgroundResource(R.drawable.btn_threeqiehuan_middleleftline_up);
			tabLayouts[3].setBackgroundResource(R.color.green);
		}

		for (int i = 0; i < tabTexts.length; i++) {
			if (currentTab == i) {
				tabTexts[i].setTextColor(Color.WHITE);
			} else {
				tabTexts[i].setTextColor(getResources().getColor(R.color.gray));
			}
		}
	}

	// 绑定数据
	private void bindCommentData() {
		// Parsing stops at the first failure, so scores after it keep 0; for example, if the
		// traffic score fails, hygiene and decoration also stay 0.
		float facilities = 0.0f;
		float hygiene = 0.0f;
		float traffic = 0.0f;
		float decoration = 0.0f;

		try {
			facilities = Float.parseFloat(commentInfo.getSheshiPiont());
			traffic = Float.parseFloat(commentInfo.getJiaotongPoint());
			hygiene = Float.parseFloat(commentInfo.getWeishenPoint());
			decoration = Float.parseFloat(commentInfo.getXinjiaPoint());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 五分制评分换算为百分制进度
		int facilitiesProgress = (int) (facilities / 5f * 100f);

		// Each bar uses the same conversion, and the int cast truncates: a score of 2.5 gives 2.5
		// / 5 * 100 = 50, and an unparsed score gives 0.
		int hygieneProgress = (int) (hygiene / 5f * 100f);

		int trafficProgress = (int) (traffic / 5f * 100f);

		int decorationProgress = (int) (decoration / 5f * 100f);

		facilitiesBar.setProgress(facilitiesProgress);
		hygieneBar.setProgress(hygieneProgress);
		trafficBar.setProgress(trafficProgress);
		decorationBar.setProgress(decorationProgress);

		// The labels show the raw strings, so a score that failed to parse still appears as text
		// while its bar reads 0.
		facilitiesText.setText(commentInfo.getSheshiPiont());
		hygieneText.setText(commentInfo.getWeishenPoint());
		trafficText.setText(commentInfo.getJiaotongPoint());
		decorationText.setText(commentInfo.getXinjiaPoint());

		String avgCmtScore = commentInfo.getAvgCmtScore();
		goodRateText.setText(avgCmtScore + "分");
		// The count comes from the list response's own summary, not from commentInfo.
		commentCountText.setText(commentListBody.getCommentInfo().getTotalNum() + "人评价");

		emptyLayout.setVisibility(View.GONE);
		commentListView.setVisibility(View.VISIBLE);

		// A full bind resets the paging state from this response, so a tab switch restarts paging
		// at whatever page the server returns.
		currentPage = commentListBody.getPageInfo().getPage();
		totalPages = commentListBody.getPageInfo().getTotalPage();

		commentList = commentListBody.getCommentList();

		// A new adapter is made on every full bind, including tab switches, and setCommentMore
		// later notifies this latest one.
		commentAdapter = new HotelDetailCommentAdapter(HotelDetailCommentActivity.this);

		commentListView.setOnRefreshListener(new HotelDetailCommentRefreshListener(this));

		if (NumberUtils.isLessThan(currentPage, totalPages)) {

		}

		commentListView.setAdapter(commentAdapter);
		commentAdapter.notifyDataSetChanged();
		// Ends any refresh indicator still showing from a pull.
		commentListView.onRefreshComplete();

	}

	// 请求评论列表
	@SuppressWarnings("unchecked")
	public void GetHotelComment(String taskType) {
		// 请求体
		requestBody = new GetHotelCommentlistReqBody();
		requestBody.setHotelId(hotelId);
		requestBody.setCommentType(taskType);
		requestBody.setHasCommentInfo("1");// 需包含评论统计信息

		// The response type token comes from a helper that holds this activity and is passed with
		// the body to getData.
		Type type = new HotelDetailCommentListResponseType(this).getType();

		// The result tag checked in every callback is the first element of this same hotelApiTable
		// entry.
		getData(AppConfig.hotelApiTable[6], requestBody, type, R.string.loading_hotel_detail_comment,
				RequestMode.DEFAULT);
	}

	// 加载更多
	@SuppressWarnings("unchecked")
	public void getHotelCommentNoDialog(String selectPage) {
		// 请求体
		requestBody.setHotelId(hotelId);// 用于请求一页评论数据
		// This reuses the body last built by GetHotelComment, so the page request keeps that tab's
		// commentType and only the page changes.
		requestBody.setPage(selectPage);
		Type type = new HotelDetailCommentListPagingResponseType(this).getType();
		getDataNoDialog(AppConfig.hotelApiTable[6], requestBody, type);
	}

	@Override
	public void onClick(View view) {
		// Each tab is restyled at once, but the list is only replaced when the response reaches
		// setData.
		switch (view.getId()) {
		case R.id.ll_tab_01:
			selectTab(0);
			this.GetHotelComment("0");
			break;
		case R.id.ll_tab_02:
			selectTab(1);
			this.GetHotelComment("1");
			break;
		case R.id.ll_tab_03:
			selectTab(2);
			this.GetHotelComment("2");
			break;
		case R.id.ll_tab_04:
			selectTab(3);
			this.GetHotelComment("3");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tag_hotel_comment);

		// 获取上一个页面的数据
		try {
			// If reading the extras throws, the fields stay null and the check below shows the
			// toast again.
			commentInfo = (GetHotelCommentInfoResBody) this.getIntent().getSerializableExtra("commentInfo");
			hotelId = this.getIntent().getStringExtra("hotelId");
		} catch (Exception e) {
			ToastUtil.show("获取酒店评论信息异常，请返回重试", getApplicationContext());
		}

		// Without this data initialize never runs, so no views are bound and no request is sent.
		if (commentInfo != null && hotelId != null && !hotelId.equals("")) {
			initialize();
		} else {
			ToastUtil.show("获取酒店评论信息异常，请返回重试", getApplicationContext());
		}
	}

	// 加载更多评论
	public void setCommentMore(GetHotelCommentlistResBody commentListMoreBody) {
		// If nothing is listed yet, this falls back to a full bind. Otherwise it appends the page
		// and updates the paging state. loadingMore is cleared on the append path and when the
		// page body is null.
		if (commentListMoreBody == null) {
			loadingMore = false;
			commentListView.onRefreshComplete();
			return;
		}
		commentListBody = commentListMoreBody;

		if (commentList == null || commentList.size() == 0) {
			bindCommentData();
		} else {

			currentPage = commentListBody.getPageInfo().getPage();
			totalPages = commentListBody.getPageInfo().getTotalPage();
			// 添加数据
			commentList.addAll(commentListMoreBody.getCommentList());

			loadingMore = false;
			commentAdapter.notifyDataSetChanged();
			// adapter刷新后，就调用此方法更新显示
			commentListView.onRefreshComplete();

		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		if (AppConfig.hotelApiTable[6][0].equals(tag)) {
			// A null body leaves any listed comments on screen and only shows a toast.
			commentListBody = (GetHotelCommentlistResBody) ((ResponseTObject) result).getResBodyTObject();
			if (commentListBody != null) {
				// The tab labels are written only on the first non-null response.
				if (firstLoad) {
					tabTexts[0].setText("全部");
					tabTexts[1].setText("好评");
					tabTexts[2].setText("中评");
					tabTexts[3].setText("差评");
					firstLoad = false;
				}
				bindCommentData();
			} else {
				ToastUtil.show("暂无酒店评论信息", getApplicationContext());
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);

		if (AppConfig.hotelApiTable[6][0].equals(tag)) {
			// Stored here before setCommentMore, which stores the same body again.
			commentListBody = (GetHotelCommentlistResBody) ((ResponseTObject) result).getResBodyTObject();
			setCommentMore(commentListBody);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject headerObject, String tag) {
		super.setErrData(headerObject, tag);
		if (AppConfig.hotelApiTable[6][0].equals(tag)) {
			// The header code must parse as an integer; a non-numeric code goes straight to the
			// retry view.
			String code = headerObject.getRspCode();
			int value;
			try {
				value = Integer.valueOf(code);
			} catch (Exception e) {
				e.printStackTrace();
				emptyViewHelper.showRetry("服务器暂无响应，请稍后再试。");
				return;
			}
			// Code 1 means no comments of this type, so the list is hidden and a message shown;
			// any other code only calls showRetry and leaves visibility as it was.
			if (value == 1) {
				// 如果无评价，则随之隐藏评论列表，显示空消息
				commentListView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyViewHelper.showMessage("抱歉，此酒店暂无该级别评价信息");
			} else {
				emptyViewHelper.showRetry("服务器暂无响应，请稍后再试。");
			}

		}

	}

	@Override
	public void setErrDataMore(ResponseHeaderObject headerObject, String tag) {
		// Like setErrData, applied to failed paging requests, but listed comments stay shown.
		super.setErrDataMore(headerObject, tag);
		if (AppConfig.hotelApiTable[6][0].equals(tag)) {
			// Paging state is cleared before the code is read, so every path through this callback
			// allows another page request.
			loadingMore = false;
			commentListView.onRefreshComplete();
			String code = headerObject.getRspCode();
			int value;
			try {
				value = Integer.valueOf(code);
			} catch (Exception e) {
				e.printStackTrace();
				emptyViewHelper.showRetry("服务器暂无响应，请稍后再试。");
				return;
			}
			if (value == 1) {
				// On a page request, code 1 empties the screen only when nothing is listed yet;
				// otherwise the comments already shown remain.
				if (commentList == null || commentList.size() == 0) {
				// 如果无评价，则随之隐藏评论列表，显示空消息
				commentListView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyViewHelper.showMessage("抱歉，此酒店暂无该级别评价信息");
				}
			} else {
				emptyViewHelper.showRetry("服务器暂无响应，请稍后再试。");
			}

		}

	}

}
