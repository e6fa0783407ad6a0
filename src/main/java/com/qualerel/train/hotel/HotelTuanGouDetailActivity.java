/*
 * Shows one hotel group-buy deal and starts its purchase. onCreate inflates the layout, wires the
 * views in initialize and sends a detail request keyed by the groupBuyId extra. setData stores the
 * reply in groupBuyInfo, and showGroupBuyInfo fills the views and starts the expiry countdown on a
 * Timer. Every click handler depends on groupBuyInfo, so until it arrives a click only retries the
 * request. Booking passes a login check first: a logged-out user is sent to LoginActivity with
 * request code 110, and onActivityResult resumes at goToWriteOrder, which forwards the deal and
 * its discount to the order form.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.ReqBodyHotel.GetHotelGroupBuyInfoReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.LocationInfo;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;

public class HotelTuanGouDetailActivity extends MyBaseActivity<Object,Object> implements View.OnClickListener{
	private TextView nowPriceView;
	private TextView originalPriceView;
	private TextView nameView;
	private TextView soldOutView;
	private TextView descriptionView;
	private TextView addressView;
	private TextView phoneView;
	private TextView containsProjectView;// 团购内容
	private TextView specialNoticeView;// 特别提示
	private TextView commentView;//宾客点评
	private TextView reminderView;//温馨提示
	private ImageView imageView;
	TextView remainTimeView;
	Button bookNowButton;
	private ShareHelper shareHelper;
	private String groupBuyId;
	private GetHotelGroupBuyInfoResBody groupBuyInfo;
	private int amountDiscount;
	String defaultCountdownText = "0天0时0分0秒";
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	Timer timer;
	/**
	 * Created with this activity; startCountdown posts an empty message 0 to it when the deal has
	 * no expiry time.
	 */
	Handler expireHandler = new CountdownHandler(this);
	
	private void initialize() {
		setActionBarTitle("团购详情");
		// Read here, before requestDetail runs in onCreate, because that request sends it as the
		// group-buy id; a missing extra leaves it null.
		groupBuyId = getIntent().getStringExtra("groupBuyId");
		// One listener instance is shared by the name, description and contents views.
		LongPressPopup longPress = new LongPressPopup(this,"1");
		remainTimeView = (TextView) findViewById(R.id.tuan_remain_time);
		nowPriceView = (TextView) findViewById(R.id.tuan_now_price);
		originalPriceView = (TextView) findViewById(R.id.tuan_original_price);
		// setFlags replaces the paint's whole flag set, so anti-aliasing is passed along with
		// strike-through to keep it on.
		originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线
		nameView = (TextView) findViewById(R.id.tuan_name);
		nameView.setOnLongClickListener(longPress);
		soldOutView = (TextView) findViewById(R.id.tuan_soldOut);
		descriptionView = (TextView) findViewById(R.id.tuan_description);
		descriptionView.setOnLongClickListener(longPress);
		addressView = (TextView) findViewById(R.id.tuan_address);
		phoneView = (TextView) findViewById(R.id.tuan_phone_number);
		containsProjectView = (TextView) findViewById(R.id.tuan_containsProject);
		containsProjectView.setOnLongClickListener(longPress);
		specialNoticeView = (TextView) findViewById(R.id.tuan_special_notice);
		specialNoticeView.setOnClickListener(this);
		commentView = (TextView) findViewById(R.id.tuan_comment);
		commentView.setOnClickListener(this);
		reminderView = (TextView) findViewById(R.id.tuan_reminder);
		reminderView.setOnClickListener(this);
		
		RelativeLayout addressLayout = (RelativeLayout) findViewById(R.id.hotel_tuangou_detail_address_layout);
		addressLayout.setOnClickListener(this);
		RelativeLayout phoneLayout = (RelativeLayout) findViewById(R.id.hotel_tuangou_detail_phone_layout);
		phoneLayout.setOnClickListener(this);
		imageView = (ImageView) findViewById(R.id.tuan_image);
		bookNowButton = (Button) findViewById(R.id.tuan_book_now);
		bookNowButton.setOnClickListener(this);
	}

	private void showGroupBuyInfo(GetHotelGroupBuyInfoResBody hotelTuangouDetail) {
		// Only a null URL gets the bundled placeholder; any other value, even an empty one, goes
		// to the image loader.
		if (hotelTuangouDetail.getImageUrl() == null) {
			imageView.setImageResource(R.drawable.bg_huisetupian);
		} else {
			imageLoader.displayImage(hotelTuangouDetail.getImageUrl(),this, imageView);
		}
		bookNowButton.setVisibility(View.VISIBLE);
		// Called on each successful reply; startCountdown reads groupBuyInfo, which setData
		// assigns before calling this method.
		startCountdown();
		addressView.setText(hotelTuangouDetail.getHotelAddress());
		phoneView.setText(hotelTuangouDetail.getReservationTel());
		nowPriceView.setText("¥" + hotelTuangouDetail.getPriceNew());
		originalPriceView.setText("原价：¥" + hotelTuangouDetail.getPriceOriginal());
		// The discount arrives as text and is parsed here. It is kept in a field because
		// goToWriteOrder passes it on as the "jian" extra. Only a positive value shows the label,
		// e.g. "20" gives "立减 ¥20".
		amountDiscount = Integer.valueOf(hotelTuangouDetail.getAmountDiscount());
		if(amountDiscount>0){
			((TextView)findViewById(R.id.tuan_jian)).setText("立减 ¥"+amountDiscount);
		}
		nameView.setText(hotelTuangouDetail.getName());
		soldOutView.setText(hotelTuangouDetail.getSoldOut()+"人已购买");
		descriptionView.setText(hotelTuangouDetail.getSummary());
		// Carriage returns are stripped so CRLF line breaks show as single newlines.
		containsProjectView.setText(hotelTuangouDetail.getContainsProject().replaceAll("\r", ""));
		
		// The recommendation list and its heading keep their layout state unless at least one
		// other product is present.
		if(hotelTuangouDetail.getOtherProductList()!=null&&!hotelTuangouDetail.getOtherProductList().isEmpty()){
			MyListView recommendList = (MyListView)findViewById(R.id.hotel_tuangou_detail_listview);
			recommendList.setVisibility(View.VISIBLE);
			findViewById(R.id.hotel_tuangou_recommend_others).setVisibility(View.VISIBLE);
			recommendList.setAdapter(new OtherHotelAdapter(this, hotelTuangouDetail.getOtherProductList()));
			recommendList.setDividerHeight(0);
			recommendList.setSelector(android.R.color.transparent);
			recommendList.setOnItemClickListener(new HotelDetailItemClickListener(this,recommendList));
		}
		// Without hotel photos the main image gets no click listener.
		if(hotelTuangouDetail.getHotelPhotoList()!=null&&!hotelTuangouDetail.getHotelPhotoList().isEmpty()){
			imageView.setOnClickListener(new HotelPhotoClickListener(this, hotelTuangouDetail));
		}
	}

	private void requestDetail() {
		GetHotelGroupBuyInfoReqBody groupBuyInfoReq = new GetHotelGroupBuyInfoReqBody();
		groupBuyInfoReq.setGroupBuyId(groupBuyId);
		// The token carries the generic response type used to parse the reply; setData later
		// matches the reply by the first element of the same hotelApiTable entry.
		Type type = new HotelGroupBuyInfoTypeToken(this).getType();
		getData(AppConfig.hotelApiTable[12], groupBuyInfoReq, type, R.string.loading_hotel_search,
				RequestMode.WITH_LOADING);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the login request from checkLoginBeforeBooking uses code 110; any result other than
		// RESULT_CANCELED (0) continues into booking.
		if (requestCode == 110 && resultCode != 0)
			goToWriteOrder();
	}

	private void checkLoginBeforeBooking() {
		if (!AppConfig.loggedIn) {
			Intent loginIntent = new Intent(this, LoginActivity.class);
			loginIntent.putExtra("fromMode", 98);
			loginIntent.putExtra("TAG", "login");
			startActivityForResult(loginIntent, 110);
		} else {
			goToWriteOrder();
		}
	}

	private void goToWriteOrder() {
		if (this.groupBuyInfo != null) {
			Intent writeOrderIntent = new Intent(this.activity, HotelTuanGouWriteOrderActivity.class);
			// HotelTuanGouWriteOrderActivity reads the serialized deal back as
			// "HotelTuangouDetail" and the discount as "jian", defaulting to 0.
			writeOrderIntent.putExtra("HotelTuangouDetail", this.groupBuyInfo);
			writeOrderIntent.putExtra("jian", this.amountDiscount);
			startActivity(writeOrderIntent);
		} else {
			// Without details booking cannot continue, so the screen closes after the toast.
			showToast("抱歉预订失败，请重新预订", false);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Every branch below reads groupBuyInfo, so while it is null any click just re-sends the
		// detail request and returns.
		if (this.groupBuyInfo == null) {
			requestDetail();
			ToastUtil.show("无法获取酒店详情，请稍后再试！", getApplicationContext());
			return;
		}
		switch (v.getId()) {
		case R.id.tuan_book_now:
			AppUtils.logEventType0(this, 2130, null);
			checkLoginBeforeBooking();
			break;
		case R.id.tuan_special_notice:
			AppUtils.logEventType0(this, 2127, null);
			if (!TextUtils.isEmpty(groupBuyInfo.getSpecialNote())) {
				Intent intent = new Intent(activity,HotelTuanGouTipsActivity.class);
				// Type "1" makes HotelTuanGouTipsActivity show the special note with the
				// reservation content below it.
				intent.putExtra("type", "1");
				intent.putExtra("specTipsContent", groupBuyInfo.getSpecialNote());
				intent.putExtra("warmTipsContent", groupBuyInfo.getReservationContent());
				startActivity(intent);
			}else{
				ToastUtil.show("暂无特别提示", getApplicationContext());
			}
			break;
		case R.id.tuan_comment:
			AppUtils.logEventType0(this, 2128, null);
			if (groupBuyInfo.getDpList()!=null&&groupBuyInfo.getDpList().size()>0) {
				Intent intent = new Intent(activity,HotelTuangouCommentActivity.class);
				intent.putExtra("comment", groupBuyInfo.getDpList());
				startActivity(intent);
			}else{
				ToastUtil.show("暂无酒店点评", getApplicationContext());
			}
			break;
		case R.id.tuan_reminder:
			AppUtils.logEventType0(this, 2129, null);
			if (!TextUtils.isEmpty(groupBuyInfo.getReminder())) {
				Intent intent = new Intent(activity,HotelTuanGouTipsActivity.class);
				// Type "2" shows a single text block; the reminder goes under the specTipsContent
				// key because that screen displays that key's text for this type.
				intent.putExtra("type", "2");
				intent.putExtra("specTipsContent", groupBuyInfo.getReminder());
				startActivity(intent);
			}else{
				ToastUtil.show("暂无温馨提示", getApplicationContext());
			}
			break;
		case R.id.hotel_tuangou_detail_address_layout:
			AppUtils.logEventType0(this, 2125, null);
			Intent intent = new Intent(activity,NavigationMapActivity.class);
			Bundle bundle = new Bundle();
			LocationInfo drivedatabundle = new LocationInfo();
			// Latitude goes into fromCity and longitude into toCity, with the hotel name as the
			// address, all packed under "DriveDataBundle".
			drivedatabundle.setFromCity(groupBuyInfo.getLatitude());
			drivedatabundle.setToCity(groupBuyInfo.getLongitude());
			drivedatabundle.setAddress(groupBuyInfo.getHotelName());
			bundle.putSerializable("DriveDataBundle", drivedatabundle);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.hotel_tuangou_detail_phone_layout:
			AppUtils.logEventType0(this, 2126, null);
			// The number comes from the displayed view, which was filled from getReservationTel;
			// text that is blank after trimming dials nothing.
			String inputNumber = phoneView.getText().toString().trim();
			if (inputNumber.length() > 0) {
				AppUtils.dialPhone(this, inputNumber);
			}
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initialize looks up views, and requestDetail must follow
		// initialize because it reads groupBuyId.
		setContentView(R.layout.hotel_tuangou_detail);
		shareHelper = new ShareHelper(this);
		initialize();
		requestDetail();
		AppUtils.logEventType1(this, 2156, null);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer stops its background thread, so the countdown task no longer runs
		// after the screen is gone.
		shareHelper.stopShare();
		if (timer != null) {
			timer.cancel();
		}
	}

	public void setData(Object resObj, String nameTask) {
		super.setData(resObj, nameTask);
		// Replies for other tasks are left to the base class; a reply with a null body changes
		// nothing.
		if (AppConfig.hotelApiTable[12][0].equals(nameTask)) {
			ResponseTObject resObjInfo = (ResponseTObject) resObj;
			this.groupBuyInfo = (GetHotelGroupBuyInfoResBody) resObjInfo.getResBodyTObject();
			if (this.groupBuyInfo != null) {
				showGroupBuyInfo(this.groupBuyInfo);
				// Asks the framework to rebuild the options menu now that details exist.
				invalidateOptionsMenu();
			}
		}
	}

	public void setErrData(ResponseHeaderObject responseHeaderObject, String tag) {
		super.setErrData(responseHeaderObject, tag);
		if (AppConfig.hotelApiTable[12][0].equals(tag))
			ToastUtil.show("数据获取失败", getApplicationContext());
	}
	
    private void startCountdown() {
        String expireTime = groupBuyInfo.getExpireTime();
        // Any earlier Timer is cancelled first, so a repeated reply, e.g. after a retry from
        // onClick, never leaves two countdowns running.
        if (timer != null) {
            timer.cancel();
        }
        if (!TextUtils.isEmpty(expireTime)) {
            timer = new Timer();
            CountdownTimerTask countdownTimerTask = new CountdownTimerTask(this,expireTime);
            // The task runs at once and then every 1000 ms on the Timer's own thread.
            timer.schedule(countdownTimerTask, 0, 1000);
        } else {
            expireHandler.sendEmptyMessage(0);
        }

    }
}
