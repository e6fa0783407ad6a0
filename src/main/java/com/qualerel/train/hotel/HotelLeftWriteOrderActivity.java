/*
 * Collects the guest's contact details, room count and latest arrival hour for one hotel price
 * policy, then submits the order and opens the success screen. onCreate binds the views, reads the
 * HotelBookingInfo passed as the "data" extra, fills the stay and room text and caps the room
 * count. onStart builds the arrival-hour choices once, then the tip and total price. The option
 * dialogs change roomCountIndex and latestTimeIndex. Submit validates the input, fills
 * orderRequest and sends it through getData; setData later reads that same orderRequest to build
 * the success data, and setErrData shows a toast on failure.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.database.HotelOrderDao;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Hotel.HotelInfoInRoomObject;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.Hotel.PricePolicyInfoObject;
import com.qualerel.entity.ReqBodyHotel.HotelLeftReqBody;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.HotelLeftResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.HotelBookingInfo;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Both generic parameters are Object, so setData and setErrData cast the response themselves. The
 * class is also the click listener for every clickable view wired in initialize.
 */
public class HotelLeftWriteOrderActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
  private HotelBookingInfo hotelBookingInfo;

  private TextView comeDateView;
  private TextView leaveDateView;
  private TextView stayHoursView;
  private TextView roomNameView;
  private TextView payMoneyView;
  private TextView tipView;

  private LinearLayout bookingNumberLayout;
  TextView bookingNumberView;
  /**
   * Zero-based index in the room-count dialog, so the booked room count is always roomCountIndex +
   * 1.
   */
  int roomCountIndex;
  /**
   * Upper bound on the room-count dialog entries; clampMaxRooms lowers it to the policy's surplus
   * rooms but never below 1.
   */
  private int maxRooms = 10;// 默认显示10间房

  private LinearLayout latestTimeLayout;
  TextView latestTimeView;
  /**
   * Stays null until onStart fills it, and that null check is what stops the options being rebuilt
   * each time the activity starts again.
   */
  String[] timeOptions;
  int latestTimeIndex;
  /**
   * Options with an index below this value fall on the arrival-start date; options at or above it
   * fall on the arrival-end date.
   */
  private int remainingHoursToday;// 指定的到达时间,离今天还有多少小时
  private LinearLayout latestAttentionLayout;
  private Calendar arrivalStartCalendar, arrivalEndCalendar;

  private EditText contactNameEdit;
  private EditText phoneEdit;
  private ImageView addContactButton;
  private Button submitButton;

  private PricePolicyInfoObject pricePolicy;
  private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
  private int totalAmount;
  private HotelLeftReqBody orderRequest;

  private final int typeEarly = 0;// 早
  private final int typeLate = 1;// 晚
  /**
   * Chooses the "凌晨" prefix for next-day hours and the notice page to open; set in bindOrderInfo
   * from the policy's factor id.
   */
  private int dayTypeFlag = 0;

  private void initialize() {
    setActionBarTitle("订单填写");
    comeDateView = (TextView) findViewById(R.id.hotel_left_writeorder_comedate);
    leaveDateView = (TextView) findViewById(R.id.hotel_left_writeorder_leavedate);
    stayHoursView = (TextView) findViewById(R.id.hotel_left_writeorder_stay_hours);
    bookingNumberView = (TextView) findViewById(R.id.hotel_left_writeorder_booking_number);
    latestTimeView = (TextView) findViewById(R.id.hotel_left_writeorder_latest_time);
    roomNameView = (TextView) findViewById(R.id.hotel_left_writeorder_roomname);
    payMoneyView = (TextView) findViewById(R.id.hotel_left_writeorder_paymoney);
    tipView = (TextView) findViewById(R.id.hotel_left_writeorder_tip);

    bookingNumberLayout = (LinearLayout) findViewById(R.id.hotel_left_writeorder_booking_number_ll);
    latestTimeLayout = (LinearLayout) findViewById(R.id.hotel_left_writeorder_latest_time_ll);
    latestAttentionLayout = (LinearLayout) findViewById(R.id.hotel_left_writeorder_latest_attention);

    bookingNumberLayout.setOnClickListener(this);
    latestTimeLayout.setOnClickListener(this);
    latestAttentionLayout.setOnClickListener(this);

    contactNameEdit = (EditText) findViewById(R.id.hotel_left_writeorder_contact_name);
    phoneEdit = (EditText) findViewById(R.id.hotel_left_writeorder_phone);
    addContactButton = (ImageView) findViewById(R.id.hotel_left_writeorder_add_contact);
    addContactButton.setOnClickListener(this);
    submitButton = (Button) findViewById(R.id.hotel_left_writeorder_submit);
    submitButton.setOnClickListener(this);

    // Prefills the contact from the name and phone saved by the last submit. If both are empty and
    // the user is logged in, the phone falls back to the stored "mobile" value and the name stays
    // blank.
    SharedPreferences preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
    String mobileOrder = preferences.getString("orderName", "");
    String phone = preferences.getString("orderPhone", "");
    if (TextUtils.isEmpty(mobileOrder) && TextUtils.isEmpty(phone)) {
      if (AppConfig.loggedIn) {
        mobileOrder = "";
        phone = preferences.getString("mobile", "");
      }
    }
    contactNameEdit.setText(mobileOrder);
    phoneEdit.setText(phone);
  }

  /**
   * Called only after onClick has validated both values. It reads the policy, room count, total
   * and chosen arrival hour from fields, so onStart must have run first.
   */
  private void submitOrder(String contactName, String phone) {
    orderRequest = new HotelLeftReqBody();
    HotelInfoInRoomObject room = hotelBookingInfo.getRoomInfo();
    // The user token goes into the member id; setData later copies this id back into the locally
    // saved order.
    orderRequest.setMemberId(AppConfig.userToken);
    orderRequest.setMemberMobile(phone);
    orderRequest.setMemberName(contactName);

    orderRequest.setHotelId(room.getHotelId());
    orderRequest.setHotelName(room.getHotelName());
    orderRequest.setPolicyId(pricePolicy.getPolicyId());
    orderRequest.setRoomTypeId(hotelBookingInfo.getRoom().getRoomTypeId());
    // Both the room count and the total are sent as strings.
    orderRequest.setRooms((roomCountIndex+1)+"");
    orderRequest.setAmount(totalAmount+"");
    TrainRoute extra = hotelBookingInfo.getExtraInfo();
    orderRequest.setArriveHourTime(pricePolicy.getlUsableTime());
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    orderRequest.setComeTime(timeFormat.format(extra.getStartDate().getTime()));
    orderRequest.setLeaveTime(timeFormat.format(extra.getEndDate().getTime()));

    // 最晚到达时间的小时部分
    String str = latestTimeView.getText().toString().split(":")[0].replace("凌晨", "");
    // Same-day options take their date from the arrival-start time. Later options take it from the
    // arrival-end time, and only in that branch is a one-digit hour padded, so "3" becomes "03"
    // and the result is "<end date> 03:00:00".
    if (latestTimeIndex < remainingHoursToday) {
      orderRequest.setLastComeDate(pricePolicy.getlArrBegin().split(" ")[0] + " " + str + ":00:00");
    } else {
      if(str.length()==1){
        str="0"+str;
      }
      orderRequest.setLastComeDate(pricePolicy.getlArrEnd().split(" ")[0] + " " + str + ":00:00");
    }
    // 离店时间(最晚退房时间)
    orderRequest.setLastLeaveDate(pricePolicy.getlStayEnd());

    Type type = new HotelLeftWriteOrderResponseType(this).getType();

    // Logged-in users go through table entry 15 and guests through entry 16; setData tells the two
    // apart by the same entries.
    if (AppConfig.loggedIn) {
      getData(AppConfig.hotelOrderApiTable[15], orderRequest, type, R.string.loading_hotel_search, RequestMode.SHOW_LOADING);
    } else {
      getData(AppConfig.hotelOrderApiTable[16], orderRequest, type, R.string.loading_hotel_search, RequestMode.SHOW_LOADING);
    }
    // The contact is saved as soon as the request is sent, before any reply, so initialize
    // prefills it next time even if the order fails.
    SharedPreferences.Editor editor = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit();
    editor.putString("orderName", contactName);
    editor.putString("orderPhone", phone);
    editor.commit();
  }

  private void bindOrderInfo() {
    SimpleDateFormat f1 = new SimpleDateFormat("M月d日", Locale.CHINA);
    SimpleDateFormat f2 = new SimpleDateFormat("d日 HH:mm", Locale.CHINA);

    // Every later method reads hotelBookingInfo and pricePolicy, so this call must come before
    // clampMaxRooms and onStart.
    hotelBookingInfo = (HotelBookingInfo) getIntent().getSerializableExtra("data");
    pricePolicy = hotelBookingInfo.getPricePolicy();
    TrainRoute extra = hotelBookingInfo.getExtraInfo();

    // Only factor id "20" selects the early type; any other value, null included, selects the late
    // type.
    if("20".equals(pricePolicy.getFactorIds())){
      dayTypeFlag = typeEarly;
    }else{
      dayTypeFlag = typeLate;
    }

    comeDateView.setText("入住   " + f1.format(extra.getStartDate().getTime()));
    leaveDateView.setText("离店   " + f1.format(extra.getEndDate().getTime()));

    String stayTime = "";
    try {
      // Stay start and end are parsed as "yyyy-MM-dd HH:mm". If either fails to parse, the part
      // already built is still shown.
      stayTime += f2.format(dateTimeFormat.parse(pricePolicy.getlStayBegin()));
      stayTime += " 至 ";
      stayTime += f2.format(dateTimeFormat.parse(pricePolicy.getlStayEnd()));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    stayHoursView.setText(stayTime);

    String roomName = hotelBookingInfo.getRoom().getRoomName();
    String policyName = pricePolicy.getPolicyName();
    if (!TextUtils.isEmpty(policyName)) {
      // Avoids repeating the room name when the policy name already begins with it; otherwise the
      // policy name is appended.
      if (policyName.startsWith(roomName)) {
        roomName = policyName;
      } else {
        roomName += policyName;
      }
    }
    roomNameView.setText(roomName);
  }

  /**
   * Each semicolon-separated advice amount is multiplied by the room count and added up. For
   * example "120;150" with roomCountIndex 1 gives (120 + 150) × 2 = 540. An entry that is not an
   * integer throws NumberFormatException out of this method.
   */
  final void updateTotalPrice() {
    totalAmount = 0;
    String[] amountStrings = pricePolicy.getRoomAdviceAmount().split(";");
    String currency = pricePolicy.getCurrency();
    for (String amountString : amountStrings) {
      totalAmount += Integer.valueOf(amountString) * (roomCountIndex + 1);
    }
    // Currency "0:1" is shown with a "¥" sign and any other value with "HK$".
    if (currency.equals("0:1")) {
      payMoneyView.setText("¥" + totalAmount);
    } else {
      payMoneyView.setText("HK$" + totalAmount);
    }

  }

  final void updateTip() {
    try {
      String date = "";

      // Uses the same start-date or end-date split as submitOrder, so the tip names the same day
      // that is sent as the latest arrival.
      if (latestTimeIndex < remainingHoursToday ) {// 当天
        date += arrivalStartCalendar.get(Calendar.DAY_OF_MONTH);
      } else {
        date += arrivalEndCalendar.get(Calendar.DAY_OF_MONTH);
      }
      tipView.setText("请您在" + date + "号" + timeOptions[latestTimeIndex] + "前及时与酒店取得联系,核实您的订单");
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void clampMaxRooms() {
    try {
      int availableRooms = Integer.valueOf(pricePolicy.getSurplusRooms());
      // For example, a surplus of 3 gives 3, 25 gives 10 and 0 gives 1. A value that does not
      // parse leaves the default of 10.
      maxRooms = Math.max(1, Math.min(availableRooms, maxRooms));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shown instead of the normal back action; the listener decides what each button does.
   */
  private void showExitDialog() {
    MessageDialog2 exitDialog = new MessageDialog2(HotelLeftWriteOrderActivity.this, new HotelLeftWriteOrderBackListener(this), View.VISIBLE, "订单就要完成了，你确定要离开吗？",
        "继续填写", "确定");
    exitDialog.showCenteredHideClose();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 10 is the one used by the add-contact click.
    if (requestCode == 10 && data != null) {
      Uri contactUri = data.getData();
      Cursor cursor = managedQuery(contactUri, null, null, null, null);

      boolean hasData = cursor.moveToFirst();
      if (hasData) {
        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        contactNameEdit.setText(name);

        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

        String hasPhoneString = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        // The picked contact's name is always filled in. The phone field changes only when the
        // contact has a phone number, and then it takes the first number found.
        boolean hasPhone = hasPhoneString.equalsIgnoreCase("1") ? true : false;
        if (hasPhone) {
          Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
              ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { id }, null);
          String phoneString = null;
          if (phoneCursor.moveToFirst()) {
            phoneString = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
          }
          phoneCursor.close();
          if (phoneString != null) {
            // Drops a leading "+86" and all whitespace so the number can pass
            // Validator.isMobileNumber on submit.
            if (phoneString.startsWith("+86")) {
              phoneString = phoneString.substring(3);
            }
            phoneString = phoneString.replaceAll("\\s*", "");
          }
          phoneEdit.setText(phoneString);
        }
      } else {
        // Clears the phone field when the picked contact URI returns no row.
        phoneEdit.setText("");
      }
    }
  }

  @Override
  public void onBackPressed() {
    showExitDialog();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.hotel_left_writeorder_submit:// 填写提交订单界面
        String contactName = contactNameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();

        // The checks run in order and stop at the first failure. A name of one character, or one
        // containing "先生" or "小姐", is refused after the phone checks pass.
        if (contactName.length() == 0) {
          showToast("请输入入住人姓名", false);
        } else if (!HotelWriteOrderActivity.isValidString(contactName)) {
          showToast("入住人姓名中不能含有特殊字符", false);
        } else if (phone.length() == 0) {
          showToast("请输入入住人手机号码", false);
        } else if (!Validator.isMobileNumber(phone)) {
          showToast("请输入正确的入住人手机号码", false);
        } else if (contactName.length() == 1) {
          showToast("请输入正确的入住人姓名", false);
        } else if (!contactName.contains("先生") && !contactName.contains("小姐")) {
          submitOrder(contactName, phone);
        } else {
          showToast("入住人姓名不可以是某先生或小姐", false);
        }
        break;
      case R.id.hotel_left_writeorder_add_contact:// 添加通讯录
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);// 启动系统通讯录
        startActivityForResult(intent, 10);
        break;
      case R.id.hotel_left_writeorder_booking_number_ll:// 预定房间数

        // Builds the labels "1" to "maxRooms", with the current roomCountIndex shown as selected.
        String[] bookingNumbers = new String[maxRooms];
        for (int i = 0; i < bookingNumbers.length; i++) {
          bookingNumbers[i] = String.valueOf(i + 1);
        }
        AlertDialog.Builder bookingNumberDialog = new AlertDialog.Builder(this);
        bookingNumberDialog.setTitle("预订房间数").setSingleChoiceItems(bookingNumbers, roomCountIndex,
            new HotelLeftWriteOrderRoomCountListener(this, bookingNumbers));
        bookingNumberDialog.show();
        break;
      case R.id.hotel_left_writeorder_latest_time_ll:// 最晚到店时间
        AlertDialog.Builder latestTimeDialog = new AlertDialog.Builder(this);
        latestTimeDialog.setTitle("最晚到店时间").setSingleChoiceItems(timeOptions,
            latestTimeIndex, new HotelLeftWriteOrderOptionListener(this));
        latestTimeDialog.show();
        break;
      case R.id.hotel_left_writeorder_latest_attention:// 预定须知
        Intent intent2 = new Intent(HotelLeftWriteOrderActivity.this, HotelConstantActivity.class);
        // Flag 0 (the early type) and any other value send different "witch" values to the notice
        // page.
        if(dayTypeFlag==0){
        intent2.putExtra("witch", 251658241);}
        else{
          intent2.putExtra("witch", 251658242);
        }

        intent2.putExtra("title", "预订须知");
        startActivity(intent2);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hotel_left_write_order);

    // The order matters: views must exist before bindOrderInfo fills them, and pricePolicy must be
    // loaded before clampMaxRooms reads it.
    initialize();
    bindOrderInfo();
    clampMaxRooms();
    AppUtils.logEventType1(this, 2150, null);
  }

  @Override
  protected void onStart() {
    super.onStart();

    if (timeOptions == null) {
      try {
        // Both calendars are kept in fields because updateTip reads their day of month later.
        arrivalStartCalendar = Calendar.getInstance();
        arrivalStartCalendar.setTime(dateTimeFormat.parse(pricePolicy.getlArrBegin()));
        arrivalEndCalendar= Calendar.getInstance();
        arrivalEndCalendar.setTime(dateTimeFormat.parse(pricePolicy.getlArrEnd()));

        Calendar currentCalendar = Calendar.getInstance();
        int hourF = 0;
        int count = 0;
        boolean rolledToNextDay = false;

        hourF = arrivalStartCalendar.get(Calendar.HOUR_OF_DAY);

        // Before the earliest arrival, the options cover the whole window. For example, 20:00 to
        // next-day 06:00 gives 10 hours, plus 1, so 11 options starting at hour 20.
        if (currentCalendar.before(arrivalStartCalendar)) {
          count = (int) (arrivalEndCalendar.getTimeInMillis() - arrivalStartCalendar
              .getTimeInMillis());
          count = count / 3600000;
        } else {// 当前时间已过最早到店时间，从当前整点开始
          // Once the window has started, the options run from the next whole hour. For example, at
          // 21:30 with an end of 06:00 the count is 8.5 hours truncated to 8, plus 1, so 9 options
          // starting at 22.
          count = (int) (arrivalEndCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis());
          count = count / 3600000;
          hourF = currentCalendar.get(Calendar.HOUR_OF_DAY);// 当前时间是几点
          if(currentCalendar.get(Calendar.MINUTE)!=0){
            hourF+=1;
            // Setting hour 24 rolls the lenient calendar to 0 on the next day. For example, at
            // 23:30 this flag makes remainingHoursToday 0, so every option is a next-day hour.
            currentCalendar.set(Calendar.HOUR_OF_DAY, hourF);
            rolledToNextDay = currentCalendar.get(Calendar.HOUR_OF_DAY) == 0;
          }
          hourF=currentCalendar.get(Calendar.HOUR_OF_DAY);
        }

        // The extra slot makes the last option land on the end hour itself.
        count+=1;
        String str="";
        if(dayTypeFlag==typeEarly){
          str="凌晨";
        }else{
          str="";
        }


        timeOptions =new String[count];

        remainingHoursToday = rolledToNextDay ? 0 : 24 - hourF;

        int remainingHours = remainingHoursToday;
        // When the window passes midnight, the first part lists same-day hours and the rest
        // restart at 0 with the prefix. With the 20:00 example: 20:00 to 23:00, then 0:00 to 6:00.
        // Otherwise every option is a consecutive hour on the same day.
        if (remainingHoursToday <= count) {// 今天

          for (int i = 0; i < remainingHours; i++) {// 按时间
            timeOptions[i] = hourF + ":00";
            hourF += 1;
          }

          for (int i = remainingHours; i < count; i++) {// 明天

            timeOptions[i] = str + (i - remainingHours) + ":00";
          }
        } else {
          for (int i = 0; i < count; i++) {
              timeOptions[i] = hourF + ":00";
              hourF += 1;
          }
        }
        // latestTimeIndex is still 0 here on first start, so the earliest option is shown.
        latestTimeView.setText(timeOptions[latestTimeIndex]);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Both updates run even if building the options failed.
      updateTip();
      updateTotalPrice();
    }

  }

  @Override
  public void setData(Object response, String webCode) {
    // Only the two submit replies are handled here; other web codes are ignored.
    if (AppConfig.hotelOrderApiTable[15][0].equals(webCode) || AppConfig.hotelOrderApiTable[16][0].equals(webCode)) {// 提交订单
      // 跳转到成功界面
      Intent successIntent = new Intent(this, HotelOrderSuccessActivity.class);

      HotelLeftResBody orderResBody = (HotelLeftResBody) ((ResponseTObject) response).getResBodyTObject();
      // The guest-path reply logs the user in automatically and saves a local copy of the order
      // built from the request just sent, marked flag "0" / "待确认".
      if (AppConfig.hotelOrderApiTable[16][0].equals(webCode)) {
        LoginHelper.autoLogin(orderResBody.getBindType(), orderRequest.getMemberMobile(), orderResBody.getMemberId(), this);
        HotelLeftOrderDetailResBody tem = new HotelLeftOrderDetailResBody();
        tem.setMemberId(orderRequest.getMemberId());
        tem.setMemberMobile(orderRequest.getMemberMobile());
        tem.setMemberName(orderRequest.getMemberName());

        tem.setHotelId(orderRequest.getHotelId());
        tem.setHotelName(orderRequest.getHotelName());
        tem.setRoomTypeId(orderRequest.getRoomTypeId());
        tem.setPolicyId(orderRequest.getPolicyId());

        tem.setRooms(orderRequest.getRooms());
        tem.setAmount(orderRequest.getAmount());
        tem.setArrivalTime(orderRequest.getLastComeDate());
        // Records the local creation time, since the copy is built from the request and not from
        // the server reply.
        tem.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        tem.setCheckOutTime(orderRequest.getLeaveTime());
        tem.setCheckTime(orderRequest.getComeTime());
        tem.setFlag("0");
        tem.setFlagValue("待确认");
        tem.setSerialId(orderResBody.getOrderSerialId());
        HotelOrderDao.saveLeftOrderDetail(this, tem);
      }
      String orderId = orderResBody.getOrderSerialId();
      AppConfig.defaultCityCode = orderId;
      // The condition object carries the order id, hotel name, total, coordinates and contact
      // phone to the success screen under these setters.
      QueryCondition condition = new QueryCondition();
      condition.setOriginCode(orderId);
      condition.setDate(QueryCondition.CODE_1);
      condition.setOriginCode(orderId);//id
      HotelInfoObject chosenHotelInfo = hotelBookingInfo.getHotelInfo();
      condition.setAirline(chosenHotelInfo.getHotelName());//name
      condition.setMinPrice(totalAmount+"");//price
      condition.setProvider(chosenHotelInfo.getLatitude());//lat
      condition.setStars(chosenHotelInfo.getLongitude());//lon
      condition.setPriceLevel(orderRequest.getMemberMobile());//phone
      successIntent.putExtra("orderdata", condition);
      successIntent.putExtra("hotelId", chosenHotelInfo.getHotelId());
      successIntent.putExtra("lefthotel", true);
      successIntent.putExtra("linkphone",chosenHotelInfo.getLinkPhone());
      successIntent.putExtra("activity_tag", "weifang");
      startActivity(successIntent);
      // Finishing removes this form from the back stack once the order has been placed.
      finish();
    }
  }

  @Override
  public void setErrData(Object response, String webCode, String ex) {
    // Any failure reply from either submit entry gives the same message, and the form stays open
    // so the user can try again.
    if (AppConfig.hotelOrderApiTable[15][0].equals(webCode) || AppConfig.hotelOrderApiTable[16][0].equals(webCode)) {// 下单失败
      showToast("抱歉，下单失败", false);
    }
  }

}
