/*
 * Shows the page reached after a scenery ticket order. It reads the order, scenery and theme
 * extras from the launching intent, fills in the order summary and title, builds the share texts
 * and may save an electronic ticket to the local ticket database. onCreate runs initViews, then
 * loadOrderData, then getRecommendHotel, because each step reads what the step before it set. The
 * recommended-hotel request is answered through setDataMore or setErrDataMore, which fill or hide
 * the recommendation area. A single onClick handles order detail, SMS and WeChat sharing, ticket
 * customisation and taps on recommended hotels; the customisation result returns through
 * onActivityResult into isSuccess.
 */
package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.database.SceneryTicketDatabase;
import com.qualerel.dialog.ConfirmDialog;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyScenery.GetRecommendHotelBySceneryReqBody;
import com.qualerel.entity.ResBodyScenery.GetRecommendHotelBySceneryResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.RecommendHotel;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryElectronTicketObject;
import com.qualerel.entity.Scenery.SceneryShareInfoObj;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.ShareInfoObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListScenery;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 景点门票下单成功活动页
 */
public class SceneryOrderSuccessActivity extends MyBaseActivity implements
		View.OnClickListener {

	IWXAPI wxApi;// 微信接口
	private LinearLayout orderIdLayout, hotelOrderView;
	private TextView orderIdView, hotelNameView, priceView, successTitleView;
	private TextView guessLikeView;// 猜你喜欢
	String shareSummary;// 摘要
	/**
	 * Set in loadOrderData only when a scenery object arrives in the intent; otherwise it stays
	 * null when the SMS share reads it.
	 */
	private String shareContent;// 短信内容
	private ImageButton shareSmsButton, shareWeixinButton;// 短信、微信分享
	private LinearLayout recommendContainer, recommendAllLayout, ticketAddressContainer;
	private QueryCondition orderData;
	private ArrayList<RecommendHotel> recommendHotels;
	private String ticketMode;
	private TextView ticketAddressView, addressTitleView;
	private LinearLayout shareLayout;
    private String themeId;
    private Scenery scenery;
    /**
     * Passed to startActivityForResult in startCustomActivity; onActivityResult ignores any result
     * that does not carry this code.
     */
    private final int requestCode = 1111;
    private Button customButton;//定制门票按钮

    /**
     * Turns true only from the customisation page's result. Once true, the custom button shows a
     * notice instead of opening that page again.
     */
    private boolean isSuccess = false;	  // 门票定制是否已完成
    /**
     * Set when the order's sort field is "1"; loadOrderData then stores the order as an electronic
     * ticket.
     */
    private boolean needSaveTicket = false;   // 是否是电子票 需要保存


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_scenery_order_success);
		// 关闭滑动翻页
		setCanFlip(false);
		// The API object is created and registered here, before any share click can call
		// isWXAppInstalled or getWXAppSupportAPI on it.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// Views must exist before loadOrderData writes to them, and the recommendation request
		// needs the scenery that loadOrderData reads from the intent.
		initViews();
		loadOrderData();//显示订单数据
		getRecommendHotel();// 获取推荐酒店
	}
    /**
     * Appends the current time in milliseconds to the argument. For example, "abc" becomes "abc"
     * followed by the millisecond digits, and null becomes the digits alone.
     */
    final String withTimestamp(String str)
    {
        if (str == null)
            return String.valueOf(System.currentTimeMillis());
        else
            return str + System.currentTimeMillis();
    }
    /**
     * 显示确认对话框
     */
    private void initialize() {
        // The listener holds this activity. The dialog can be dismissed by touching outside it.
        ConfirmDialog dialog = new ConfirmDialog(this, new SceneryOrderSuccessDialogListener(this));
        dialog.setCanceledOnTouchOutside(true);
        dialog.showCentered();
    }
    /**
     * Scans the configured scenery share list and returns the first entry whose theme id equals
     * the argument. It returns null when there is no share config, no list or no match.
     */
    private SceneryShareInfoObj findShareInfo(String saleChannelId)
    {
        ShareInfoObject shareInfo = AppConfig.shareInfo;
        if (shareInfo != null)
        {
            ArrayList<SceneryShareInfoObj> sceneryShareList = shareInfo.getSceneryShareList();
            if (sceneryShareList != null)
            {
                final int size = sceneryShareList.size();
                for (int index = 0; index < size; index++)
                {
                    if (sceneryShareList.get(index).getWCDThemeId().equals(saleChannelId))
                        return sceneryShareList.get(index);
                }
            }
        }
        return null;
    }

	private void initViews() {
		orderIdLayout = (LinearLayout) findViewById(R.id.orderid_LL);
		orderIdLayout.setVisibility(View.GONE);
        shareLayout = (LinearLayout) findViewById(R.id.scenery_order_share);
        hotelOrderView = (LinearLayout) findViewById(R.id.ll_hotel_order_view);
        hotelOrderView.setOnClickListener(this);
        orderIdView = (TextView) findViewById(R.id.tv_orderid);
        hotelNameView = (TextView) findViewById(R.id.tv_hotelname);
        priceView = (TextView) findViewById(R.id.tv_order_price);
        recommendContainer = (LinearLayout) findViewById(R.id.ll_tuijian);
        recommendAllLayout = (LinearLayout) findViewById(R.id.ll_tuijian_all);
        successTitleView = (TextView) findViewById(R.id.tv_order_success_ti);
        guessLikeView = (TextView) findViewById(R.id.tv_cainixihuan);
        ticketAddressContainer = (LinearLayout) findViewById(R.id.ticketAddressContainer);
        ticketAddressView = (TextView) findViewById(R.id.ticketAddress);
        addressTitleView = (TextView) findViewById(R.id.addressTitle);
        shareSmsButton = (ImageButton) findViewById(R.id.scenery_order_share_sm);
		shareSmsButton.setOnClickListener(this);
		shareWeixinButton = (ImageButton) findViewById(R.id.scenery_order_share_mm);
		shareWeixinButton.setOnClickListener(this);
        customButton = (Button) findViewById(R.id.btn_custom);
        customButton.setOnClickListener(this);
	}
    /**
     * 显示门票订单
     */
	private void loadOrderData() {
		/** 获取上一页传递的数据 **/
        themeId = getIntent().getStringExtra("themeId");
        scenery = (Scenery)getIntent().getSerializableExtra("sceneryObject");
		orderData = (QueryCondition) getIntent().getSerializableExtra("orderdata");
        if (scenery != null)
        {
            // The value from getCabin is passed as the sale channel id. With no order data the
            // lookup is given null and no entry is returned for it.
            SceneryShareInfoObj sceneryShareInfoObj = findShareInfo(orderData != null ? orderData.getCabin() : null);
            if (sceneryShareInfoObj != null)
            {
                shareSummary = sceneryShareInfoObj.getWCDSummary();
                // The configured template marks where the scenery id and name go, and both
                // placeholders are replaced in turn.
                shareSummary = shareSummary.replace("[景点ID]", scenery.getSceneryId());
                shareSummary = shareSummary.replace("[景点名称]", scenery.getSceneryName());
                // The SMS text is the raw summary plus the booking URL, so the same placeholder
                // replacement has to be done again on the combined string.
                shareContent = sceneryShareInfoObj.getWCDSummary() + sceneryShareInfoObj.getWCDBookUrl();
                shareContent = shareContent.replace("[景点ID]", scenery.getSceneryId());
                shareContent = shareContent.replace("[景点名称]", scenery.getSceneryName());
            }
            else
            {
                // Without a configured entry, the summary uses only the scenery name. The SMS text
                // adds a detail-page link built from the scenery id through %2$s.
                shareSummary = String.format("我刚在\"星途出行\"订了%1$s ~~手机预订既方便又有折扣价！",
                        scenery.getSceneryName(), scenery.getSceneryId());
                shareContent = String.format(
                        "我刚在\"星途出行\"订了%1$s ~~手机预订既方便又有折扣价！http://m.travel.example/scenery/scenerybddetail-%2$s.html",
                        scenery.getSceneryName(), scenery.getSceneryId());
            }
        }
        ticketMode = getIntent().getStringExtra("ticketMode");
        // The pickup or consumption address row appears only when a non-empty ticketMode extra was
        // passed.
        if (!TextUtils.isEmpty(ticketMode)) {
            ticketAddressContainer.setVisibility(View.VISIBLE);
            ticketAddressView.setText(ticketMode);
        }
        //显示订单数据
        if (orderData != null) {
            orderIdView.setText(orderData.getOriginCode());
            hotelNameView.setText(orderData.getAirline());
            priceView.setText("¥" + orderData.getMaxPrice());
            // Theme "23" always titles the page "提交成功" and labels the address as a consumption
            // place. Other themes label it as a ticket pickup place and choose the title by
            // payment state.
            if ("23".equals(themeId)) {
                setActionBarTitle("提交成功");
                addressTitleView.setText("消费地点：");
                if (orderData.isIncludeTransfers()) {
                    successTitleView.setText("恭喜您，订单提交成功，预订人将收到星途出行的确认短信，请凭此短信直接到星途指定的地点进行付款消费");
                } else {
                    successTitleView.setText("恭喜您，订单提交成功，预订人将收到星途出行的确认短信，请凭此短信直接到星途指定的地点进行消费");
                }
            } else {
                addressTitleView.setText("取票地点：");
                // isIncludeTransfers true is treated as paid: it logs event 4182 and uses the
                // payment-success title. Otherwise it logs 4180 and uses the submitted title.
                if (orderData.isIncludeTransfers()) {//付款成功
                    AppUtils.logEventType1(this, 4182, null);//进门票支付成功页
                    setActionBarTitle("支付成功");
                } else {
                    AppUtils.logEventType1(this, 4180, null);//进门票下单成功页
                    setActionBarTitle("提交成功");
                }
            }
            // The success text shown at the end is the HTML carried in getSortOrder, rendered with
            // Html.fromHtml.
            successTitleView.setText(Html.fromHtml(orderData.getSortOrder()));
            if (!TextUtils.isEmpty(orderData.getSortField()) && "1".equals(orderData.getSortField())){
                needSaveTicket = true;
            }
        }
        // Brand "1" shows the customise button and the confirm dialog. Any other brand, or missing
        // order data, shows the bind-phone dialog instead.
        if (orderData != null && !TextUtils.isEmpty(orderData.getBrand()) && "1".equals(orderData.getBrand())){
            customButton.setVisibility(View.VISIBLE);
            initialize();
        }else{
            LoginHelper.showBindPhoneDialog(this);
        }

        // needSaveTicket can only be true when orderData was non-null, so the orderData reads
        // below depend on that. Both status flags start at "0".
        if (needSaveTicket && scenery != null){
            SceneryElectronTicketObject ticketObj = new SceneryElectronTicketObject();
            ticketObj.setOrderId(orderData.getOriginCode());
            ticketObj.setSceneryName(scenery.getSceneryName());
            ticketObj.setPrice(orderData.getMaxPrice());
            ticketObj.setDate(orderData.getReturnDate());
            ticketObj.setSceneryId(scenery.getSceneryId());
            ticketObj.setMemberId(AppConfig.userToken);
            ticketObj.setMobile(orderData.getPriceLevel());
            ticketObj.setShortNumber(orderData.getRemark());
            ticketObj.setIsEnter("0");
            ticketObj.setIsSubmit("0");
            insertOrder(ticketObj);
        }
	}

	private void showRecommendHotels() {
		//加载推荐
        recommendAllLayout.setVisibility(View.VISIBLE);
		guessLikeView.setText("猜你喜欢的酒店");
		// For each recommended hotel, a row is inflated and filled with name, image and price.
		// Rows are appended to the container, and each row's tag holds its list index.
		for (int i = 0; i < recommendHotels.size(); i++) {
			//显示推荐酒店
			RecommendHotel hotel = recommendHotels.get(i);
			View view = layoutInflater.inflate(R.layout.item_tuijian_jingdian,
					null);
			((TextView) view.findViewById(R.id.tv_name)).setText(hotel
					.getHotelName());
            imageLoaderForList.displayImage(hotel.getImagePath(), activity, (ImageView) view.findViewById(R.id.iv_pic));
			((TextView) view.findViewById(R.id.tv_price)).setText("¥"
					+ hotel.getLowestPrice());
			TextView tvDistance = (TextView) view
					.findViewById(R.id.tv_distance);
			// The index is stored as a string so that onClick can parse it back. A tag of "2"
			// selects recommendHotels.get(2).
			view.setTag(""+i);
			view.setOnClickListener(this);
			recommendContainer.addView(view);
		}
	}
    final void startCustomActivity()
    {
        // Passes the order id (from getOriginCode) and the tickets value (from getRegion). The
        // result comes back to onActivityResult under requestCode.
        Intent intent = new Intent();
        intent.setClass(mContext, SceneryCustomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderId", orderData.getOriginCode());
        bundle.putSerializable("tickets", orderData.getRegion());
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
	@Override
	public void onClick(View v) {
		// 订单详情
		if (hotelOrderView == v) {
			AppUtils.logEventType0(activity, 4145, null);
			Intent intent = new Intent(this,OrderSceneryDetail.class);
			// The detail page gets the id from getDestCode, while the page shows getOriginCode.
			// isRealTimeData "1" is passed to it as well.
			intent.putExtra("OrderID",orderData.getDestCode());
			intent.putExtra("bookMobile",orderData.getPriceLevel());
			intent.putExtra("isRealTimeData","1"); //实时数据
			startActivity(intent);
		} else if (v == shareSmsButton) {
			AppUtils.logEventType0(activity, 4146, null);
			// 短信分享
			try {
				// The smsto: URI has no recipient, so the user picks one in the messaging app. If
				// no app can handle the intent, startActivity throws and a toast is shown.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri
						.parse("smsto:"));
				intent.putExtra("sms_body", shareContent);
				activity.startActivity(intent);
			} catch (Exception e) {
				ToastUtil.show("不支持该功能！", activity);
			}
		} else if (v == shareWeixinButton) {
            AppUtils.logEventType0(activity, 4147, null);
            if (!wxApi.isWXAppInstalled()) {
                ToastUtil.show("未安装微信客户端", this);
                return;
            }
            String[] menuItems;
            // Clients that report an API level at or above this threshold are offered both friends
            // and Moments; older ones get friends only.
            if (wxApi.getWXAppSupportAPI() >= 553779201)
                menuItems = new String[] { "微信好友", "微信朋友圈" };
            else
                menuItems = new String[] { "微信好友" };
            new AlertDialog.Builder(this).setItems(menuItems, new SceneryOrderSuccessShareListener(this)).show();
		}else if(customButton.getId() == v.getId()){//定制事件
            AppUtils.logEventType2(this, 4191, null);
            // After a successful customisation, tapping again only shows the pickup notice.
            if (isSuccess){
                new MessageDialog2(this, new SceneryOrderSuccessNoopListener(this), View.VISIBLE,
                        "你已经成功完成门票订制，请在游玩当天到星途自助取票机进行取票",
                        "", "我知道了").showCentered();
            }else{
                startCustomActivity();
            }
        }else { 
            AppUtils.logEventType0(activity, 4148, null);
			// The only other views given this listener are recommendation rows, so the tag here is
			// the row index written by showRecommendHotels.
			int i = Integer.parseInt((String) v.getTag());
			RecommendHotel myHotel = recommendHotels.get(i);
			Intent intent = new Intent();
			intent.setClass(mContext, HotelDetailActivity.class);
			Bundle bundle = new Bundle();
			// TrainRoute is used as the carrier: startStation holds the hotel id and startTime
			// holds the hotel name.
			TrainRoute trainRoute = new TrainRoute();
			trainRoute.setStartStation(myHotel.getHotelId());
			trainRoute.setStartTime(myHotel.getHotelName());
			bundle.putSerializable("data", trainRoute);
			intent.putExtras(bundle);

			startActivity(intent);
		}
	}
	public void getRecommendHotel() {
		// Nothing is requested without a scenery or its id, and the recommendation area then keeps
		// its layout visibility.
		if (this.scenery != null) {
			if (this.scenery.getSceneryId() != null) {
				GetRecommendHotelBySceneryReqBody reqBody = new GetRecommendHotelBySceneryReqBody();
				reqBody.setSceneryid(this.scenery.getSceneryId());
				Type type = new SceneryOrderSuccessRecommendHotelResponseType(
						this).getType();
				// Sent without a progress dialog. setDataMore and setErrDataMore recognise the
				// reply by the first element of this same table row.
				getDataNoDialog(AppConfig.sceneryApiTable[24], reqBody,
						type);
			}
		}
	}
    public void insertOrder(SceneryElectronTicketObject newOrder){
        // Opens the ticket database helper, saves one ticket and closes the helper right after.
        SceneryTicketDatabase dbHelper = new SceneryTicketDatabase(this);
        dbHelper.saveTicket(newOrder);
        dbHelper.close();
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode){
            // A result without data leaves isSuccess unchanged, so the custom button will open the
            // customisation page again.
            if (data != null){
                Bundle bundle = data.getExtras();
                isSuccess = bundle.getBoolean("isSuccess");
            }
        }
    }
	@Override
	public void setDataMore(Object data, String methodName) {
		super.setDataMore(data, methodName);
		// The response body's hotel list replaces recommendHotels, and the rows are then built
		// from it.
		if (methodName.equals(AppConfig.sceneryApiTable[24][0])) {
			GetRecommendHotelBySceneryResBody resBody = (GetRecommendHotelBySceneryResBody) ((ResponseTObject) data)
					.getResBodyTObject();
			recommendHotels = resBody.getRecHotelList();
			showRecommendHotels();
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject resHeader, String methodName) {
		super.setErrDataMore(resHeader, methodName);
		if (methodName.equals(AppConfig.sceneryApiTable[24][0])) {//推荐酒店接口失败
            // When the recommendation call fails, the whole "guess you like" block is hidden.
            recommendAllLayout.setVisibility(View.GONE);
        }
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// When the order's date field equals QueryCondition.CODE_2, back also opens the order
		// list. CLEAR_TOP with SINGLE_TOP reuses an existing list instance and drops the
		// activities above it.
		if (orderData != null && orderData.getDate().equals(QueryCondition.CODE_2)) {//门票支付页点返回，进全部订单页面
			Intent intent = new Intent(this, OrderListScenery.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("fromordersuccess", true);
			startActivity(intent);
		}
		this.finish();
	}

}
