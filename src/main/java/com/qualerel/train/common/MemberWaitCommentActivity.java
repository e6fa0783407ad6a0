/*
 * Shows the signed-in member's orders that still await a review, grouped into seven categories
 * picked from a drop-down: all, hotel, scenic spot, domestic flight, nearby tour, outbound tour
 * and cruise. onCreate wires the views and asks for the combined list. onResume re-requests page 1
 * of the selected category, and loadOrderPage fetches further pages without a dialog. Replies come
 * back through setData, which replaces a category's list, and setDataMore, which appends to it or
 * replaces it when refreshFlag is 1; two error callbacks handle failures. currentType is the
 * shared state that every switch reads to pick the request, the reply branch, the empty-list text
 * and the search screen.
 */
package com.qualerel.train.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.ReqBodyCruiseShip.GetCruiseShipOrderListReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderListReqBody;
import com.qualerel.entity.ReqBodyHotel.NewGetHotelOrderListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryOrderListReqBody;
import com.qualerel.entity.ReqBodyTravel.GetTravelOrderListReqBody;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderListResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.GetMemberOrderCollectReq;
import com.qualerel.entity.common.GetMemberOrderCollectRes;
import com.qualerel.entity.common.MemberOrderInfoObject;
import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.entity.cruiseship.CruiseShipOrderObject;
import com.qualerel.entity.reqbodyvacation.GetVacationOrderListReqBody;
import com.qualerel.entity.resbodyvacation.GetVacationOrderListResBody;
import com.qualerel.entity.vacation.VacationOrderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.train.hotel.HotelActivity;
import com.qualerel.train.myWidget.pull.PullToRefreshBase;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;
import com.qualerel.train.travel.TravelMainActivity;
import com.qualerel.train.vacation.VacationMainFragmentActivity;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Replies are matched by taskId, the first element of the API table entry a request was sent with.
 * Each category's first-page and paged requests must therefore use the same table entry that the
 * reply branches compare against.
 */
public class MemberWaitCommentActivity extends MyBaseActivity implements View.OnClickListener {
	
	/**
	 * Parts of the empty-list tip. The button opens the booking screen for currentType and is
	 * hidden in the all-orders view.
	 */
	private TextView noOrderTipView;
	private Button gotoSearchButton;
	
	private ImageView backButton4;
	private TextView titleView;
	
	/**
	 * Content of the category drop-down. It is inflated once in initialize and handed to the
	 * PopupWindow when that window is first built.
	 */
	private LinearLayout popupContentView;
	private ListView popupListView;
	/**
	 * Opens the category drop-down and shows the selected tab name; initialize starts it at
	 * tabNames[0].
	 */
	Button typeButton;
	/**
	 * Null until the first tap on typeButton, when togglePopup builds it.
	 */
	PopupWindow popupWindow;
	/**
	 * Created by the first non-empty reply in updateOrderList and reused after that.
	 */
	private MemberWaitCommentOrderAdapter orderAdapter;
	private MemberWaitCommentTypeAdapter popupAdapter;
	
	PullToRefreshListView pullListView;
	/**
	 * Holds the tip views. Every branch that makes this layout or pullListView visible sets the
	 * other one to GONE, so only one of them is shown at a time.
	 */
	private LinearLayout tipLayout;
	// selected order category, index into tabNames
	int currentType; 
	// 1: the next loaded page replaces the current list instead of being appended
	int refreshFlag;
	
	/**
	 * Filled only by setData from the combined reply; no paging branch appends to it.
	 */
	ArrayList<MemberOrderInfoObject> memberOrders = new ArrayList<MemberOrderInfoObject>();	//全部
	ArrayList<NewHotelOrder> hotelOrders = new ArrayList<NewHotelOrder>();	//酒店
	ArrayList<OrderSceneryList> sceneryOrders = new ArrayList<OrderSceneryList>(); //景点
	ArrayList<NewOrderListObject> flightOrders = new ArrayList<NewOrderListObject>(); //机票
	ArrayList<TravelOrderObject> travelOrders = new ArrayList<TravelOrderObject>();  //周边游
	ArrayList<VacationOrderObject> vacationOrders = new ArrayList<VacationOrderObject>();  //出境游
	ArrayList<CruiseShipOrderObject> cruiseOrders = new ArrayList<CruiseShipOrderObject>(); //邮轮
	
	/**
	 * Each category keeps the page number and total page count from its latest reply. Both are
	 * parsed from pageInfo strings with Integer.parseInt, which throws NumberFormatException on
	 * text that is not a whole number.
	 */
	int hotelPage = 0;
	int hotelTotalPage = 0;
	int sceneryPage = 0;
	int sceneryTotalPage = 0;
	int flightPage = 0;
	int flightTotalPage = 0;
	int travelTotalPage = 0;
	int travelPage = 0;
	int vacationTotalPage = 0;
	int vacationPage = 0;
	int cruiseTotalPage = 0;
	int cruisePage = 0;

