/*
 * Runs the order form for a scenery ticket. It reads the ticket, scenery and notice data from the
 * launching intent; for a QR-code entry it fetches them first. It then requests a price calendar
 * and, when the chosen price has shows, a show list. Those responses, and results from the
 * calendar, contact and address pickers, update shared fields such as selectedPrice, ticketNum,
 * the min/max limits, cashCoupon and postMoney, which updateCashBack and updateTotalPrice turn
 * into the amounts on screen. On submit, checkInput gates prepareSubmit, which sends either the
 * member or the non-member request; network results come back by request tag through setData,
 * setDataMore and setErrData, which then open the payment, success, repeat or failure screens.
 */
package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.SceneryOrderDbHelper;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyScenery.GetPriceCalendarReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryQrCodeReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryShowListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSubmitOrderReqBody;
import com.qualerel.entity.ReqBodyScenery.GetmemberordercountReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryNoMemberSubmitOrderReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResBodyScenery.GetPriceCalendarResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryQrCodeResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryShowListResBody;
import com.qualerel.entity.ResBodyScenery.GetSubmitOrderResBody;
import com.qualerel.entity.ResBodyScenery.GetmemberordercountResBody;
import com.qualerel.entity.ResBodyScenery.SceneryNoMemberSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.DailyPriceObj;
import com.qualerel.entity.Scenery.SalePromo;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.ShowListObject;
import com.qualerel.entity.Scenery.Ticket;
import com.qualerel.entity.Scenery.TicketDictObj;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.entity.setting.GetReciverListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.bean.TicketPriceInfo;
import com.qualerel.train.hotel.HotelOrderFailureActivity;
import com.qualerel.train.hotel.HotelOrderTwiceActivity;
import com.qualerel.train.model.CodeTable;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.RepeatOrderCondition;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.train.dialog.CashTipPopup;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SceneryOrderSubmitActivity extends MyBaseActivity implements View.OnClickListener,
		ViewTreeObserver.OnGlobalLayoutListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Text built by updateCashBack and shown in payWayTipsView through Html.fromHtml, so it may
	 * carry simple HTML markup.
	 */
	private String cashHintText;
	/**
	 * Request and result codes for the picker screens. onActivityResult tests these three against
	 * resultCode, not requestCode, so each picker must return the matching value as its result
	 * code.
	 */
	private final int calendarRequest = 99;
	private final int addressRequest = 100;
	private final int oldAddressRequest = 4;
	private LinearLayout noticeContainer;
	private TextView noticeView;
	private TextView moreNoticeView;
    private TextView reserveView;
	private TextView dateNameView;
	private TextView peopleView;
	private TextView ticketTypeNameView;
	private TextView ticketNumTitleView;
	private TextView ticketNumView;
	private TextView minusFlagView;
	private LinearLayout emailLayout;

	private EditText emailEdit;
	EditText ticketNumEdit;
	private TextView travelDateView;
	private TextView totalPriceView;
	private TextView priceMinusView;

	private TextView paymentWayView;
	private TextView payWayTipsView;
	private TextView orderPriceView;
	private LinearLayout cashTipLayout;
	
	/** 收件人地址选择 */
    private LinearLayout sceneryAddressLayout;
    private TextView receiverNameView;
    private TextView receiverPhoneView;
    private TextView receiverAddressView;
    private RelativeLayout addressInfoLayout;
    private TextView addressView;
    private ImageView yellowCowIcon;
    
    TextView showTimeView;
    TextView showTimeDescView;
    private LinearLayout showTimeLayout;
    

	private ImageButton contactButton;
	private Button submitButton;
	private ImageButton ticketAddButton, ticketDownButton;
	private EditText nameEdit;
	private EditText phoneEdit;

	private LinearLayout mailAddressLayout;
	private TextView cashMoneyView;
	/**
	 * Set to true in loadIntentData when the ticket reports "1"; that method never sets it back to
	 * false. Only when it is true do updateYellowCowIcon and the limit branch of updateCashBack
	 * apply.
	 */
	private boolean isHighCashback = false;
	
	private Ticket ticket;
	private TicketPriceInfo selectedPrice;
	private GetReciverListObject receiverObj;
	private Scenery scenery;
	private String themeId;
	/**
	 * Per-ticket cash amount. applyDailyPrice parses it from the selected daily price, and
	 * initOrderInfo parses it from getMaxCashMoney for fixed-range ticket orders. An unparsable
	 * value leaves 0 (or the previous value), and updateCashBack multiplies it by the ticket
	 * count.
	 */
	private double cashPerTicket = 0.0;
	/**
	 * "1" marks an instant-deduction order: updateCashBack labels it "减" and updateTotalPrice
	 * subtracts cashCoupon from the total. Any other value is treated as a cashback order labelled
	 * "返", and the total is left unchanged.
	 */
	private String isCashOrder="0";
	private String cashBackText;
	private String maxCashMoney;
	/**
	 * Current ticket count. It is mirrored in ticketNumEdit and kept inside [minTicketNum,
	 * maxTicketNum] by applyTicketLimits and by the ticketNumWatcher clamp.
	 */
	int ticketNum;
	private int minTicketNum;
	int maxTicketNum;
	/**
	 * Default text for the yellowCowIcon dialog. applyDailyPrice replaces it with the matching
	 * price's limit text and fills in its "[limitMoney]" placeholder.
	 */
	private String limitHint ="悦行假期规定，每人每月预订票数不超过10张，可享受高额返现，如超过10张，点评奖金调整为¥2/张；";	//赠送规则提示
	/**
	 * A value of 0 turns off the per-member limit logic; a positive value is compared with
	 * memberTicketCount plus the tickets in this order.
	 */
	private int limitNum = 0;		//赠送限制数
	/**
	 * Per-ticket amount used by updateCashBack in place of cashPerTicket once the member's total
	 * would go past limitNum.
	 */
	private double limitMoney;	//限制数量内返现金
	private boolean isQrCodeOrder;
	/**
	 * Tickets the logged-in member already holds, as reported by the member-count request; it
	 * stays 0 for guests.
	 */
	private int memberTicketCount = 0;
	/**
	 * Last discount or cashback amount computed by updateCashBack. It is sent with both submit
	 * requests and stored as the return-cash money in orderDetail.
	 */
	private double cashCoupon;
	/**
	 * Amount shown as the order total and passed on to payment, success and order detail. It
	 * includes postage.
	 */
	private double orderTotal;

	private boolean isPost = false;		//是否需要邮寄
	/**
	 * Postage added to orderTotal. It is 0 unless the selected price needs mailing and has a
	 * parsable positive amount.
	 */
	private double postMoney;	//邮费
	private String bookerLabel ="预订人";
	private double unitPrice;

	String bookMobile;
	private String bookName;
	private String priceId;
	private String travelDate;
	private String sceneryId;
	private String clientIp;
	
	/**
	 * Show labels kept in the same order as showList. An empty array means no show list is loaded
	 * yet, so a tap on the show row requests it again instead of opening the chooser.
	 */
	String[] showTimeItems = {};
	ArrayList<ShowListObject> showList = new ArrayList<ShowListObject>();    //存储场次信息
	ShowListObject selectedShow;

	private SharedPreferences prefs;
	private String qrPriceId;
	private String bookingDate;
	/**
	 * Maps a price id to its remark text. applyDailyPrice uses it to show the note for the chosen
	 * price.
	 */
	private HashMap<String, String> noticeMap;
	/**
	 * When true, the first sale promotion's money per ticket is taken off the total and its promo
	 * id is sent with the order.
	 */
	private boolean haveShared = false;
	private String receiverAddress;
	private String secKillId;
	/**
	 * Travel date in use. The price-calendar response, the calendar picker and every formatter for
	 * request and display read from this one Calendar.
	 */
	private Calendar travelCalendar = Calendar.getInstance();
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private SalePromo salePromo;
	SceneryNoMemberSubmitOrderReqBody noMemberReqBody;
	/**
	 * Created once and reused for every member submit. The non-member body, by contrast, is
	 * rebuilt on each call.
	 */
	private GetSubmitOrderReqBody submitReqBody = new GetSubmitOrderReqBody();
	private boolean isOnlinePay = false;
	private HashMap<String, TicketPriceInfo> priceInfoMap = new HashMap<String, TicketPriceInfo>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_write_order_layout);
		setActionBarTitle("订单填写");
		// initialize must run first, because the intent-handling path writes to the views it looks
		// up.
		initialize();
		initFromIntent();
	}

	private void initialize() {

		noticeContainer = (LinearLayout)findViewById(R.id.noticeContainer);
		noticeView = (TextView) findViewById(R.id.notice);
		moreNoticeView = (TextView) findViewById(R.id.moreNotice);
		moreNoticeView.setOnClickListener(this);
		// Registered once so the notice's line count can be measured after layout; onGlobalLayout
		// removes it again.
		noticeView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		

		ticketNumTitleView = (TextView) findViewById(R.id.ticket_num_title_TV);
		ticketNumView = (TextView) findViewById(R.id.ticket_num_TV);
		emailLayout = (LinearLayout) findViewById(R.id.ll_email);
		emailEdit = (EditText) findViewById(R.id.email);
		paymentWayView = (TextView) findViewById(R.id.tv_payment_way);
		payWayTipsView = (TextView) findViewById(R.id.tv_pay_way_tips);
		orderPriceView = (TextView) findViewById(R.id.tv_s_order_price);
		
		showTimeLayout=(LinearLayout) findViewById(R.id.ll_changci);
		showTimeView = (TextView) findViewById(R.id.tv_changci);
		showTimeDescView = (TextView) findViewById(R.id.tv_changci_desc);
		showTimeLayout.setOnClickListener(this);
		
		reserveView = (TextView) findViewById(R.id.tv_yuyue);
		ticketTypeNameView = (TextView) findViewById(R.id.new_tv_ticket_type_name);
		totalPriceView = (TextView) findViewById(R.id.new_tv_total_price);
		priceMinusView = (TextView) findViewById(R.id.priceMinus);
		travelDateView = (TextView) findViewById(R.id.new_tv_date_travel);
		contactButton = (ImageButton) findViewById(R.id.new_btn_link_contract);
		submitButton = (Button) findViewById(R.id.new_btn_submit_order);
		submitButton.setPadding(15, 7, 15, 7);
		ticketNumEdit = (EditText) findViewById(R.id.new_et_buy_ticket_number);
		ticketAddButton = (ImageButton) findViewById(R.id.scenery_ticket_add);
		ticketAddButton.setOnClickListener(this);
		ticketDownButton = (ImageButton) findViewById(R.id.scenery_ticket_down);
		ticketDownButton.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.new_et_name_at_order);
		phoneEdit = (EditText) findViewById(R.id.new_et_phone_number_at_order);
		cashTipLayout = (LinearLayout)findViewById(R.id.ll_xjq_tip);
		minusFlagView = (TextView) findViewById(R.id.minusFlag);
		// The cash tip stays hidden until updateCashBack computes a nonzero amount.
		cashTipLayout.setVisibility(View.GONE);
		
		dateNameView = (TextView) findViewById(R.id.date_name_TV);
		peopleView = (TextView) findViewById(R.id.people_TV);
		sceneryAddressLayout = (LinearLayout) findViewById(R.id.ll_scenery_address);
		receiverNameView = (TextView) findViewById(R.id.tv_scenery_reciver_name);
		receiverPhoneView = (TextView) findViewById(R.id.tv_scenery_reciver_phone);
		receiverAddressView = (TextView) findViewById(R.id.tv_scenery_reciver_address);
		addressInfoLayout = (RelativeLayout) findViewById(R.id.re_scenery_address_info);
		mailAddressLayout = (LinearLayout) findViewById(R.id.ll_scenery_mail_address);
		yellowCowIcon = (ImageView) findViewById(R.id.iv_yellowcow_icon);
		cashMoneyView = (TextView) findViewById(R.id.tv_scenery_cashmoney);
		sceneryAddressLayout.setOnClickListener(this);
		addressInfoLayout.setOnClickListener(this);
		yellowCowIcon.setOnClickListener(this);
		addressView  = (TextView) findViewById(R.id.tv_scenery_address);
		
		
		// The date view is watched too, so setting the travel date text by code re-evaluates the
		// submit button colour.
		travelDateView.addTextChangedListener(inputWatcher);
		nameEdit.addTextChangedListener(inputWatcher);
		phoneEdit.addTextChangedListener(inputWatcher);
		emailEdit.addTextChangedListener(inputWatcher);
		submitButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
	}
	
	/**
	 * Shared watcher for the date, name, phone and email fields. After every change it refreshes
	 * the submit button state and then the field hints.
	 */
	private TextWatcher inputWatcher = new TextWatcher(){
		@Override
		public void afterTextChanged(Editable s) {
			updateSubmitButton();
			checkFieldHints();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		
	};

	/**
	 * Fills the order state from an intent or QR-built bundle. The "ticketObj" entry must be
	 * present, because its promotion and seckill lists are read directly. Only the first promotion
	 * and the first seckill id are kept; applyDailyPrice later replaces the promotion with the
	 * list for the chosen price.
	 */
	private void loadIntentData(Bundle bundle) {
		noticeMap = (HashMap<String, String>) bundle.getSerializable("noticeMap");
		themeId = bundle.getString("themeId");
		haveShared = bundle.getBoolean("haveShared2Friend", false);
		ticket = (Ticket) bundle.getSerializable("ticketObj");
		if(ticket.getSalePromoList().size()>0)
		{
			salePromo = ticket.getSalePromoList().get(0);
		}
		if(!ticket.getSecKillPriceList().isEmpty())
		{
			secKillId = ticket.getSecKillPriceList().get(0).getsKId();
		}
		scenery = (Scenery) bundle.getSerializable("sceneryObject");
		// The email row is shown only when the ticket needs an email. checkInput tests that same
		// visibility to decide whether an email is required.
		if("1".equals(ticket.getNeedEmail())) {
			emailLayout.setVisibility(View.VISIBLE);
		} else {
			emailLayout.setVisibility(View.GONE);
		}
		
		if("1".equals(ticket.getIsPost())){
			isPost=true;
		}else{
			isPost=false;
		}
		
		// The mailing-address section follows isPost. checkInput then blocks the order until a
		// receiver is picked.
		if(isPost){
			mailAddressLayout.setVisibility(View.VISIBLE);
		}else{
			mailAddressLayout.setVisibility(View.GONE);
		}
		
		if("1".equals(ticket.getIsHighCashback())) {
			isHighCashback = true;
		}
	}
	
	/**
	 * 对输入框进行监听，控制提交按钮的状态
	 */
	private void watchText(EditText editText){
		// Adds a watcher that only refreshes the submit button. Name and phone get this one as
		// well as inputWatcher, so each edit re-runs updateSubmitButton more than once.
		editText.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				updateSubmitButton();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
			
		});
	}

	/**
	 * Applies one day's price, chosen from the calendar response or the picker, to the whole form:
	 * price id, ticket limits, postage, gift limit, promotion, product name, show flag, cash
	 * amount, unit price and totals. If either argument is null it only shows a toast and returns,
	 * and the previous selection stays in place.
	 */
	private void applyDailyPrice(DailyPriceObj dailyPriceObj,ArrayList<TicketDictObj> ticketList,String isServiceMac) {
	    if ((ticketList == null) || (dailyPriceObj == null)) {
			ToastUtil.show("该景点在此时间段无法预订，请更换时间预订！", getApplicationContext());
			return;
		}
	    // 通过PriceId获取对应的价格说明
	    if(noticeMap != null && !TextUtils.isEmpty(noticeMap.get(dailyPriceObj.getPriceId()))) {
        	noticeView.setText("说明：" + noticeMap.get(dailyPriceObj.getPriceId()));
        }else{
        	noticeContainer.setVisibility(View.GONE);
        }
	    
	    // 保存所选日期的价格信息
	    selectedPrice = new TicketPriceInfo();
	    selectedPrice.setAmount(dailyPriceObj.getAmount());
	    selectedPrice.setPriceId(dailyPriceObj.getPriceId());
	    selectedPrice.setCash(dailyPriceObj.getCash());
	    selectedPrice.setIsCashOrder(dailyPriceObj.getIsCashOrder());
	    selectedPrice.setIsServiceMac(isServiceMac);
	    
	    // 通过PriceId在服务器端返回的TickList数据中查找对应的对象信息
	    TicketDictObj ticketDictObj = new TicketDictObj();
	    for(int i = 0; i<ticketList.size(); i++) {
	    	if(dailyPriceObj.getPriceId().equals(ticketList.get(i).getPriceId())) {
	    		ticketDictObj = ticketList.get(i);
	    		break;
	    	}
	    }
	    
	    // 设置值：最小值最大值限制与文本显示
	    applyTicketLimits(ticketDictObj);
	    
	    // 是否需要邮寄
	    isPost = "1".equals(ticketDictObj.getIsPost());
	    if (isPost) {
	      this.mailAddressLayout.setVisibility(View.VISIBLE);
	      if (!TextUtils.isEmpty(ticketDictObj.getPostMoney())) {
	        // An unparsable postage becomes 0, and the postage hint is shown only for a positive
	        // amount.
	        try {
	          this.postMoney = Double.parseDouble(ticketDictObj.getPostMoney());
	        }
	        catch (Exception e) {
	          this.postMoney = 0.0D;
	        }
	        if (this.postMoney > 0.0D) {
	          showPostMoneyHint();
	        }
	      } else {
	        this.postMoney = 0.0D;
	      }
	    } else {
	      this.mailAddressLayout.setVisibility(View.GONE);
	    }
	    
	    // 赠送限制
	    if (!TextUtils.isEmpty(dailyPriceObj.getLimitNum())) {
	      this.limitNum = Integer.parseInt(dailyPriceObj.getLimitNum());
	      this.limitHint = ticketDictObj.getLimitWrite();
	      if (TextUtils.isEmpty(dailyPriceObj.getLimitMoney())) {
	        this.limitMoney = 0.0D;
	      } else {
	        this.limitMoney = Double.parseDouble(dailyPriceObj.getLimitMoney());
	      }
	      this.limitHint = this.limitHint.replace("[limitMoney]", AppUtils.formatDecimal(this.limitMoney));
	    } else {
	      this.limitNum = 0;
	    }

	    // 是否需要显示黄牛提示
	    updateYellowCowIcon();
	    
	    // 优惠
	    if (ticketDictObj.getSalePromoList().size() > 0) {
	      this.salePromo = ticketDictObj.getSalePromoList().get(0);
	    } else {
	      this.salePromo = null;
	    }
	    
	    // 产品名称
	    if ((ticketDictObj.getfName() != null) && (!"".equals(ticketDictObj.getfName()))) {
	      selectedPrice.setFName(ticketDictObj.getfName());
	    } else {
		  selectedPrice.setFName("");	
	    }
	    
	    // 是否有场次
	    if ((ticketDictObj.getHaveShow() != null) && (!"".equals(ticketDictObj.getHaveShow()))) {
	      selectedPrice.setHaveShow(ticketDictObj.getHaveShow());
	    } else {
	      selectedPrice.setHaveShow("0");
	    }
	    
	    // 出行日期
	    String date =dateFormat.format(this.travelCalendar.getTime());
	    selectedPrice.setTravelDate(date);
	    
	    if (selectedPrice != null) {
	      try {
	        // An unparsable cash value leaves 0 per ticket, so no cash tip appears.
	        this.cashPerTicket= Double.parseDouble(selectedPrice.getCash());
	      }
	      catch (NumberFormatException e) {
	        this.cashPerTicket=0.0D;
	        e.printStackTrace();
	      }
	    }
	    if (selectedPrice.getIsCashOrder() != null) {
	      this.isCashOrder = selectedPrice.getIsCashOrder();
	    }
	    
	    // 显示出行日期
	    travelDateView.setText(getDateFormat(travelCalendar));
	    
	    // 字段提示检测
	    checkFieldHints();
	    
	    // 更新票价与产品名称
	    ticket.setAmountAdvice(selectedPrice.getAmount());
	    if ((selectedPrice.getFName() != null) && (!"".equals(selectedPrice.getFName()))) {
	      ticket.setFirstName(selectedPrice.getFName());
	    }
	    
	    try {
	      unitPrice = Double.parseDouble(ticket.getAmountAdvice());
	      orderPriceView.setText("¥" + AppUtils.formatDecimal(unitPrice));
	    } catch (Exception e) {
	      showToast("票价有误", false);
	      orderPriceView.setText("¥" + ticket.getAmountAdvice());
	      unitPrice = 0D;
	    }
	    // 票务类型
	    ticketTypeNameView.setText("产品名称：" + ticket.getFirstName());
	    cashBackText = AppUtils.formatDecimal(cashPerTicket * ticketNum);
	    // 返现处理
	    updateCashBack(ticketNum);
	    // 更新订单金额
	    updateTotalPrice();
	    
	    // A price with shows triggers a show-list request, and submit stays blocked until a show
	    // is selected.
	    if("1".equals(selectedPrice.getHaveShow()))
    	{
    		requestShowList(travelCalendar);
    		showTimeLayout.setVisibility(View.VISIBLE);
    	}else{
    		showTimeLayout.setVisibility(View.GONE);
    		showTimeDescView.setVisibility(View.GONE);
    		
    	}
	}
	
	/**
	 * Reads the ticket limits from the price entry. A max of 0 becomes 99 and a min of 0 becomes
	 * 1; any parse failure fixes both to 1. The current count is then clamped: for example, 5
	 * tickets under a new range of 1-3 becomes 3.
	 */
	private void applyTicketLimits(TicketDictObj ticketDictObj) {
	    try
	    {
	      maxTicketNum = Integer.parseInt(ticketDictObj.getMaxT());
	      minTicketNum = Integer.parseInt(ticketDictObj.getMinT());
	      if (maxTicketNum == 0) {
	        maxTicketNum = 99;
	      }
	      if (minTicketNum == 0) {
	        minTicketNum = 1;
	      }
	    } catch (Exception e) {
	    	maxTicketNum = 1;
	    	minTicketNum = 1;
	    }
	      
	    // 由于更改价格后，最大最小值也随之变更了，所以旧值可能已经不在可用范围内，所以要重新检查当前的购买数量
	    if (ticketNum > maxTicketNum) {
	      ticketNum = maxTicketNum;
	    }
	    if (ticketNum < minTicketNum) {
	      ticketNum = minTicketNum;
	    }
	    
	    // ticketNumView文本显示
	    StringBuffer test = new StringBuffer();
	    test.append("(");
	    if (minTicketNum == maxTicketNum) {
	      test.append(maxTicketNum);
	    } else {
	      test.append(minTicketNum).append("-").append(maxTicketNum);
	    }
	    test.append(")");
	    ticketNumView.setText(test.toString());
	    if (maxTicketNum == 1) {
	      ticketNumView.setText("(最多1张/份)");
	    }
	    
	    // 重置加减按钮状态
	    updateNumButtons();
	    
	    // 在ticketNumEdit编辑框中显示当前ticketNum
	    this.ticketNumEdit.setText(ticketNum + "");
	}
	
	/**
	 * Opens payment with orderDetail, which fillOrderDetail must already have filled. It then
	 * finishes, so back does not return to the submitted form.
	 */
	private void goToPayment(QueryCondition condition,Scenery scenery){
		Intent intent = new Intent(this, SceneryChoosePaymentActivity.class);
		intent.putExtra("detailData", orderDetail);
		intent.putExtra("orderdata", condition);
		intent.putExtra("sceneryObject", scenery);
		intent.putExtra("themeId", themeId);
		intent.putExtra("ticketMode", ticket.getGetTicketMode());
		startActivity(intent);
		finish();
	}


	/**
	 * 获取当前日历的价格信息
	 * @param priceId
	 * @param sceneryid
	 */
	private void requestPriceCalendar(String priceId,String sceneryid){
	    // Tomorrow is found by adding one to DAY_OF_MONTH. Calendar is lenient by default, so the
	    // 31st of a 31-day month rolls over to the 1st of the next month.
	    Calendar tomorrow = Calendar.getInstance();
	    tomorrow.set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH) + 1);
	    GetPriceCalendarReqBody priceCalendarReqBody = new GetPriceCalendarReqBody();
	    priceCalendarReqBody.setPriceId(priceId);
	    // The scenery id is taken from the scenery field, not from the second parameter.
	    priceCalendarReqBody.setSceneryId(scenery.getSceneryId());
	    priceCalendarReqBody.setTravelDate(dateFormat.format(tomorrow.getTime()));
	    priceCalendarReqBody.setMonthCount("3");
	    priceCalendarReqBody.setIsGetSaleData("1");
	    priceCalendarReqBody.setCanUseDay("1");
	    // A QR order with a booking date asks for that single day instead of three months starting
	    // tomorrow. setDataMore applies only the first daily price in the response.
	    if (isQrCodeOrder && !TextUtils.isEmpty(bookingDate)) {
	    	priceCalendarReqBody.setTravelDate(bookingDate);
	    	priceCalendarReqBody.setDayCount("1");
	    }
	    Type type = (new SceneryOrderSubmitPriceCalendarResponseType(this)).getType();
	    getDataNoDialog(AppConfig.sceneryApiTable[1], priceCalendarReqBody, type);
	}

	/**
	 * Clears the current show choice before asking the server, so checkInput blocks submit until
	 * setData receives a non-empty list and applyShowList selects the first show.
	 */
	private void requestShowList(Calendar travelDate){
		showTimeItems = new String[]{};
		showTimeView.setText("");
		showTimeDescView.setText("");
		selectedShow = null;
		GetSceneryShowListReqBody reqBody = new GetSceneryShowListReqBody();
		reqBody.setPriceId(selectedPrice.getPriceId());
		reqBody.setSceneryId(scenery.getSceneryId());
		// The pattern "yyyy-M-d" leaves single-digit months and days without zero padding, unlike
		// the yyyy-MM-dd used elsewhere.
		reqBody.setTravelDate(new SimpleDateFormat("yyyy-M-d").format(travelDate.getTime()));
		Type type = (new SceneryOrderSubmitShowListResponseType(this)).getType();
		getData(AppConfig.sceneryApiTable[25], reqBody,type, 0, RequestMode.QUERY);
	}

	/***
	 * 修改订单购票数量  减一张票或加一张票
	 * @param addNumBoolean true为加票false为减票
	 */
	private void changeTicketNum(boolean addNumBoolean)
	{
		// The count is re-read from the edit text, because the user may have typed a value that
		// ticketNum does not yet hold.
		ticketNum = getNum();
		if(addNumBoolean) {
			/** 添加票的数量判断 */
			if(ticketNum < maxTicketNum) {
				ticketNum++;
			}else if(ticketNum == maxTicketNum) {
				showToast("亲，最多只能预订"+ maxTicketNum +"张",false);
				showDialog("亲，最多只能预订"+ maxTicketNum +"张");
			}
		}else{
			/** 减少票的数量判断 */
			if(minTicketNum == 0) {
				if(ticketNum > 1) {
					ticketNum--;
				}
			}else if (minTicketNum > 0) {
				if (ticketNum <= minTicketNum) {
					showToast("亲，至少要预订"+minTicketNum+"张", false);
					showDialog("亲，至少要预订"+ minTicketNum +"张");
					return;
				} else {
					ticketNum--;
				}
			}
		}
		
		// 更新UI显示
		updateNumButtons();
		updateYellowCowIcon();
		// Writing the new count fires ticketNumWatcher, which is what updates the cash back and
		// total; the cursor is then moved to the end.
		this.ticketNumEdit.setText(ticketNum + "");
		Selection.setSelection(ticketNumEdit.getText(), ticketNumEdit.getText().length());
    }

	/**
	 * Pattern.matches needs the whole string to fit word parts joined by -, + or . before "@", and
	 * a dotted domain after it.
	 */
	private boolean isValidEmail(String email) {
		Pattern pattern = Pattern
				.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
		return pattern.matcher(email).matches();
	}

	/**
	 * With no extras it shows a toast and calls onBackPressed, which here only opens the leave
	 * dialog. A QR entry defers all setup until requestQrCode's response; the normal path sets up
	 * at once and skips the price calendar for ticket-order products, whose dates are fixed.
	 */
	private void initFromIntent() {
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			showToast("暂无票价信息，请重新预订", false);
			onBackPressed();
		} else {
			isQrCodeOrder = extras.getBoolean("isQRCode", false);
			if (isQrCodeOrder) {
				sceneryId = extras.getString("sceneryId");
				qrPriceId = extras.getString("priceId");
				bookingDate = extras.getString("bookingDate");
				requestQrCode();
			} else {
				loadIntentData(extras);
				initOrderInfo();
				if (AppConfig.loggedIn) {
					requestMemberOrderCount();
				}
				if(!"1".equals(ticket.getIfTikcetOrder())) {
				  requestPriceCalendar(ticket.getPriceId(), sceneryId);
				}
			}
		}
	}

	/**
	 * 获取图形码详情数据
	 */
	private void requestQrCode() {
		// The response is handled in setData under sceneryApiTable[48][0]. That handler either
		// opens the real-name form or runs the same setup as the normal path.
		GetSceneryQrCodeReqBody qrCodeReqBody = new GetSceneryQrCodeReqBody();
		qrCodeReqBody.setPriceId(qrPriceId);
		qrCodeReqBody.setSceneryId(sceneryId);
		Type type = (new SceneryOrderSubmitQrCodeResponseType(this)).getType();
		getData(AppConfig.sceneryApiTable[48], qrCodeReqBody,type);
	}
	
	/**
	 * An empty server message falls back to repeatOrderWarning. The order serial number is passed
	 * to the dialog listener, which handles both buttons.
	 */
	private void showRepeatOrderDialog(String content, String orderNo){
		if(TextUtils.isEmpty(content)) {
			content = repeatOrderWarning;
		}
		final MessageDialog2 dialog = new MessageDialog2(SceneryOrderSubmitActivity.this,
				new SceneryOrderSubmitResultDialogListener(this, orderNo), View.VISIBLE, content, "继续提交", "查看订单");
			dialog.showWithGravity(Gravity.CENTER);
			dialog.setCanceledOnTouchOutside(true);
	 }

	private final String repeatOrderWarning = "您已经成功预订了一张同样的订单，您确认要重复预订该门票吗?";
	//提交订单返回的信息
  	private GetNewSceneryOrderDetailResBody orderDetail = new GetNewSceneryOrderDetailResBody();

	/*
	 * 根据票的类型设置界面上的显示内容：支付方式，票的数量，支持联系人手机
	 */
	private void initOrderInfo()
	{
		// A payMode of "1" means online payment; that changes the button text and sends the
		// success flow to payment instead of straight to the success screen.
		if (!ticket.getPayMode().equals("1")) {
			paymentWayView.setText("支付方式：现场支付");
			submitButton.setText("提交订单");
			isOnlinePay = false;
			AppUtils.logEventType1(this, 4179, "daofu");
		}else{
			isOnlinePay = true;
			submitButton.setText("在线支付");
			paymentWayView.setText("支付方式：在线支付");
			AppUtils.logEventType1(this, 4179, "zaifu");
		}

		/** 初始化ticketTypeNameView ,票的名称显示*/
		ticketTypeNameView.setText("产品名称：" + ticket.getFirstName());
	      try
	      {
	        this.unitPrice = Double.parseDouble(ticket.getAmountAdvice());
	        orderPriceView.setText("¥" + AppUtils.formatDecimal(unitPrice));
	      } catch (Exception e) {
	        showToast("票价有误", false);
	        orderPriceView.setText("¥" + ticket.getAmountAdvice());
	        unitPrice = 0.0;
	      }
	      // Unlike applyTicketLimits, a minimum of 0 is kept here, so ticketNum can start at 0. A
	      // max of 0 becomes 99, and a parse failure gives max 1 and min 0.
	      try
	      {
	        maxTicketNum = Integer.parseInt(ticket.getMaxTicket());
	        minTicketNum = Integer.parseInt(ticket.getMinTicket());
	        if (maxTicketNum == 0) {
	          maxTicketNum = 99;
	        }
	      } catch (Exception e) {
	        maxTicketNum =1;
	        minTicketNum = 0;
	        e.printStackTrace();
	      }
	      ticketNum = minTicketNum;
	      updateNumButtons();
	      updateTotalPrice();

	      // 显示可购票数范围
	      StringBuffer test = new StringBuffer();
	      test.append("(");
	      if (minTicketNum == maxTicketNum) {
	        test.append(maxTicketNum);
	      } else {
	        // A zero minimum is shown as 1: min 0 and max 10 displays "(1-10)".
	        test.append(minTicketNum == 0 ? 1:minTicketNum).append("-").append(maxTicketNum);
	      }
	      test.append(")");
	      this.ticketNumView.setText(test.toString());
	      if (maxTicketNum == 1) {
	        this.ticketNumView.setText("(最多1张/份)");
	      }
	      
	      if (!ticket.getPayMode().equals("1")) {
	        paymentWayView.setText("支付方式：  现场支付");
	        submitButton.setText("提交订单");
	        this.isOnlinePay = false;
	      } else {
	        submitButton.setText("在线支付");
	        paymentWayView.setText("支付方式：  在线支付");
		    this.isOnlinePay = true;
	      }


		// The count watcher is registered before the count text is written below, so that write
		// already runs the cash-back and total update.
		this.ticketNumEdit.addTextChangedListener(this.ticketNumWatcher);
		// Name and phone saved by the last successful order prefill the form. A logged-in user
		// with nothing saved gets the stored account mobile instead.
		this.prefs = getSharedPreferences("myPreferences_pro",
				MODE_PRIVATE);
		String name = this.prefs.getString("orderName", "");
		String mobileNo = this.prefs.getString("orderPhone", "");
		if (name.equals("") && mobileNo.equals("")&&AppConfig.loggedIn) {
			name = "";
			mobileNo = this.prefs.getString("mobile", "");
		}
		nameEdit.setText(name);
		this.phoneEdit.setText(mobileNo);

		watchText(nameEdit);
		watchText(phoneEdit);

		this.ticketNumEdit.setText(this.ticketNum + "");
		// Ticket-order products show a fixed begin-end range and no date picker. If either date
		// fails to parse, the current date is shown in its place.
		if("1".equals(ticket.getIfTikcetOrder())){
			String beginDate = ticket.getBeginDate();
			String endDate = ticket.getEndDate();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sDate = new SimpleDateFormat("MM月dd日");
			Date d1 = new Date ();
			Date d2 = new Date ();
			try {
				d1 = sdf.parse(beginDate);
				d2 = sdf.parse(endDate);
			} catch (Exception e) {
				e.printStackTrace();
			}
			reserveView.setVisibility(View.VISIBLE);
			travelDateView.setText(sDate.format(d1) + "-" + sDate.format(d2));
			travelDateView.setCompoundDrawables(null, null, null, null);
			travelDateView.setTextColor(getResources().getColor(R.color.gray));
			
			try {
			    cashPerTicket = Double.parseDouble(ticket.getMaxCashMoney());
			  } catch (NumberFormatException e) {
			    e.printStackTrace();
			  }
			updateCashBack(ticketNum);
		}else{
			travelDateView.setOnClickListener(this);
		}
		
		
	    // The cash-order flag is reset from the ticket here, and a later daily price replaces it
	    // again.
	    this.isCashOrder = ticket.getIsCashOrder();

	    // The ticket's price remark fills the notice; without one the whole notice block is
	    // hidden.
	    if (!TextUtils.isEmpty(ticket.getPriceRemark())) {
	      this.noticeView.setText("说明：" + ticket.getPriceRemark());
	    } else {
	      this.noticeContainer.setVisibility(View.GONE);
	    }
	}

  	@Override
  	public void onBackPressed()
  	{
  		// Back never leaves directly; the leave dialog's listener decides what happens.
  		showLeaveDialog();
  	}

	private void showLeaveDialog(){

		MessageDialog2 dialog = new MessageDialog2(this,
				new SceneryOrderSubmitDialogListener(this), View.VISIBLE

				, "订单就要完成了，你确定要离开吗？", "继续填写", "确定");
		dialog.showCenteredHideClose();
	}
	/**
	 * 根据购票数量更新订单金额
	 */
	final void updateTotalPrice()
	{
		double haveShareCoupon = 0;
		if((salePromo!=null)&&haveShared)
		{
			try {
				// The promotion counts only when the user has shared and a promotion exists;
				// unparsable promo money counts as 0.
				haveShareCoupon = Double.parseDouble(salePromo.getMoney()) * ticketNum;
			} catch (NumberFormatException e) {
				e.printStackTrace();
				haveShareCoupon = 0;
			}
		}
		if("1".equals(isCashOrder)) {
			orderTotal = ticketNum * unitPrice - cashCoupon - haveShareCoupon;
			// For instant orders the deduction is folded into the "already reduced" figure;
			// cashback orders show only the promotion part.
			haveShareCoupon +=cashCoupon;
		} else {
			orderTotal = ticketNum * unitPrice - haveShareCoupon;
		}
		
		orderTotal +=postMoney;
	    totalPriceView.setText("订单金额：¥" + AppUtils.formatDecimal(orderTotal));
	    if(haveShareCoupon>0)
		{
			priceMinusView.setVisibility(View.VISIBLE);
			priceMinusView.setText("(已减¥"+AppUtils.formatDecimal(haveShareCoupon)+")");
		}
		else
		{
			priceMinusView.setVisibility(View.GONE);
		}

	}

	/**
	 * 购票数量超出限制数时显示黄牛提示图标
	 */
	final void updateYellowCowIcon(){
		if(limitNum!=0 && isHighCashback) {
			if(ticketNum > (limitNum- memberTicketCount) ){
				yellowCowIcon.setVisibility(View.VISIBLE);
			}else{
				yellowCowIcon.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 更新加减按钮状态
	 */
	final void updateNumButtons()
	{
		// The add icon is greyed only when exactly at the maximum. The subtract icon is greyed at
		// 1 or at the minimum, which matches the floors in changeTicketNum.
		if(ticketNum == maxTicketNum){
			ticketAddButton.setImageResource(R.drawable.btn_nojia);
		}else{
			ticketAddButton.setImageResource(R.drawable.btn_jia);
		}
		if(ticketNum != 1 && ticketNum != minTicketNum){
			ticketDownButton.setImageResource(R.drawable.btn_jian);
		}else{
			ticketDownButton.setImageResource(R.drawable.btn_nojian);
		}
		return;
	}


	/**
	 * Registered on ticketNumEdit in initOrderInfo. Writes to that field by code, such as in
	 * applyTicketLimits, go through it too.
	 */
	TextWatcher ticketNumWatcher = new SceneryOrderSubmitTextWatcher();
	/***
	 * 检测必填字段
	 */
	final void checkFieldHints() {
	    if (travelDateView.getText().length() == 0)
	    {
	    }
	    
	    if (this.ticketNum == 0)
	    {
	    }
	    
	    if (this.nameEdit.getText().toString().length() == 0)
	    {
	    }
	    
	    if ((this.phoneEdit.getText().toString().length() == 11) && (!this.phoneEdit.getText().toString().startsWith("1")))
	    {
	    }
	}

	/**
	 * 检测是否有特殊字符，目前支持中英文和空格
	 * @param code
	 * @return
	 */
	public static boolean isValidString(String code) {
	    String eL = "^[\\u4e00-\\u9fa5\\w\\s]*$";
	    Pattern p = Pattern.compile(eL);
	    Matcher m = p.matcher(code);
	    return m.matches();
	}

	/**
	 * 收集填写的数据并提交订单
	 */
	private void prepareSubmit() {
		bookMobile = phoneEdit.getText().toString();
		bookName = nameEdit.getText().toString();
		sceneryId = scenery.getSceneryId();
		travelDate = dateFormat.format(travelCalendar.getTime());
		maxCashMoney = ticket.getMaxCashMoney();
		priceId = ticket.getPriceId();

		clientIp = AppConfig.lastOrderNo;
		if (selectedPrice != null)
		priceId = selectedPrice.getPriceId();
		
		// AppConfig.loggedIn decides between the member and the non-member endpoint. Both
		// responses are handled in setData.
		if (AppConfig.loggedIn) {
			submitOrder();
		}else{
			submitNoMemberOrder();
		}
	}
	final void submitOrder()
	{
		// The member token travels as the member id, and the booker is also sent as the traveller.
		submitReqBody.setMemberId(AppConfig.userToken);
		submitReqBody.setBookMobile(bookMobile);
		submitReqBody.setBookMan(bookName);
		submitReqBody.setTravelerName(bookName);
		submitReqBody.setTravelerMobile(bookMobile);
		submitReqBody.setPriceId(priceId);
		submitReqBody.setRefId(AppConfig.getServerUrl());
		submitReqBody.setSceneryId(sceneryId);
		submitReqBody.setTickets(ticketNum + "");
		submitReqBody.setTravelDate(travelDate);
		submitReqBody.setAmount(AppUtils.formatDecimal(unitPrice));
		if (emailLayout.getVisibility() == View.VISIBLE){
			submitReqBody.setBookEmail(emailEdit.getText().toString());
		}
		// Show id and times are sent only when the price has shows and one is chosen; checkInput
		// already blocks the first case without a choice.
		if(selectedPrice!=null&&"1".equals(selectedPrice.getHaveShow()) && selectedShow!=null){
			submitReqBody.setShowId(selectedShow.getShowId());
			submitReqBody.setBeginTime(selectedShow.getBeginTime());
			submitReqBody.setEndTime(selectedShow.getEndTime());
		}

		submitReqBody.setCashCoupon(AppUtils.formatDecimal(cashCoupon));
		submitReqBody.setpToMember("0");
		if((haveShared)&&(salePromo!=null))
		{
			submitReqBody.setPromotionId(salePromo.getPromoId());
		}
		// receiverObj is read without a null check. checkInput guarantees it is set whenever
		// isPost is true, so submit must go through checkInput first.
		if(isPost){
			submitReqBody.setReceiveName(receiverObj.getReciverName());
			submitReqBody.setReceiveAddress(receiverAddress);
			submitReqBody.setReceivePhone(receiverObj.getReciverMobileNumber());
			submitReqBody.setPostMoney(AppUtils.formatDecimal(postMoney));
		}
		if(!ticket.getSecKillPriceList().isEmpty())
		{
			submitReqBody.setsKId(secKillId);// 秒杀活动ID
		}
		// checkRepeat starts true and is package-visible; a "0" sent here asks the server to
		// accept an order it would otherwise report as a repeat.
		if(checkRepeat){
			submitReqBody.setCheckRepeat("1");
		}else{
			submitReqBody.setCheckRepeat("0");
		}
		Type type = (new SceneryOrderSubmitResponseType(this)).getType();
		getData(AppConfig.sceneryApiTable[0], submitReqBody,
				type, R.string.loading_public_order_submit, RequestMode.SUBMIT);
	}
	
    /**
   	 * 初始化场次
   	 */
   	private void applyShowList(){
   		ArrayList<String> dynamicLabels = new ArrayList<String>();
		for(int i = 0; i < showList.size(); i++) {
		dynamicLabels.add(showList.get(i).getTimeDesc());
		}
		showTimeItems = dynamicLabels.toArray(new String[0]);
		showTimeLayout.setVisibility(View.VISIBLE);
		showTimeDescView.setVisibility(View.VISIBLE);
		showTimeView.setText(showTimeItems[0]);
		showTimeDescView.setText(showList.get(0).getRemindDesc());
		selectedShow = showList.get(0);
   	}

	/***
	 * 非会员提交订单（不进行身份证号的判断）
	 */
	final void submitNoMemberOrder()
	{
		// Built anew for every guest submit. Unlike the member body, it carries
		// AppConfig.lastOrderNo as the client IP.
		noMemberReqBody = new SceneryNoMemberSubmitOrderReqBody();
		if (emailLayout.getVisibility() == View.VISIBLE){
			noMemberReqBody.setBookEmail(emailEdit.getText().toString());
		}
	    noMemberReqBody.setBookMobile(bookMobile);
	    noMemberReqBody.setBookMan(bookName);
	    noMemberReqBody.setTravelerName(bookName);
	    noMemberReqBody.setTravelerMobile(bookMobile);
	    noMemberReqBody.setPriceId(priceId);
	    noMemberReqBody.setAmount(AppUtils.formatDecimal(unitPrice));
	    noMemberReqBody.setpToMember("0");
	    noMemberReqBody.setRefId(AppConfig.getServerUrl());
	    noMemberReqBody.setSceneryId(sceneryId);
	    noMemberReqBody.setTickets(ticketNum + "");
	    noMemberReqBody.setTravelDate(travelDate);
	    noMemberReqBody.setClientIp(AppConfig.lastOrderNo);
	    if(selectedPrice!=null&&"1".equals(selectedPrice.getHaveShow()) && selectedShow!=null){
	    	noMemberReqBody.setShowId(selectedShow.getShowId());
	    	noMemberReqBody.setBeginTime(selectedShow.getBeginTime());
	    	noMemberReqBody.setEndTime(selectedShow.getEndTime());
	    }
	    
	    if((haveShared)&&(salePromo!=null))
		{
			noMemberReqBody.setPromotionId(salePromo.getPromoId());
		}
	    // As in submitOrder, receiverObj is read unchecked and relies on checkInput having
	    // rejected a mailed order without an address.
	    if(isPost){
			noMemberReqBody.setReceiveName(receiverObj.getReciverName());
			noMemberReqBody.setReceiveAddress(receiverAddress);
			noMemberReqBody.setReceivePhone(receiverObj.getReciverMobileNumber());
			noMemberReqBody.setPostMoney(AppUtils.formatDecimal(postMoney));
		}
	    if(!ticket.getSecKillPriceList().isEmpty())
		{
			noMemberReqBody.setsKId(secKillId);// 秒杀活动ID
		}
		noMemberReqBody.setCashCoupon(AppUtils.formatDecimal(cashCoupon));
		if(checkRepeat){
			noMemberReqBody.setCheckRepeat("1");
		}else{
			noMemberReqBody.setCheckRepeat("0");
		}
		Type type = (new SceneryOrderSubmitNoMemberResponseType(this)).getType();
		getData(AppConfig.sceneryApiTable[11], noMemberReqBody,
				type, R.string.loading_public_order_submit, RequestMode.SUBMIT);
	}
	/***
	 * 获取登陆会员购票张数
	 */
	private void requestMemberOrderCount(){
		// The member token is sent as the member id; setDataMore handles the count under
		// sceneryApiTable[46][0].
		GetmemberordercountReqBody getmemberordercountReqBody = new GetmemberordercountReqBody();
		getmemberordercountReqBody.setMemberId(AppConfig.userToken);
		Type type = (new SceneryOrderSubmitMemberCountResponseType(this)).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[46], getmemberordercountReqBody, type);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		checkFieldHints();
	}

	@Override
	public void onClick(View v) {
		// Contact picking uses request code 222, which onActivityResult turns into name and phone
		// values.
		if (v == contactButton) {
			/** 获取联系人 */
			AppUtils.logEventType0(mContext, 4133, null);
			Intent addContactIntent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(addContactIntent, 222);
		} else if (v == this.submitButton) {
			if (isOnlinePay) { // 在线支付
				AppUtils.logEventType0(mContext, 4135, null);
			}else {
				AppUtils.logEventType0(mContext, 4134, null);
			}
			// Submit is always clickable; the colour from updateSubmitButton only hints. Here
			// checkInput runs with toasts, and the first failing rule stops the order.
			if (checkInput(true)) {
				prepareSubmit();
			}
			/** 选择景区出行日期 */
		} else if (v == travelDateView) {
			// The picker receives the current travelCalendar and returns the chosen day and ticket
			// list. onActivityResult applies them through applyDailyPrice.
			Intent intent = new Intent();
			intent.setClass(mContext, ScrollCalendarActivity.class);
			intent.putExtra("priceId", ticket.getPriceId());
			intent.putExtra("sceneryId", scenery.getSceneryId());
			intent.putExtra("title", "景点日期选择");
			intent.putExtra("reqData", travelCalendar);
			intent.putExtra("activityCode", calendarRequest);
			startActivityForResult(intent, calendarRequest);
			/** 数量 加一票 */
		} else if (v == this.ticketAddButton) {
			changeTicketNum(true);
			/** 数量 减一票 */
		} else if (v == ticketDownButton) {
			changeTicketNum(false);
		} else if (v.getId() == showTimeLayout.getId()) {
			if(showTimeItems.length==0){
				//刷新数据
				requestShowList(travelCalendar);
			}else {
				new AlertDialog.Builder(this)
						.setTitle("请选择场次")
						.setItems(showTimeItems,
								new SceneryOrderSubmitTypeChoiceListener(this)).show();
			}
		}else if(v==moreNoticeView) {
			// Toggles between the full notice (up to 99 lines) and the two-line collapsed view,
			// and swaps the label and arrow icon to match.
			if("查看更多".equals(moreNoticeView.getText().toString())) {
				moreNoticeView.setText("收起");
				moreNoticeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chakangengduo_shang, 0);
				noticeView.setMaxLines(99);
			} else {
				noticeView.setMaxLines(2);
				moreNoticeView.setText("查看更多");
				moreNoticeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chakangengduo_xia, 0);
			}
		} else if(v==sceneryAddressLayout || v ==  addressInfoLayout) {
			/** 选择收件人地址 */
			Intent i = new Intent();
			// Logged-in users choose from saved addresses (result addressRequest); guests enter a
			// new one (result oldAddressRequest). Any current receiver is passed along for
			// editing.
			if (AppConfig.loggedIn) {
				i.setClass(this, SceneryCommonAddressActivity.class);
				if (receiverObj != null) {
					Bundle bundle = new Bundle();
					bundle.putString("addressid", receiverObj.getId());
					i.putExtras(bundle);
				}
				startActivityForResult(i, addressRequest);
			} else {
				i.setClass(this, SceneryNewAddressActivity.class);
				if (receiverObj != null) {
					i.putExtra("reciverObj", receiverObj);
				}
				i.putExtra("tag", "sceneryOrder");
				startActivityForResult(i, oldAddressRequest);
			}
		} else if(v==cashTipLayout){
			// The tip text comes from preferences for the deduct or cashback case, and falls back
			// to the bundled string resource when empty.
			if (AppConfig.loggedIn) {
				String hint = "";
				if ("1".equals(isCashOrder)) {
					SharedPreferences prferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
					hint = prferences.getString("SceneryCouponTips_jian", "");
					if (hint == null || "".equals(hint)) {
					hint = getResources().getString(R.string.loading_scenery_cash_hint_jian);
					}
				} else {
					SharedPreferences prferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
					hint = prferences.getString("SceneryCouponTips_fan", "");
					if (hint == null || "".equals(hint)) {
						hint = getResources().getString(R.string.loading_scenery_cash_hint_fan);
					}
					
				}
				CashTipPopup popup = new CashTipPopup(minusFlagView);
				popup.setTipText(hint);
				popup.show();
			}
		} else if (v == yellowCowIcon){
			AppUtils.logEventType2(this, 4190, null);
			// Shows limitHint, which applyDailyPrice may have replaced with the price's limit
			// text.
			new MessageDialog2(activity, null, View.VISIBLE,limitHint,"我知道了").showWithGravity(Gravity.CENTER);
		}
	}
	/**
	 * 处理登录、会员购票张数与价格日历的返回数据
	 */
	@Override
	public void setDataMore(Object data, String requestTag) {
		super.setDataMore(data, requestTag);
		
		// 登录成功后需要保存信息
	    if ((requestTag.equals(AppConfig.commonApiTable[4][0]))) {
			ResponseTObject responseTObject = (ResponseTObject) data;
			LoginResBody  loginField = (LoginResBody) responseTObject.getResBodyTObject();
			final String memberId = loginField.getMemberId();
			String loginName= loginField.getLoginName();
			String userName= loginField.getUserName();
			String mobile= loginField.getMobile();
			String email= loginField.getEmail();
			String password= loginField.getPassword();
			String isblack= loginField.getIsblack();
			String trueName = loginField.getTrueName();
			// Saves the login fields into the same preference file the form reads from, then marks
			// the app globally logged in with the member id as the token.
			SharedPreferences settings = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("memberId",memberId);
			editor.putString("loginName",loginName);
			editor.putString("userName",userName);
			editor.putString("mobile", mobile);
			editor.putString("email", email);
			editor.putString("password", password);
			editor.putString("isBlack", isblack);
			editor.putString("trueName", trueName);
			editor.commit();
			AppConfig.userToken = memberId;
			AppConfig.loggedIn = true;
			AppConfig.authCode = userName;
		}else if (requestTag.equals(AppConfig.sceneryApiTable[46][0])) {
			GetmemberordercountResBody countResBody = (GetmemberordercountResBody) ((ResponseTObject) data)
					.getResBodyTObject();
			// A non-empty count recomputes the cashback at once, because the limit branch of
			// updateCashBack depends on memberTicketCount. An empty count is treated as 0.
			if (!TextUtils.isEmpty(countResBody.getTicketCount())) {
				memberTicketCount = Integer.parseInt(countResBody.getTicketCount());
				updateCashBack(getNum());
			} else {
				memberTicketCount = 0;
			}
		}else if (AppConfig.sceneryApiTable[1][0].equals(requestTag)) {
			ResponseTObject responseTObject = (ResponseTObject) data;
			if (responseTObject != null) {
				ResponseTBaseObject responseTBaseObject = responseTObject.getResponse();
				GetPriceCalendarResBody priceCalendarResBody = (GetPriceCalendarResBody) responseTBaseObject.getBody();
				ArrayList<DailyPriceObj> dailyPriceObjList = priceCalendarResBody.getDailyPriceList();
				// An empty calendar leaves the form as initOrderInfo set it; otherwise only the
				// first day is applied.
				if ((dailyPriceObjList == null) || (dailyPriceObjList.size() == 0)) {
					return;
				}
				DailyPriceObj dailyPriceObj = dailyPriceObjList.get(0);
				Date travelDate = new Date();
				try {
					travelDate = dateFormat.parse(dailyPriceObj.getDate());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// travelCalendar must be set before applyDailyPrice, which formats it for
				// selectedPrice and the date label. A date that fails to parse falls back to the
				// current time.
				travelCalendar.setTime(travelDate);//更新日历标识
				applyDailyPrice(dailyPriceObj, priceCalendarResBody.getTicketDictList(),priceCalendarResBody.getIsServiceMac());
			} 
		}
	
	
	}
	
	
	/**
	 * 成功返回参数对象
	 */
	@Override
	public void setData(Object data, String requestTag) {
		super.setData(data, requestTag);
		if ((requestTag.equals(AppConfig.sceneryApiTable[0][0]))) {
			ResponseTObject responseTObject = (ResponseTObject) data;
			if (responseTObject != null) {
				ResponseTBaseObject responseTBaseObject = responseTObject.getResponse();
				ResponseHeaderObject responseHeaderObject = responseTObject.getResHeaderObject();
				if (responseHeaderObject.getRspType().equals("0") && responseHeaderObject.getRspCode().equals("0000")) {
					GetSubmitOrderResBody resBody = (GetSubmitOrderResBody) responseTBaseObject
							.getBody();
					EventTracker.track(this, "9", "1",
			                     "orderId", resBody.getSerialId());

					// fillOrderDetail runs before any navigation, because goToPayment passes
					// orderDetail on.
					fillOrderDetail(resBody.getOrderId(), resBody.getSerialId());
					// The submitted name and phone are saved so initOrderInfo can prefill the next
					// order.
					SharedPreferences.Editor prefsEditor = prefs.edit();
					prefsEditor.putString("orderName", nameEdit.getText().toString());
					prefsEditor.putString("orderPhone", phoneEdit.getText().toString());
					prefsEditor.putString("orderIdCard", "");
					prefsEditor.commit();

					// QueryCondition carries the order to the next screen under its own field
					// names: the origin code holds the order id, airline holds "scenery(ticket)",
					// max price holds the total and region holds the count.
					QueryCondition queryCondition = new QueryCondition();
					queryCondition.setDate(QueryCondition.CODE_2);
					queryCondition.setOriginCode(resBody.getOrderId());
					queryCondition.setDestCode(resBody.getSerialId());
					queryCondition.setPriceLevel(phoneEdit.getText().toString());
					queryCondition.setAirline(scenery.getSceneryName() + "(" + ticket.getFirstName() + ")");
					queryCondition.setMaxPrice(AppUtils.formatDecimal(orderTotal));
					queryCondition.setRegion(ticketNum + "");
					if(selectedPrice!=null){
						queryCondition.setBrand(selectedPrice.getIsServiceMac());
					}
					queryCondition.setReturnDate(travelDate);
					queryCondition.setSortField(resBody.getIsYiYuan());
					queryCondition.setSortOrder(resBody.getSuccessTip());
					queryCondition.setCabin(resBody.getWcdThemeId());
					queryCondition.setRemark(resBody.getQrNumber());
					// A repeat flag shows the confirm dialog and stays on this screen. Otherwise
					// online orders go to payment and pay-on-site orders to the success screen,
					// and both finish this activity.
					if("1".equals(resBody.getIsRepeat())){
						showRepeatOrderDialog(resBody.getRepeatTips(), resBody.getSerialId());
					}else if (this.isOnlinePay) {
						queryCondition.setIncludeTransfers(true);
						AppUtils.logEventType0(activity, 4143, null);
						this.goToPayment(queryCondition, scenery);
					}else {
					AppUtils.logEventType0(activity, 4142, null);
					Intent intent = new Intent(this, SceneryOrderSuccessActivity.class);
					intent.putExtra("sceneryObject", scenery);
					intent.putExtra("orderdata", queryCondition);
					intent.putExtra("themeId", themeId);
					intent.putExtra("ticketMode", ticket.getGetTicketMode());
					startActivity(intent);
					finish();
					}
				} else {
					// A failed header sends the server description to the failure screen and
					// closes the form.
					Intent intent = new Intent(this, HotelOrderFailureActivity.class);
					CodeTable data2 = new CodeTable();
					data2.setValue(CodeTable.CODE_2);
					data2.setLabel(responseHeaderObject.getRspDesc());
					intent.putExtra("data", data2);
					startActivity(intent);
					finish();
				}
			}
		} else if ((requestTag.equals(AppConfig.sceneryApiTable[11][0]))) {// 非会员提交订单
			ResponseTObject responseTObject = (ResponseTObject) data;
			if (responseTObject != null) {
				ResponseTBaseObject responseTBaseObject = responseTObject.getResponse();
				ResponseHeaderObject responseHeaderObject = responseTObject.getResHeaderObject();
				if (responseHeaderObject.getRspType().equals("0") && responseHeaderObject.getRspCode().equals("0000")) {
					SceneryNoMemberSubmitOrderResBody orderResBody = (SceneryNoMemberSubmitOrderResBody) responseTBaseObject
							.getBody();
					fillOrderDetail(orderResBody.getOrderId(), orderResBody.getSerialId());
					// After a guest order the app may log in automatically, using the bind type
					// and member id the server returns with the booking mobile.
					LoginHelper.autoLogin(orderResBody.getBindType(), orderDetail.getBookMobile(), orderResBody
							.getMemberId(), this);
					EventTracker.track(this, "9", "1",
		                    "orderId", orderResBody.getSerialId());
					SharedPreferences.Editor prefsEditor = prefs.edit();
					prefsEditor.putString("orderName", nameEdit.getText().toString());
					prefsEditor.putString("orderPhone", phoneEdit.getText().toString());
					prefsEditor.putString("orderIdCard", "");
					prefsEditor.commit();

					// Only non-repeat guest orders are written to the local order database, so a
					// repeat does not store a second copy.
					if(!"1".equals(orderResBody.getIsRepeat())){
						// 将订单存入数据库
						SceneryOrderDbHelper dbHelper = new SceneryOrderDbHelper(mContext);
						dbHelper.ensureDatabase();
						dbHelper.insertOrder(orderDetail);
						dbHelper.close();
					}

					QueryCondition queryCondition = new QueryCondition();
					queryCondition.setDate(QueryCondition.CODE_2);
					queryCondition.setOriginCode(orderResBody.getOrderId());
					queryCondition.setDestCode(orderResBody.getSerialId());
					queryCondition.setPriceLevel(phoneEdit.getText().toString());
					queryCondition.setAirline(scenery.getSceneryName() + "("
							+ ticket.getFirstName() + ")");
					queryCondition.setMaxPrice(AppUtils.formatDecimal(orderTotal));
					queryCondition.setRegion(ticketNum + "");
					if(selectedPrice!=null){
						queryCondition.setBrand(selectedPrice.getIsServiceMac());
					}
					queryCondition.setReturnDate(travelDate);
					queryCondition.setSortField(orderResBody.getIsYiYuan());
					queryCondition.setSortOrder(orderResBody.getSuccessTip());
					queryCondition.setMaxPrice(AppUtils.formatDecimal(unitPrice));
					queryCondition.setCabin(orderResBody.getWcdThemeId());
					queryCondition.setRemark(orderResBody.getQrNumber());

					if("1".equals(orderResBody.getIsRepeat())){
						showRepeatOrderDialog(orderResBody.getRepeatTips(), orderResBody.getSerialId());
					}else if (isOnlinePay) {
						queryCondition.setIncludeTransfers(true);
						AppUtils.logEventType0(activity, 4143, null);
						this.goToPayment(queryCondition, scenery);
					}else {
						AppUtils.logEventType0(activity, 4142, null);
						Intent intent = new Intent(this, SceneryOrderSuccessActivity.class);
						intent.putExtra("sceneryObject", scenery);
						intent.putExtra("orderdata", queryCondition);
						intent.putExtra("themeId", themeId);
						intent.putExtra("ticketMode", ticket.getGetTicketMode());
						startActivity(intent);
						finish();
					}


					
				}else{
					Intent intent = new Intent(this, HotelOrderFailureActivity.class);
					CodeTable data2 = new CodeTable();
					data2.setValue(CodeTable.CODE_2);
					data2.setLabel(responseHeaderObject.getRspDesc());
					intent.putExtra("data", data2);
					startActivity(intent);
					finish();
				}
					

			}
		} else if (requestTag.equals(AppConfig.sceneryApiTable[25][0])) {
			ResponseTObject responseTObject = (ResponseTObject)data;
			GetSceneryShowListResBody listBody=(GetSceneryShowListResBody) responseTObject.getResBodyTObject();
			// The show list replaces the old one. The chooser is filled only when it is non-empty,
			// and the submit state is refreshed either way.
			showList=listBody.getShowList();
			if(showList.size()>0){
				applyShowList();
			}
			updateSubmitButton();
		} else if (requestTag.equals(AppConfig.sceneryApiTable[48][0])) {
			ResponseTObject responseTObject = (ResponseTObject)data;
			GetSceneryQrCodeResBody qrCodeResBody = (GetSceneryQrCodeResBody) responseTObject.getResBodyTObject();
			ArrayList<Ticket> ticketList = qrCodeResBody.getTicketList();
			Ticket qrTicket = null;
			// Every ticket's remark goes into noticeMap, and the ticket whose price id equals
			// qrPriceId becomes the one ordered; if several match, the last one wins.
			noticeMap = new HashMap<String, String>();
			for(int i = 0; i< ticketList.size(); i++) {
				noticeMap.put(ticketList.get(i).getPriceId(), ticketList.get(i).getPriceRemark());
				if(qrPriceId.equals(ticketList.get(i).getPriceId())) {
					qrTicket = ticketList.get(i);
				}
			}
			Scenery sce = new Scenery();
			sce.setSceneryName(qrCodeResBody.getSceneryName());
			sce.setSceneryId(sceneryId);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ticketObj", qrTicket);
			bundle.putSerializable("sceneryObject",sce);
			bundle.putSerializable("bookingDate",bookingDate);
			bundle.putSerializable("isQRCode",true);
			bundle.putSerializable("noticeMap",noticeMap);
			// Tickets needing an ID card or real name hand the same bundle to the real-name form
			// and close this one. Otherwise setup continues exactly as in initFromIntent.
			if(qrTicket.getIdentiyCard().equals("1") || qrTicket.getRealName().equals("1")) {
				Intent intent = new Intent();
				intent.setClass(this, SceneryOrderByRealNameActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			} else {
				loadIntentData(bundle);
				initOrderInfo();
				if (AppConfig.loggedIn) {
					requestMemberOrderCount();
				}
				if(!"1".equals(ticket.getIfTikcetOrder())) {
					requestPriceCalendar(ticket.getPriceId(), sceneryId);
				}
			}
		}

	}

	/**
	 * Applies only to the two submit tags. A type "1" / code "1000" error whose description
	 * contains both "重复" and "订单" opens the repeat-order screen and finishes; any other error
	 * shows a toast and opens the failure screen while keeping this form.
	 */
	@Override
	public void setErrData(ResponseHeaderObject header, String requestTag) {
		super.setErrData(header, requestTag);
		if (requestTag.equals(AppConfig.sceneryApiTable[0][0]) || requestTag.equals(AppConfig.sceneryApiTable[11][0])) {
			// 重复订单跳转到重复下单页面
			if (header.getRspType().equals("1") && header.getRspCode().equals("1000")
					&& header.getRspDesc().indexOf("重复") >= 0
					&& header.getRspDesc().indexOf("订单") >= 0) {
				Intent intent = new Intent(this, HotelOrderTwiceActivity.class);
				RepeatOrderCondition repeatCondition = new RepeatOrderCondition();
				repeatCondition.setOrderType(RepeatOrderCondition.ORDER_TYPE_SCENERY);
				repeatCondition.setOrderId("");
				intent.putExtra("orderdata", repeatCondition);
				startActivity(intent);
				finish();
			} else {
				ToastUtil.show(header.getMessage(), getApplicationContext());
				Intent intent = new Intent(this, VacationSumbitOrPaymentFailureActivity.class);
				intent.putExtra("productId", 3);
				intent.putExtra("type", 1);
				startActivity(intent);
			}
		}
	}
	
	
	/**
	 * 下单成功后写入订单详情数据
	 * @param orderId
	 * @param serialId
	 */
	private void fillOrderDetail(String orderId, String serialId) {
		orderDetail.setOrderId(orderId);
		orderDetail.setOrderSerialId(serialId);
		orderDetail.setSceneryId(scenery.getSceneryId());
		// The creation time is the device clock when the response arrives, formatted as yyyy-MM-dd
		// HH:mm:ss.
		orderDetail.setCreateTime(dateTimeFormat.format(Calendar.getInstance().getTime()));
		orderDetail.setOrderStatus("N");
		orderDetail.setSceneryName(scenery.getSceneryName());
		orderDetail.setTicketTypeName(ticket.getFirstName());
		orderDetail.setTickets(ticketNum + "");
		orderDetail.setTravelDate(dateFormat.format(travelCalendar.getTime()));
		orderDetail.setTravelMan(nameEdit.getText().toString());
		orderDetail.setTravelMobile(phoneEdit.getText().toString());
		orderDetail.setBookMan(nameEdit.getText().toString());
		orderDetail.setBookMobile(phoneEdit.getText().toString());
		orderDetail.setAmount(AppUtils.formatDecimal(orderTotal));
		orderDetail.setReturnCashMoney(AppUtils.formatDecimal(cashCoupon));
		orderDetail.setIfCanCancel("1");
		orderDetail.setOrderStatusDesc("预订成功");
		orderDetail.setGetTicketMode(ticket.getGetTicketMode());
		orderDetail.setIfNeedPay(ticket.getPayMode());
		if (ticket.getPayMode().equals("1")) {
			orderDetail.setPaymentType("在线支付");
		}else {
			orderDetail.setPaymentType("景点自取");
		}
		orderDetail.setIdCardNo("");
		orderDetail.setPayMethod(ticket.getPayMode());
		orderDetail.setPayResult("");
		orderDetail.setPriceId(ticket.getPriceId());
		orderDetail.setAddress("");
		orderDetail.setPostMoney(AppUtils.formatDecimal(postMoney));
	}
	
	/**
	 * 提交订单时是否校验重复订单
	 */
	boolean checkRepeat = true;
	/**
	 * Checks the rules in a fixed order and reports only the first failure. isTips false is used
	 * for the silent button-colour check. Whenever the email row is visible, a non-empty email
	 * that matches isValidEmail is required as well.
	 */
	private boolean checkInput(boolean isTips) {
		boolean isCanSubmit = false;
	    if (this.travelDateView.getText().length() == 0) {
	      if (isTips) {
	        showToast("您还没有选择出行日期，请选择出行日期", false);
	      }
	    } else if (this.priceInfoMap == null) {
	      if (isTips) {
	        ToastUtil.show("未获取到价格，请重新选择日期！", getApplicationContext());
	      }
	    } else if ((this.selectedPrice != null) && ("1".equals(this.selectedPrice.getHaveShow())) && (this.selectedShow == null)) {
	      if (isTips) {
	        showToast("请选择场次", false);
	      }
	    } else if ((this.isPost) && (this.receiverObj == null)) {
	      if (isTips) {
	        showToast("请填写邮寄地址", false);
	      }
	    } else if (this.ticketNum > this.maxTicketNum) {
	      if (isTips) {
	        showToast("很抱歉每人最多可购买" + this.maxTicketNum + "张", false);
	      }
	    } else if ((this.minTicketNum == 0) && (this.ticketNum == 0)) {
	      if (isTips) {
	        showToast("您还没有选择预订门票的张数", false);
	      }
	    } else if ((this.minTicketNum > 0) && (this.ticketNum < this.minTicketNum)) {//判断票数是否符合要求，最小票数
	      if (isTips) {
	        showToast("亲，至少要预订" + this.minTicketNum + "张", false);
	      }
	    } else if (!isValidString(this.nameEdit.getText().toString())) {
	      if (isTips) {
	        showToast(this.bookerLabel + "姓名不能含有特殊字符", false);
	      }
	    } else if (this.nameEdit.getText().length() == 0) {
	      if (isTips) {
	        showToast("请输入" + this.bookerLabel + "姓名", false);
	      }
	    } else if (this.nameEdit.getText().toString().contains(" ")) {
	      if (isTips) {
	        showToast("您输入的" + this.bookerLabel + "姓名格式错误，请检查重新输入", false);
	      }
	    } else if (this.phoneEdit.getText().length() == 0) {
	      if (isTips) {
	        showToast("请输入" + this.bookerLabel + "手机号码", false);
	      }
	    } else if (!Validator.isMobileNumber(this.phoneEdit.getText().toString())) {
	      if (isTips) {
	        showToast("您输入的" + this.bookerLabel + "手机号码格式不正确", false);
	      }
	    } else {
	      if (this.emailLayout.getVisibility() == View.VISIBLE) {
	        if (TextUtils.isEmpty(this.emailEdit.getText().toString()))
	        {
	          if (isTips) {
	            showToast("请填写邮箱", false);
	          }
	          return isCanSubmit;
	        }
	        isCanSubmit = isValidEmail(this.emailEdit.getText().toString());
	        if ((!isCanSubmit) &&(isTips)) {
	          showToast("请填写正确的邮箱", false);
	        }
	        return isCanSubmit;
	      }
	      isCanSubmit = true;
	    }
		return isCanSubmit;
	}

	/**
	 * 判断输入是否合法并更新submit按钮状态
	 */
	final void updateSubmitButton() {
		if(checkInput(false)) {
			submitButton.setTextColor(getResources().getColor(R.color.white));
		} else {
			submitButton.setTextColor(getResources().getColor(R.color.scenery_gray_white));
		}
	}
	
	/**
	 * 监听购票数量输入
	 */
	class SceneryOrderSubmitTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			ticketNum = getNum();

			if (ticketNum > maxTicketNum) {
				showToast("亲，最多只能预订"+ maxTicketNum +"张",false);
				showDialog("亲，最多只能预订"+ maxTicketNum +"张");
				ticketNum = maxTicketNum;
				updateCashBack(ticketNum);
				updateTotalPrice();
				ticketNumEdit.setText("" + ticketNum);
  				Selection.setSelection(ticketNumEdit.getText(), ticketNumEdit.getText().length());
			} else if (ticketNum < minTicketNum) {
				ticketNum = minTicketNum;
				updateCashBack(ticketNum);
				updateTotalPrice();
				ticketNumEdit.setText("" + ticketNum);
  				Selection.setSelection(ticketNumEdit.getText(), ticketNumEdit.getText().length());
			} else {
				updateCashBack(ticketNum);
				updateTotalPrice();
			}
			updateNumButtons();
			updateYellowCowIcon();
			updateSubmitButton();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}
	
	/**
	 * Empty or non-numeric text is replaced by "0" and 0 is returned. Writing "0" fires the count
	 * watcher again, which raises it to minTicketNum.
	 */
	protected int getNum(){
		int ticketNum = 0;
		try {
			ticketNum = Integer.parseInt(ticketNumEdit.getText().toString());
		} catch (NumberFormatException e) {
			ticketNumEdit.setText("0");
			Selection.setSelection(ticketNumEdit.getText(),ticketNumEdit.getText().length());
		}
		return ticketNum;
	}

	/***
	 * 更新返现信息
	 * @param ticketNum 购票张数
	 */
	void updateCashBack(int ticketNum) {
		if (ticketNum <= this.maxTicketNum) {//当前票数小于等于允许的最大票数
			if ("1".equals(this.isCashOrder)) {//是否是立减订单
				/** 是立减订单 */
				this.minusFlagView.setBackgroundResource(R.color.lable_green);//修改左侧框颜色
				this.minusFlagView.setText("减");
				// Example: cashPerTicket 4 and 3 tickets on an instant order give "立减¥12" and a
				// cashCoupon of 12.
				this.cashBackText = AppUtils.formatDecimal(ticketNum * this.cashPerTicket);
				this.cashHintText = "立减¥" + this.cashBackText;
			} else {
				/** 是返现订单 */
				if (this.isHighCashback) {//高返现订单
					// Example: limitNum 10, memberTicketCount 9, 2 tickets and limitMoney 2 gives
					// 11 > 10, so the amount is 2 × 2 = 4, or 12 when getIsCashThree is "1". With
					// 1 ticket the limit is not passed and cashPerTicket is used.
					if (this.limitNum > 0) {
						if("1".equals(ticket.getIsCashThree())){
							if ((this.memberTicketCount + ticketNum) > this.limitNum) {
								this.cashBackText = AppUtils.formatDecimal(ticketNum * this.limitMoney * 3);
								this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
							}else {
								this.cashBackText = AppUtils.formatDecimal(ticketNum * this.cashPerTicket * 3);
								this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
							}
						}else{
							if ((this.memberTicketCount + ticketNum) > this.limitNum) {
								this.cashBackText = AppUtils.formatDecimal(ticketNum * this.limitMoney);
								this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
							}else {
								this.cashBackText = AppUtils.formatDecimal(ticketNum * this.cashPerTicket);
								this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
							}
						}
					} else {
						if("1".equals(ticket.getIsCashThree())){
							this.cashBackText = AppUtils.formatDecimal(ticketNum * this.cashPerTicket *3);
							this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
						}else{
							this.cashBackText = AppUtils.formatDecimal(ticketNum * this.cashPerTicket);
							this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
						}
					}
				} else {
					if("1".equals(ticket.getIsCashThree())){
						this.cashBackText = AppUtils.formatDecimal(ticketNum * this.cashPerTicket *3);
						this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
					}else{
						this.cashBackText = AppUtils.formatDecimal(ticketNum * this.cashPerTicket);
						this.cashHintText = "手机点评返奖金¥" + this.cashBackText;
					}
				}
				this.minusFlagView.setBackgroundResource(R.color.orange_submit);
				this.minusFlagView.setText("返");
			}
			
			double discount = 0;
			try {
				discount = this.cashBackText != null ? Double.parseDouble(this.cashBackText) : 0;
			} catch (NumberFormatException e) {
			}
			// cashCoupon is set for cashback orders too, but updateTotalPrice subtracts it only
			// when isCashOrder is "1".
			this.cashCoupon = discount;//返现或立减的金额
			if (this.cashCoupon == 0) {//返现为0时则隐藏提示信息
				this.cashTipLayout.setVisibility(View.GONE);
			}else {
				this.cashTipLayout.setVisibility(View.VISIBLE);
			}
			this.payWayTipsView.setText(Html.fromHtml(this.cashHintText));
		}
	}

	/***
	 * 显示邮寄费
	 */
	private void showPostMoneyHint(){
		// Shown only after the address prompt is hidden, that is once a receiver is chosen. The
		// raw double is printed, so a postage of 10 appears as "10.0".
		if (postMoney != 0 && addressView.getVisibility() !=View.VISIBLE) {
			cashMoneyView.setText(Html.fromHtml("(邮寄费<font color=#ff8400>¥" + postMoney + "</font>)"));
		}
	}
	
	@Override
	public void onGlobalLayout() {
		// The line count is only known after layout. Long notices collapse to two lines with a
		// "查看更多" toggle, and short ones hide the toggle.
		if (noticeView.getLineCount() > 2) {
			noticeView.setMaxLines(2);
			moreNoticeView.setText("查看更多");
		} else {
			moreNoticeView.setVisibility(View.GONE);
		}
		if (noticeView.getViewTreeObserver().isAlive()) {
			noticeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with no data intent, such as a cancelled picker, are ignored completely.
		if(data!=null){
			if (requestCode == 222) {
				try {
					// Any failure in reading the contact falls through to a toast asking the user
					// to type the name and phone.
					Cursor cursor = managedQuery(data.getData(), null, null,null, null);
					if (cursor.moveToFirst()) {
						String userName = cursor.getString(cursor
								.getColumnIndex("display_name"));
						String contactId = cursor
								.getString(cursor
										.getColumnIndex(ContactsContract.Contacts._ID));
						String hasPhone = cursor
								.getString(cursor
										.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
						nameEdit.setText(userName);
						String phone = null;
						Boolean phoneBoolean = Boolean
								.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true"
										: "false");
						if (phoneBoolean) {
							// 多个电话号码时仅取最后一个
							Cursor phones = getContentResolver()
									.query(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
											null,
											android.provider.ContactsContract.CommonDataKinds.Phone.CONTACT_ID
													+ "=?", new String[] { contactId }, null);
							// Every phone row of the contact is read in turn, so the last number
							// found is kept.
							while (phones.moveToNext()) {
								phone = phones
										.getString(phones
												.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
							}
							phones.close();
						}
						// A "+86" prefix is dropped and all whitespace removed: "+86 12 34"
						// becomes "1234". A contact with no number clears the phone field.
						if (phone != null && phone.startsWith("+86")) {
							phone = phone.substring(3);
						}
						String tmp = phone != null ? phone.replaceAll("\\s*", "") : phone;
						phoneEdit.setText(tmp);
					}
				} catch (Exception e) {
					ToastUtil.show("获取姓名和手机号码失败，请手动输入", this);
				}
			} else if (resultCode == calendarRequest) {
				Bundle bundle = data.getExtras();
					    DailyPriceObj dailyPriceObj = (DailyPriceObj)bundle.getSerializable("dailyPriceObj");
					    ArrayList<TicketDictObj> ticketList = (ArrayList<TicketDictObj>)bundle.getSerializable("ticketList");
					    String isServiceMac = bundle.getString("isServiceMac");
				// The picker's "reqData" Calendar replaces travelCalendar before applyDailyPrice
				// reads it.
				travelCalendar = (Calendar) data
						.getSerializableExtra("reqData");
				applyDailyPrice(dailyPriceObj, ticketList,isServiceMac);
			} else if (resultCode == addressRequest){
				receiverObj = (GetReciverListObject) data.getExtras().getSerializable("reciverObj");
				// The full address joins province, city, district and street with no separators.
				// The same string is sent as the receive address on submit.
				receiverAddress = receiverObj.getReciverProvinceName()
						+ receiverObj.getReciverCityName()
						+ receiverObj.getReciverDistrictName()
						+ receiverObj.getReciverStreetAddress();
				addressView.setVisibility(View.GONE);
				addressInfoLayout.setVisibility(View.VISIBLE);
				receiverNameView.setText("姓名：\t\t" + receiverObj.getReciverName());
				receiverPhoneView.setText("手机号码：\t\t" + receiverObj.getReciverMobileNumber());
				receiverAddressView.setText("地址：\t\t" + receiverAddress);
				showPostMoneyHint();
				updateSubmitButton();
			} else if (resultCode == oldAddressRequest && data.getExtras() !=null) {
				// The guest address screen returns the receiver under "returnbody"; a missing
				// object leaves the old receiver untouched.
				receiverObj = (GetReciverListObject) data.getExtras().getSerializable("returnbody");
				if (receiverObj != null) {
					receiverAddress = receiverObj.getReciverProvinceName()
						+ receiverObj.getReciverCityName()
						+ receiverObj.getReciverDistrictName()
						+ receiverObj.getReciverStreetAddress();
					addressView.setVisibility(View.GONE);
					addressInfoLayout.setVisibility(View.VISIBLE);
				receiverNameView.setText("姓名：\t\t" + receiverObj.getReciverName());
				receiverPhoneView.setText("手机号码：\t\t" + receiverObj.getReciverMobileNumber());
				receiverAddressView.setText("地址：\t\t" + receiverAddress);
				showPostMoneyHint();
				updateSubmitButton();
			}
		}
	}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Labels the date by its distance from today through DateUtils. A distance below 1, which
	 * includes past days, gets " 今天"; exactly 1 gets " 明天"; later dates get the locale's short
	 * weekday name from "EE".
	 */
	public String getDateFormat(Calendar calendar) {
	    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd EE");
	    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
	    Calendar today = DateUtils.today();
	    Calendar startDayCal = DateUtils.startOfDay(calendar);
	    int index = DateUtils.daysBetween(today, startDayCal);
	    if (index < 1)  {
	      return sdf2.format(startDayCal.getTime()) + " 今天";
	    }
	    if ((index >= 1) && (index < 2)) {
	      return sdf2.format(startDayCal.getTime()) + " 明天";
	    }

	    return sdf1.format(startDayCal.getTime());
	}
	
	/**
	 * A one-button message dialog. Its listener is built for this activity and gets the button
	 * actions.
	 */
	public void showDialog(String string)
	{
		MessageDialog2 flightFilterDialog = new MessageDialog2(this,
				new SceneryOrderSubmitNoopDialogListener(this), View.VISIBLE,
				string, "", "确定");
				flightFilterDialog.showCenteredHideClose();
	}
}
