/*
 * Shows a paged list of comments for the scenery passed in the launching Intent, with two dropdown
 * tabs: one picks the sort order, the other the comment type. Tapping either tab refills one
 * shared popup list and records in sortMode which tab opened it. Picking a row updates sortTypeId
 * or typeId and reloads page 1 through loadFirstPage. Results return through setData for the first
 * page, setDataMore for later pages from loadCommentPage, and setErrData, each matched on the tag
 * sceneryApiTable[10][0]. One requestBody object is rewritten before every request.
 */
package com.qualerel.train.scenery;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyScenery.GetNewCommentListReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryCommentInfoObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryCommentActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	public static final String ACTIVITYTAG = "SceneryCommentActivity";
	private Scenery scenery;
	private GetNewCommentListReqBody requestBody = new GetNewCommentListReqBody();
	PullToRefreshListView listView;
	private SceneryCommentAdapter commentAdapter;
	private ArrayList<Comment> comments = new ArrayList<Comment>();
	private boolean firstLoad = true;// 第一次加载时设置评论的具体数量。
	/**
	 * The counts are kept as floats parsed from response strings and are truncated to int only
	 * when getCountByType formats them.
	 */
	private float totalNum;
	private float goodNum;
	private float midNum;
	private float badNum;
	private TextView emptyView;
	LinearLayout popupBackground;

	// 排序请求参数：
	// 排序类型 ， 默认 :0 , 最新评论： 1， 最有价值：2
	static final String[] sortTypeIds = { "0", "1", "2" };
	// 评论类型, 0:全部, 1：好评, 2：中评, 3：差评
	static final String[] typeIds = { "0", "1", "2", "3" };

	/**
	 * Holds one value from sortTypeIds and is sent as the sort parameter; its index in that array
	 * also picks its label from sortNames.
	 */
	String sortTypeId;

	String typeId;

	/**
	 * Each label list runs parallel to its id array by index: sortNames to sortTypeIds,
	 * commentTypeNames to typeIds.
	 */
	String[] sortNames = new String[] { "默认排序", "最新评论", "最有价值" };
	String[] commentTypeNames = new String[] { "全部", "好评", "中评", "差评" };
	/**
	 * Also parallel to typeIds, but used only to build the error message in setErrData.
	 */
	private String[] commentTypeLabels = new String[] { "全部评论", "好评", "中评",
			"差评" };
	/**
	 * Both are parsed from the page info of every response; comparing them decides whether the
	 * list keeps a pull-up listener.
	 */
	int currentPage;
	int totalPage;

	private LinearLayout defaultSortLayout;
	private LinearLayout commentSortLayout;
	TextView commentSortText;
	TextView defaultSortText;
	private LinearLayout tabLayout;

	/**
	 * Created lazily on the first tab tap and reused for both tabs, since its content view never
	 * changes.
	 */
	private PopupWindow sortPopup;

	private ListView sortListView;
	// 排序或查看的数据，0为未知，1（对应defaultSortLayout）为默认排序，2（对应commentSortText）为查看的评论类型。
	int sortMode;

	SceneryCommentSortHolder sortListener = null;
	SceneryCommentSortAdapter sortAdapter = null;

	boolean ready = true;

	private LoadStateHelper errorHelper;

	private RelativeLayout errorLayout;

	/**
	 * Linear search that returns the first index whose element equals value, or -1 if none does;
	 * value must be non-null because equals is called on it. For example, findIndex(typeIds, "2")
	 * returns 2.
	 */
	private int findIndex(String[] array, String value) {

		for (int i = 0; i < array.length; i++) {
			String s = array[i];
			if (value.equals(s)) {
				return i;
			}
		}
		return -1;
	}

	private void setDefaultSortLabel(int index) {
		defaultSortText.setText(sortNames[index]);
	}

	private LinearLayout sortPopupView;

	/**
	 * The isShowing check keeps a second tap from showing the popup again while it is open.
	 */
	private void showSortPopup(View v) {

		if (sortPopup == null) {
			sortPopup = new PopupWindow(sortPopupView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, true);
			// Because the popup is focusable, outside-touchable and has a background drawable, a
			// tap outside it dismisses it.
			sortPopup.setBackgroundDrawable(new BitmapDrawable());
			sortPopup.setOutsideTouchable(true);
			sortPopup.setFocusable(true);
			sortPopup.setContentView(sortPopupView);
			sortPopup
					.setOnDismissListener(new SceneryCommentDismissListener(this));
		}
		if (!sortPopup.isShowing()) {
			// The popup drops down under the anchor with a 1-pixel vertical offset, and
			// popupBackground is shown behind it.
			sortPopup.showAsDropDown(v, 0, 1);
			popupBackground.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views, and scenery must be read before
		// loadFirstPage, which dereferences it.
		setContentView(R.layout.scenery_comment_layout);
		this.scenery = (Scenery) getIntent().getSerializableExtra("scenery");
		setActionBarTitle("点评");

		initViews();

		try {
			getIntent().getExtras().getBoolean("isSceneryDetail");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both filters start at index 0 of their arrays, and the tab labels are set to match
		// before the first request.
		sortTypeId = sortTypeIds[0];
		typeId = typeIds[0];
		setDefaultSortLabel(findIndex(sortTypeIds, sortTypeId));
		setCommentSortLabel(findIndex(typeIds, typeId));

		loadFirstPage();

	}

	@Override
	public void onBackPressed() {
		AppUtils.logEventType0(mContext, 4115, null);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		 int id = v.getId();
		 // sortMode must be set here, because onItemClick reads it to decide which id a selected
		 // row changes; a fresh adapter is attached on every tap.
		 if (id == commentSortLayout.getId()){
			 sortMode = 2;
			 sortAdapter = new SceneryCommentSortAdapter(this);
			 sortListView.setAdapter(sortAdapter);
			 setSortArrow(true, commentSortText);
			 showSortPopup(tabLayout);
		 }else if (id == defaultSortLayout.getId()) {
			 sortMode = 1;
			 sortAdapter = new SceneryCommentSortAdapter(this);
			 sortListView.setAdapter(sortAdapter);
			 setSortArrow(true, defaultSortText);
			 showSortPopup(tabLayout);
		 }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row position indexes typeIds directly, so the popup rows must follow the same order
		// as that array; each position logs its own event id.
		if (sortMode == 2){// 2查看的评论类型
			switch (position) {
			case 0:
				 AppUtils.logEventType0(mContext, 4111, null);
				break;
			case 1:
				 AppUtils.logEventType0(mContext, 4112, null);
				 break;
			case 2:
				 AppUtils.logEventType0(mContext, 4113, null);
				 break;
            case 3:
            	AppUtils.logEventType0(mContext, 4114, null);
				break;
			}
			typeId = typeIds[position];
			setCommentSortLabel(findIndex(typeIds, typeId));
		}else{//1默认排序
			switch (position) {
			case 0:
				 AppUtils.logEventType0(mContext, 4108, null);
				 break;
			case 1:
				 AppUtils.logEventType0(mContext, 4109, null);
				 break;
            case 2:
            	AppUtils.logEventType0(mContext, 4110, null);
				break;
			}
			sortTypeId = sortTypeIds[position];
			setDefaultSortLabel(findIndex(sortTypeIds, sortTypeId));
		}
		
		// The popup is dismissed before the reload, which restarts at page 1 with both current
		// ids.
		if (sortPopup != null) {
			sortPopup.dismiss();
		}
		loadFirstPage();
	}

	private void setCommentSortLabel(int index) {
		commentSortText.setText(commentTypeNames[index]);
	}

	/**
	 * When up is true the text turns dark with an up arrow; otherwise it turns grey with a down
	 * arrow.
	 */
	void setSortArrow(boolean up, TextView tv) {
		if (up) {
			tv.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_chakangengduo_shang_blue);

			// setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
			// its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, drawable, null);
		} else {
			tv.setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_vacation_show_more_down);

			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, drawable, null);
		}
	}

	private void initViews() {

		listView = (PullToRefreshListView) this
				.findViewById(R.id.scenery_listview_of_scenery_comment);
		listView.setMode(2);

		commentSortLayout = (LinearLayout) findViewById(R.id.ll_comment_sort);
		defaultSortLayout = (LinearLayout) findViewById(R.id.ll_default_sort);
		commentSortLayout.setOnClickListener(this);
		defaultSortLayout.setOnClickListener(this);
		// Inflated once with no parent; the same view serves as the popup content for both tabs.
		sortPopupView = (LinearLayout) layoutInflater.inflate(
				R.layout.scenery_comment_default_sort_layout, null);
		sortListView = (ListView) sortPopupView.findViewById(R.id.lv_sort);
		popupBackground = (LinearLayout) findViewById(R.id.ll_pop_bg);
		tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
		sortListView.setOnItemClickListener(this);
		commentSortText = (TextView) this.findViewById(R.id.tv_comment_sort);
		defaultSortText = (TextView) this.findViewById(R.id.tv_default_sort);

		errorLayout = (RelativeLayout) findViewById(R.id.rl_err);

	}

	/**
	 * Always requests page 1 with 10 items per page, shows a loading dialog, and uses a type token
	 * to parse the response.
	 */
	final void loadFirstPage() {
		requestBody.setSceneryId(scenery.getSceneryId());
		requestBody.setPage("1");
		requestBody.setSortTypeId(sortTypeId);
		requestBody.setPageSize("10");
		requestBody.setTypeId(typeId);
		Type type = new SceneryCommentListTypeToken(this).getType();

		getData(AppConfig.sceneryApiTable[10], requestBody, type,
				R.string.loading_scenery_detail_comment, RequestMode.DIALOG);

	}

	// 加载指定页的评论，不显示加载对话框
	void loadCommentPage(String page) {
		AppUtils.logEventType0(mContext, 4116, null);
		requestBody.setSceneryId(scenery.getSceneryId());
		requestBody.setPage(page);
		requestBody.setSortTypeId(sortTypeId);
		requestBody.setPageSize("10");
		requestBody.setTypeId(typeId);
		Type type = new SceneryCommentPageTypeToken(this).getType();

		// Unlike loadFirstPage, this request shows no dialog, and its result arrives in
		// setDataMore, not in setData.
		getDataNoDialog(AppConfig.sceneryApiTable[10], requestBody, type);
	}

	/**
	 * Maps a type index from 0 to 3 onto the stored counts; any other value yields "0". For
	 * example, a goodNum of 12.0 returns "12".
	 */
	final String getCountByType(int typeId) {
		int count = 0;
		switch (typeId) {
		case 0:
			count = (int) totalNum;
			break;
		case 1:
			count = (int) goodNum;
			break;
		case 2:
			count = (int) midNum;
			break;
		case 3:
			count = (int) badNum;
			break;
		}
		return count +"";
	}

	public void initCommentData(GetNewCommentListResBody res) {
		listView.setVisibility(View.VISIBLE);
		tabLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		
		// The list is replaced here, not appended; Integer.parseInt throws if the page fields are
		// not numeric.
		comments = res.getCommentList();
		currentPage = Integer.parseInt(res.getPageInfo().getPage());
		totalPage = Integer.parseInt(res.getPageInfo().getTotalPage());

		SceneryCommentInfoObject info = res.getSceneryCommentInfo();
		// If any of the four parses throws, firstLoad stays true and the next response tries
		// again, but fields assigned before the failure keep their new values.
		if(firstLoad){
			try{
				totalNum = Float.valueOf(info.getTotalNum());
				goodNum =Float.valueOf( info.getGoodNum());
				midNum = Float.valueOf(info.getMidNum());
				badNum = Float.valueOf(info.getBadNum());
				firstLoad = false;
			}catch (Exception e) {
			}
		}

		// An empty or null list hides the list view instead of showing an empty adapter.
		if(comments == null || comments.size() == 0){
			setEmptyData();	
		}else{	
			// One adapter is reused across reloads and simply pointed at the newest list.
			if (commentAdapter == null) {
				commentAdapter = new SceneryCommentAdapter(this);
			}
			commentAdapter.comments = comments;

			listView.setVisibility(View.VISIBLE);
			listView.setAdapter(commentAdapter);
			
			commentAdapter.notifyDataSetChanged();
			
			// On the last page, for example page 3 of 3, the footer is hidden; otherwise a refresh
			// listener is attached so a pull-up can load the next page.
			if (currentPage >= totalPage) {
				listView.getFooterLayout().setVisibility(View.INVISIBLE);
			} else {
				listView.setOnRefreshListener(new SceneryCommentRefreshListener(this));
			}
		}
	}

	@Override
	public void setData(Object res, String tag) {
		super.setData(res, tag);
		// The tag is the first entry of the same API table row used to send the request, so only
		// comment-list responses are handled.
		if (tag.equals(AppConfig.sceneryApiTable[10][0])) {
			@SuppressWarnings("unchecked")
			ResponseTObject<GetNewCommentListResBody> response = (ResponseTObject<GetNewCommentListResBody>) res;
			if (response != null) {
				initCommentData(response.getResponse().getBody());
				// Only the label of the tab that opened the popup is refreshed.
				if(sortMode==2){
					setCommentSortLabel(findIndex(typeIds, typeId));
				}else{
					setDefaultSortLabel(findIndex(sortTypeIds, sortTypeId));
				}
			}
		}
	}
	@Override
	public void setDataMore(Object res, String tag) {
		super.setDataMore(res, tag);
		if (tag.equals(AppConfig.sceneryApiTable[10][0])) {
			@SuppressWarnings("unchecked")
			ResponseTObject<GetNewCommentListResBody> response = (ResponseTObject<GetNewCommentListResBody>) res;
			if (response != null) {
				// Later pages are appended by setMoreList rather than replacing the list.
				setMoreList(response.getResponse().getBody());
			}
		}
	}

	public void setEmptyData() {

		listView.setVisibility(View.GONE);
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		}

	}

	public void setEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	@Override
	public void setErrData(ResponseHeaderObject resHeader , String tag) {
		// rspType stays 0 if the header's value is not numeric, and then the network button is not
		// wired.
		int rspType = 0;
		super.setErrData(resHeader, tag);
		if(tag.equals(AppConfig.sceneryApiTable[10][0])){
			listView.setVisibility(View.GONE);
			
			
			errorLayout.setVisibility(View.VISIBLE);
			if (errorHelper == null) {
				errorHelper = new LoadStateHelper(errorLayout,this);
			}
			
			// When both filters are at their defaults, the tab bar is hidden and a general message
			// is shown. Otherwise the tabs stay visible so another filter can be chosen, and the
			// message names the current comment type.
			if(typeIds[0].equals(typeId) && sortTypeIds[0].equals(sortTypeId)){
				tabLayout.setVisibility(View.GONE);
				errorHelper.showResult(resHeader, "抱歉，暂无"
					+ scenery.getSceneryName() + "的评论");
			}else{
				errorHelper.showResult(resHeader, "抱歉，暂无"
						+ scenery.getSceneryName() + "的"
						+ commentTypeLabels[findIndex(typeIds, typeId)]);
			}
			try {
				rspType = Integer.valueOf(resHeader.getRspType());
			} catch (Exception e) {
			}
			// Only a rspType of 55 wires the refresh-network button to retryClickListener; the
			// retry button is hidden in every case.
			if(rspType == 55){
				errorHelper.refreshNetButton.setOnClickListener(retryClickListener);
			}
				errorHelper.retryButton.setVisibility(View.GONE);
			
		}
	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject resHeader, String tag) {
		super.setErrDataMore(resHeader, tag);
	}
	
	/**
	 * This initializer runs during construction, before onCreate, and passes the activity to the
	 * listener.
	 */
	private View.OnClickListener retryClickListener = new SceneryCommentClickListener(this);

	/**
	 * Assumes commentAdapter already exists, which is true only after a non-empty first page has
	 * loaded. onRefreshComplete ends the pull-up state once the new items are added.
	 */
	public void setMoreList(GetNewCommentListResBody res) {

		currentPage = Integer.parseInt(res.getPageInfo().getPage());
		totalPage = Integer.parseInt(res.getPageInfo().getTotalPage());
		this.comments.addAll(res.getCommentList());
		commentAdapter.comments = comments;
		commentAdapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}
}
