/*
 * Shows a paged list of comments for one scenery item, identified by the desitemId, desitemkind
 * and sceneryName intent extras. onCreate reads the extras, binds the views and requests page 1.
 * Each reply matching travelGuideApiTable[9][0] appends to comments and stores totalPage, and pull
 * refresh asks for the next page until totalPage is reached. A failed request hides the content
 * and shows an error view whose buttons call getCommonList again. Tapping the total bar opens a
 * SceneryCommonPopup over a dimmed background.
 */
package com.qualerel.train.strategy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualerel.entity.ReqBodyStrategy.GetSceneryCommentRequestBody;
import com.qualerel.entity.ResBodyStrategy.GetSceneryCommentResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.StrategySceneryCommentObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 攻略 景点点评
 * 
 */
public class StrategySceneryDianPingActivity extends MyBaseActivity implements OnRefreshListener {

	private PullToRefreshListView commentList;
	/**
	 * This list only grows. Each successful page is appended to it, and SceneryCommentAdapter is
	 * built with this activity.
	 */
	List<StrategySceneryCommentObject> comments = new ArrayList<StrategySceneryCommentObject>();
	private GetSceneryCommentResBody commentResBody;
	private SceneryCommentAdapter commentAdapter;
	/**
	 * Starts at 1 and is raised only by onRefresh. totalPage stays 0 until the first reply, so a
	 * pull before then ends without a request.
	 */
	private int page = 1;
	private int totalPage;
	private int pageSize = 20;
	/**
	 * These defaults are overwritten by initialize. getStringExtra returns null for a missing
	 * extra, so each of them can become null.
	 */
	private String desItemId = "3440";
	private String desItemKind = "20";
	private String sceneryName = "江南";
	private LinearLayout contentLayout;
	private LoadStateHelper errorView;
	private RelativeLayout loadingLayout;
	private RelativeLayout totalLayout;
	LinearLayout popupBg;// 用于popupWindow弹出时的背景

	private SceneryCommonPopup popupWindow;
	private Map<Integer, Integer> popupItems = new HashMap<Integer, Integer>();// 从5逆序加载

	private void initialize() {
		desItemId = getIntent().getStringExtra("desitemId");
		desItemKind = getIntent().getStringExtra("desitemkind");
		sceneryName = getIntent().getStringExtra("sceneryName");
	}

	private void showPopup() {
		// A new popup is built on every tap, using the cached items. It is anchored under
		// totalLayout and offset 1 pixel down.
		popupWindow = new SceneryCommonPopup((MyBaseActivity) activity, buildPopupItems());
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		ToastUtil.showDimBackground(popupBg);
		popupWindow.showAsDropDown(totalLayout, 0, 1);
	}
	private Map<Integer, Integer> buildPopupItems(){
		
		// The map is filled once and then reused. It holds keys 5 down to 1, each mapped to the
		// key times 1000, so 3 maps to 3000.
		if (popupItems.size() == 0) {
			for(int i = 5; i > 0; i --){
				popupItems.put(i, i * 1000);
			}
			
		}

		return popupItems;
	}

	/**
	 * The request sends the current page and a pageSize of 20. onRefresh raises page before
	 * calling this, while the retry path resends the same page.
	 */
	public void getCommonList() {
		GetSceneryCommentRequestBody bodyBody = new GetSceneryCommentRequestBody();
		bodyBody.setDesitemId(desItemId);
		bodyBody.setDesitemkind(desItemKind);
		bodyBody.setPage(page);
		bodyBody.setPageSize(pageSize);
		Type type = new SceneryDianPingCommentTypeToken(this).getType();
		getDataNoDialog(AppConfig.travelGuideApiTable[9], bodyBody, type);
	}

	public void initview() {
		if (sceneryName != null) {
			setActionBarTitle(sceneryName);
		}
		contentLayout = (LinearLayout) findViewById(R.id.ll_dp);
		totalLayout = (RelativeLayout) findViewById(R.id.rl_dp_total);
		totalLayout.setOnClickListener(this);
		// totalLayout starts hidden. Its click opens the popup.
		totalLayout.setVisibility(View.GONE);
		commentList = (PullToRefreshListView) findViewById(R.id.lv_dp_list);
		commentList.setMode(4);
		commentList.setOnRefreshListener(this);
		commentList.setOnItemClickListener(new DianPingItemClickListener(this));

		commentAdapter = new SceneryCommentAdapter(this);
		commentList.setAdapter(commentAdapter);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		popupBg = (LinearLayout) findViewById(R.id.dp_popupbg);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The retry and refresh-net buttons only exist after setErrDataMore has built errorView.
		if (view == totalLayout) {
			showPopup();
		} else if (view == errorView.retryButton || view == errorView.refreshNetButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			errorView.hideStates();
			getCommonList();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_scenery_dp_main);
		initialize();
		initview();
		getCommonList();
	}

	@Override
	public boolean onRefresh(int headerOrFooter) {
		boolean res = true;
		// With page 1 and totalPage 3, two pulls fetch pages 2 and 3. The next pull only shows the
		// toast, ends the refresh and returns false.
		if (page < totalPage) {
			page++;
			getCommonList();
		} else {
			res = false;
			showToast("无更多点评信息", false);
			commentList.onRefreshComplete();
		}
		return res;
	}

	@Override
	public void setDataMore(Object objectResBody, String ServerUrl) {
		super.setDataMore(objectResBody, ServerUrl);
		// Replies for any other URL get only the base class handling.
		if (ServerUrl.equals(AppConfig.travelGuideApiTable[9][0])) {
			if (objectResBody != null) {
				@SuppressWarnings("unchecked")
				ResponseTObject<GetSceneryCommentResBody> res = (ResponseTObject<GetSceneryCommentResBody>) objectResBody;
				if (res != null) {
					commentResBody = (GetSceneryCommentResBody) res.getResBodyTObject();
					if (commentResBody != null) {
						loadingLayout.setVisibility(View.GONE);
						contentLayout.setVisibility(View.VISIBLE);
						// Rows are appended rather than replaced because each page adds to those
						// already shown. totalPage is parsed from a trimmed string, so a
						// non-numeric value throws NumberFormatException.
						comments.addAll(commentResBody.getDestCommentList());
						totalPage = Integer.parseInt(commentResBody.getPageInfo().getTotalPage().trim());
						commentAdapter.notifyDataSetChanged();
						commentList.onRefreshComplete();
					}
				}
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject errData, String ServertUrl) {
		super.setErrDataMore(errData, ServertUrl);
		if (ServertUrl.equals(AppConfig.travelGuideApiTable[9][0])) {
			loadingLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			// The error view is created once and then reused. Its label and listeners are set
			// again on every failure.
			if (errorView == null) {
				View vErr = (View) findViewById(R.id.rl_err);
				errorView = new LoadStateHelper(vErr, this);
			}
			errorView.showResult(errData, "抱歉，没有加载到景点点评信息，请重试！");
			errorView.retryButton.setText("重试");
			errorView.retryButton.setOnClickListener(this);
			errorView.refreshNetButton.setOnClickListener(this);
		}
	}
}
