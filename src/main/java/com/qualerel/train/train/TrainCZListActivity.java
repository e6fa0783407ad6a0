/*
 * Shows a paged list of trains leaving the city named in the launching intent, with sort headers,
 * a slide-out filter menu and a pull-to-refresh list. onCreate puts the filter fragment in the
 * menu frame and a list fragment in the content frame. initUI finds every view through that list
 * fragment's getActivity(), so it needs the fragment attached. Sort taps, filter changes and the
 * error refresh button fill the shared requestBody and call getData, while loadMore sends a
 * separate body through getDataNoDialog. Results tagged trainApiTable[6][0] come back through
 * setData, setDataMore or setErrData, which refill the list fields and switch between the list
 * view and the error view.
 */
package com.qualerel.train.train;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.GetTrainScheduleBySrcDestReqBody;
import com.qualerel.entity.ReqBody.GetTrainScheduleBySrcReqBody;
import com.qualerel.entity.ResBody.GetTrainScheduleBySrcResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainCZItemObject;
import com.qualerel.entity.Train.TrainCZObject;
import com.qualerel.entity.Train.TrainCZSortObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseSlideMenuActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.SelectionGroup;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**客运车次列表页面**/
public class TrainCZListActivity extends MyBaseSlideMenuActivity<Object, Object> implements View.OnClickListener, TrainFilterView{

	
	private LinearLayout tipLayout; //列表提示布局
	private TextView lineText; //线路（发车地）
	private TextView totalText; //共xx条车次信息
	private RelativeLayout topLayout; //顶部布局
	private LinearLayout buttonBar; //顶部按钮bar
	private Button retryButton; //重试按钮
	PullToRefreshListView listView; //汽车列表
	private LinearLayout listLayout; //列表布局
	private String cityName; //发车地
	private RelativeLayout errorLayout; //错误信息布局
	private LoadStateHelper errorHelper; //错误帮助

	String orderType = ""; //排序类型
	/**
	 * Sent as the string "true" or "false". The first tap on a sort header sets "false", and each
	 * further tap on the same header flips it.
	 */
	private String isReverse = "false"; //逆转状态（true：逆序；false：正序）
	private int totalCount; //总汽车数量
	
	/**
	 * Page number and page count come from the last response; loadMore sends page unchanged.
	 */
	int page; //页码
	int totalPage; //总页数
	
	ArrayList<TrainCZItemObject> items = new ArrayList<TrainCZItemObject>(); //汽车项(bean)列表
	TrainCZListAdapter adapter; //汽车列表适配器
	private GetTrainScheduleBySrcReqBody requestBody = new GetTrainScheduleBySrcReqBody(); //加载数据时的请求体
	ArrayList<String> sortValues = new ArrayList<String>(); //排序界面中的标签
	
