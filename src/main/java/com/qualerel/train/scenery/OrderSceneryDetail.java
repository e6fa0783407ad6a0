/*
 * Shows one scenery ticket order and the actions allowed on it. onCreate binds the views, reads
 * the order id, booking mobile, any serialized detail and a real-time flag from the intent, then
 * requests the order from one of four API table entries. setData receives every response and
 * branches on its API type. An order response fills the hidden detail panel and rebuilds the two
 * bottom buttons. A cancel response updates the locally cached order and returns to the order
 * list. A scenery-detail response opens the navigation map. The bottom buttons carry integer tags
 * that select both their label and the action run on click.
 */
package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.qualerel.database.SceneryOrderDbHelper;
import com.qualerel.database.SceneryTicketDatabase;
import com.qualerel.dialog.LongPressPopup;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyScenery.CancelOrderReqBody;
import com.qualerel.entity.ReqBodyScenery.GetOrderDetailReqBody;
import com.qualerel.entity.ReqBodyScenery.NewGetSceneryDetailReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.CoordInfoObj;
import com.qualerel.entity.Scenery.InsurantModelObj;
import com.qualerel.entity.Scenery.RealNameModelObj;
import com.qualerel.entity.Scenery.ReceiveInfo;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryElectronTicketObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListScenery;
import com.qualerel.train.hotel.NavigationMapActivity;
import com.qualerel.train.model.LocationInfo;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.myWidget.MultiDirectionSlidingDrawer;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderSceneryDetail extends MyBaseActivity implements View.OnClickListener {
	/**
	 * Action codes stored as button tags. Each one is also the index of its label in buttonLabels,
	 * so these values and that array's order must stay in step.
	 */
	private final int actionTicket = 0;
	private final int actionPay = 1;
	private final int actionComment = 2;
	private final int actionUploadPhoto = 3;
	private final int actionCancel = 4;
	private final int actionDetail = 5;

	private final String failureTag = "FAILURE";
	private LinearLayout bottomButtonsLayout;
	private Button leftButton, rightButton;
	private ScrollView contentScroll;

	private RelativeLayout bottomLayout;

	private TextView[] detailViews;
	private View detailView;
	private MultiDirectionSlidingDrawer slidingDrawer;
	private TextView addressTitleText,noticeHeaderText,ticketAddressTitleText,openTimeText,noticeText,mailAddressText,mailText,ticketStyleText;
	private LinearLayout refundLayout,openTimeLayout,mailAddressLayout,returnCashLayout,ticketStyleLayout; 
	private TextView rewardText, dianPingText,refundText,insurancePeopleText,insurantText;
	private LinearLayout insurantLayout,bookPeopleLayout,insuranceNameLayout; 
	private MyListView insurantListView;
	private ImageView qrCodeImage;
	private RelativeLayout qrContentLayout;

	/**
	 * Indexed by the action codes above: 0 ticket entry, 1 pay, 2 comment, 3 upload photo, 4
	 * cancel, 5 continue booking, which opens the scenery page.
	 */
	private String[] buttonLabels = { "查看1元电子票入口", 
									  "在线支付", 
									  "我要点评",
									  "上传图片",
									  "取消订单", 
									  "继续预订" };
	
	/**
	 * detailViews follows the position in this array, not the number in the id. For example,
	 * detailViews[11] is st_order_desc_12 (travel date) and detailViews[14] is st_order_desc_11
	 * (ticket count).
	 */
	private int[] descViewIds = { R.id.st_order_desc_00, R.id.st_order_desc_01, R.id.st_order_desc_02, R.id.st_order_desc_03, R.id.st_order_desc_04, R.id.st_order_desc_05,
	                              R.id.st_order_desc_06, R.id.st_order_desc_07, R.id.st_order_desc_08, R.id.st_order_desc_09, R.id.st_order_desc_10, R.id.st_order_desc_12,
	                              R.id.st_order_desc_13, R.id.st_order_desc_14, R.id.st_order_desc_11, R.id.st_order_desc_15, };

	/**
	 * Used only for guest, not-logged-in, order lookups. When it is empty, requestOrderDetail
	 * sends no request at all.
	 */
	private String bookMobile = "";
	private String orderId;
	private boolean isOrderLoaded = false;
	GetNewSceneryOrderDetailResBody orderDetail;
	private boolean isRealTime = false;
	private boolean hasInsurance = false;
	private boolean canRefund = false;
	private boolean showOverOnBack = false;// 是否在返回时显示完成态订单列表
	/**
	 * While true, onClick ignores every click.
	 */
	boolean isReloadRequest = false;
	ArrayList<InsurantModelObj> insurantList;

	/**
	 * Rebuilt on each order load by setupBottomButtons, in priority order. Only the first two
	 * entries ever reach a button.
	 */
	private ArrayList<Integer> actionList = new ArrayList<Integer>(5);

	Handler handler = new OrderSceneryDetailHandler(this);

	// 转换成带周一到周日的日期
	private String formatDateWithWeekday(String dateInfo) {
		// Turns a yyyy-MM-dd string into the same date followed by the weekday name in the default
		// locale. If parsing fails, the input comes back unchanged.
		SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd EEEE");

		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(oldFormat.parse(dateInfo));
			dateInfo = newFormat.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateInfo;
	}

	/**
	 * Must run after initViews and before requestOrderDetail, which needs orderId, bookMobile and
	 * isRealTime. If no OrderID extra is given, the serial id from a passed-in detail object is
	 * used instead.
	 */
	private void initialize() {
		orderId = getIntent().getStringExtra("OrderID");
		bookMobile = getIntent().getStringExtra("bookMobile");

		orderDetail = (GetNewSceneryOrderDetailResBody) getIntent().getSerializableExtra("detailData");
		if (orderId == null && orderDetail != null) {
			orderId = orderDetail.getOrderSerialId();
		}
		// The flag is true only when the extra is exactly "1". A missing extra or any other value
		// gives false.
		if (getIntent().getStringExtra("isRealTimeData") != null && getIntent().getStringExtra("isRealTimeData").equals("1")) {
			isRealTime = true;
		} else {
			isRealTime = false;
		}
	}

	/**
	 * Opens the scenery page from a minimal Scenery built from the loaded order. filterValue is
	 * passed as the string extra sFromOrder. If the order has not loaded yet, only a toast is
	 * shown.
	 */
	private void openSceneryDetail(int filterValue) {
		if (orderDetail == null) {
			showToast("未获取到订单详情", false);
		} else {
			Scenery scenery = new Scenery();
			scenery.setSceneryId(orderDetail.getSceneryId());
			scenery.setSceneryName(orderDetail.getSceneryName());
			scenery.setAddress(orderDetail.getAddress());
			Intent intent = new Intent();
			intent.setClass(mContext, SceneryDetailActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("sceneryObject", scenery);
			b.putString("cityName", "");
			b.putString("sFromOrder", filterValue + "");
			intent.putExtras(b);
			startActivity(intent);
		}
	}

	/**
	 * The tag holds an action code, which picks the label from buttonLabels. A button with no tag
	 * keeps its current text.
	 */
	private void refreshButtonLabel(Button button) {
		if (button.getTag() != null) {
			int value = Integer.parseInt(button.getTag().toString());
			button.setText(buttonLabels[value]);
		}
	}

	/**
	 * Binds every widget, leaving the order panel, QR area, drawer, bottom bar and passenger
	 * sections hidden until data arrives.
	 */
	private void initViews() {
		
		contentScroll = (ScrollView) findViewById(R.id.ll_content);
		detailView = layoutInflater.inflate(R.layout.order_new_scenery_detail_layout, null);
		refundLayout = (LinearLayout) detailView.findViewById(R.id.ll_scenery_refund);
		openTimeLayout = (LinearLayout) detailView.findViewById(R.id.openTimeContainer);
		openTimeText = (TextView) detailView.findViewById(R.id.openTime);
		mailAddressLayout = (LinearLayout) detailView.findViewById(R.id.ll_mail_address);
		mailAddressText = (TextView) detailView.findViewById(R.id.tv_mail_address);
		mailText = (TextView) detailView.findViewById(R.id.tv_mail);
		noticeText = (TextView) detailView.findViewById(R.id.notice);
		noticeHeaderText = (TextView) detailView.findViewById(R.id.noticeHeader);
		ticketStyleText = (TextView) detailView.findViewById(R.id.tv_order_style);
		ticketStyleLayout = (LinearLayout) detailView.findViewById(R.id.s_order_item_style);
		noticeHeaderText.setOnClickListener(this);
		detailView.setVisibility(View.GONE);
		// detailView is added to the scroll view before the detailViews lookups below. This lets
		// the activity-level findViewById calls also reach views inside the inflated panel.
		contentScroll.addView(detailView);

		detailViews = new TextView[descViewIds.length];

		for (int i = 0; i < descViewIds.length; i++) {
			detailViews[i] = (TextView) findViewById(descViewIds[i]);
		}
		
		ticketAddressTitleText = (TextView) findViewById(R.id.ticketAddressTitle);
		addressTitleText = (TextView) findViewById(R.id.addressTitle);
		rewardText = (TextView) detailView.findViewById(R.id.img_jiang);
		dianPingText = (TextView) detailView.findViewById(R.id.tv_dianping);
		returnCashLayout = (LinearLayout) detailView.findViewById(R.id.s_order_item_05);
		refundText = (TextView)detailView.findViewById(R.id.tv_refund);
		insurancePeopleText = (TextView)detailView.findViewById(R.id.tv_baoxian_people);
		refundText.setOnClickListener(this);

		bottomLayout = (RelativeLayout) findViewById(R.id.order_detail_scenery_bottom);
		bottomButtonsLayout = (LinearLayout) findViewById(R.id.ll_bottom_buttons_layout);

		qrContentLayout = (RelativeLayout) findViewById(R.id.content);
		qrContentLayout.setVisibility(View.GONE);
		qrCodeImage = (ImageView) qrContentLayout.findViewById(R.id.img_two_code);

		slidingDrawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
		greyOverlay = findViewById(R.id.view_grey);
		// The drawer holds the QR code. It stays hidden unless showQrCode succeeds. The open and
		// close listeners are given this activity.
		slidingDrawer.setVisibility(View.GONE);
		slidingDrawer.setInflater(layoutInflater);
		slidingDrawer.setOnDrawerOpenListener(new OrderSceneryShowBackground(this));
		slidingDrawer.setOnDrawerCloseListener(new OrderSceneryHideBackground(this));

		bottomButtonsLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		leftButton = (Button) findViewById(R.id.btn_bottom_left);
		rightButton = (Button) findViewById(R.id.btn_bottom_right);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		insurantListView = (MyListView)findViewById(R.id.lv_order_insurant);
		insurantLayout = (LinearLayout)findViewById(R.id.ll_order_insurant);
		bookPeopleLayout = (LinearLayout)findViewById(R.id.ll_order_bookpeople);
		insuranceNameLayout = (LinearLayout)findViewById(R.id.ll_insurance_name);
		insurantText = (TextView)findViewById(R.id.tv_order_insurant);
		insurantLayout.setVisibility(View.GONE);
		bookPeopleLayout.setVisibility(View.GONE);
		insuranceNameLayout.setVisibility(View.GONE);
	}

	/**
	 * Chooses the endpoint from login state and the real-time flag. Logged in uses entry 18
	 * (real-time) or 2, with the user token as member id. A guest uses entry 19 (real-time) or 17,
	 * with the booking mobile. A guest with no mobile sends nothing.
	 */
	final void requestOrderDetail() {
		GetOrderDetailReqBody requestBody = new GetOrderDetailReqBody();
		requestBody.setOrderSerialId(orderId);
		requestBody.setRuleType("1");
		Type type = new OrderSceneryDetailTypeToken(OrderSceneryDetail.this).getType();
		if (AppConfig.loggedIn) {
			if (isRealTime) {
				requestBody.setMemberId(AppConfig.userToken);
				getData(AppConfig.sceneryApiTable[18], requestBody, type);
			} else {
				requestBody.setMemberId(AppConfig.userToken);
				getData(AppConfig.sceneryApiTable[2], requestBody, type);
			}
		} else {
            if(!TextUtils.isEmpty(bookMobile)){
            	if (isRealTime) {
        			requestBody.setBookMobile(bookMobile);
        			getData(AppConfig.sceneryApiTable[19], requestBody, type);
        		} else {
        			requestBody.setBookMobile(bookMobile);
        			getData(AppConfig.sceneryApiTable[17], requestBody, type);
        		}
            }
			
		}
	}

	@Override
	public void setData(Object object, String ApiType) {
		super.setData(object, ApiType);

		// Entries 2, 17, 18 and 19 are the four order-detail variants sent by requestOrderDetail.
		// All of them fill the same screen.
		if (ApiType.equals(AppConfig.sceneryApiTable[2][0])||ApiType.equals(AppConfig.sceneryApiTable[17][0])|| ApiType.equals(AppConfig.sceneryApiTable[18][0]) || ApiType.equals(AppConfig.sceneryApiTable[19][0])) {
			orderDetail = (GetNewSceneryOrderDetailResBody) ((ResponseTObject) object).getResBodyTObject();
			detailView.setVisibility(View.VISIBLE);
			fillOrderDetail();
		} else if (ApiType.equals(AppConfig.sceneryApiTable[3][0])) {
			if (((ResponseTObject) object).getResHeaderObject().getRspCode().equals("0000")) {
				Toast.makeText(getApplicationContext(), "取消订单成功", Toast.LENGTH_LONG).show();
				hideLeftButton();
				updateLocalOrderStatus(orderDetail.getOrderSerialId(), "已取消");
				backToOrderList();
			}
		}else if (ApiType.equals(AppConfig.sceneryApiTable[15][0])) {
			if (((ResponseTObject) object).getResHeaderObject().getRspCode().equals("0000")) {
				Toast.makeText(getApplicationContext(), "取消订单成功！", Toast.LENGTH_LONG).show();
				hideLeftButton();
				updateLocalOrderStatus(orderDetail.getOrderSerialId(), "已取消");
				backToOrderList();
				
				
			}
		}  else if(ApiType.equals(AppConfig.sceneryApiTable[7][0])){
			ResponseTObject<NewGetSceneryDetailResBody> response = (ResponseTObject<NewGetSceneryDetailResBody>)object;
			if(response!= null){
				NewGetSceneryDetailResBody scenery = response.getResponse().getBody();
				
				Intent i = new Intent(this,NavigationMapActivity.class);
				Bundle b = new Bundle();
				LocationInfo info = new LocationInfo();
				
				info.setFromCity(scenery.getLatitude());
				info.setToCity(scenery.getLongitude());
				
				ArrayList<CoordInfoObj> coordInfo = scenery.getCoordInfoList();
				if(coordInfo != null){
					int size = coordInfo.size();
					for(int  z = 0; z < size; z++){
						CoordInfoObj obj = coordInfo.get(z);
						// A coordinate entry of type "1" supplies the street-view coordinates in
						// province and district and turns on showStreet. If several entries match,
						// the last one wins.
						if(obj.getCoordType().equals("1")){
							info.setProvince(obj.getLatitude()); 
							info.setDistrict(obj.getLongitude());
							i.putExtra("showStreet", true);
							i.putExtra("errMsg", "抱歉，该景区暂无街景图片");
						}
						
					}
				}
				info.setDate(scenery.getCityName());
				info.setAddress(scenery.getSceneryName());
				info.setDate(scenery.getCityName());
				
				b.putSerializable("DriveDataBundle", info);
				i.putExtras(b);
				startActivity(i);
				
			}
		}
	}

	/**
	 * Used when the real-name list does not have exactly one entry, including when it is empty.
	 */
	private void showInsurantList(GetNewSceneryOrderDetailResBody orderDetail){
		insurantLayout.setVisibility(View.VISIBLE);
		insurantListView.setAdapter(new OrderSceneryDetailInsurantAdapter(this, orderDetail.getRealNameModel()));	
	}
	
	/**
	 * Runs only after an order response has arrived. It fills every field, then syncs the local
	 * cache, the QR code, cash-back, passengers and finally the bottom buttons.
	 */
	private void fillOrderDetail() {
		if (orderDetail != null) {
			// Type "20301" keeps separate scenery-address and ticket-pickup rows. Any other type
			// hides the pickup row and labels the address as the place of consumption.
			if("20301".equals(orderDetail.getSceneryTypeID())){
				addressTitleText.setText("景点地址：");
				ticketAddressTitleText.setText("取票地点：");
			}
			else {
				((View)ticketAddressTitleText.getParent()).setVisibility(View.GONE);
				ticketAddressTitleText.setText("消费地点：");
				addressTitleText.setText("消费地点：");
			}
			
			if(TextUtils.isEmpty(orderDetail.getOpenTimeDesc()))
				openTimeLayout.setVisibility(View.GONE);
			openTimeText.setText(orderDetail.getOpenTimeDesc());
			
			// The default text is written into orderDetail itself, so the refund screens that
			// receive this object see it too.
			if(TextUtils.isEmpty(orderDetail.getNoticeContent()))
				orderDetail.setNoticeContent("暂无退改规则");
			noticeText.setText(orderDetail.getNoticeContent());
			ReceiveInfo receiveInfo = orderDetail.getReceiveInfo();
			if(receiveInfo == null){
				mailAddressLayout.setVisibility(View.GONE);
				mailText.setVisibility(View.GONE);
			}else{
				if(!TextUtils.isEmpty(receiveInfo.getReceiveAddress())){
					mailAddressText.setText(receiveInfo.getReceiveName() + "   " + receiveInfo.getReceivePhone() + "\n" + receiveInfo.getReceiveAddress());
				}else{
					mailAddressLayout.setVisibility(View.GONE);
					mailText.setVisibility(View.GONE);
				}
			}
			
			if("1".equals(orderDetail.getIsCanRefund())){
				canRefund = true;
			}else{
				canRefund = false;
			}
			if("1".equals(orderDetail.getIsInsurance())){
				hasInsurance = true;
			}else{
				hasInsurance = false;
			}

			detailViews[0].setText(orderDetail.getOrderStatusDesc());

			String shortNumber = orderDetail.getShortNumber();

			// An ifIntelligent value of "0" appends a hint that the short number is used for entry
			// checks. Any other value shows the bare number.
			if ("0".equals(orderDetail.getIfIntelligent())) {
				detailViews[1].setText(shortNumber + "(用于入园验证)");
			} else {
				detailViews[1].setText(shortNumber);
			}

			detailViews[2].setText(orderDetail.getCreateTime());

			detailViews[8].setText(orderDetail.getSceneryName());
			detailViews[8].setOnLongClickListener(new LongPressPopup(mContext, "4"));

			detailViews[9].setText(orderDetail.getAddress());
			detailViews[9].setOnLongClickListener(new LongPressPopup(mContext, "4"));
			detailViews[9].setOnClickListener(this);

			detailViews[10].setText(orderDetail.getTicketTypeName());
			detailViews[10].setOnLongClickListener(new LongPressPopup(mContext, "4"));
			detailViews[10].setOnClickListener(this);

			detailViews[12].setText(orderDetail.getPaymentType());
			detailViews[13].setText(orderDetail.getGetTicketMode());
			detailViews[13].setOnLongClickListener(new LongPressPopup(mContext, "4"));
			detailViews[14].setText(orderDetail.getTickets() + "张");

			// The date row has three cases. An activity order shows the activity start. A
			// non-appointment order shows the travel date with its weekday. An appointment order
			// shows an orange begin-to-end range plus a note that any day in it may be chosen.
			if(orderDetail.getIsActOrder().equals("1")){
				detailViews[11].setText(orderDetail.getActTimeBegin());
			}else{
				if(orderDetail.getIsYuyueOrder().equals("0")){
					detailViews[11].setText(formatDateWithWeekday(orderDetail.getTravelDate()));
				}else{
					detailViews[11].setText(Html.fromHtml("<font color=#ff8400>"+orderDetail.getSoeTravelBeginDate()+"至"+orderDetail.getSoeTravelEndDate()+"</font><br>您可在此日期范围内任选一天游玩"));
				}
			}
			detailViews[11].setOnLongClickListener(new LongPressPopup(mContext, "4"));
			
			if(TextUtils.isEmpty(orderDetail.getGetTicketStyle())){
				ticketStyleLayout.setVisibility(View.GONE);
			}else{
				ticketStyleText.setText(orderDetail.getGetTicketStyle());
			}
			
			
			// Keeps the locally stored order's status text the same as the server's.
			updateLocalOrderStatus(orderDetail.getOrderSerialId(), orderDetail.getOrderStatusDesc());

			String qrNumber = orderDetail.getQrNumber();

			// The QR code appears only when a QR number exists and the server flag is "1".
			if (!TextUtils.isEmpty(qrNumber) && "1".equals(orderDetail.getIsShowQR())) {
				qrContentLayout.setVisibility(View.VISIBLE);
				showQrCode(qrNumber);
			}

			// A cash order shows the amount with its deduction and hides the cash-back row.
			// Otherwise the cash-back is parsed as an int; for example, "5.00" becomes "5" after
			// stripDecimal, and the row shows "¥5" plus the tips. The all-money value is not
			// stripped, so any value with a decimal point fails to parse, leaving 0 and hiding the
			// row.
			int returnCash = 0;
			String returnCashMoney = stripDecimal(orderDetail.getReturnCashMoney());
			if(orderDetail.getIsCashOrder() != null && "1".equals(orderDetail.getIsCashOrder())){
				returnCashLayout.setVisibility(View.GONE);
				detailViews[3].setText("¥" + orderDetail.getAmount() +"(已减¥" + returnCashMoney+")");
			}else{
				detailViews[3].setText("¥" + orderDetail.getAmount());
				try {
					if("1".equals(orderDetail.getIsProcess())){
						returnCash = Integer.valueOf(orderDetail.getReturnCashMoneyAll());
					}else{
						returnCash = Integer.valueOf(returnCashMoney);
					}
				} catch (NumberFormatException e) {
				}

				if (returnCash != 0) {
					detailViews[5].setText("¥" + returnCash + orderDetail.getMoreReturnTips());
				} else {
					returnCashLayout.setVisibility(View.GONE);
				}
			}
			// Must be set before showRealNameInfo, which reads this field.
			insurantList = orderDetail.getInsurantModel();
			
			try {
				if(null != orderDetail.getRealNameModel()){
					// Exactly one real-name entry shows the single booker with insurance info; any
					// other count shows the list adapter. Any exception is only printed, so the
					// bottom buttons are still built.
					if(orderDetail.getRealNameModel().size() == 1){
						showRealNameInfo(orderDetail);
					}else{
						showInsurantList(orderDetail);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			setupBottomButtons();
		}
	}

	/**
	 * The drawer is shown before encoding and hidden again if QR generation throws.
	 */
	private void showQrCode(String content) {
		try {
			slidingDrawer.setVisibility(View.VISIBLE);
			Bitmap bitmap = Create2DCode(content);
			qrCodeImage.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
			slidingDrawer.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds actions in priority order: usable e-ticket, pay, comment (logged-in users only), upload
	 * photo, cancel. For example, pay plus cancel gives [1, 4]: right "在线支付", left "取消订单". With
	 * ticket, pay and cancel all allowed, cancel gets no button.
	 */
	private void setupBottomButtons() {
		bottomButtonsLayout.setVisibility(View.VISIBLE);
		// 重新加载订单时不保留上一次的按钮动作
		actionList.clear();

		if (hasUsableTicket()) {
			actionList.add(actionTicket);
		}
		if (orderDetail.getIfNeedPay().equals("1")) {
			actionList.add(actionPay);
		}
		if (orderDetail.getIfCanDianPing().equals("1") && AppConfig.userToken != null && !"".equals(AppConfig.userToken)) {
			actionList.add(actionComment);
		}
		if ("1".equals(orderDetail.getIsUp())) {
			actionList.add(actionUploadPhoto);
		}
		if (orderDetail.getIfCanCancel().equals("1")) {
			actionList.add(actionCancel);
		}

		// With no actions, only the right button shows, as continue booking.
		if (actionList.size() == 0) {

			rightButton.setTag(actionDetail);
			rightButton.setVisibility(View.VISIBLE);
			leftButton.setVisibility(View.GONE);

		} else if (actionList.size() > 0) {
			
			// A single action while cancel is allowed can only be cancel. It goes on the left, and
			// continue booking goes on the right.
			if (actionList.size() == 1 && orderDetail.getIfCanCancel().equals("1")) {
		
				rightButton.setTag(actionDetail);
				leftButton.setTag(actionList.get(0));
			} else if (actionList.size() == 1) {
				rightButton.setTag(actionList.get(0));
				leftButton.setTag(actionDetail);
			}else if(actionList.size() > 1){
				rightButton.setTag(actionList.get(0));
				leftButton.setTag(actionList.get(1));
			}
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			
		}

		refreshButtonLabel(leftButton);
		refreshButtonLabel(rightButton);
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density 1.5
	 * gives 4.5 + 0.5 = 5.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * Looks up a locally stored e-ticket for this order. The database is closed before the date is
	 * checked. The result is true only when the ticket date parses and
	 * DateUtils.daysBetweenStartOfDay(ticket day, now) is zero or less. A missing ticket or an
	 * unparseable date gives false.
	 */
	private boolean hasUsableTicket() {
		boolean flag = false;
		SceneryTicketDatabase sqLiteDatabase = new SceneryTicketDatabase(this);
		SceneryElectronTicketObject object = sqLiteDatabase.findTicketByOrderId(orderDetail.getOrderId());
		sqLiteDatabase.close();
		if (object != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date nextDay = new Date();
			Date specialDay;
			try {
				specialDay = format.parse(object.getDate());
			} catch (ParseException e) {
				return flag;
			}
			Calendar sDay = Calendar.getInstance();
			sDay.setTime(specialDay);
			if (DateUtils.daysBetweenStartOfDay(sDay, Calendar.getInstance()) <= 0) {
				flag = true;
			}
		}
		return flag;
	}

	private void hideLeftButton() {
		leftButton.setVisibility(View.GONE);
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP brings an existing list instance to the front, with isShowOver
	 * set. This activity then finishes.
	 */
	private void backToOrderList() {
		Intent intent = new Intent(OrderSceneryDetail.this, OrderListScenery.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("isShowOver", true);
		startActivity(intent);
		finish();

	}

	/**
	 * Reads the real-time flag from the "TAG" extra, which must be exactly "1". As a side effect,
	 * it also sets showOverOnBack from "isShowOver".
	 */
	private boolean parseRealTimeFlag(Intent intent) {
		boolean isRealTime = false;
		Bundle b = intent.getExtras();
		if (b != null) {
			String s = b.getString("TAG");
			showOverOnBack = b.getBoolean("isShowOver", false);
			if (!TextUtils.isEmpty(s) && s.equals("1")) {
				isRealTime = true;
			}
		}
		return isRealTime;
	}

	private void openSceneryDetailPage() {
		AppUtils.logEventType0(mContext, 4158, null);
		openSceneryDetail(1);
	}

	private void openRefundProgress() {
		
		Intent intent = new Intent(this,SceneryRefundProgressActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("GetNewSceneryOrderDetailResBody", orderDetail);
		intent.putExtras(b);
		startActivity(intent);
	}
	
	/**
	 * Passes the order to the payment screen. It uses unrelated-looking QueryCondition setters to
	 * carry the order fields, so the receiving screen must read the same setters. This activity
	 * finishes afterwards.
	 */
	private void openPaymentPage() {
		AppUtils.logEventType0(mContext, 4163, null);
		Intent intent = new Intent(OrderSceneryDetail.this, SceneryChoosePaymentActivity.class);
		Scenery scenery = new Scenery();
		scenery.setSceneryId(orderDetail.getSceneryId());
		scenery.setSceneryName(orderDetail.getSceneryName());
		intent.putExtra("sceneryObject", scenery);
		intent.putExtra("detailData", orderDetail);

		QueryCondition orderData = new QueryCondition();
		orderData.setDate(QueryCondition.CODE_2);
		orderData.setOriginCode(orderDetail.getOrderId());
		orderData.setDestCode(orderDetail.getOrderSerialId());
		orderData.setPriceLevel(orderDetail.getBookMobile());
		orderData.setAirline(orderDetail.getSceneryName() + "(" + orderDetail.getTicketTypeName() + ")");
		orderData.setIncludeTransfers(true);
		orderData.setMaxPrice(orderDetail.getAmount());
		orderData.setRegion(orderDetail.getTickets());// 订单数量
		orderData.setBrand(orderDetail.getIsServiceMac());
		orderData.setReturnDate(orderDetail.getTravelDate());
		orderData.setSortField(orderDetail.getIsYiYuan());
		orderData.setSortOrder(orderDetail.getSuccessTip());
		orderData.setCabin(orderDetail.getWcdThemeId());
		orderData.setRemark(orderDetail.getQrNumber());
		intent.putExtra("orderdata", orderData);
		
		intent.putExtra("ticketMode", orderDetail.getGetTicketMode());
		startActivity(intent);
		finish();
	}

	private void onCommentAction() {
		AppUtils.logEventType0(mContext, 4159, null);
		openCommentsPage();
	}

	/**
	 * Does nothing when the scenery id is empty. The camera-or-gallery choice is handled by
	 * OrderSceneryDetailDialogListener.
	 */
	private void showImagePicker() {
		if(!TextUtils.isEmpty(orderDetail.getSceneryId())){
			AppUtils.logEventType0(mContext, 4162, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("选择图片方式");
			builder.setItems(new String[] { "照相机", "图库" }, new OrderSceneryDetailDialogListener(this));
			builder.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Base64 flag 0 is the default alphabet. The result is null if decoding throws or the bytes
	 * are not an image.
	 */
	public Bitmap stringtoBitmap(String string) {
		Bitmap bitmap = null;
		try {
			byte[] bitmapArray = Base64.decode(string, 0);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Confirmation text with "点错了" as cancel and "确定" as confirm. The choice is handled by
	 * OrderSceneryDetailButtonListener.
	 */
	private void showCancelDialog() {
		new MessageDialog2(this, new OrderSceneryDetailButtonListener(this), View.VISIBLE, "确定取消该订单吗？", "点错了", "确定").showCenteredHideClose();
	}

	/**
	 * Sends cancel type "4" with the server URL as refId. Members send their token to entry 3;
	 * guests send the order's booking mobile to entry 15. setData handles the reply.
	 */
	final void cancelOrder() {
		CancelOrderReqBody reqBody = new CancelOrderReqBody();
		reqBody.setCancelType("4");

		reqBody.setRefId(AppConfig.getServerUrl());
		reqBody.setOrderId(orderDetail.getOrderId());
		if (AppConfig.loggedIn) {
			reqBody.setMemberId(AppConfig.userToken);
		} else {
			reqBody.setBookMobile(orderDetail.getBookMobile());
		}
		Type type = new CancelOrderTypeToken(this).getType();
		if (AppConfig.loggedIn) {
			getData(AppConfig.sceneryApiTable[3], reqBody, type, R.string.loading_public_order_cancel, RequestMode.DEFAULT);
		} else {
			getData(AppConfig.sceneryApiTable[15], reqBody, type, R.string.loading_public_order_cancel, RequestMode.DEFAULT);
		}
	}

	private void openCommentsPage() {
		Intent intent = new Intent(OrderSceneryDetail.this, SceneryCommentsActivity.class);
		Bundle b = new Bundle();
		b.putString("orderId", orderId);
		b.putSerializable("orderDetail", orderDetail);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * Grey background behind the drawer, bound in initViews.
	 */
	View greyOverlay;

	/**
	 * Encodes the string as a 300x300 QR matrix and copies it row-major (y * width + x) into
	 * pixels. Unset modules stay 0, which is fully transparent in ARGB_8888, so only set modules
	 * are drawn black. Throws WriterException if encoding fails.
	 */
	public Bitmap Create2DCode(String str) throws WriterException {
		BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 300, 300);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = Color.BLACK;
				}
			}
		}
		// 生成二维码图片的格式，使用ARGB_8888
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * When the launching extras asked for it, Back goes to the order list instead of the previous
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		if (showOverOnBack) {
			backToOrderList();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * initViews must come first, because the response path writes into the views it binds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_scenery_detail);
		setActionBarTitle("订单详情");

		initViews();
		initialize();
		requestOrderDetail();
	}

	/**
	 * Reloads the order when the activity is reused. The real-time flag can only switch on here,
	 * never off. initialize is not re-run, so orderId and bookMobile keep their first values.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (parseRealTimeFlag(intent)) {
			isRealTime = true;
		}
		requestOrderDetail();
	}

	/**
	 * Passes the refund and insurance flags worked out in fillOrderDetail, together with the whole
	 * order.
	 */
	private void openRefundNotice() {
		Intent intent = new Intent();
		intent.setClass(this, SceneryRefundNoticeActivity.class);
		Bundle b = new Bundle();
		b.putBoolean("isCanRefund", canRefund);
		b.putBoolean("isHaveInsurance", hasInsurance);
		b.putSerializable("GetNewSceneryOrderDetailResBody", orderDetail);
		intent.putExtras(b);
		startActivity(intent);
	}
	
	private void openRefundPage(){
		Intent intent = new Intent();
		intent.setClass(this, SceneryRefundActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("GetNewSceneryOrderDetailResBody", orderDetail);
		intent.putExtras(b);
		startActivity(intent);
	}
	
	/**
	 * The address row fetches scenery detail, which leads to the map. The ticket-type row opens
	 * the scenery page. The bottom buttons dispatch their tag. The notice header opens refund
	 * progress when pay state is R1 or R2, and the refund notice otherwise.
	 */
	@Override
	public void onClick(View v) {
		if(!isReloadRequest){
		if (v == detailViews[10]) {
			AppUtils.logEventType0(mContext, 4157, null);
			openSceneryDetail(1);
		} else if (v == detailViews[9]) {
			AppUtils.logEventType0(mContext, 4156, null);
			requestSceneryDetail();
		} else if (v == leftButton) {
			buttonActionClicked(Integer.parseInt(leftButton.getTag().toString()));
		} else if (v == rightButton) {
			buttonActionClicked(Integer.parseInt(rightButton.getTag().toString()));
		} else if (v == noticeHeaderText) {
			if (orderDetail != null) {
				AppUtils.logEventType0(mContext, 4165, null);
				if (orderDetail.getPayState().equals("R1") || orderDetail.getPayState().equals("R2")) {
					openRefundProgress();
				} else {
					openRefundNotice();
				}
			}
		}else if(v.getId() == refundText.getId()){
			openRefundPage();
		}
		}
	}

	/**
	 * The action code comes from the button tag set in setupBottomButtons. Values outside 0 to 5
	 * do nothing.
	 */
	private void buttonActionClicked(int action) {
		switch (action) {
		case actionTicket:
			Intent intent = new Intent(activity, SceneryElectronTicketActivity.class);
			intent.putExtra("orderId", orderDetail.getOrderId());
			activity.startActivity(intent);
			break;
		case actionPay:
			openPaymentPage();
			break;
		case actionComment:
			onCommentAction();
			break;
		case actionUploadPhoto:
			showImagePicker();
			break;
		case actionCancel:
			showCancelDialog();
			break;
		case actionDetail:
			openSceneryDetailPage();
			break;
		}
	}

	/**
	 * The reply is handled in the entry-7 branch of setData, which opens the navigation map.
	 */
	private void requestSceneryDetail(){
		NewGetSceneryDetailReqBody requestBody = new NewGetSceneryDetailReqBody();
		requestBody.setSceneryId(orderDetail.getSceneryId());
		Type type = new SceneryDetailTypeToken(this).getType();
		getData(AppConfig.sceneryApiTable[7], requestBody, type, R.string.loading_public_default, RequestMode.DEFAULT);
	}
	
	/**
	 * Shows the sole booker's name and formatted mobile. Insurant names are joined with two
	 * spaces. With one insurant named like the booker, "已参保" is added to the mobile and the name
	 * row is hidden. With one different insurant the row is also hidden. With several, the joined
	 * names are shown.
	 */
	private void showRealNameInfo(GetNewSceneryOrderDetailResBody orderDetail){
		bookPeopleLayout.setVisibility(View.VISIBLE);
		ArrayList<RealNameModelObj> realNameList = orderDetail.getRealNameModel();
		detailViews[6].setText(realNameList.get(0).getName());
		detailViews[7].setText(ToastUtil.formatMobile(realNameList.get(0).getMobile()));
		if(insurantList == null || insurantList.isEmpty()){
			insuranceNameLayout.setVisibility(View.GONE);
		}else{
			insuranceNameLayout.setVisibility(View.VISIBLE);
			int tempSize = insurantList.size();
			String insuranceName = "";
			for(int i = 0; i< tempSize; i++){
				if(i == 0){
					insuranceName += insurantList.get(i).getInsName();
				}else{
					insuranceName += "  " +insurantList.get(i).getInsName();
				}
				
			}
			if(tempSize == 1){
				if(orderDetail.getRealNameModel().get(0).getName().equals(insurantList.get(0).getInsName())){
					String insuranceStr = detailViews[7].getText().toString()+"  已参保";
					detailViews[7].setText(insuranceStr);
					insuranceNameLayout.setVisibility(View.GONE);
				}else{
					insuranceNameLayout.setVisibility(View.GONE);
				}
			}else{
				insurantText.setText(insuranceName);
			}
		}
	}
	
	/**
	 * Changes only an order already in the local table. A cancelled status also sets ifCanCancel
	 * to "0". The helper is closed in both branches.
	 */
	private void updateLocalOrderStatus(String orderId, String orderStatus) {
		SceneryOrderDbHelper dbHelper = new SceneryOrderDbHelper(getApplicationContext());
		GetNewSceneryOrderDetailResBody order = dbHelper.queryOrder(orderId);
		if (order == null) {
			dbHelper.close();
		} else {
			if ("已取消".equals(orderStatus)) {
				order.setIfCanCancel("0");
			}
			order.setOrderStatusDesc(orderStatus);
			dbHelper.updateOrder(order);
			dbHelper.close();
		}
	}
	
	/**
	 * Cuts at the first dot: "12.50" becomes "12". A string starting with "." has its dot at index
	 * 0 and is returned unchanged.
	 */
	private final String stripDecimal(String value) {
		String returnValue = value;
		if (value.indexOf(".") > 0) {
			returnValue = value.substring(0, value.indexOf("."));
		}
		return returnValue;
	}
}
