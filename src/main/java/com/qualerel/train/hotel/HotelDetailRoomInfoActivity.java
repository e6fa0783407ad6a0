/*
 * Shows one hotel room and its price policy in a dialog anchored to the bottom of the screen, and
 * lets the user start a booking from it. onCreate reads the room, policy, hotel and route objects
 * from Intent extras, then initViews binds the views and fillRoomInfo fills them; when room or
 * policy is missing, only a toast appears. The booking button calls submitOrder, which may block
 * same-day bookings past a cutoff time, then shows an error, opens login for result (request 110),
 * or packs a HotelBookingInfo into HotelWriteOrderActivity. onActivityResult repeats that hand-off
 * once login returns a non-zero result.
 */
package com.qualerel.train.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelInfoInRoomObject;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.Hotel.HotelRoomObject;
import com.qualerel.entity.Hotel.PricePolicyInfoObject;
import com.qualerel.train.R;
import com.qualerel.train.base.BitmapLoader;
import com.qualerel.train.model.HotelBookingInfo;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginMode;
import com.qualerel.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 酒店 - 房间详情信息
 */
public class HotelDetailRoomInfoActivity extends Activity implements
		OnClickListener {
	/**
	 * Its top margin is set in fillRoomInfo from the screen height, which positions the whole
	 * dialog.
	 */
	private RelativeLayout dialogLayout;
	private TextView titleView;
	private TextView floorView;
	private TextView areaView;
	private TextView breakfastView;
	private TextView noSmokingView;
	private TextView adslView;
	private TextView bedView;
	private TextView othersView;
	private TextView giftView;
	private TextView bookingPriceView;
	private TextView avgPriceView;
	private TextView fullView;

	private TextView bookingButton;
	private ImageButton closeButton;

	private LinearLayout prepayLayout;
	private LinearLayout guaranteeLayout;
	private LinearLayout giftLayout;
	private LinearLayout baseInfoLayout;

	private ImageView roomImageView;
	/**
	 * Filled in onCreate before fillRoomInfo reads heightPixels.
	 */
	private DisplayMetrics displayMetrics;

	/**
	 * Compared as a string with today's date formatted by dateFormat, so the cutoff check in
	 * submitOrder only runs when this uses the same "yyyy-MM-dd" form.
	 */
	private String comeDate;

	private HotelInfoObject hotelInfo;
	private HotelInfoInRoomObject hotelInfoInRoom;
	private HotelRoomObject room;
	private PricePolicyInfoObject pricePolicy;
	public TrainRoute data;
	/**
	 * submitOrder joins a dateFormat string, a space and the hotel's cutoff time (e.g. "18:00"),
	 * which must then parse with dateTimeFormat's "yyyy-MM-dd HH:mm" pattern.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
			Locale.CHINA);
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm", Locale.CHINA);
	/**
	 * Checked together with AppConfig.loggedIn in submitOrder; either flag being true skips the
	 * login screen.
	 */
	private boolean loggedIn = false;

	/** 人民币 */
	private String rmbSymbol = "¥";
	/** 港币 */
	private String hkdSymbol = "HK$";

	@Override
	public void onClick(View v) {
		// Compares view identity with the fields bound in initViews; listeners are only set there,
		// so clicks only arrive once room data was present.
		if (v == closeButton) {
			onBackPressed();
		} else if (v == bookingButton) {
			submitOrder();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.BOTTOM);
		setContentView(R.layout.hotel_detail_room_info);

		Intent intent = getIntent();
		room = (HotelRoomObject) intent.getSerializableExtra("room");
		pricePolicy = (PricePolicyInfoObject) intent
				.getSerializableExtra("pricePolicy");
		hotelInfo = (HotelInfoObject) intent.getSerializableExtra("hotelInfo");
		hotelInfoInRoom = (HotelInfoInRoomObject) intent
				.getSerializableExtra("hotelInfoInRoom");
		data = (TrainRoute) intent.getSerializableExtra("data");
		comeDate = intent.getStringExtra("comeDate");

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Without room or policy, views are neither bound nor filled and the buttons get no
		// listeners, so the user can only leave.
		if (room == null || pricePolicy == null) {
			ToastUtil.showToast("暂无该房型的详细信息", this);
		} else {
			initViews();
			fillRoomInfo();
		}
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		dialogLayout = (RelativeLayout) findViewById(R.id.frame_dialog_layout);
		titleView = (TextView) findViewById(R.id.hotel_detail_room_title);
		floorView = (TextView) findViewById(R.id.hotel_detail_room_louCeng);
		areaView = (TextView) findViewById(R.id.hotel_detail_room_mianji);
		breakfastView = (TextView) findViewById(R.id.hotel_detail_room_breakfast);
		noSmokingView = (TextView) findViewById(R.id.hotel_detail_room_wuyanfang);
		adslView = (TextView) findViewById(R.id.hotel_detail_room_kuandai);
		bedView = (TextView) findViewById(R.id.hotel_detail_room_bedtype);
		othersView = (TextView) findViewById(R.id.hotel_detail_room_others);
		giftView = (TextView) findViewById(R.id.hotel_detail_room_liwu);
		avgPriceView = (TextView) findViewById(R.id.hotel_detail_room_booking_junjia);
		bookingPriceView = (TextView) findViewById(R.id.hotel_detail_room_booking_price);
		fullView = (TextView) findViewById(R.id.hotel_detail_room_full);

		prepayLayout = (LinearLayout) findViewById(R.id.hotel_detail_room_yufu_layout);
		guaranteeLayout = (LinearLayout) findViewById(R.id.hotel_detail_room_danbao_layout);
		giftLayout = (LinearLayout) findViewById(R.id.hotel_detail_room_liwu_layout);
		baseInfoLayout = (LinearLayout) findViewById(R.id.hotel_detail_room_baseinfo_layout);

		roomImageView = (ImageView) findViewById(R.id.hotel_detail_room_image);
		closeButton = (ImageButton) findViewById(R.id.hotel_detail_room_closeButton);
		bookingButton = (TextView) findViewById(R.id.hotel_detail_room_booking_button);

		closeButton.setOnClickListener(this);
		bookingButton.setOnClickListener(this);
	}

	/**
	 * 填充房间的信息
	 */
	private void fillRoomInfo() {
		String roomName = room.getRoomName();
		String policyName = pricePolicy.getPolicyName();
		// Avoids repeating the room name in the title: room "Deluxe" with policy "Deluxe
		// Breakfast" gives "Deluxe Breakfast", with policy "Promo" gives "DeluxePromo"; an empty
		// policy name keeps the room name alone.
		if (!"".equals(pricePolicy.getPolicyName())) {
			if (policyName.startsWith(roomName)) {
				roomName = policyName;
			} else {
				roomName += policyName;
			}
		}
		titleView.setText(roomName);

		// Picture
		if (TextUtils.isEmpty(room.getPhoto())) {
			// 图片不存在
			android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
			// Without a photo the dialog starts half the screen down (1920 px tall gives 960);
			// with a photo it starts a quarter down (480), leaving space for the image.
			layoutParams.setMargins(0, displayMetrics.heightPixels / 2, 0, 0);
			dialogLayout.setLayoutParams(layoutParams);
			roomImageView.setVisibility(View.GONE);

			// Only the case with no prepay/guarantee type and no gift gets the larger bottom
			// padding of 80, filling space the hidden sections would otherwise take; padding
			// values are raw pixels.
			if ("2".equals(pricePolicy.getGuaranteeType())
					|| "3".equals(pricePolicy.getGuaranteeType()))
				baseInfoLayout.setPadding(10, 12, 10, 12);// 无图片预付、担保、无礼物
			else if ("".equals(pricePolicy.getPresent().getPresentFlag())
					|| "0".equals(pricePolicy.getPresent().getPresentFlag()))// 无图片无预付、担保
				baseInfoLayout.setPadding(10, 10, 10, 80);
			else
				// 无图片有礼物信息且无预付、担保
				baseInfoLayout.setPadding(10, 12, 10, 12);
		} else {
			// 图片存在
			new BitmapLoader(getApplicationContext()).displayImage(
					room.getPhoto(), HotelDetailRoomInfoActivity.this,
					roomImageView);
			android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
			layoutParams.setMargins(0, displayMetrics.heightPixels / 4, 0, 0);
			dialogLayout.setLayoutParams(layoutParams);
		}

		floorView.setText(room.getFloor());
		String area = room.getArea();
		// 去除字符串中的平方米的字符串
		area = area.replace("平方米", "");
		areaView.setText(area + "平方米");
		noSmokingView.setText(room.getNoSmoking());

		String adsl = room.getAdsl();
		// 宽带为收费状态并且存在备注信息，则显示
		if (adsl.equals("收费") && room.getAdslRemark() != null
				&& !room.getAdslRemark().equals("")) {
			adsl = adsl + "(" + room.getAdslRemark() + ")";
		}
		adslView.setText(adsl);

		String breakfast = pricePolicy.getRoomBreakfast();
		// Only the part before the first ';' is shown, e.g. "双;..." becomes "双早餐"; a value without
		// ';' is used whole.
		String strBreakfast = breakfast.split(";")[0]; // 获取早餐详情信息
		breakfastView.setText(strBreakfast + "早餐");

		StringBuffer buffer = new StringBuffer();
		buffer.append(room.getBed());
		// Bed width is added in parentheses only when non-empty.
		if (room.getBedWidth() != null && room.getBedWidth().length() != 0)
			buffer.append("(" + room.getBedWidth() + ")");
		bedView.setText(buffer.toString());

		String allowAddBed = room.getAllowAddBed(); // 是否支持加床
		String remarkAllowAddBed = room.getAllowAddBedRemark();
		if (!TextUtils.isEmpty(remarkAllowAddBed))
			allowAddBed += "(" + remarkAllowAddBed + ")";
		// 备注信息中包括的设置信息
		String remark = room.getRemark();
		// Result reads as add-bed flag, optional "(remark)", then ",general remark" when one
		// exists.
		String other = allowAddBed;
		if (!TextUtils.isEmpty(remark))
			other += "," + remark;
		othersView.setText(other);

		String avg = pricePolicy.getRoomAdviceAmount();
		// The average-price label shows only when the advice amount contains a ';'; the price
		// itself always comes from getAvgAmount.
		if (avg.contains(";")) {
			avgPriceView.setVisibility(View.VISIBLE);
		} else {
			avgPriceView.setVisibility(View.GONE);
		}

		// Only the exact currency value "0:1" gets the RMB symbol; any other value, null included,
		// gets HK$.
		if ("0:1".equals(pricePolicy.getCurrency())) {
			bookingPriceView.setText(rmbSymbol + pricePolicy.getAvgAmount());
		} else {
			bookingPriceView.setText(hkdSymbol + pricePolicy.getAvgAmount());
		}

		String sellout = pricePolicy.getIsCanYuDing();
		// Any value other than "0", null included, counts as not bookable: the full label shows
		// and the booking button is hidden.
		if (!"0".equals(sellout)) {
			// 不可预定
			fullView.setVisibility(View.VISIBLE);
			bookingButton.setVisibility(View.GONE);
		} else {
			// 可预定
			fullView.setVisibility(View.GONE);
			bookingButton.setVisibility(View.VISIBLE);
		}

		String isShowGift = pricePolicy.getPresent().getPresentFlag();
		// Gift text is a validity line followed by the description with carriage returns removed,
		// so only "\n" breaks lines.
		if (!"".equals(isShowGift) && !"0".equals(isShowGift)) {
			giftLayout.setVisibility(View.VISIBLE);
			String gift = "从 " + pricePolicy.getPresent().getStartTime() + " 到 "
					+ pricePolicy.getPresent().getEndTime() + "\n";
			gift += pricePolicy.getPresent().getDescription()
					.replace("\r", "");
			giftView.setText(gift);
		} else {
			giftLayout.setVisibility(View.GONE);
		}

		String isPrepay = pricePolicy.getGuaranteeType();
		// Guarantee type "2" or "3" shows the prepay section and "1" the guarantee section; any
		// other value hides both. The same values chose the padding above.
		if ("2".equals(isPrepay) || "3".equals(isPrepay)) {
			// 预付
			prepayLayout.setVisibility(View.VISIBLE);
		} else {
			// 非预付
			prepayLayout.setVisibility(View.GONE);
		}

		String isGuarantee = pricePolicy.getGuaranteeType();
		if ("1".equals(isGuarantee)) {
			// 担保
			guaranteeLayout.setVisibility(View.VISIBLE);
		} else {
			guaranteeLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 110 matches the request code in startLoginActivity; any non-zero result code counts as a
		// finished login. The Intent parameter shadows the field, hence this.data for the route.
		if (requestCode == 110 && resultCode != 0) {
			Intent intent = new Intent(this, HotelWriteOrderActivity.class);
			HotelBookingInfo info = new HotelBookingInfo();
			info.setRoomInfo(hotelInfoInRoom);
			info.setRoom(room);
			info.setPricePolicy(pricePolicy);
			info.setExtraInfo(this.data);
			info.setHotelInfo(hotelInfo);
			intent.putExtra("data", info);
			startActivity(intent);
			finish();
		}
	}

	protected void startLoginActivity() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("fromMode", 98);
		intent.putExtra("needLoginType", LoginMode.ELoginForNoMemberOrder);
		intent.putExtra("TAG", "submit");
		// The result comes back through onActivityResult with this request code.
		this.startActivityForResult(intent, 110);
	}

	public void submitOrder() {
		// The cutoff check runs only for hotel level "1" with a non-empty cutoff time and tip, and
		// only when the arrival date is today. If the cutoff parsed onto today is before now
		// (cutoff "18:00", now 19:30), the tip is shown and booking stops; a parse failure is
		// printed and booking continues.
		if (hotelInfo != null
				&& hotelInfo.getHotelLevel().equals("1")
				&& hotelInfoInRoom.getHkLastestbookingTime() != null
				&& !hotelInfoInRoom.getHkLastestbookingTime().equals("")
				&& hotelInfoInRoom.getHkLastestbookingTip() != null
				&& !hotelInfoInRoom.getHkLastestbookingTip().equals("")) {
			Calendar calendar = Calendar.getInstance(); // 获取当前时间
			String now = dateFormat.format(calendar.getTime());
			if (now.equals(comeDate)) {
				String bookingTime = now + " "
						+ hotelInfoInRoom.getHkLastestbookingTime();
				Calendar timeCalendar;
				try {
					timeCalendar = (Calendar) calendar.clone();
					timeCalendar.setTime(dateTimeFormat.parse(bookingTime));
					if (timeCalendar.before(calendar)) {
						ToastUtil.showToast(
								hotelInfoInRoom.getHkLastestbookingTip(), this);
						return;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		// A missing hotel shows an error; otherwise login is required unless either login flag is
		// set. After handing off to the order screen, finish removes this dialog so going back
		// does not return to it.
		if (hotelInfo == null)
			ToastUtil
					.showToast("无法获取酒店详情，请稍后再试！", getApplicationContext());
		else if (!AppConfig.loggedIn && !loggedIn)
			startLoginActivity();
		else {
			Intent intent = new Intent(this, HotelWriteOrderActivity.class);
			HotelBookingInfo info = new HotelBookingInfo();
			info.setRoomInfo(hotelInfoInRoom);
			info.setRoom(room);
			info.setPricePolicy(pricePolicy);
			info.setExtraInfo(this.data);
			info.setHotelInfo(hotelInfo);
			intent.putExtra("data", info);
			startActivity(intent);
			finish();
		}
	}
}