	/**
	 * Labels by currentType: index 0 is all orders, and 1 to 6 match the case numbers in
	 * loadOrderPage, onResume, updateOrderList, onClick and the reply callbacks.
	 */
	String[] tabNames = new String[] { "全部", "酒店", "景点", "国内机票", "周边游", "出境游" , "邮轮"};

	/**
	 * Scales dp by screen density and rounds to the nearest pixel by adding 0.5 before the int
	 * cast. For 85 dp at density 1.5, 127.5 + 0.5 = 128.0, which gives 128; at density 2.0, 170.5
	 * truncates to 170.
	 */
	private int dpToPx(Context context, int dp) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		int px = (int) (dp * displayMetrics.density + 0.5f);
		return px;
	}
	
	/**
	 * Must run after setContentView, because each findViewById here reads the activity's content.
	 * It starts on the all-orders category and prepares the popup content so the window itself can
	 * be built later.
	 */
	private void initialize() {
		typeButton=(Button)findViewById(R.id.bt_doing);
		currentType=0;
		typeButton.setText(tabNames[0]);
		typeButton.setOnClickListener(this);
		backButton4=(ImageView)findViewById(R.id.ib_back);
		backButton4.setOnClickListener(this);
		titleView=(TextView)findViewById(R.id.tv_order_name);
		titleView.setText("待点评订单");
		titleView.setOnClickListener(this);
		// Inflated with a null parent, so the root gets no layout params from a container; the
		// PopupWindow sets its own width and height.
		popupContentView=(LinearLayout)layoutInflater.inflate(R.layout.member_waitcomment_type_list, null);
		popupListView=(ListView)popupContentView.findViewById(R.id.lv_types);
		popupAdapter=new MemberWaitCommentTypeAdapter(this);
		popupListView.setAdapter(popupAdapter);
		popupListView.setOnItemClickListener(popupItemClickListener);
		
		tipLayout=(LinearLayout)findViewById(R.id.ll_tip);
		noOrderTipView=(TextView)findViewById(R.id.tv_noorder_tip);
		gotoSearchButton=(Button)findViewById(R.id.btn_goto_seach);
		gotoSearchButton.setOnClickListener(this);
		
		pullListView=(PullToRefreshListView)findViewById(R.id.pullToRefreshListView);
		pullListView.setMode(PullToRefreshBase.MODE_BOTH);
		pullListView.setOnRefreshListener(new MemberWaitCommentRefreshListener(this));
		pullListView.setOnItemClickListener(pullItemClickListener);		
	}
	
	/**
	 * Requests the given page of the selected category without a loading dialog. currentType 0
	 * falls to default and sends nothing, so the combined list is never paged.
	 */
	void loadOrderPage(final int page) {
		switch (currentType) {
		case 1:    //酒店
			this.loadHotelOrders(page);
			break;
		case 2:    //景点
			loadSceneryOrders(page);
			break;
		case 3:    //国内机票
			loadFlightOrders(page);
			break;
		case 4:    //周边游
			loadTravelOrders(page);
			break;
		case 5:    //出境游
			loadVacationOrders(page);
			break;
		case 6:    //邮轮
			loadCruiseOrders(page);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Takes a category's freshly replaced list. An empty list swaps the list view for the tip,
	 * with text and search-button visibility chosen by currentType. A non-empty list shows the
	 * list view, creating the adapter on first use and attaching it again, which makes the
	 * ListView rebind from its first row.
	 */
	private void updateOrderList(ArrayList result) {
		if(result.size() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
			switch (currentType) {
			case 0:
				noOrderTipView.setText("暂无待点评订单");
				gotoSearchButton.setVisibility(View.GONE);
				break;
			case 1:
				noOrderTipView.setText("您暂时没有待点评的酒店订单，不妨去看看那些便宜的酒店哦~");
				gotoSearchButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				noOrderTipView.setText("您暂时没有待点评的景点订单，不妨去看看那些好玩的景点哦~");
				gotoSearchButton.setVisibility(View.VISIBLE);
				break;
			case 3 :
				noOrderTipView.setText("您暂时没有待点评的机票订单，不妨去看看那些低价的机票哦~");
				gotoSearchButton.setVisibility(View.VISIBLE);
				break;
			case 4 :
				noOrderTipView.setText("您暂时没有待点评的周边游订单，不妨去看看那些好玩的周边游哦~");
				gotoSearchButton.setVisibility(View.VISIBLE);
				break;
			case 5 :
				noOrderTipView.setText("您暂时没有待点评的出境游订单，不妨去看看那些好玩的出境游哦~");
				gotoSearchButton.setVisibility(View.VISIBLE);
				break;
			case 6 :
				noOrderTipView.setText("您暂时没有待点评的邮轮订单，不妨去看看那些好玩的邮轮哦~");
				gotoSearchButton.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		} else {
			pullListView.setVisibility(View.VISIBLE);
			tipLayout.setVisibility(View.GONE);
			if(orderAdapter == null) {
				orderAdapter = new MemberWaitCommentOrderAdapter(this);
			}
			pullListView.setAdapter(orderAdapter);
			orderAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Field initializers run during construction, before onCreate, so both listeners already exist
	 * when initialize attaches them.
	 */
	private AdapterView.OnItemClickListener pullItemClickListener = new OrderListItemClickListener(this);
	private AdapterView.OnItemClickListener popupItemClickListener = new OrderTypeSelectListener(this);
	// 请求服务器查询个人订单
	final void loadMemberOrders() {
		// Asks for every pending-review order in one request, with a loading dialog. The reply is
		// read by the commonApiTable[17] branches of setData and setErrData.
		GetMemberOrderCollectReq memberOrderCollectReq = new GetMemberOrderCollectReq();
		memberOrderCollectReq.setMemberId(AppConfig.userToken);				
		memberOrderCollectReq.setListType("1");
		memberOrderCollectReq.setNeedTypes("0");
		
		// getType supplies the generic response type that the base request code uses to parse the
		// reply into a ResponseTObject.
		Type type = new MemberOrderCollectTypeToken(this).getType();
		getData(AppConfig.commonApiTable[17], memberOrderCollectReq, type,
				R.string.loading_my_order, RequestMode.DEFAULT);
	}
	
	/**
	 * Built once, with a fixed 85 dp width from dpToPx. The background drawable, outside-touchable
	 * and focusable settings let a touch outside the window or the back key close it.
	 */
	private void initPopupWindow() {
		popupWindow = new PopupWindow(popupContentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setWidth(dpToPx(mContext, 85));
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
	}

	/**
	 * Only opens the popup: it builds the window on first use, refreshes the type list adapter and
	 * shows the window under typeButton unless it is already showing.
	 */
	private void togglePopup() {
		if (popupWindow == null) {
			initPopupWindow();
		}

		if(popupAdapter != null) {
			popupAdapter.notifyDataSetChanged();
		}
		
		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(typeButton);
		}
		
	}
	//查询最新一页酒店数据
		final void loadHotelFirstPage() {
					// Requests page 1 of 10 hotel orders with a loading dialog, for onResume. Its
					// filter fields match loadHotelOrders, so the first-page path and the paged
					// path return the same set.
					NewGetHotelOrderListReqBody newGetHotelOrderListReqBody = new NewGetHotelOrderListReqBody();
					newGetHotelOrderListReqBody.setMemberId(AppConfig.userToken);
					newGetHotelOrderListReqBody.setPage("1");
					newGetHotelOrderListReqBody.setPageSize("10");
					newGetHotelOrderListReqBody.setOrderType("0");
					newGetHotelOrderListReqBody.setIsComment("1");

					Type type = new HotelOrderListRetryTypeToken(this).getType();
					getData(AppConfig.hotelOrderApiTable[3], newGetHotelOrderListReqBody,
							type, R.string.loading_my_hotel_order,
							RequestMode.DEFAULT);
		}
	
	// 请求服务器拉取个人酒店订单信息
	private void loadHotelOrders(int page) {
		// Uses the same filter as loadHotelFirstPage, but for any page and with no dialog. The
		// page goes out as its decimal string, so 3 becomes "3".
		NewGetHotelOrderListReqBody newGetHotelOrderListReqBody = new NewGetHotelOrderListReqBody();
		newGetHotelOrderListReqBody.setMemberId(AppConfig.userToken);
		newGetHotelOrderListReqBody.setPage(String.valueOf(page));
		newGetHotelOrderListReqBody.setPageSize("10");
		newGetHotelOrderListReqBody.setOrderType("0");
		newGetHotelOrderListReqBody.setIsComment("1");

		Type type = new HotelOrderListTypeToken(this).getType();
		// 调用获取酒店订单列表接口
		getDataNoDialog(AppConfig.hotelOrderApiTable[3],
				newGetHotelOrderListReqBody, type);
	}
	
	// 请求服务器拉取景点订单信息
	private void loadSceneryOrders(int page) {
		// Requests one page of 10 scenic-spot orders with the same filter as getSceneryOrderList.
		GetSceneryOrderListReqBody getSceneryOrderListReqBody = new GetSceneryOrderListReqBody();
		getSceneryOrderListReqBody.setMemberId(AppConfig.userToken);
		getSceneryOrderListReqBody.setPage(String.valueOf(page));
		getSceneryOrderListReqBody.setPageSize("10");
		getSceneryOrderListReqBody.setOrderType("1");
		getSceneryOrderListReqBody.setIsDianPing("1");
		
		Type type = new SceneryOrderListTypeToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[14],
				getSceneryOrderListReqBody, type);
	}
	
	// 请求服务器拉取个人机票订单信息
	private void loadFlightOrders(int page) {
		// Uses the same order type and sort as getFlightOrderList. Both go to flightApiTable[50],
		// whose first element is the taskId the reply callbacks check.
		GetFlightOrderListReqBody getFlightOrderListReqBody = new GetFlightOrderListReqBody();
		getFlightOrderListReqBody.setMemberId(AppConfig.userToken);
		getFlightOrderListReqBody.setOrderType("3");
		getFlightOrderListReqBody.setSortByCreateDate("2");
		getFlightOrderListReqBody.setPage(String.valueOf(page));
		getFlightOrderListReqBody.setPageSize("10");
		
		Type type = new FlightOrderListTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[50],
				getFlightOrderListReqBody, type);
	}
	
	// 请求服务器拉取个人出境游信息
	private void loadVacationOrders(int page) {
		// Shares holidayApiTable[9] with the cruise requests and differs only in category and body
		// class. Its reply is therefore told apart later by currentType, not by taskId.
		GetVacationOrderListReqBody getVacationOrderListReqBody = new GetVacationOrderListReqBody();
		getVacationOrderListReqBody.setMemberId(AppConfig.userToken);
		getVacationOrderListReqBody.setOrderType("2");
		getVacationOrderListReqBody.setCategoryType("0");
		getVacationOrderListReqBody.setPage(String.valueOf(page));
		getVacationOrderListReqBody.setPageSize("10");
		getVacationOrderListReqBody.setCanComment("1");
		
		Type type = new VacationOrderListTypeToken(this).getType();
		getDataNoDialog(AppConfig.holidayApiTable[9],
				getVacationOrderListReqBody, type);
	}
	
	// 请求服务器拉取个人周边游信息
	private void loadTravelOrders(int page) {
		// Requests one page of 10 nearby-tour orders with the same order flag and comment filter
		// as loadTravelFirstPage.
		GetTravelOrderListReqBody getTravelOrderListReqBody = new GetTravelOrderListReqBody();
		getTravelOrderListReqBody.setMemberId(AppConfig.userToken);
		getTravelOrderListReqBody.setOrderFlag("1");
		getTravelOrderListReqBody.setCanComment("1");
		getTravelOrderListReqBody.setPage(String.valueOf(page));
		getTravelOrderListReqBody.setPageSize("10");
		
		Type type = new TravelOrderListTypeToken(this).getType();
		getDataNoDialog(AppConfig.selfTripApiTable[5],
				getTravelOrderListReqBody, type);
	}
	
	//请求服务器拉取最新一页的周边游信息
	final void loadTravelFirstPage() {
		// Sends the nearby-tour filter with a loading dialog for onResume. The reply replaces
		// travelOrders in setData.
		GetTravelOrderListReqBody getTravelOrderListReqBody = new GetTravelOrderListReqBody();
		getTravelOrderListReqBody.setMemberId(AppConfig.userToken);
		getTravelOrderListReqBody.setOrderFlag("1");
		getTravelOrderListReqBody.setCanComment("1");
		
		Type type = new TravelOrderListRetryTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[5],
				getTravelOrderListReqBody, type, R.string.loading_travel_order_list, RequestMode.DEFAULT);
	}
	
	// 请求服务器拉取个人邮轮信息
	private void loadCruiseOrders(int page) {
		// Sent to the same endpoint as the vacation requests. The reply callbacks read it as
		// cruise data whenever currentType is not 5.
		GetCruiseShipOrderListReqBody getCruiseShipOrderListReqBody = new GetCruiseShipOrderListReqBody();
		getCruiseShipOrderListReqBody.setMemberId(AppConfig.userToken);
		getCruiseShipOrderListReqBody.setOrderType("2");
		getCruiseShipOrderListReqBody.setCategoryType("1");
		getCruiseShipOrderListReqBody.setPage(String.valueOf(page));
		getCruiseShipOrderListReqBody.setPageSize("10");
		getCruiseShipOrderListReqBody.setCanComment("1");
		
		Type type = new CruiseShipOrderListTypeToken(this).getType();
		getDataNoDialog(AppConfig.holidayApiTable[9], getCruiseShipOrderListReqBody, type);
	}
	
	//请求服务器拉取最新一页的出境游信息
	final void loadVacationFirstPage() {
		// First-page twin of loadVacationOrders, with a loading dialog, for onResume.
		GetVacationOrderListReqBody getVacationOrderListReqBody = new GetVacationOrderListReqBody();
		getVacationOrderListReqBody.setMemberId(AppConfig.userToken);
		getVacationOrderListReqBody.setOrderType("2");
		getVacationOrderListReqBody.setCategoryType("0");
		getVacationOrderListReqBody.setPage("1");
		getVacationOrderListReqBody.setPageSize("10");
		getVacationOrderListReqBody.setCanComment("1");
		
		Type type = new VacationOrderListRetryTypeToken(this).getType();
		getData(AppConfig.holidayApiTable[9],
				getVacationOrderListReqBody, type, R.string.loading_vacation_order_list, RequestMode.DEFAULT);
	}
	
	//请求服务器拉取最新一页的邮轮信息
	final void loadCruiseFirstPage() {
		// First-page twin of loadCruiseOrders, with a loading dialog, for onResume.
		GetCruiseShipOrderListReqBody getCruiseShipOrderListReqBody = new GetCruiseShipOrderListReqBody();
		getCruiseShipOrderListReqBody.setMemberId(AppConfig.userToken);
		getCruiseShipOrderListReqBody.setOrderType("2");
		getCruiseShipOrderListReqBody.setCategoryType("1");
		getCruiseShipOrderListReqBody.setPage("1");
		getCruiseShipOrderListReqBody.setPageSize("10");
		getCruiseShipOrderListReqBody.setCanComment("1");
		
		Type type = new CruiseShipOrderTypeToken(this).getType();
		getData(AppConfig.holidayApiTable[9],
				getCruiseShipOrderListReqBody, type, R.string.loading_vacation_order_list, RequestMode.DEFAULT);
	}

	// 请求服务器拉取最近一页的机票订单信息
	public void getFlightOrderList() {
				// Page 1 of 10 flight orders with a loading dialog, called from onResume for
				// category 3.
				GetFlightOrderListReqBody getFlightOrderListReqBody = new GetFlightOrderListReqBody();
				getFlightOrderListReqBody.setMemberId(AppConfig.userToken);
				getFlightOrderListReqBody.setOrderType("3");
				getFlightOrderListReqBody.setSortByCreateDate("2");
				getFlightOrderListReqBody.setPage("1");
				getFlightOrderListReqBody.setPageSize("10");
				Type type = new FlightOrderListRetryTypeToken(this).getType();
				getData(AppConfig.flightApiTable[50], getFlightOrderListReqBody,
						type,
						R.string.loading_my_flight_order, RequestMode.DEFAULT);

	}

	// 请求服务器查询景点订单信息
	public void getSceneryOrderList() {
		// Page 1 of 10 scenic-spot orders with a loading dialog, called from onResume for category
		// 2.
		GetSceneryOrderListReqBody getSceneryOrderListReqBody = new GetSceneryOrderListReqBody();
		getSceneryOrderListReqBody.setMemberId(AppConfig.userToken);
		getSceneryOrderListReqBody.setPage("1");
		getSceneryOrderListReqBody.setPageSize("10");
		getSceneryOrderListReqBody.setOrderType("1");
		getSceneryOrderListReqBody.setIsDianPing("1");
		Type type = new SceneryOrderListRetryTypeToken(this).getType();
		getData(AppConfig.sceneryApiTable[14],
				getSceneryOrderListReqBody, type,
				R.string.loading_my_scenery_order, RequestMode.DEFAULT);
	}
	
	/**
	 * Shows the list over the tip and redraws it from the current lists. It relies on orderAdapter
	 * having already been created by a non-empty updateOrderList.
	 */
	final void showOrderList() {
		
		tipLayout.setVisibility(View.GONE);
		pullListView.setVisibility(View.VISIBLE);
		orderAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches by view id. The search button opens the booking screen for currentType.
		// currentType 0 matches no case, which fits updateOrderList hiding the button in the
		// all-orders view.
		if(v.getId() == gotoSearchButton.getId()) {
			
			Intent intent = new Intent();
			
			switch(currentType) {
			case 1:
				intent.setClass(this, HotelActivity.class);
				startActivity(intent);
				break;
			case 2:
				intent.setClass(this, SceneryMainPageActivity.class);
				startActivity(intent);
				break;
			case 3:
				intent.setClass(this, FlightMainFragmentActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a flight screen already in the task and closes
				// the activities above it, instead of stacking a new instance.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			case 4:
				intent.setClass(this, TravelMainActivity.class);
				startActivity(intent);
				break;
			case 5 :
				intent.setClass(this, VacationMainFragmentActivity.class);
				// Extras are read by key, so these keys must match the ones the target screen
				// looks up.
				intent.putExtra("tag", 0);
				intent.putExtra("activity_tag", "waitComment_vacation");
				startActivity(intent);
				break;
			case 6:
				intent.setClass(this, CruiseMainActivity.class);
				intent.putExtra("activity_tag", "waitComment_cruise");
				startActivity(intent);
				break;
			}
		} else if(v.getId() == typeButton.getId()) {
			togglePopup();
		} else if(v.getId() == backButton4.getId()) {
			onBackPressed();
		} else if(v.getId() == titleView.getId()) {
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate takes an extra layout id, and setContentView follows it. initialize
		// must come after both because it looks up views in the content.
		super.onCreate(savedInstanceState, R.layout.order_list_top);
		setContentView(R.layout.wait_comment_order_list_layout);
		
		initialize();	
		// Loads the all-orders view once at creation. onResume sends nothing for currentType 0, so
		// the combined list is not reloaded on resume.
		this.loadMemberOrders();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Only the base behaviour runs. The new intent is not passed to setIntent, so getIntent
		// still returns the intent the activity was started with.
		super.onNewIntent(intent);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-requests page 1 of the selected category, with a loading dialog, each time the screen
		// returns to the foreground. onResume also runs right after onCreate, while currentType is
		// still 0, so the first resume adds no request to loadMemberOrders.
		switch (currentType) {
		case 1:    //酒店
			loadHotelFirstPage();
			break;
		case 2:    //景点
			getSceneryOrderList();
			break;
		case 3:    //国内机票
			getFlightOrderList();
			break;
		case 4:    //周边游
			loadTravelFirstPage();
			break;
		case 5:    //出境游
			loadVacationFirstPage();
			break;
		case 6:    //邮轮
			loadCruiseFirstPage();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void setData(Object result, String taskId) {
		// Handles first-page and combined replies. The category's list field is replaced by the
		// reply's list object rather than appended to, and its page counters are reset from
		// pageInfo. For example, a hotel reply with page "1" and totalPage "4" leaves hotelPage at
		// 1 and hotelTotalPage at 4.
		super.setData(result, taskId);
		if (taskId.equals(AppConfig.hotelOrderApiTable[3][0])) {
			NewGetHotelOrderListResBody hotelOrderInfo = (NewGetHotelOrderListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			hotelOrders = hotelOrderInfo.getOrderList();
			hotelPage = Integer.parseInt(hotelOrderInfo.getPageInfo().getPage());
			hotelTotalPage = Integer.parseInt(hotelOrderInfo.getPageInfo()
					.getTotalPage());
			updateOrderList(hotelOrders);
		} else if(taskId.equals(AppConfig.sceneryApiTable[14][0])) {
			GetSceneryOrderListResBody sceneryOrderInfo = (GetSceneryOrderListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			sceneryOrders = sceneryOrderInfo.getOrderList();
			sceneryPage = Integer.parseInt(sceneryOrderInfo.getPageInfo().getPage());
			sceneryTotalPage = Integer.parseInt(sceneryOrderInfo.getPageInfo().getTotalPage());
			updateOrderList(sceneryOrders);
		} else if(taskId.equals(AppConfig.flightApiTable[50][0])) {
			GetFlightOrderListResBody flightOrderInfo = (GetFlightOrderListResBody) ((ResponseTObject) result)
			.getResBodyTObject();
			flightOrders = flightOrderInfo.getOrderList();
			flightPage = Integer.parseInt(flightOrderInfo.getPageInfo().getPage());
			flightTotalPage = Integer.parseInt(flightOrderInfo.getPageInfo().getTotalPage());
			updateOrderList(flightOrders);
		} else if(AppConfig.holidayApiTable[9][0].equals(taskId)) {  
			if(currentType == 5) {
				GetVacationOrderListResBody vacationOrderInfo = (GetVacationOrderListResBody) ((ResponseTObject) result)
				.getResBodyTObject();
				vacationOrders = vacationOrderInfo.getOrderList();
				vacationPage = Integer.parseInt(vacationOrderInfo.getPageInfo().getPage());
				vacationTotalPage = Integer.parseInt(vacationOrderInfo.getPageInfo().getTotalPage());
				updateOrderList(vacationOrders);
			} else {
				GetCruiseShipOrderListResBody cruiseOrderInfo = (GetCruiseShipOrderListResBody) ((ResponseTObject) result)
				.getResBodyTObject();
				cruiseOrders = cruiseOrderInfo.getOrderList();
				cruisePage = Integer.parseInt(cruiseOrderInfo.getPageInfo().getPage());
				cruiseTotalPage = Integer.parseInt(cruiseOrderInfo.getPageInfo().getTotalPage());
				updateOrderList(cruiseOrders);
			}
		} else if(AppConfig.selfTripApiTable[5][0].equals(taskId)) {	
			GetTravelOrderListResBody travelOrderInfo = (GetTravelOrderListResBody) ((ResponseTObject) result)
			.getResBodyTObject();
			travelOrders = travelOrderInfo.getOrderList();
			travelPage = Integer.parseInt(travelOrderInfo.getPageInfo().getPage());
			travelTotalPage = Integer.parseInt(travelOrderInfo.getPageInfo().getTotalPage());
			updateOrderList(travelOrders);
		} else if(AppConfig.commonApiTable[17][0].equals(taskId)) {
			GetMemberOrderCollectRes memberOrderCollectRes = (GetMemberOrderCollectRes) ((ResponseTObject) result)
			.getResBodyTObject();
			memberOrders = memberOrderCollectRes.getMemberOrderInfo();
			updateOrderList(memberOrders);
		}
	}
	
	@Override
	public void setDataMore(Object result, String taskId) {

		// Handles paged replies. With refreshFlag 1 the list is cleared first so the page replaces
		// it; otherwise the page is appended. Either way the adapter is notified and the pull
		// indicator is closed. For example, 10 hotel orders plus a page of 10 with refreshFlag 0
		// gives 20. Lists are changed in place here, while setData swaps in new list objects, and
		// there is no combined-orders branch.
		super.setDataMore(result, taskId);
		if (taskId.equals(AppConfig.hotelOrderApiTable[3][0])) {
			NewGetHotelOrderListResBody hotelOrderInfo = (NewGetHotelOrderListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			 ArrayList<NewHotelOrder> temporaryOrders = hotelOrderInfo.getOrderList();
			 if (refreshFlag == 1){
				  hotelOrders.clear();
			 }
			hotelOrders.addAll(temporaryOrders);
			hotelPage = Integer.parseInt(hotelOrderInfo.getPageInfo().getPage());
			hotelTotalPage = Integer.parseInt(hotelOrderInfo.getPageInfo()
					.getTotalPage());
			orderAdapter.notifyDataSetChanged();
			pullListView.onRefreshComplete();
		} else if(taskId.equals(AppConfig.sceneryApiTable[14][0])) {
			GetSceneryOrderListResBody sceneryOrderInfo = (GetSceneryOrderListResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			ArrayList<OrderSceneryList> temporaryOrders = sceneryOrderInfo.getOrderList();
			if (refreshFlag == 1){
				sceneryOrders.clear();
				sceneryPage = 0;
				sceneryTotalPage = 0;
			}
			sceneryOrders.addAll(temporaryOrders);
			sceneryPage = Integer.parseInt(sceneryOrderInfo.getPageInfo().getPage());
			sceneryTotalPage = Integer.parseInt(sceneryOrderInfo.getPageInfo().getTotalPage());
			orderAdapter.notifyDataSetChanged();
			pullListView.onRefreshComplete();
		} else if(taskId.equals(AppConfig.flightApiTable[50][0])) {
			GetFlightOrderListResBody flightOrderInfo = (GetFlightOrderListResBody) ((ResponseTObject) result)
			.getResBodyTObject();
			ArrayList<NewOrderListObject> temporaryOrders = flightOrderInfo.getOrderList();
			if (refreshFlag == 1){
				flightOrders.clear();
			}
			flightOrders.addAll(temporaryOrders);
			flightPage = Integer.parseInt(flightOrderInfo.getPageInfo().getPage());
			flightTotalPage = Integer.parseInt(flightOrderInfo.getPageInfo().getTotalPage());
			orderAdapter.notifyDataSetChanged();
			pullListView.onRefreshComplete();
		} else if(AppConfig.holidayApiTable[9][0].equals(taskId)) {  
			// Same currentType split as in setData: 5 means vacation, and any other value means
			// cruise.
			if(currentType == 5) {
				GetVacationOrderListResBody vacationOrderInfo = (GetVacationOrderListResBody) ((ResponseTObject) result)
				.getResBodyTObject();
				ArrayList<VacationOrderObject> temporaryOrders = vacationOrderInfo.getOrderList();
				if (refreshFlag == 1){
					vacationOrders.clear();
				}
				vacationOrders.addAll(temporaryOrders);
				vacationPage = Integer.parseInt(vacationOrderInfo.getPageInfo().getPage());
				vacationTotalPage = Integer.parseInt(vacationOrderInfo.getPageInfo().getTotalPage());
				orderAdapter.notifyDataSetChanged();
				pullListView.onRefreshComplete();
			} else {
				GetCruiseShipOrderListResBody cruiseOrderInfo = (GetCruiseShipOrderListResBody) ((ResponseTObject) result)
				.getResBodyTObject();
				ArrayList<CruiseShipOrderObject> temporaryOrders = cruiseOrderInfo.getOrderList();
				if (refreshFlag == 1){
					cruiseOrders.clear();
				}
				cruiseOrders.addAll(temporaryOrders);
				cruisePage = Integer.parseInt(cruiseOrderInfo.getPageInfo().getPage());
				cruiseTotalPage = Integer.parseInt(cruiseOrderInfo.getPageInfo().getTotalPage());
				orderAdapter.notifyDataSetChanged();
				pullListView.onRefreshComplete();
			}
		} else if(AppConfig.selfTripApiTable[5][0].equals(taskId)) {	
			GetTravelOrderListResBody travelOrderInfo = (GetTravelOrderListResBody) ((ResponseTObject) result)
			.getResBodyTObject();
			ArrayList<TravelOrderObject> temporaryOrders = travelOrderInfo.getOrderList();
			if (refreshFlag == 1){
				travelOrders.clear();
			}
			travelOrders.addAll(temporaryOrders);
			travelPage = Integer.parseInt(travelOrderInfo.getPageInfo().getPage());
			travelTotalPage = Integer.parseInt(travelOrderInfo.getPageInfo().getTotalPage());
			orderAdapter.notifyDataSetChanged();
			pullListView.onRefreshComplete();
		}
		
	}

	@Override
	public void setErrData(ResponseHeaderObject resHeader, String taskId) {
		super.setErrData(resHeader, taskId);
		// Acts only on the empty-result answers: rspType "0" with rspCode "0001", or rspType "55"
		// with any code, because && binds tighter than ||. getRspType must be non-null, since
		// equals is called on it. If the category's list is empty, the tip with the search button
		// is shown; if earlier items remain, they stay on screen and only a toast appears.
		if (taskId.equals(AppConfig.hotelOrderApiTable[3][0])) {
			if(resHeader.getRspType().equals("0") && "0001".equals(resHeader.getRspCode()) || "55".equals(resHeader.getRspType())) {
				if(hotelOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					pullListView.setVisibility(View.GONE);
					gotoSearchButton.setVisibility(View.VISIBLE);
					noOrderTipView.setText("您暂时没有待点评的酒店订单，不妨去看看那些便宜的酒店哦~");
				}else {
					showToast("暂无此项的订单列表", false);
				}
			}
		}else if(taskId.equals(AppConfig.sceneryApiTable[14][0])) {
			if(resHeader.getRspType().equals("0") && "0001".equals(resHeader.getRspCode())  || "55".equals(resHeader.getRspType())) {
				if(sceneryOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					pullListView.setVisibility(View.GONE);
					gotoSearchButton.setVisibility(View.VISIBLE);
					noOrderTipView.setText("您暂时没有待点评的景点订单，不妨去看看那些好玩的景点哦~");
				}else {
					showToast("暂无此项的订单列表", false);
				}
			}
			
		}else if(taskId.equals(AppConfig.flightApiTable[50][0])) {
			if(resHeader.getRspType().equals("0") && "0001".equals(resHeader.getRspCode())  || "55".equals(resHeader.getRspType())) {
				if(flightOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					pullListView.setVisibility(View.GONE);
					gotoSearchButton.setVisibility(View.VISIBLE);
					noOrderTipView.setText("您暂时没有待点评的机票订单，不妨去看看那些低价的机票哦~");
				}else {
					showToast("暂无此项的订单列表", false);
				}
			}
		} else if(taskId.equals(AppConfig.holidayApiTable[9][0])) {
			if(resHeader.getRspType().equals("0") && "0001".equals(resHeader.getRspCode())  || "55".equals(resHeader.getRspType())) {
				// As in setData, currentType 5 picks the vacation text and any other value picks
				// the cruise text.
				if(currentType == 5) {
					if(vacationOrders.size() == 0) {
						tipLayout.setVisibility(View.VISIBLE);
						pullListView.setVisibility(View.GONE);
						gotoSearchButton.setVisibility(View.VISIBLE);
						noOrderTipView.setText("您暂时没有待点评的出境游订单，不妨去看看那些好玩的出境游哦~");
					}else {
						showToast("暂无此项的订单列表", false);
					}
				} else {

					if(cruiseOrders.size() == 0) {
						tipLayout.setVisibility(View.VISIBLE);
						pullListView.setVisibility(View.GONE);
						gotoSearchButton.setVisibility(View.VISIBLE);
						noOrderTipView.setText("您暂时没有待点评的邮轮订单，不妨去看看那些好玩的邮轮哦~");
					}else {
						showToast("暂无此项的订单列表", false);
					}
				}
			}
		}else if(taskId.equals(AppConfig.selfTripApiTable[5][0])) {
			if(resHeader.getRspType().equals("0") && "0001".equals(resHeader.getRspCode())  || "55".equals(resHeader.getRspType())) {
				if(travelOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					pullListView.setVisibility(View.GONE);
					gotoSearchButton.setVisibility(View.VISIBLE);
					noOrderTipView.setText("您暂时没有待点评的周边游订单，不妨去看看那些好玩的周边游哦~");
				}else {
					showToast("暂无此项的订单列表", false);
				}
			}
			
		} else if(taskId.equals(AppConfig.commonApiTable[17][0])) {
			// The all-orders tip hides the search button, because onClick has no target for
			// currentType 0.
			if(resHeader.getRspType().equals("0") && "0001".equals(resHeader.getRspCode())  || "55".equals(resHeader.getRspType())) {
				if(memberOrders.size() == 0) {
					tipLayout.setVisibility(View.VISIBLE);
					pullListView.setVisibility(View.GONE);
					gotoSearchButton.setVisibility(View.GONE);
					noOrderTipView.setText("您暂时没有待点评的订单~");
				}else {
					showToast("暂无此项的订单列表", false);
				}
			}
			
		}
	}	

	@Override
	public void setErrDataMore(ResponseHeaderObject resHeader, String taskId) {
		// Unlike setErrData, this accepts only rspType "0" with "0001". A "55" answer to a paged
		// request does not reach onRefreshComplete here.
		super.setErrDataMore(resHeader, taskId);
		// A pull-up load-more answered with the empty-result code ends the loading footer.
		if (resHeader.getRspType().equals("0") && "0001".equals(resHeader.getRspCode())) {
			pullListView.onRefreshComplete();
		}
	}

}
