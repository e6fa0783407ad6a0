/*
 * Shows user reviews of the line whose lineId comes from the launching intent, with a summary
 * header and four tabs (all, good, mid, bad) over one pull-to-refresh list. onCreate binds the
 * views, then initCommentData requests the summary (vacationApis[13]) and the first page of all
 * comments (vacationApis[14]). Replies come back through setData, which routes by api key to
 * showSummary or showComments; failures and empty pages go to setErrData. Each tab keeps its own
 * cached list, page and total page, while commentType, page and totalPage describe the tab on
 * screen.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.GetVacationCommentByLineIdReqBody;
import com.qualerel.entity.reqbodyvacation.GetVacationCommentSummaryReqBody;
import com.qualerel.entity.resbodyvacation.GetVacationCommentByLineIdResBody;
import com.qualerel.entity.resbodyvacation.GetVacationCommentSummaryResBody;
import com.qualerel.entity.vacation.VacationComment;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/***
 * 用戶點評頁面
 *
 */
public class VacationCommentActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * <b>标题栏:</b>表头
	 */
	private RelativeLayout topLayout;
	/**
	 * <b>标题栏:</b>显示数目
	 */
	private TextView commentCountText;
	/**
	 * <b>标题栏:</b>显示分数
	 */
	private TextView scoreText;
	/**
	 * <b>标题栏:</b>ratingbar
	 */
	private RatingBar ratingBar;
	/**
	 * <b>tabbar</b>
	 */
	public LinearLayout ll_vacation_comment_bar;
	/**
	 * 无点评消息的提示
	 */
	private TextView noCommentPrompt;
	/**
	 * 某类点评为空时的提示
	 */
	private TextView noCommentView = null;
	/**
	 * 0-出境游，其他-邮轮
	 */
	private int tag = 0;
	/**
	 * 全部点评的layout
	 */
	private LinearLayout allCommentLayout;
	/**
	 * 好评的layout
	 */
	private LinearLayout goodCommentLayout;
	/**
	 * 中评的layout
	 */
	private LinearLayout midCommentLayout;
	/**
	 * 差评的layout
	 */
	private LinearLayout badCommentLayout;

	/**
	 * 全部、好、中、差点评的文本
	 */
	private TextView allCommentText;
	/**
	 * 全部、好、中、差点评的文本
	 */
	private TextView goodCommentText;
	/**
	 * 全部、好、中、差点评的文本
	 */
	private TextView midCommentText;
	/**
	 * 全部、好、中、差点评的文本
	 */
	private TextView badCommentText;

	/**
	 * UI: 全部点评的数目
	 */
	private TextView allCommentCount;
	/**
	 * UI: 好点评的数目
	 */
	private TextView goodCommentCount;
	/**
	 * UI:中评的数目
	 */
	private TextView midCommentCount;
	/**
	 * UI:差评的数目
	 */
	private TextView badCommentCount;
	/**
	 * 点评的类型，0-全部，1-差评，2-中评，3-好评 默认值为0
	 */
	private int commentType;
	/**
	 * 分页控件
	 */
	int page;
	/**
	 * 分页控件
	 */
	int totalPage;
	/**
	 * 全部comment 的 PageIndex
	 */
	private int allPage;
	/**
	 * 全部comment 的 totalPageIndex
	 */
	private int allTotalPage;
	/**
	 * 好评的 PageIndex
	 */
	private int goodPage;
	/**
	 * 好评的 TotalPageIndex
	 */
	private int goodTotalPage;
	/**
	 * 中评的 PageIndex
	 */
	private int midPage;
	/**
	 * 中评的 totalPageIndex
	 */
	private int midTotalPage;

	/**
	 * 差评的 PageIndex
	 */
	private int badPage;
	/**
	 * 差评的 totalPageIndex
	 */
	private int badTotalPage;

	/**
	 * 点评列表
	 */
	PullToRefreshListView commentListView;
	/**
	 * comment的adapter
	 */
	private CommentListAdapter commentAdapter;

	/**
	 * Per-tab caches: null until the tab is first requested, then an empty placeholder set by
	 * loadComments, then the list returned by the server. The adapter is pointed at one of these
	 * same list objects, so pages appended later also grow the cache of the tab on screen.
	 */
	private ArrayList<VacationComment> allComments;
	private ArrayList<VacationComment> goodComments;
	private ArrayList<VacationComment> midComments;
	private ArrayList<VacationComment> badComments;

	/**
	 * lineId
	 */
	private String lineId;

	/**
	 * Binds views and sets their starting state; tag must already be read from the intent, because
	 * it chooses the prompt wording.
	 */
	private void initialize() {
		setActionBarTitle("用户点评");
		topLayout = (RelativeLayout) findViewById(R.id.rl_vacation_comment_top);// 表头
		ll_vacation_comment_bar = (LinearLayout) findViewById(R.id.ll_vacation_comment_bar);// 分隔栏
		commentCountText = (TextView) findViewById(R.id.tv_comment_count);
		scoreText = (TextView) findViewById(R.id.tv_comment_score);
		ratingBar = (RatingBar) findViewById(R.id.rb_vacation_comment);
		// Stays at zero stars until showSummary receives the score.
		ratingBar.setRating(0);
		 noCommentView = (TextView) findViewById(R.id.tv_no_comment);//无点评时提示
		noCommentPrompt = (TextView) findViewById(R.id.no_comment_prompt);

		// tag 0 gives the outbound-tour wording; any other value gives the cruise wording.
		if (tag == 0) {
			noCommentPrompt.setText("对不起，该出境游暂时没有点评信息。");
		} else {
			noCommentPrompt.setText("对不起，该邮轮暂时没有点评信息。");
		}

		allCommentLayout = (LinearLayout) findViewById(R.id.ll_vacation_all_comment);
		goodCommentLayout = (LinearLayout) findViewById(R.id.ll_vacation_good_comment);
		midCommentLayout = (LinearLayout) findViewById(R.id.ll_vacation_mid_comment);
		badCommentLayout = (LinearLayout) findViewById(R.id.ll_vacation_bad_comment);

		allCommentLayout.setOnClickListener(this);
		goodCommentLayout.setOnClickListener(this);
		midCommentLayout.setOnClickListener(this);
		badCommentLayout.setOnClickListener(this);

		allCommentCount = (TextView) findViewById(R.id.tv_vacation_all_comment_count);
		goodCommentCount = (TextView) findViewById(R.id.tv_vacation_good_comment_count);
		midCommentCount = (TextView) findViewById(R.id.tv_vacation_mid_comment_count);
		badCommentCount = (TextView) findViewById(R.id.tv_vacation_bad_comment_count);

		allCommentText = (TextView) findViewById(R.id.tv_vacation_all_comment);
		goodCommentText = (TextView) findViewById(R.id.tv_vacation_good_comment);
		midCommentText = (TextView) findViewById(R.id.tv_vacation_mid_comment);
		badCommentText = (TextView) findViewById(R.id.tv_vacation_bad_comment);

		commentListView = (PullToRefreshListView) findViewById(R.id.vacation_listview_of_vacation_comment);
		commentListView.setMode(2);
		// The all tab starts selected, so its count is drawn white to match the styling onClick
		// gives that tab.
		allCommentCount.setTextColor(Color.WHITE);

	}

	/**
	 * loadComments
	 */
	private void loadComments(GetVacationCommentByLineIdReqBody reqBody, Type type) {
		// Fetches the current tab only when its cache is null or empty; otherwise it rebinds the
		// adapter to the cached list and scrolls to the top without a request. The empty list
		// stored before a fetch keeps the size check true, so a tab whose fetch failed or returned
		// nothing is fetched again on its next click.
		switch (commentType) {
		case 0:
			if (allComments == null || allComments.size() == 0) {
				// The all tab resumes from allPage, while the other tabs restart at page 1; the
				// request body was already built by the caller from the earlier page value.
				page = allPage;
				allComments = new ArrayList<VacationComment>();
				getData(AppConfig.vacationApis[14], reqBody, type, R.string.loading_vacation_comment, RequestMode.LOADING_DIALOG);
			} else {
				commentAdapter.comments = allComments;
				commentAdapter.notifyDataSetChanged();
				commentListView.setVisibility(View.VISIBLE);
				commentListView.setSelection(0);
			}
			break;
		case 1:
			if (badComments == null || badComments.size() == 0) {
				page = 1;
				badComments = new ArrayList<VacationComment>();
				getData(AppConfig.vacationApis[14], reqBody, type, R.string.loading_vacation_comment, RequestMode.LOADING_DIALOG);
			} else {
				commentAdapter.comments = badComments;
				commentAdapter.notifyDataSetChanged();
				commentListView.setVisibility(View.VISIBLE);
				commentListView.setSelection(0);
			}
			break;
		case 2:
			if (midComments == null || midComments.size() == 0) {
				page = 1;
				midComments = new ArrayList<VacationComment>();
				getData(AppConfig.vacationApis[14], reqBody, type, R.string.loading_vacation_comment, RequestMode.LOADING_DIALOG);
			} else {
				commentAdapter.comments = midComments;
				commentAdapter.notifyDataSetChanged();
				commentListView.setVisibility(View.VISIBLE);
				commentListView.setSelection(0);
			}
			break;
		case 3:
			if (goodComments == null || goodComments.size() == 0) {
				page = 1;
				goodComments = new ArrayList<VacationComment>();
				getData(AppConfig.vacationApis[14], reqBody, type, R.string.loading_vacation_comment, RequestMode.LOADING_DIALOG);
			} else {
				commentAdapter.comments = goodComments;
				commentAdapter.notifyDataSetChanged();
				commentListView.setVisibility(View.VISIBLE);
				commentListView.setSelection(0);
			}
			break;
		default:
			break;
		}
	}

	// 显示点评信息
	private void showSummary(Object result) {
		ResponseTObject response = (ResponseTObject) result;
		GetVacationCommentSummaryResBody getVacationCommentSummaryResBody = (GetVacationCommentSummaryResBody) response
				.getResBodyTObject();

		// Counts arrive as strings, and a non-numeric value makes valueOf throw
		// NumberFormatException. The total is parsed as a float and cast back, so "12" shows as
		// "12人点评" and "(12)".
		float commentCount = Float.valueOf(getVacationCommentSummaryResBody.getCommentCount());
		int goodCount = Integer.valueOf(getVacationCommentSummaryResBody.getGoodComment());
		int midCount = Integer.valueOf(getVacationCommentSummaryResBody.getMidCount());
		int badCount = Integer.valueOf(getVacationCommentSummaryResBody.getBadCount());

		commentCountText.setText((int) commentCount + "人点评");
		// The score string is shown as is, for example "4.5分", and is also parsed to a float for
		// the bar, giving 4.5 stars.
		scoreText.setText(getVacationCommentSummaryResBody.getScore() + "分");
		// 设置ratingbar
		ratingBar.setRating(Float.parseFloat((getVacationCommentSummaryResBody.getScore())));

		allCommentCount.setText("(" + (int) commentCount + ")");
		goodCommentCount.setText("(" + goodCount + ")");
		midCommentCount.setText("(" + midCount + ")");
		badCommentCount.setText("(" + badCount + ")");
	}

	/**
	 * 点评数据二级页面
	 */
	private void showCommentList(ArrayList<VacationComment> comments) {
		// Stores the first page under the current commentType: the list becomes that tab's cache,
		// the shared totalPage is copied into that tab's total, and the adapter is pointed at the
		// same list so later appends land in the cache.
		switch (commentType) {
		case 0:
			allComments = comments;
			allTotalPage = totalPage;
			commentAdapter.comments = allComments;
			break;
		case 1:
			badComments = comments;
			badTotalPage = totalPage;
			commentAdapter.comments = badComments;
			break;
		case 2:
			midComments = comments;
			midTotalPage = totalPage;
			commentAdapter.comments = midComments;
			break;
		case 3:
			goodComments = comments;
			goodTotalPage = totalPage;
			commentAdapter.comments = goodComments;
			break;
		default:
			break;
		}
		// Clears the per-tab empty message that setErrData may have shown earlier.
		noCommentView.setVisibility(View.GONE);
		commentListView.setVisibility(View.VISIBLE);// 有点评时为list
	}

	/**
	 * 翻页改变
	 */
	private void updateFooter() {
		// Hides the load-more footer once the shown page reaches the total: page 3 of 3 hides it,
		// page 1 of 3 shows it. INVISIBLE keeps the footer's space in the layout.
		if (page >= totalPage) {
			commentListView.getFooterLayout().setVisibility(View.INVISIBLE);
		} else {
			commentListView.getFooterLayout().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示一级页面comment内容
	 * 
	 * @param result
	 */
	private void showComments(Object result) {
		ResponseTObject response = (ResponseTObject) result;
		GetVacationCommentByLineIdResBody getVacationCommentSByLineIdResBody = (GetVacationCommentByLineIdResBody) response
				.getResBodyTObject();

		ArrayList<VacationComment> comments = getVacationCommentSByLineIdResBody
				.getCommentList();
		if (comments == null || comments.size() == 0) {
			// An empty first page is shown as a failed one: on the all tab the header and tab bar
			// are hidden as well; the other tabs only show a message for that tab.
			setErrData(response.getResHeaderObject(), AppConfig.vacationApis[14][0]);
		} else {
			// Only a non-empty first page reaches this point; totalPage is set before
			// showCommentList, which copies it into the current tab's total.
			totalPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getTotalPage());
			if (page >= totalPage) {
				commentListView.getFooterLayout().setVisibility(View.INVISIBLE);
			} else {
				commentListView.getFooterLayout().setVisibility(View.VISIBLE);
			}
			commentListView.setVisibility(View.VISIBLE);
			// The same adapter and a new CommentRefreshListener are attached on every first-page
			// load of any tab.
			commentListView.setAdapter(commentAdapter);
			commentListView.setOnRefreshListener(new CommentRefreshListener(this));
			if (comments != null && comments.size() > 0) {
				showCommentList(comments);
			}
			commentAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 获取点评摘要信息
	 */
	public void getCommentCount() {
		// Asks for the header summary; the reply is routed to showSummary through the
		// vacationApis[13] key.
		GetVacationCommentSummaryReqBody reqBody = new GetVacationCommentSummaryReqBody();
		reqBody.setLineId(lineId);
		Type type = new TypeToken<ResponseTObject<GetVacationCommentSummaryResBody>>() {
		}.getType();

		getData(AppConfig.vacationApis[13], reqBody, type, R.string.loading_vacation_comment, RequestMode.LOADING_DIALOG);
	}

	/***
	 * get comment by LineID
	 */
	public void getCommentsByLineID() {
		// Builds the first-page request for the current tab: page as text, ten comments per page,
		// and commentType (0 all, 1 bad, 2 mid, 3 good) as the assessment filter. Callers must set
		// commentType and page first, as onClick does.
		GetVacationCommentByLineIdReqBody reqBody = new GetVacationCommentByLineIdReqBody();
		reqBody.setLineId(lineId);
		reqBody.setPage(page + "");
		reqBody.setPageSize("10");
		reqBody.setdPlineAssess(commentType + "");
		Type type = new TypeToken<ResponseTObject<GetVacationCommentByLineIdResBody>>() {
		}.getType();
		// loadComments decides whether this request is sent at all or the cached list is shown
		// instead.
		loadComments(reqBody, type);
	}

	/**
	 * 加载更多
	 */
	public void getDataMore() {
		// Requests the page held in page for the current tab without a loading dialog; setDataMore
		// and setErrDataMore handle the reply under the same api key.
		GetVacationCommentByLineIdReqBody reqBody = new GetVacationCommentByLineIdReqBody();
		reqBody.setLineId(lineId);
		reqBody.setPage(page + "");
		reqBody.setPageSize("10");
		reqBody.setdPlineAssess(commentType + "");
		Type type = new TypeToken<ResponseTObject<GetVacationCommentByLineIdResBody>>() {
		}.getType();
		getDataNoDialog(AppConfig.vacationApis[14], reqBody, type);
	}

	/**
	 * Resets to the all tab with every page counter at 1 and fires both requests. The adapter is
	 * created only once, so repeated calls keep it.
	 */
	public void initCommentData() {
		if (commentAdapter == null) {
			commentAdapter = new CommentListAdapter(this);
		}
		commentType = 0;
		page = 1;
		allPage = 1;
		goodPage = 1;
		midPage = 1;
		badPage = 1;

		// The two replies are handled independently by setData, each matched by its own api key.
		getCommentCount();
		getCommentsByLineID();
	}

	@Override
	public void onClick(View v) {
		// Each branch sets commentType and that tab's page before getCommentsByLineID, because the
		// request body and loadComments read them. It then restores totalPage from the tab's
		// stored total and refreshes the footer. For a tab not yet loaded the stored total is
		// still 0, so page 1 >= 0 hides the footer until showComments sets the real total.
		switch (v.getId()) {
		case R.id.ll_vacation_all_comment: // 全部点评
			commentType = 0;
			noCommentView.setVisibility(View.GONE);
			commentListView.setFocusable(false);
			page = allPage;
			// The selected tab gets a down background and white text; the other tabs get up
			// backgrounds and the dark text color.
			allCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
			goodCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			midCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middleleftline_up);
			badCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);

			allCommentCount.setTextColor(Color.WHITE);
			goodCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			midCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			badCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));

			allCommentText.setTextColor(Color.WHITE);
			goodCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			midCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			badCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			getCommentsByLineID();
			totalPage = allTotalPage;
			updateFooter();
			break;
		// Good reviews use commentType 3, the value sent as the server filter.
		case R.id.ll_vacation_good_comment: // 好评
			commentType = 3;
			noCommentView.setVisibility(View.GONE);
			commentListView.setFocusable(false);
			page = goodPage;
			allCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			goodCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_down);
			midCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			badCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);

			allCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			goodCommentCount.setTextColor(Color.WHITE);
			midCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			badCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));

			allCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			goodCommentText.setTextColor(Color.WHITE);
			midCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			badCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			getCommentsByLineID();
			totalPage = goodTotalPage;
			updateFooter();
			break;
		case R.id.ll_vacation_mid_comment: // 中评
			commentType = 2;
			page = midPage;
			noCommentView.setVisibility(View.GONE);
			commentListView.setFocusable(false);
			allCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			goodCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			midCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_down);
			badCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);

			allCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			goodCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			midCommentCount.setTextColor(Color.WHITE);
			badCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));

			allCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			goodCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			midCommentText.setTextColor(Color.WHITE);
			badCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			getCommentsByLineID();
			totalPage = midTotalPage;
			updateFooter();
			break;
		case R.id.ll_vacation_bad_comment: // 差评
			// Bad reviews use commentType 1.
			commentType = 1;
			page = badPage;
			noCommentView.setVisibility(View.GONE);
			commentListView.setFocusable(false);
			allCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
			goodCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
			midCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_middleleftline_up);
			badCommentLayout.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);

			allCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			goodCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			midCommentCount.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			badCommentCount.setTextColor(Color.WHITE);

			allCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			goodCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			midCommentText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			badCommentText.setTextColor(Color.WHITE);
			getCommentsByLineID();
			totalPage = badTotalPage;
			updateFooter();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_comment_layout);
		// lineId and tag must be read before initialize and initCommentData, which use them for
		// the prompt wording and every request; a missing tag defaults to 0.
		Intent intent = getIntent();
		lineId = intent.getStringExtra("lineId");
		tag = intent.getIntExtra("tag", 0);
		initialize();
		initCommentData();
	}

	@Override
	public void setData(Object result, String type) {
		// The base class handles the reply first; then it is routed by comparing type with each
		// api's key in vacationApis[n][0].
		super.setData(result, type);
		if (type.equals(AppConfig.vacationApis[13][0])) {
			showSummary(result);
		} else if (type.equals(AppConfig.vacationApis[14][0])) {
			showComments(result);
		}
	}

	@Override
	public void setDataMore(Object result, String type) {
		// Handles load-more replies for the comment api only.
		if (type.equals(AppConfig.vacationApis[14][0])) {
			ResponseTObject response = (ResponseTObject) result;
			GetVacationCommentByLineIdResBody getVacationCommentSByLineIdResBody = (GetVacationCommentByLineIdResBody) response
					.getResBodyTObject();

			// 页码判断
			switch (commentType) {
			case 0:
				// The server's page and total are stored both in the shared page and in the
				// current tab's counters. For example, a reply with page "2" and total "5" on the
				// good tab gives page = goodPage = 2 and goodTotalPage = 5.
				page = allPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getPage());
				allTotalPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getTotalPage());
				break;
			case 1:
				page = badPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getPage());
				badTotalPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getTotalPage());
				break;
			case 2:
				page = midPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getPage());
				midTotalPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getTotalPage());
				break;
			case 3:
				page = goodPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getPage());
				goodTotalPage = Integer.valueOf(getVacationCommentSByLineIdResBody.getPageInfo().getTotalPage());
				break;
			default:
				break;
			}

			// adapter.comments is the current tab's cached list, so this append also extends the
			// cache.
			commentAdapter.comments.addAll(getVacationCommentSByLineIdResBody.getCommentList());
			// The footer test compares against the shared totalPage, which is set on the first
			// load or on a tab switch; page 5 of 5 hides the footer.
			commentAdapter.notifyDataSetChanged();
			// 最后一页隐藏加载更多
			if (page >= totalPage) {
				commentListView.getFooterLayout().setVisibility(View.INVISIBLE);
			} else {
				// 翻页
				commentListView.getFooterLayout().setVisibility(View.VISIBLE);
			}
			// Ends the pull-to-refresh loading state whichever way the footer test went.
			commentListView.onRefreshComplete();
		}
	}

	/**
	 * Used when the all tab has nothing to show: only the no-comment prompt stays visible, and the
	 * header and tab bar are hidden along with the list.
	 */
	public void setEmptyView() {
		noCommentPrompt.setVisibility(View.VISIBLE);
		commentListView.setVisibility(View.GONE);
		topLayout.setVisibility(View.GONE);
		ll_vacation_comment_bar.setVisibility(View.GONE);

	}

	@Override
	public void setErrData(ResponseHeaderObject result, String type) {
		super.setErrData(result, type);
		// Reached both from a failed comment request and from showComments on an empty first page.
		// The adapter is pointed back at the current tab's cache, which may be the empty
		// placeholder from loadComments.
		if (type.equals(AppConfig.vacationApis[14][0])) {
			switch (commentType) {
			// The all tab hides the whole page; the other tabs keep the header and tab bar and
			// show a per-tab message worded by tag.
			case 0:
				commentAdapter.comments = allComments;
				setEmptyView();
				break;
			case 1:
				commentAdapter.comments = badComments;
				commentListView.setVisibility(View.GONE);
				if (tag==0) {
					noCommentView.setText("抱歉，该出境游暂时没有差评。");
				} else {
					noCommentView.setText("抱歉，该邮轮暂时没有差评。");
				}

				noCommentView.setVisibility(View.VISIBLE);
				break;
			case 2:
				commentAdapter.comments = midComments;
				commentListView.setVisibility(View.GONE);
				if (tag==0) {
					noCommentView.setText("抱歉，该出境游暂时没有中评。");
				} else {
					noCommentView.setText("抱歉，该邮轮暂时没有中评。");
				}

				noCommentView.setVisibility(View.VISIBLE);
				break;
			case 3:
				commentAdapter.comments = goodComments;
				commentListView.setVisibility(View.GONE);
				if (tag==0) {
					noCommentView.setText("抱歉，该出境游暂时没有好评。");
				} else {
					noCommentView.setText("抱歉，该邮轮暂时没有好评。");
				}

				noCommentView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			commentAdapter.notifyDataSetChanged();
			// The list is hidden in every case, including an unknown commentType.
			commentListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject result, String type) {
		// On the load-more path of the comment api, this ends the refresh state and shows a
		// timeout toast; the cached lists and page counters are left as they were.
		super.setErrDataMore(result, type);
		if (type.equals(AppConfig.vacationApis[14][0])) {
			commentListView.onRefreshComplete();
			showToast("抱歉，连接超时，请稍后再试！", false);
		}
	}

}