	private SelectionGroup filterData = new SelectionGroup(); //筛选的数据信息
	private BaseFragment listFragment; //列表Fragment
	/**
	 * Index i of each id array below fills index i of these view arrays in initUI. Index 0 drives
	 * the "fromtime" order, index 1 drives "totime", and index 2 opens the menu instead of
	 * sorting.
	 */
	private LinearLayout[] sortLayouts = new LinearLayout[3]; //排序项布局
	private TextView[] sortTexts = new TextView[3]; //排序项文本
	private ImageView[] sortArrows = new ImageView[3]; //排序项箭头
	private BaseFragment menuFragment; //菜单Fragment
	int[] sortLayoutIds = new int[] { R.id.train_list_ll_01, R.id.train_list_ll_02, R.id.train_list_ll_03 }; //排序项布局ID
	private int[] sortTextIds = new int[] { R.id.train_list_tv_01, R.id.train_list_tv_02, R.id.train_list_tv_03 }; //排序项文本ID
	private int[] sortArrowIds = new int[] { R.id.train_list_img_01, R.id.train_list_img_02, R.id.train_list_img_03 }; //排序项箭头ID
	
	
	/**
	 * Set by a sort header tap and cleared by the next loadTrainList, so only that one request
	 * shows the sort loading text.
	 */
	boolean sortPending=false; //排序执行时的加载提示控制
	
	
	protected void initUI() {
		errorLayout = (RelativeLayout) listFragment.getActivity().findViewById(R.id.rl_err);
		
		for (int i = 0; i < sortLayoutIds.length; i++) {
			sortLayouts[i] = (LinearLayout) listFragment.getActivity().findViewById(sortLayoutIds[i]);
			sortTexts[i] = (TextView) listFragment.getActivity().findViewById(sortTextIds[i]);
			sortLayouts[i].setOnClickListener(this);
			// An empty tag marks a header with no current sort direction.
			sortLayouts[i].setTag("");
			sortArrows[i] = (ImageView) listFragment.getActivity().findViewById(sortArrowIds[i]);
		}
		
		lineText = (TextView) listFragment.getActivity().findViewById(R.id.tv_line);
		totalText = (TextView) listFragment.getActivity().findViewById(R.id.tv_total);
		listView = (PullToRefreshListView) listFragment.getActivity().findViewById(R.id.lv_train);
		listView.setMode(2);
		listLayout = (LinearLayout) listFragment.getActivity().findViewById(R.id.ll_list);
		buttonBar = (LinearLayout) listFragment.getActivity().findViewById(R.id.button_bar);
		topLayout = (RelativeLayout) listFragment.getActivity().findViewById(R.id.top);
		tipLayout = (LinearLayout) listFragment.getActivity().findViewById(R.id.ll_tishi);
		retryButton = (Button) listFragment.getActivity().findViewById(R.id.tv_again);
		retryButton.setOnClickListener(this);
		
		listView.setOnRefreshListener(new CZListRefreshListener(this));
		adapter = new TrainCZListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CZItemClickListener(this));
	}
	
	/**按钮点击事件**/
	public void onClick(View v){
		// errorHelper stays null until the first error response, so it is checked before its
		// button is compared.
		if(errorHelper != null && v == errorHelper.refreshNetButton) {
			// 错误状态页面"刷新按钮"响应
			loadTrainList();
		}else if(v == sortLayouts[0]){
			sortPending=true;
			setButtonIsSelector(0);
		}else if(v == sortLayouts[1]){
			sortPending=true;
			setButtonIsSelector(1);
		}else if(v == sortLayouts[2]){
			// The third header and the retry button both open or close the slide menu instead of
			// loading data.
			toggleMenu();
		}else if (v == retryButton){
			toggleMenu();
		}
	}
	
	private void toggleMenu() {
		toggle();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On a restore the FragmentManager brings the menu fragment back itself, so it is looked
		// up rather than added a second time.
		if(savedInstanceState == null) {
			// 第一次创建菜单
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			menuFragment = new TrainFilterFragment(this);
			ft.replace(R.id.menu_frame, menuFragment);
			ft.commitAllowingStateLoss();

		} else {
			menuFragment = (BaseFragment) getSupportFragmentManager()
					.findFragmentById(R.id.menu_frame);
			
		}
		// The list fragment is created and swapped in on every create, restored or not.
		listFragment  = new CZListFragment(this);
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction fft = fm.beginTransaction();
		fft.replace(R.id.content_frame, listFragment).commitAllowingStateLoss();
		setActionBarTitle("车次列表");
		
		
		// cityName is null if the extra is absent; it feeds every request and the line label.
		cityName = this.getIntent().getStringExtra("cityName");

	}
	
	/**
	 * 
	 * 设置排序项的显示状态
	 * @param position
	 * 
	 */
	protected void setButtonIsSelector(int position) {
		// Example: the first tap on header 0 turns tag "" into "up", shows the up arrow and calls
		// applySort(0, "false"). A second tap turns "up" into "down" with reverse "true". Tapping
		// header 1 resets header 0's tag to "", so header 0 starts again at "false".
		for (int i = 0; i < sortLayouts.length; i++) {
			if (position == i) {
				if(i!=2){
					if ("up".equals(sortLayouts[i].getTag())) {
						sortLayouts[i].setTag("down");
						if(i==3){
							sortArrows[i].setImageResource(R.drawable.icon_listdownarrow);
						}else{
							sortArrows[i].setImageResource(R.drawable.icon_listdownarrow);
						}
						
						applySort(position, "true");
					} else if ("down".equals(sortLayouts[i].getTag())||"".equals(sortLayouts[i].getTag())) {
						sortLayouts[i].setTag("up");
						if(i==3){
							sortArrows[i].setImageResource(R.drawable.icon_listuparrow);
						}else{
							sortArrows[i].setImageResource(R.drawable.icon_listuparrow);
						}
						applySort(position, "false");
					}
				}
				// For position 2 only the selected state changes; there is no tag, arrow or load.
				sortLayouts[i].setSelected(true);
			} else {
				sortLayouts[i].setSelected(false);
				// Headers that were not tapped get the default text color back; the tapped
				// header's text color is not set here.
				sortTexts[i].setTextColor(0xff434e5a);
				sortLayouts[i].setTag("");
				if(i!=2)sortArrows[i].setImageResource(R.drawable.icon_listuparrow);
			}
		}
	}
	
	/**
	 * 
	 * 设置排序类型及逆转状态
	 * @param position
	 * @param reverse
	 * 
	 */
	private void applySort(int position,String reverse){
		// Any position other than 0 or 1 leaves the order unchanged and loads nothing.
		switch(position){
		case 0:
			orderType="fromtime";
			isReverse=reverse;
			loadTrainList();
			break;
		case 1:
			orderType="totime";
			isReverse=reverse;
			loadTrainList();
			
			break;
		default:
			break;
		}
		
	}

	/**在请求数据网络请求之前的请求参数设定**/
	private void loadTrainList(){
		// Only city, order and direction are written here. Filter ranges left in requestBody by
		// loadFilteredList go out again with this request.
		requestBody.setSrcCity(cityName);
		requestBody.setOrderType(orderType);
		requestBody.setReverse(isReverse);
		@SuppressWarnings("rawtypes")
		Type type = new CZScheduleResponseType(this).getType();
		// A sort-triggered load shows the sort loading text, and the flag is cleared for the next
		// request. Error-refresh loads use the normal search text.
		if (sortPending){
			getData(AppConfig.trainApiTable[6], requestBody, type, R.string.loading_public_search_sort, RequestMode.DEFAULT);
			sortPending=false;
		}else{
			getData(AppConfig.trainApiTable[6], requestBody, type, R.string.loading_train_search, RequestMode.DEFAULT);
		}
		
	}
	
	/**执行筛选后的请求数据**/
	private void loadFilteredList(){
		// The departure city is not set here; the request uses the srcCity left in requestBody by
		// an earlier loadTrainList call.
		requestBody.setOrderType(orderType);
		requestBody.setReverse(isReverse);
		// A "0" title or subtitle clears that range to an empty string. Because requestBody is
		// reused, the ranges set here also go out with later loadTrainList calls.
		if(!"0".equals(filterData.getTitle()))requestBody.setSrcTimeRange(filterData.getTitle());
		else requestBody.setSrcTimeRange("");
		if(!"0".equals(filterData.getSubtitle()))requestBody.setDestTimeRange(filterData.getSubtitle());
		else requestBody.setDestTimeRange("");
		// Footer and caption are copied as they are, so a null value reaches the body unchanged.
		// setData treats null and "" alike when it checks the body.
		requestBody.setStationType(filterData.getFooter());
		requestBody.setSortType(filterData.getCaption());
		@SuppressWarnings("rawtypes")
		Type type = new CZScheduleResponseType(this).getType();
		getData(AppConfig.trainApiTable[6], requestBody, type, R.string.loading_train_search, RequestMode.DEFAULT);
	}
	
	/**加载下一页数据**/
	final void loadMore(){
		// A separate body keeps requestBody untouched. Null or "0" ranges become "", and a null or
		// empty station type or sort type becomes "".
		GetTrainScheduleBySrcDestReqBody body = new GetTrainScheduleBySrcDestReqBody();
		body.setPage(page+"");
		body.setSrcCity(cityName);
		body.setOrderType(orderType);
		body.setReverse(isReverse);
		if(filterData.getTitle()!=null&&!"0".equals(filterData.getTitle())) body.setSrcTimeRange(filterData.getTitle());
		else body.setSrcTimeRange("");
		if(filterData.getSubtitle()!=null&&!"0".equals(filterData.getSubtitle()))body.setDestTimeRange(filterData.getSubtitle());
		else body.setDestTimeRange("");
		if(filterData.getFooter()!=null&&!"".equals(filterData.getFooter()))body.setStationType(filterData.getFooter());
		else body.setStationType("");
		if(filterData.getCaption()!=null&&!"".equals(filterData.getCaption()))body.setSortType(filterData.getCaption());
		else body.setSortType("");
		@SuppressWarnings("rawtypes")
		Type type = new CZScheduleResponseType(this).getType();
		// Loads the next page without a loading dialog.
		getDataNoDialog(AppConfig.trainApiTable[6], body, type);
	}
	
	/**获取筛选的数据**/
	@Override
	public SelectionGroup getFilterData() {
		return filterData;
	}

	/**筛选数据后进行处理---包括清除原有数据，设置listview数量与标题及再次进行请求获取数据方法loadFilteredList**/
	@Override
	public void getFilterList() {
		// The list is emptied before the filtered request, and the total shows whatever count the
		// adapter reports after that clear until the response arrives.
		items.clear();
		adapter.notifyDataSetChanged();
		totalCount = adapter.getCount();
		lineText.setText(cityName);
		totalText.setText("共"+totalCount+"条车次信息");
		loadFilteredList();
	}

	/**获取结果数据**/
	@Override
	public void setData(Object responseBody, String tag) {
		super.setData(responseBody, tag);
		// Responses from other endpoints pass through the base class only.
		if(AppConfig.trainApiTable[6][0].equals(tag)){
			GetTrainScheduleBySrcResBody result = (GetTrainScheduleBySrcResBody) ((ResponseTObject<?>) responseBody).getResBodyTObject();
			TrainCZObject list =result.getZdTrainList();
			// clear() empties the previous list object before the field is pointed at the
			// response's list, so anything still holding the old reference sees an empty list.
			items.clear();
			items=list.getZdItem();
			ArrayList<TrainCZSortObject> sortList=list.getSort();
			sortValues= new ArrayList<String>();
			for(TrainCZSortObject temp:sortList)sortValues.add(temp.getSortValue());
			// parseInt throws NumberFormatException if any of these three strings is null or not
			// numeric.
			page = Integer.parseInt(list.getPage());
			totalPage = Integer.parseInt(list.getTotalPage());
			totalCount = Integer.parseInt(list.getTotalCount());
			lineText.setText(cityName);
			totalText.setText("共"+totalCount+"条车次信息");
			// The filter icon is reset only when all four filter fields in requestBody are empty
			// or null; otherwise the third header's image is left as it is.
			if(("".equals(requestBody.getSrcTimeRange())||requestBody.getSrcTimeRange()==null)&&
					("".equals(requestBody.getDestTimeRange())||requestBody.getDestTimeRange()==null)&&
					("".equals(requestBody.getStationType())||requestBody.getStationType()==null)&&
					("".equals(requestBody.getSortType())||requestBody.getSortType()==null)){
				sortArrows[2].setImageResource(R.drawable.icon_listfilter);
			}
			adapter.notifyDataSetChanged();
			listLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			tipLayout.setVisibility(View.GONE);
			topLayout.setVisibility(View.VISIBLE);
			buttonBar.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
			// The error view is hidden here, but setDataMore does not hide it.
			errorLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setDataMore(Object responseBody, String tag) {
		super.setDataMore(responseBody, tag);
		if(AppConfig.trainApiTable[6][0].equals(tag)){
			GetTrainScheduleBySrcResBody result = (GetTrainScheduleBySrcResBody) ((ResponseTObject<?>) responseBody).getResBodyTObject();
			TrainCZObject list =result.getZdTrainList();
			// New items are appended in response order, with no duplicate check against items
			// already in the list.
			ArrayList<TrainCZItemObject> newItems=list.getZdItem();
			for(TrainCZItemObject temp :newItems){
				items.add(temp);
			}
			page = Integer.parseInt(list.getPage());
			totalPage = Integer.parseInt(list.getTotalPage());
			totalCount = Integer.parseInt(list.getTotalCount());
			lineText.setText(cityName);
			totalText.setText("共"+totalCount+"条车次信息");
			adapter.notifyDataSetChanged();
			listLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			tipLayout.setVisibility(View.GONE);
			topLayout.setVisibility(View.VISIBLE);
			buttonBar.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
		}
	}
	
	/**错误页面展示**/
	@Override
	public void setErrData(ResponseHeaderObject responseHeader, String tag) {
		super.setErrData(responseHeader, tag);
		if(tag.equals(AppConfig.trainApiTable[6][0])){
			// Created on the first error and reused after that.
			if(errorHelper == null) {
				errorHelper = new LoadStateHelper(errorLayout, this);
			}
			errorHelper.showResult(responseHeader, "抱歉，没有符合条件的车次信息，换个条件试试吧。");
			int errorId = 0;
			
			// Any parse failure leaves errorId at 0, which takes the branch that hides the retry
			// button.
			try {
				errorId = Integer.parseInt(responseHeader.getRspType());
			} catch (Exception e) {
			}
			// For 55, the helper's refresh button is routed to onClick, which calls loadTrainList.
			// For any other code, the helper's retry button is hidden.
			if(errorId == 55) {
				errorHelper.refreshNetButton.setOnClickListener(this);
			} else {
				errorHelper.retryButton.setVisibility(View.GONE);
			}
			
			listView.setVisibility(View.GONE);
			topLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**设置筛选参数**/
	@Override
	public void setFilterData(SelectionGroup filterData) {
		// Only the reference is stored; loadFilteredList and loadMore read its fields when each
		// request is built.
		this.filterData = filterData;
	}

}
