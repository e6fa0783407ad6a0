/*
 * Shows one hotel group-buy order that arrives through the intent, then fills in its tickets and
 * hotel data from two network calls. onCreate reads the intent, builds the views from the order
 * and sends the ticket request and the group-buy info request. setData tells the replies apart by
 * request mark. The ticket reply lists the tickets and collapses the fifth and later ones behind
 * an arrow. The info reply stores groupBuyInfo, which the map, phone and pay actions read. Order
 * status "0" decides which buttons and links are active.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelgbOrderObject;
import com.qualerel.entity.Hotel.HotelgbTicketObject;
import com.qualerel.entity.ReqBodyHotel.GetHotelGroupBuyInfoReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelGroupbuyTicketsReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupbuyTicketsResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.error.TicketItemView;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.hotel.HotelTuanGouActivity;
import com.qualerel.train.hotel.HotelTuangouSelectPaymentActivity;
import com.qualerel.train.hotel.NavigationMapActivity;
import com.qualerel.train.model.LocationInfo;
import com.qualerel.train.myWidget.pull.PullToRefreshScrollView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @category 酒店团购券详情
 */

public class OrderTuanGouHotelDetail extends MyBaseActivity<Object, Object>
		implements View.OnClickListener {

	// 订单数据
	private HotelgbOrderObject orderObject;// 团购订单
	private ArrayList<HotelgbTicketObject> ticketList = new ArrayList<HotelgbTicketObject>();
	/**
	 * Null until the group-buy info reply arrives; the map and phone actions check for this and
	 * show a toast instead.
	 */
	private GetHotelGroupBuyInfoResBody groupBuyInfo;

	private PullToRefreshScrollView pullRefreshScrollView;
	private ScrollView scrollView;
	private TextView orderStateText;
	private TextView priceText;
	private TextView hotelNameText;

	private Button bookingButton;
	private Button payButton;
	private TextView roomTypeText;

	private TextView roomCountText;
	private TextView addressText;
	private TextView gotoMapText;
	private LinearLayout ticketListLayout;
	private LinearLayout roomDetailLayout;
	private TextView telephoneText;

	/**
	 * Read from the intent's "pay" extra, default false, and passed to each ticket row when it is
	 * bound.
	 */
	private boolean payRequested;

	/**
	 * Created only when there are more than four tickets; otherwise it stays null.
	 */
	private ImageView expandArrow;
	/**
	 * Holds only the rows from the fifth ticket on, which start hidden and are toggled together by
	 * the expand arrow.
	 */
	private ArrayList<TicketItemView> ticketViews = new ArrayList<TicketItemView>();

	/**
	 * 初始化数据
	 */
	private void initialize() {
		// 接收列表传值过来的结构化数据
		orderObject = (HotelgbOrderObject) getIntent().getSerializableExtra(
				"selectHotelgbOrderObject");
		payRequested = getIntent().getBooleanExtra("pay", false);
	}

	/**
	 * 整体UI初始化
	 */
	private void initViews() {
		setActionBarTitle("团购订单详情");

		pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.order_detail_hotel_scrollView);
		// The detail layout is inflated into the inner ScrollView of the pull-to-refresh view, and
		// the findViewById calls below can find its children only after this addView.
		scrollView = pullRefreshScrollView.getRefreshableView();
		View view = layoutInflater.inflate(
				R.layout.order_hotel_tuangou_detail_layout, null);
		scrollView.addView(view);
		pullRefreshScrollView.setOnRefreshListener(new TuanGouHotelRefreshListener(
				OrderTuanGouHotelDetail.this));

		orderStateText = (TextView) findViewById(R.id.order_hotel_detail_orderstate);
		priceText = (TextView) findViewById(R.id.order_hotel_detail_price);
		hotelNameText = (TextView) findViewById(R.id.order_hotel_detail_name);

		// 详情
		orderStateText.setText(orderObject.getOrderStatusDesc());
		hotelNameText.setText(orderObject.getHotelName());
		// Keeps the part before the first dot and adds a yuan sign if one is missing, so "128.50"
		// becomes "¥128" and "¥99.00" becomes "¥99".
		String priceStr = orderObject.getPrice().split("\\.")[0];
		if (!priceStr.contains("¥")) {
			priceStr = "¥" + priceStr;
		}
		priceText.setText(priceStr);

		roomTypeText = (TextView) findViewById(R.id.order_hotel_detail_roomtype);
		roomCountText = (TextView) findViewById(R.id.order_hotel_detail_rooms);
		addressText = (TextView) findViewById(R.id.order_hotel_detail_address);
		addressText.setOnClickListener(this);
		ticketListLayout = (LinearLayout) findViewById(R.id.ll_hotelgroupbuyticket);
		gotoMapText = (TextView) findViewById(R.id.order_hotel_detail_goto_map);
		roomDetailLayout = (LinearLayout) findViewById(R.id.order_hotel_tuangou_room_detail_layout);
		telephoneText = (TextView) findViewById(R.id.order_hotel_detail_telephone);
		telephoneText.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.btn_hotel_order_pay);
		payButton.setOnClickListener(this);
		bookingButton = (Button) findViewById(R.id.btn_hotel_order_booking);
		bookingButton.setOnClickListener(this);

		// Any status other than "0" shows the booking button and hides the map link; with "0" the
		// map link stays and gets the click handler. The address text opens the map in both cases.
		if (!"0".equals(orderObject.getOrderStatus())) {// 不是待付款状态
			bookingButton.setVisibility(View.VISIBLE);
			gotoMapText.setVisibility(View.GONE);
		} else {
			gotoMapText.setOnClickListener(this);
		}
	}

	/**
	 * 请求团购券列表
	 */
	private void requestTickets() {
		GetHotelGroupbuyTicketsReqBody ticketReq = new GetHotelGroupbuyTicketsReqBody();
		ticketReq.setOrderSerialId(orderObject.getSerial());
		ticketReq.setCreateTimeF(orderObject.getCouponBeginTime());
		ticketReq.setCreateTimeE(orderObject.getCouponEndTime());
		// The token's type must match the cast that setData applies to replies with this mark.
		Type type = new TuanGouHotelTicketsToken(OrderTuanGouHotelDetail.this).getType();
		// Row 17 of the hotel API table is the ticket request, and setData recognises its reply by
		// that row's first element.
		getData(AppConfig.hotelApiTable[17], ticketReq, type,
				R.string.loading_hotel_group_order, RequestMode.LOADING_MODE);
	}

	/**
	 * 请求团购信息
	 */
	private void requestGroupBuyInfo() {
		GetHotelGroupBuyInfoReqBody roomTypeReq = new GetHotelGroupBuyInfoReqBody();
		roomTypeReq.setGroupBuyId(orderObject.getGroupBuyId());
		Type type = new TuanGouHotelInfoToken(OrderTuanGouHotelDetail.this).getType();
		// Row 12 is the group-buy info request; its reply fills the address and room type, and its
		// failure is handled in setErrData.
		getData(AppConfig.hotelApiTable[12], roomTypeReq, type,
				R.string.loading_hotel_search, RequestMode.LOADING_MODE);
	}

	/**
	 * Ends the pull-to-refresh spinner; it has package access, so other classes in this package
	 * can call it.
	 */
	final void stopRefresh() {
		pullRefreshScrollView.onRefreshComplete();
	}

	/**
	 * 打开地图
	 */
	private void openNavigationMap() {
		// Both coordinates are needed; without the info reply, or with either coordinate empty,
		// only a toast is shown.
		if (groupBuyInfo != null
				&& !TextUtils.isEmpty(groupBuyInfo.getLatitude())
				&& !TextUtils.isEmpty(groupBuyInfo.getLongitude())) {
			Intent intent = new Intent(this.activity,
					NavigationMapActivity.class);
			Bundle bundle = new Bundle();
			LocationInfo locationInfo = new LocationInfo();
			// The latitude goes in the fromCity field and the longitude in toCity, with the hotel
			// name as the address, under the "DriveDataBundle" key.
			locationInfo.setFromCity(groupBuyInfo.getLatitude());
			locationInfo.setToCity(groupBuyInfo.getLongitude());
			locationInfo.setAddress(groupBuyInfo.getHotelName());
			bundle.putSerializable("DriveDataBundle", locationInfo);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			ToastUtil.show("无法获取该酒店信息", this.getApplicationContext());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == gotoMapText || v == addressText) {
			this.openNavigationMap();
		} else if (v == this.telephoneText) {
			if (groupBuyInfo != null && groupBuyInfo.getReservationTel() != null) {
				this.openDialActivity(this.groupBuyInfo.getReservationTel());
			} else {
				showToast("抱歉，未获取到酒店电话", false);
			}
		} else if (v == this.expandArrow) {
			// Each hidden-ticket row flips between GONE and VISIBLE. Only the first row's new
			// state picks the arrow icon, which stays correct because all rows flip together.
			for (int i = 0; i < this.ticketViews.size(); i++) {
				TicketItemView view = this.ticketViews.get(i);
				view.setVisibility(view.getVisibility() == View.GONE ? View.VISIBLE
						: View.GONE);
				if (i == 0) {
					if (view.getVisibility() == View.VISIBLE) {
						this.expandArrow
								.setImageResource(R.drawable.icon_xialashang);
					}
					if (view.getVisibility() == View.GONE) {
						this.expandArrow.setImageResource(R.drawable.icon_xiala);
					}
				}
			}
		}else if (v == bookingButton) {
			Intent intent = new Intent(this.activity, HotelTuanGouActivity.class);
			// CLEAR_TOP returns to an existing HotelTuanGouActivity in the task and closes the
			// screens above it, instead of adding another copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}else if (v == payButton) {
			Intent intent = new Intent(this, HotelTuangouSelectPaymentActivity.class);
			// setData makes the pay button visible in its info-reply branch, after it has set
			// groupBuyInfo.
			intent.putExtra("HotelTuangouDetail", groupBuyInfo);
			intent.putExtra("orderSerialId", orderObject.getSerial());
			intent.putExtra("contact_number",
					orderObject.getMobile());
			intent.putExtra("totalPrice", orderObject.getPrice());
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the view lookups. The order must be read before initViews,
		// which uses orderObject for its texts. The requests go last because their replies write
		// into these views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_hotel_detail);

		initialize();// 数据初始化
		initViews();// UI初始化
		requestTickets();
		requestGroupBuyInfo();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object result, String mark) {
		super.setData(result, mark);
		// Replies are told apart by the mark, which equals the first element of the API-table row
		// the request used.
		if (mark.equals(AppConfig.hotelApiTable[17][0])) {
			ResponseTObject<GetHotelGroupbuyTicketsResBody> jsonResult = (ResponseTObject<GetHotelGroupbuyTicketsResBody>) result;
			GetHotelGroupbuyTicketsResBody inhotel = jsonResult.getResBodyTObject();
			ticketList = inhotel.getHotelgbTicketList();
			roomCountText.setText(String.valueOf(ticketList.size()));
			for (int i = 0; i < ticketList.size(); i++) {
				HotelgbTicketObject ticket = ticketList.get(i);
				TicketItemView view = new TicketItemView(this);
				view.bindTicket(ticket, this.payRequested);
				// Rows at index 0 to 3 stay visible; rows from index 4 on start as GONE and are
				// kept in ticketViews. With six tickets, rows 4 and 5 are hidden.
				if (i > 3) {
					this.ticketViews.add(view);
					view.setVisibility(View.GONE);
				}
				this.ticketListLayout.addView(view);
			}

			// The arrow is added only when some rows were hidden, and it becomes the last child of
			// the ticket layout.
			if (ticketList.size() > 4) {
				this.expandArrow = new ImageView(this);
				this.expandArrow.setImageResource(R.drawable.icon_xiala);
				this.expandArrow.setOnClickListener(this);
				this.expandArrow.setPadding(10, 10, 10, 10);
				this.ticketListLayout.addView(this.expandArrow);
			}

		}else if (AppConfig.hotelApiTable[12][0].equals(mark)) {
			groupBuyInfo = ((ResponseTObject<GetHotelGroupBuyInfoResBody>)result).getResBodyTObject();
			addressText.setText(groupBuyInfo.getHotelAddress());
			roomTypeText.setText(groupBuyInfo.getRoomTypeName());
			if ("0".equals(orderObject.getOrderStatus())) {// 待付款
				payButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void setErrData(Object result, String requestMark, String errormMark) {
		super.setErrData(result, requestMark, errormMark);
		// A failed group-buy info request hides the room detail block; a failed ticket request
		// gets only the base class handling.
		if (AppConfig.hotelApiTable[12][0].equals(requestMark)) {
			
			roomDetailLayout.setVisibility(View.GONE);
		}
	}
}
