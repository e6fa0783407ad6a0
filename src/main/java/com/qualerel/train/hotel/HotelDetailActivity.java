/*
 * Shows one hotel's detail page. It reads a TrainRoute from the launching intent. The route's
 * start-station value is sent as the hotel id, and its end-station and transfer-city values carry
 * the come and leave dates. It then requests the room list and the hotel info, and asks for
 * comments only after the hotel info arrives. Replies reach setData and setDataMore, which store
 * the bodies in fields and fill the views. Room rows come from a flat list of room and policy
 * positions, so the list can show five rows and expand to all. Date picks come back through
 * onActivityResult, which rewrites the calendars, the route and the room request, then reloads the
 * rooms.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.Hotel.Facilities;
import com.qualerel.entity.Hotel.HotelFavourableInfo;
import com.qualerel.entity.Hotel.HotelInfoInRoomObject;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.Hotel.HotelRoomObject;
import com.qualerel.entity.Hotel.PricePolicyInfoObject;
import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelCommentInfoReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelInfoReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelRoomsReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentInfoResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelRoomsResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.model.HotelBookingInfo;
import com.qualerel.train.model.LocationInfo;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.LoginMode;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Both generic parameters are Object, so each reply is cast to ResponseTObject and its body is
 * cast to the expected class in setData and setDataMore.
 */
public class HotelDetailActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
    /**
     * Used for a price when the policy currency is null or "0:1"; hkCurrencySymbol is used for any
     * other currency value.
     */
    private final String currencySymbol = "¥";
    private final String hkCurrencySymbol = "HK$";
    /**
     * Hotel block taken from the rooms reply; it is read for the special-notice text and passed
     * into every booking bundle.
     */
    HotelInfoInRoomObject roomInfo;
    /**
     * Base hotel info from the info reply. It stays null until that reply arrives; bookRoom, the
     * map tap and the options menu all check it before going on.
     */
    HotelInfoObject hotelInfo;
    GetHotelInfoResBody hotelInfoBody;
    /**
     * Built anew by each loadRooms; the date setters update it only when it already exists.
     */
    private GetHotelRoomsReqBody roomsRequest;
    private GetHotelRoomsResBody roomsResponse;
    public TrainRoute data;
    private GetHotelCommentInfoResBody commentInfoResponse;
    /**
     * Formats the year-month-day strings stored in the route and sent in the room request.
     */
    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Rows shown before the list is expanded, and also the position from which collapsing starts
     * removing rows.
     */
    private final int DEFAULT_VISIBLE_ROOMS = 5;
    private final int REQUEST_COME_DATE = 22;
    private final int REQUEST_LEAVE_DATE = 23;
    /**
     * startCalendar and endCalendar hold the dates currently applied and shown. comeCalendar and
     * leaveCalendar below are working copies that loadRooms formats into the request.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    Calendar comeCalendar;
    String comeDateText;
    private String leaveDateText;
    /**
     * Changed only by the favourite replies, never by the tap itself, so an error reply to an add
     * or remove leaves it as it was.
     */
    private boolean isFavourite;
    ShareHelper shareHelper;
    private TextView hotelNameView;
    private TextView ratingView;
    private TextView commentsView;
    private TextView promoView;
    private TextView tipView;
    private TextView addressView;
    private TextView imageCountView;
    private TextView roomFootText;
    private ImageView roomFootArrow;
    private LinearLayout promoLayout;
    private LinearLayout tipLayout;
    private RelativeLayout commentLayout;
    private RelativeLayout introLayout;
    private RelativeLayout mapLayout;
    private RelativeLayout roomFootLayout;
    private TextView comeDateView;
    private TextView leaveDateView;
    private RelativeLayout comeDateLayout;
    private LinearLayout leaveDateLayout;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private String comeDateDisplay;
    private String leaveDateDisplay;
    /**
     * Gives the short month-day text shown in the two date views.
     */
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
    Calendar leaveCalendar;
    private LinearLayout facilityLayout;
    private TextView openingView;
    private LinearLayout roomListLayout;
    /**
     * One entry per room and policy pair, in room-list order. A row's position in roomListLayout
     * equals its position here, which expanding and collapsing rely on.
     */
    private List<HotelDetailIndexHolder> roomItems = new ArrayList<HotelDetailIndexHolder>();
    private ArrayList<HotelRoomObject> roomList;
    /**
     * True while the rows past the fifth are attached.
     */
    private boolean roomListExpanded = false;
    private ImageView hotelImageView;
    /**
     * True when no policy is bookable, which includes an empty room list, or when the rooms
     * request reports no result; it also keeps the promo block hidden.
     */
    private boolean noRooms;
    /**
     * Average amounts of all policies, sorted ascending so element 0 is the lowest; used to flag
     * the cheapest booking.
     */
    private ArrayList<Double> minPriceList;
    /**
     * Kept by bookRoom so the order screen can still be opened after the login screen returns.
     */
    private HotelRoomObject selectedRoom;
    private PricePolicyInfoObject selectedPolicy;

    public HotelDetailActivity() {
        super();
    }

    /**
     * Inflates and appends one row for each roomItems entry from start inclusive to end exclusive.
     * Callers pass 0 to five, 0 to size, or five to size, so appended rows stay in list order. A
     * row shows the name, price, breakfast, bed, guarantee and package icons, up to two tags, the
     * rebate text, and either a booking button or the full marker.
     */
    private void addRoomViews(int start, int end) {
        Resources resources = this.getResources();
        for (int i = start; i < end; i++) {
            LinearLayout layout = (LinearLayout) this.layoutInflater.inflate(R.layout.listitem_hotel_room, null);
            TextView nameView = (TextView) layout.findViewById(R.id.tv_hotel_room_name);
            TextView priceView = (TextView) layout.findViewById(R.id.tv_hotel_room_price);
            TextView bookingView = (TextView) layout.findViewById(R.id.btn_hotel_room_booking);
            TextView breakfastView = (TextView) layout.findViewById(R.id.tv_hotel_breakfast_title);
            TextView bedView = (TextView) layout.findViewById(R.id.tv_hotel_room_bed_title);
            TextView priceFanView = (TextView) layout.findViewById(R.id.tv_hotel_room_price_fan);
            TextView priceImgView = (TextView) layout.findViewById(R.id.tv_hotel_room_price_img);
            // The holder's index field picks the room, and its size field picks the policy within
            // that room, as buildRoomItems set them.
            HotelDetailIndexHolder holder = this.roomItems.get(i);
            HotelRoomObject room = this.roomList.get(holder.index);
            PricePolicyInfoObject policy = room.getPricePolicyInfo().get(holder.size);
            nameView.setText(room.getRoomName() + policy.getPolicyName());
            // A null currency fails the second test, so it falls back to the yuan symbol just as
            // "0:1" does.
            if (!"0:1".equals(policy.getCurrency()) && policy.getCurrency() != null) {
                priceView.setText(this.hkCurrencySymbol + policy.getAvgAmount());
            } else {
                priceView.setText(this.currencySymbol + policy.getAvgAmount());
            }
            // Only the text before the first semicolon is shown, followed by the breakfast suffix.
            breakfastView.setText(policy.getRoomBreakfast().split(";")[0] + "早餐");
            bedView.setText(room.getBed());
            // Guarantee types "2" and "3" share one icon, "1" has another.
            if ("2".equals(policy.getGuaranteeType()) || "3".equals(policy.getGuaranteeType())) {
                layout.findViewById(R.id.iv_hotel_room_guarantee_type_yufu).setVisibility(View.VISIBLE);
            }
            if ("1".equals(policy.getGuaranteeType())) {
                layout.findViewById(R.id.iv_hotel_room_guarantee_type_danbao).setVisibility(View.VISIBLE);
            }
            if ("1".equals(policy.getPresent().getPresentFlag())) {
                layout.findViewById(R.id.iv_hotel_package).setVisibility(View.VISIBLE);
            }
            // Tags come as "color,text|color,text"
            if (policy.getTagST().length() > 0) {
                // Splits on the literal pipe. A value such as "ff6600,Deal" gives one tag with a
                // background parsed from "#ff6600" and the text after the comma. Three or more
                // tags show none.
                String[] tags = policy.getTagST().split("\\|");
                if (tags.length == 2) {
                    // The -1 limit keeps a trailing empty piece, so "ff6600," yields an empty tag
                    // text rather than a one-element array.
                    String[] firstTag = tags[0].split(",", -1);
                    TextView firstTagView = (TextView) layout.findViewById(R.id.iv_hotel_room_tag1);
                    firstTagView.setText(firstTag[1]);
                    firstTagView.setVisibility(View.VISIBLE);
                    firstTagView.setBackgroundColor(Color.parseColor("#" + firstTag[0]));
                    String[] secondTag = tags[1].split(",", -1);
                    TextView secondTagView = (TextView) layout.findViewById(R.id.iv_hotel_room_tag2);
                    secondTagView.setText(secondTag[1]);
                    secondTagView.setBackgroundColor(Color.parseColor("#" + secondTag[0]));
                    secondTagView.setVisibility(View.VISIBLE);
                } else if (tags.length == 1) {
                    String[] firstTag = tags[0].split(",", -1);
                    TextView firstTagView = (TextView) layout.findViewById(R.id.iv_hotel_room_tag1);
                    firstTagView.setText(firstTag[1]);
                    firstTagView.setVisibility(View.VISIBLE);
                    firstTagView.setBackgroundColor(Color.parseColor("#" + firstTag[0]));
                }
            }
            // Promo ids 6, 7 and 8 are the only ones acted on. Each maps to the icon placed before
            // the extra-rebate text.
            HashMap<String, Integer> promoIcons = new HashMap<String, Integer>();
            promoIcons.put("6", Integer.valueOf(R.drawable.icon_personal_sanji));
            promoIcons.put("7", Integer.valueOf(R.drawable.icon_personal_siji));
            promoIcons.put("8", Integer.valueOf(R.drawable.icon_personal_wuji));
            String cashBackType = policy.getCashBackType();
            ArrayList<PricePolicyInfoObject.Promo> promoList = policy.getPromoList();
            boolean promoApplied = false;
            if (promoList != null) {
                // Only the first promo with a known id is applied, then the loop breaks; later
                // matching promos are ignored.
                for (int j = 0; j < promoList.size(); j++) {
                    PricePolicyInfoObject.Promo promo = promoList.get(j);
                    if (promoIcons.containsKey(promo.getPromoId())) {
                        // A non-zero rebate amount shows the rebate badge with the policy's own
                        // prize, cut at the first semicolon. Cash-back type "1" relabels and
                        // recolours the badge.
                        if (promo.getRebateAmount() != null && !"0".equals(promo.getRebateAmount())) {
                            priceImgView.setVisibility(View.VISIBLE);
                            priceFanView.setText("¥" + policy.getRoomAmountPrize().split("\\;")[0]);
                            if ("1".equals(cashBackType)) {
                                priceImgView.setText("减");
                                priceImgView.setBackgroundResource(R.color.totel_icon);
                            }
                        }
                        // The extra rebate adds an opening bracket to the rebate text and puts the
                        // float amount in a separate view, trimmed and cut at its first semicolon.
                        // For example, " 20;x" becomes ¥20 followed by a closing bracket.
                        if (promo.getRebateFloatAmount() != null && !"0".equals(promo.getRebateFloatAmount())) {
                            TextView extraRebateView = (TextView) layout.findViewById(R.id.tv_hotel_room_price_duofan);
                            priceFanView.setText(priceFanView.getText().toString() + "(");
                            extraRebateView.setText(new StringBuilder().append("多")
                                    .append("1".equals(cashBackType) ? "减" : "返").append("¥")
                                    .append(promo.getRebateFloatAmount().trim().split("\\;")[0]).append(")")
                                    .toString());
                            extraRebateView.setCompoundDrawablesWithIntrinsicBounds(
                                    resources.getDrawable(promoIcons.get(promo.getPromoId()).intValue()), null, null, null);
                        }
                        // A promo bookability value other than "0" overrides the policy's own
                        // value, which decides below whether booking is offered.
                        if (!"0".equals(promo.getCanYuDing())) {
                            policy.setIsCanYuDing(promo.getCanYuDing());
                        }
                        // These writes change the policy object itself, which bookRoom and the
                        // order screen later receive. After a collapse and re-expand, the same
                        // policy is drawn again with the promo's rebate amount now in its prize
                        // field.
                        policy.setPromoIdStr(promo.getPromoId());
                        policy.setRoomAmountPrize(promo.getRebateAmount());
                        promoApplied = true;
                        break;
                    }
                }
            }
            // With no matching promo, the policy's own prize, cut at its first semicolon, drives
            // the badge when it is not "0". A null prize leaves the badge hidden.
            if (!promoApplied) {
                String roomAmountPrize = policy.getRoomAmountPrize();
                if (roomAmountPrize != null) {
                    String prize = roomAmountPrize.split("\\;")[0];
                    if (!"0".equals(prize)) {
                        priceImgView.setVisibility(View.VISIBLE);
                        priceFanView.setText("¥" + prize);
                        if ("1".equals(cashBackType)) {
                            priceImgView.setText("减");
                            priceImgView.setBackgroundResource(R.color.totel_icon);
                        }
                    }
                }
            }
            // Only "0" is bookable. Null or any other value shows the full marker and hides the
            // booking button, matching how buildRoomItems counts full policies.
            if (!"0".equals(policy.getIsCanYuDing())) {
                layout.findViewById(R.id.tv_hotel_room_full).setVisibility(View.VISIBLE);
                bookingView.setVisibility(View.GONE);
            } else {
                bookingView.setOnClickListener(new HotelDetailBookRoomClickListener(this, room, policy));
            }
            // A tap elsewhere on the row goes to a separate room-info listener with the same room
            // and policy.
            layout.setOnClickListener(new HotelDetailRoomInfoClickListener(this, room, policy));
            this.roomListLayout.addView(layout);
        }
    }

    /**
     * Stores the choice first so onActivityResult can finish the booking after login. Without
     * hotel info it shows a waiting toast and requests the info again. Without login it opens
     * login with request code 110. Otherwise it opens an order screen.
     */
    void bookRoom(HotelRoomObject room, PricePolicyInfoObject policy) {
        this.selectedRoom = room;
        this.selectedPolicy = policy;
        if (this.hotelInfo == null) {
            ToastUtil.showToast("正在获取酒店详情，请稍后再试", this.getApplicationContext());
            this.loadHotelInfo();
        } else if (!AppConfig.loggedIn) {
            this.startLoginActivity(true);
        } else {
            Intent intent;
            // Factor ids "20" and "21" go to the other order screen, which gets no cheapest flag.
            if (!"20".equals(policy.getFactorIds()) && !"21".equals(policy.getFactorIds())) {
                intent = new Intent(this, HotelWriteOrderActivity.class);
                // Compared as doubles against the lowest average amount. For example, amounts 199
                // and 259 give a sorted list starting at 199.0, so a 199 policy passes true. A
                // null list passes false.
                intent.putExtra("isMinPrice", this.minPriceList != null
                        ? this.minPriceList.get(0).doubleValue() == Double.valueOf(policy.getAvgAmount()).doubleValue()
                        : false);
            } else {
                intent = new Intent(this, HotelLeftWriteOrderActivity.class);
            }
            // The bundle carries the room block, room, policy, route and hotel info; hotelInfo is
            // non-null here because of the first check.
            HotelBookingInfo bookingInfo = new HotelBookingInfo();
            bookingInfo.setRoomInfo(this.roomInfo);
            bookingInfo.setRoom(room);
            bookingInfo.setPricePolicy(policy);
            bookingInfo.setExtraInfo(this.data);
            bookingInfo.setHotelInfo(this.hotelInfo);
            intent.putExtra("data", bookingInfo);
            this.startActivity(intent);
        }
    }

    /**
     * Uses the route's end-station and transfer-city values as come and leave date strings when
     * present; otherwise it writes today and tomorrow into the route. It then parses both strings
     * and passes the calendars to setComeDate and setLeaveDate, which also fill the date views, so
     * initialize must run first.
     */
    private void applySearchParams(TrainRoute route) {
        if (route.getEndStation() != null && !route.getEndStation().equals("")) {
            this.comeDateText = route.getEndStation();
            this.leaveDateText = route.getTransferCity();
        } else {
            Calendar today = DateUtils.today();
            String comeDate = this.dayFormat.format(today.getTime());
            Calendar tomorrow = (Calendar) today.clone();
            // Adding one to the day of month relies on the default lenient Calendar to roll a
            // month's last day into the next month's first day.
            tomorrow.set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH) + 1);
            String leaveDate = this.dayFormat.format(tomorrow.getTime());
            route.setStartDate(today);
            route.setEndStation(comeDate);
            route.setTransferCity(leaveDate);
            route.setEndDate(tomorrow);
            this.comeDateText = route.getEndStation();
            this.leaveDateText = route.getTransferCity();
        }
        // A parse failure is only logged and does not stop the two setters that follow.
        try {
            this.startCalendar = Calendar.getInstance();
            this.startCalendar.setTime(this.dayFormat.parse(this.comeDateText));
            this.endCalendar = Calendar.getInstance();
            this.endCalendar.setTime(this.dayFormat.parse(this.leaveDateText));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.setComeDate(this.startCalendar);
        this.setLeaveDate(this.endCalendar);
    }

    /**
     * Makes the given calendar the applied come date. It keeps it in startCalendar, writes the
     * full string and the calendar into the route, updates the room request when one exists, and
     * shows the month-day text. The route values written here are what the booking bundle later
     * carries.
     */
    private void setComeDate(Calendar comeDate) {
        this.startCalendar = comeDate;
        this.comeDateDisplay = this.monthDayFormat.format(comeDate.getTime());
        this.comeDateText = this.dayFormat.format(comeDate.getTime());
        this.data.setEndStation(this.comeDateText);
        this.data.setStartDate(this.startCalendar);
        if (this.roomsRequest != null) {
            this.roomsRequest.setComeDate(this.comeDateText);
        }
        this.comeDateView.setText(this.comeDateDisplay);
    }

    /**
     * Opens the calendar screen with the current calendar and a code. 22 is used for the come date
     * and 23 for the leave date, and onActivityResult tells them apart by result code.
     */
    private void openCalendar(Calendar calendar, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this.mContext, ScrollCalendarActivity.class);
        intent.putExtra("title", "酒店日期选择");
        intent.putExtra("reqData", calendar);
        intent.putExtra("activityCode", requestCode);
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Compares the day starts of clones, so the callers' calendars and their times of day are
     * untouched. Come must be strictly before leave, with a span of at most 20 by
     * DateUtils.daysBetween. Otherwise it shows a toast and returns false, which stops loadRooms
     * from sending its request; a same-day pair is rejected.
     */
    private boolean checkStayRange(Calendar come, Calendar leave) {
        Calendar comeCopy = (Calendar) come.clone();
        Calendar leaveCopy = (Calendar) leave.clone();
        Calendar comeDay = DateUtils.startOfDay(comeCopy);
        Calendar leaveDay = DateUtils.startOfDay(leaveCopy);
        boolean valid;
        if (comeDay.before(leaveDay)) {
            if (DateUtils.daysBetween(comeDay, leaveDay) > 20) {
                this.showToast("如果您需要在酒店入住20天以上，请致电400-000-0000转1，我们会竭诚为您服务。", true);
                valid = false;
            } else {
                valid = true;
            }
        } else {
            this.showToast("退店日期必须晚于入店日期！", false);
            valid = false;
        }
        return valid;
    }

    /**
     * Fills the header from the info reply: name, first photo and photo count, facility icons,
     * star class, address, and the first hotel activity as a promo line. The promo is skipped when
     * noRooms is already set. If the rooms reply arrives later, showNoRoomsView hides it, so
     * either arrival order ends with it hidden.
     */
    private void showHotelInfo() {
        this.openingView.setText("开业于" + this.hotelInfo.getYearOpen() + "年");
        if (this.hotelInfoBody != null) {
            this.hotelNameView.setText(this.hotelInfo.getHotelName());
            if (this.hotelInfoBody.getHotelPhotos() != null && !this.hotelInfoBody.getHotelPhotos().isEmpty()) {
                this.hotelImageView.setClickable(true);
                // Photo taps are enabled only when a photo exists; onClick passes the whole photo
                // list to the image viewer.
                this.imageLoaderForList.displayImage(this.hotelInfoBody.getHotelPhotos().get(0).getUrl(),
                        this, this.hotelImageView);
                this.imageCountView.setText("共有" + this.hotelInfoBody.getHotelPhotos().size() + "张");
            } else {
                this.hotelImageView.setClickable(false);
                this.imageCountView.setVisibility(View.GONE);
            }
            // Indexed by facility id
            int[] facilityIcons = {R.drawable.icon_hotelwifi, R.drawable.icon_hotelwifi,
                    R.drawable.icon_hotelpark, R.drawable.icon_hotelhuiyishi,
                    R.drawable.icon_hotelinternet, R.drawable.icon_hoteljieji,
                    R.drawable.icon_hotelfitness, R.drawable.icon_hotelswim,
                    R.drawable.icon_hotelrestaurant,
                    R.drawable.icon_hotelfreepark,
                    R.drawable.icon_hotelfreewifi};
            if (this.hotelInfoBody.getEstList() != null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 8, 0);
                for (Facilities facility : this.hotelInfoBody.getEstList()) {
                    // The array has 11 entries. Ids outside 0 to 10 are skipped rather than read
                    // past its end, and ids 0 and 1 share the first icon.
                    if (facility.getEstId() < 0 || facility.getEstId() >= facilityIcons.length) {
                        continue;
                    }
                    ImageView iconView = new ImageView(this);
                    iconView.setBackgroundResource(facilityIcons[facility.getEstId()]);
                    this.facilityLayout.addView(iconView, layoutParams);
                }
            }
            ((TextView) this.findViewById(R.id.hotel_detail_hotelStar)).setText(this.hotelInfo.getClassName());
            // Addresses longer than 15 characters use 13sp text instead of 15sp.
            if (this.hotelInfo.getAddress().length() > 15) {
                this.addressView.setTextSize(13.0F);
            } else {
                this.addressView.setTextSize(15.0F);
            }
            this.addressView.setText(this.hotelInfo.getAddress());
            if (this.hotelInfoBody.getHotelActivity() != null && this.hotelInfoBody.getHotelActivity().size() > 0
                    && !this.noRooms) {
                this.promoLayout.setVisibility(View.VISIBLE);
                HotelFavourableInfo favourableInfo = this.hotelInfoBody.getHotelActivity().get(0);
                this.promoView.setText(favourableInfo.getBeginDate() + "至" + favourableInfo.getEndDate() + "入住，"
                        + favourableInfo.getContent());
            }
        } else {
            ToastUtil.showToast("暂无酒店详细信息", this.getApplicationContext());
        }
    }

    /**
     * Counterpart of setComeDate for the leave date. It writes endCalendar, the route's
     * transfer-city value, and the request's leave date.
     */
    private void setLeaveDate(Calendar leaveDate) {
        this.endCalendar = leaveDate;
        this.leaveDateDisplay = this.monthDayFormat.format(leaveDate.getTime());
        this.leaveDateText = this.dayFormat.format(leaveDate.getTime());
        this.data.setTransferCity(this.leaveDateText);
        this.data.setEndDate(this.endCalendar);
        if (this.roomsRequest != null) {
            this.roomsRequest.setLeaveDate(this.leaveDateText);
        }
        this.leaveDateView.setText(this.leaveDateDisplay);
    }

    /**
     * Runs when the rooms reply arrives and rebuilds roomItems first. Up to five items show with
     * the footer hidden; more show five rows plus a collapsed footer. For example, 8 items show
     * rows 0 to 4 and the footer. When every policy is full, it shows the full-house panel
     * instead.
     */
    private void showRooms() {
        if (this.roomsRequest == null && this.roomsResponse == null) {
            this.showToast("暂无酒店详细信息", false);
        } else {
            this.buildRoomItems();
            if (!this.noRooms) {
                // Exactly five items also hides the footer, since there is nothing left to expand.
                if (this.roomItems.size() <= this.DEFAULT_VISIBLE_ROOMS) {
                    this.roomFootLayout.setVisibility(View.GONE);
                    this.addRoomViews(0, this.roomItems.size());
                } else {
                    this.roomFootLayout.setVisibility(View.VISIBLE);
                    this.addRoomViews(0, this.DEFAULT_VISIBLE_ROOMS);
                    this.roomListExpanded = false;
                    this.roomFootText.setText("展开全部房型");
                    this.roomFootArrow.setImageResource(R.drawable.icon_chakangengduo_xia);
                }
                // Remarks of six characters or fewer are not shown. Quotes are removed, and
                // literal backslash-n and backslash-r pairs become real line breaks, so text
                // written as a\nb shows on two lines.
                if (this.roomInfo.getHotelRemark() != null && this.roomInfo.getHotelRemark().length() > 6) {
                    this.tipLayout.setVisibility(View.VISIBLE);
                    this.tipView.setText("特别提示："
                            + this.roomInfo.getHotelRemark().replace("\"", "").replace("\\n", "\n").replace("\\r", "\r"));
                }
                this.findViewById(R.id.hotel_detail_full_layout).setVisibility(View.GONE);
            } else {
                this.showNoRoomsView();
            }
        }
    }

    /**
     * Hides the footer and the promo block and shows the full-house panel. The panel's second
     * child gets a listener that is handed this activity.
     */
    private void showNoRoomsView() {
        this.roomFootLayout.setVisibility(View.GONE);
        this.promoLayout.setVisibility(View.GONE);
        LinearLayout fullLayout = (LinearLayout) this.findViewById(R.id.hotel_detail_full_layout);
        fullLayout.setVisibility(View.VISIBLE);
        fullLayout.getChildAt(1).setOnClickListener(new HotelDetailNearbyClickListener(this));
    }

    /**
     * Runs only when logged in. It queries row 12 of the notice table with the member token,
     * product type "1" and the hotel id, falling back to the route's start-station value before
     * hotel info arrives. A successful reply clears isFavourite and an error reply sets it.
     */
    private void loadFavourite() {
        if (AppConfig.loggedIn) {
            PublicMembershipFavariteReqBody body = new PublicMembershipFavariteReqBody();
            body.setMemberId(AppConfig.userToken);
            body.setProductType("1");
            if (this.hotelInfo != null) {
                body.setHotelId(this.hotelInfo.getHotelId());
            } else {
                body.setHotelId(this.data.getStartStation());
            }
            Type type = new HotelDetailGenericResponseType(this).getType();
            this.getDataNoDialog(AppConfig.noticeApiTable[12], body, type);
        }
    }

    /**
     * Sends a remove request (row 9) when the flag is set and an add request (row 8) otherwise.
     * The toast shows at once, before any reply, and the flag changes only when setDataMore gets
     * the success reply.
     */
    final void toggleFavourite() {
        PublicMembershipFavariteReqBody body = new PublicMembershipFavariteReqBody();
        body.setMemberId(AppConfig.userToken);
        body.setProductType("1");
        if (this.hotelInfo != null) {
            body.setHotelId(this.hotelInfo.getHotelId());
        } else {
            body.setHotelId(this.data.getStartStation());
        }
        Type type = new HotelDetailUntypedResponseType(this).getType();
        if (this.isFavourite) {
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
            this.getDataNoDialog(AppConfig.noticeApiTable[9], body, type);
        } else {
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
            this.getDataNoDialog(AppConfig.noticeApiTable[8], body, type);
        }
    }

    /**
     * Requests hotel info by the route's start-station value with cs "2", without a dialog.
     * bookRoom and onClick call it again while info is missing, so more than one request can be in
     * flight.
     */
    private void loadHotelInfo() {
        GetHotelInfoReqBody body = new GetHotelInfoReqBody();
        body.setHotelId(this.data.getStartStation());
        body.setCs("2");
        Type type = new HotelDetailInfoResponseType(this).getType();
        this.getDataNoDialog(AppConfig.hotelApiTable[3], body, type);
    }

    /**
     * Called only from the hotel-info success branch, so comments are never requested when hotel
     * info fails.
     */
    private void loadCommentInfo() {
        GetHotelCommentInfoReqBody body = new GetHotelCommentInfoReqBody();
        body.setHotelId(this.data.getStartStation());
        Type type = new HotelDetailCommentInfoResponseType(this).getType();
        this.getDataNoDialog(AppConfig.hotelApiTable[5], body, type);
    }

    /**
     * Clears the existing rows and the footer, then builds a new request whose dates come from
     * comeCalendar and leaveCalendar. It defaults them to today and tomorrow when the route has no
     * come date. The request is sent only if checkStayRange passes; otherwise the list stays
     * empty.
     */
    private void loadRooms() {
        this.roomListLayout.removeAllViews();
        this.roomsRequest = new GetHotelRoomsReqBody();
        this.roomsRequest.setHotelId(this.data.getStartStation());
        this.roomFootLayout.setVisibility(View.GONE);
        // In this branch comeCalendar and leaveCalendar must already be set; onCreate and
        // onActivityResult set them before calling.
        if (this.data.getEndStation() != null) {
            this.updateRoomRequestDates();
        } else {
            Calendar today = DateUtils.today();
            String comeDate = this.dayFormat.format(today.getTime());
            this.data.setStartDate(today);
            Calendar tomorrow = (Calendar) today.clone();
            tomorrow.set(Calendar.DAY_OF_MONTH, tomorrow.get(Calendar.DAY_OF_MONTH) + 1);
            String leaveDate = this.dayFormat.format(tomorrow.getTime());
            this.data.setEndStation(comeDate);
            this.data.setTransferCity(leaveDate);
            this.data.setEndDate(tomorrow);
            this.comeCalendar = (Calendar) today.clone();
            this.leaveCalendar = (Calendar) tomorrow.clone();
            this.updateRoomRequestDates();
        }
        if (this.checkStayRange(this.comeCalendar, this.leaveCalendar)) {
            this.roomsRequest.setRoomPromo("1");
            this.roomsRequest.setImgType("2");
            this.roomsRequest.setUserHKDollor("1");
            this.roomsRequest.setMemberId(AppConfig.userToken);
            Type type = new HotelDetailRoomsResponseType(this).getType();
            this.getData(AppConfig.hotelApiTable[4], this.roomsRequest, type, R.string.loading_hotel_detail_room,
                    RequestMode.TYPE_SECOND);
        }
    }

    /**
     * Reads the working calendars rather than startCalendar and endCalendar, so callers must
     * update comeCalendar and leaveCalendar first.
     */
    private void updateRoomRequestDates() {
        String comeDate = this.dayFormat.format(this.comeCalendar.getTime());
        String leaveDate = this.dayFormat.format(this.leaveCalendar.getTime());
        this.roomsRequest.setComeDate(comeDate);
        this.roomsRequest.setLeaveDate(leaveDate);
    }

    /**
     * Flattens the room list into one holder per policy, records every average amount, and counts
     * the policies whose bookable value is not "0". noRooms is true when that count equals the
     * total, so an empty room list also counts as no rooms (0 equals 0). For example, rooms with 2
     * and 3 policies give 5 holders; if all 5 are full, noRooms is set.
     */
    private void buildRoomItems() {
        this.roomItems.clear();
        this.noRooms = false;
        this.minPriceList = new ArrayList<Double>();
        int fullCount = 0;
        for (int roomIndex = 0; roomIndex < this.roomList.size(); roomIndex++) {
            ArrayList<PricePolicyInfoObject> policies = this.roomList.get(roomIndex).getPricePolicyInfo();
            for (int policyIndex = 0; policyIndex < policies.size(); policyIndex++) {
                this.roomItems.add(new HotelDetailIndexHolder(this, roomIndex, policyIndex));
                this.minPriceList.add(Double.valueOf(policies.get(policyIndex).getAvgAmount()));
                if (!"0".equals(policies.get(policyIndex).getIsCanYuDing())) {
                    fullCount++;
                }
            }
        }
        this.noRooms = fullCount == this.roomItems.size();
        // Sorted ascending so bookRoom and onActivityResult can take element 0 as the minimum.
        Collections.sort(this.minPriceList);
    }

    /**
     * Binds the views and click targets, and must run before applySearchParams, whose date setters
     * write into comeDateView and leaveDateView. The favourite query starts here, before any hotel
     * info, so it uses the route's hotel id.
     */
    private void initialize() {
        this.setActionBarTitle("酒店详情");
        this.loadFavourite();
        this.hotelNameView = (TextView) this.findViewById(R.id.hotel_detail_hotelName);
        this.ratingView = (TextView) this.findViewById(R.id.hotel_detail_haopinglv);
        this.commentsView = (TextView) this.findViewById(R.id.hotel_detail_comments);
        this.promoView = (TextView) this.findViewById(R.id.hotel_detail_tehui);
        this.tipView = (TextView) this.findViewById(R.id.hotel_detail_tishi);
        this.addressView = (TextView) this.findViewById(R.id.tv_hotel_detail_address);
        this.imageCountView = (TextView) this.findViewById(R.id.hotel_detail_ImageNumber);
        this.roomFootText = (TextView) this.findViewById(R.id.list_hotel_room_foot_text);
        this.roomFootArrow = (ImageView) this.findViewById(R.id.list_hotel_room_foot_arrow);
        this.promoLayout = (LinearLayout) this.findViewById(R.id.hotel_detail_tehui_layout);
        this.tipLayout = (LinearLayout) this.findViewById(R.id.hotel_detail_tishi_layout);
        this.commentLayout = (RelativeLayout) this.findViewById(R.id.hotel_detail_comment_layout);
        this.comeDateView = (TextView) this.findViewById(R.id.tv_room_type_come_date);
        this.leaveDateView = (TextView) this.findViewById(R.id.tv_room_type_leave_date);
        this.roomFootLayout = (RelativeLayout) this.findViewById(R.id.list_hotel_room_foot_layout);
        this.comeDateLayout = (RelativeLayout) this.findViewById(R.id.ll_roomtype_come_date);
        this.leaveDateLayout = (LinearLayout) this.findViewById(R.id.ll_roomtype_leave_date);
        this.facilityLayout = (LinearLayout) this.findViewById(R.id.page_hotel_detail_faclity_layout);
        this.openingView = (TextView) this.findViewById(R.id.tv_hotel_opening);
        this.comeDateLayout.setOnClickListener(this);
        this.leaveDateLayout.setOnClickListener(this);
        this.commentLayout.setOnClickListener(this);
        this.roomFootLayout.setOnClickListener(this);
        this.introLayout = (RelativeLayout) this.findViewById(R.id.hotel_detail_introduction_layout);
        this.introLayout.setOnClickListener(this);
        this.mapLayout = (RelativeLayout) this.findViewById(R.id.hotel_detail_map_layout);
        this.mapLayout.setOnClickListener(this);
        this.hotelImageView = (ImageView) this.findViewById(R.id.hotel_detail_hotelImg);
        this.hotelImageView.setOnClickListener(this);
        this.roomListLayout = (LinearLayout) this.findViewById(R.id.list_hotel_room_layout);
    }

    /**
     * Handles three kinds of return. Request 111 reloads the favourite state unless cancelled.
     * Request 110, from bookRoom's login, opens the order screen for selectedRoom and
     * selectedPolicy by the same rules as bookRoom. Result codes 22 and 23 carry a picked
     * calendar, checked before the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 111) {
            // A result of 0 is the cancel result, so only a non-cancel return reloads.
            if (resultCode != 0) {
                this.loadFavourite();
            }
        } else if (resultCode != 22 && resultCode != 23) {
            if (requestCode == 110 && resultCode != 0) {
                Intent orderIntent;
                if (!"20".equals(this.selectedPolicy.getFactorIds()) && !"21".equals(this.selectedPolicy.getFactorIds())) {
                    orderIntent = new Intent(this, HotelWriteOrderActivity.class);
                    orderIntent.putExtra("isMinPrice", this.minPriceList != null
                            ? this.minPriceList.get(0).doubleValue() == Double.valueOf(this.selectedPolicy.getAvgAmount()).doubleValue()
                            : false);
                } else {
                    orderIntent = new Intent(this, HotelLeftWriteOrderActivity.class);
                }
                HotelBookingInfo bookingInfo = new HotelBookingInfo();
                bookingInfo.setRoomInfo(this.roomInfo);
                bookingInfo.setRoom(this.selectedRoom);
                bookingInfo.setPricePolicy(this.selectedPolicy);
                bookingInfo.setExtraInfo(this.data);
                bookingInfo.setHotelInfo(this.hotelInfo);
                orderIntent.putExtra("data", bookingInfo);
                this.startActivity(orderIntent);
            }
        } else if (intent != null) {
            // The picked calendar is cloned before use, so later edits do not change the returned
            // object.
            Calendar picked = (Calendar) intent.getSerializableExtra("reqData");
            if (picked != null) {
                if (resultCode == 22) {
                    this.comeCalendar = (Calendar) picked.clone();
                    this.leaveCalendar = (Calendar) this.endCalendar.clone();
                    // Days are compared as whole UTC days since the epoch. Picking the same day as
                    // the current leave date makes them equal, so leave becomes come plus 86400000
                    // ms, one day later.
                    if (this.comeCalendar.getTimeInMillis() / 86400000L >= this.leaveCalendar.getTimeInMillis() / 86400000L) {
                        this.leaveCalendar.setTimeInMillis(this.comeCalendar.getTimeInMillis() + 86400000L);
                    }
                    this.setComeDate(this.comeCalendar);
                    this.setLeaveDate(this.leaveCalendar);
                    this.loadRooms();
                }
                if (resultCode == 23) {
                    this.leaveCalendar = (Calendar) picked.clone();
                    this.comeCalendar = (Calendar) this.startCalendar.clone();
                    // Unlike the come case, a leave day on or before the come day is rejected with
                    // a toast; the applied dates, the views and the rooms stay as they were.
                    if (this.comeCalendar.getTimeInMillis() / 86400000L >= this.leaveCalendar.getTimeInMillis() / 86400000L) {
                        this.leaveCalendar.setTimeInMillis(this.comeCalendar.getTimeInMillis() + 86400000L);
                        this.showToast("离店日期不得早于住店日期", false);
                    } else {
                        this.setComeDate(this.comeCalendar);
                        this.setLeaveDate(this.leaveCalendar);
                        this.loadRooms();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.logEventType0(this, 2088, null);
    }

    /**
     * Each tap logs its own event id, then opens a screen if the needed reply has arrived, or
     * shows a waiting toast. The intro and map taps also re-request hotel info.
     */
    @Override
    public void onClick(View view) {
        if (view == this.hotelImageView) {
            AppUtils.logEventType0(this, 2085, null);
            if (this.hotelInfoBody != null) {
                Intent intent = new Intent(this, CommonImageShowActivity.class);
                intent.putExtra("image_uris", this.hotelInfoBody.getHotelPhotos());
                this.startActivity(intent);
            } else {
                this.showToast("正在获取酒店图片信息，请稍后再试", false);
            }
        } else if (view == this.commentLayout) {
            AppUtils.logEventType0(this, 2084, null);
            if (this.commentInfoResponse != null) {
                Intent intent = new Intent(this, HotelDetailCommentActivity.class);
                intent.putExtra("commentInfo", this.commentInfoResponse);
                intent.putExtra("hotelId", this.data.getStartStation());
                this.startActivity(intent);
            } else {
                this.showToast("正在获取酒店评论信息，请稍后再试", false);
            }
        } else if (view == this.introLayout) {
            AppUtils.logEventType0(this, 2083, null);
            if (this.hotelInfoBody != null) {
                Intent intent = new Intent(this, HotelDetailIntroductionActivity.class);
                intent.putExtra("resBody", this.hotelInfoBody);
                this.startActivity(intent);
            } else {
                this.loadHotelInfo();
                this.showToast("正在获取酒店详情，请稍后再试", false);
            }
        } else if (view == this.mapLayout) {
            AppUtils.logEventType0(this, 2078, null);
            if (this.hotelInfo == null) {
                this.loadHotelInfo();
                this.showToast("正在获取酒店详情，请稍后再试", false);
            } else {
                Intent intent = new Intent(this.activity, NavigationMapActivity.class);
                Bundle bundle = new Bundle();
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setFromCity(this.hotelInfo.getLatitude());
                locationInfo.setToCity(this.hotelInfo.getLongitude());
                // The first coordinate whose cs is "3" supplies a second latitude and longitude,
                // stored in the province and district fields. If none matches, only the hotel's
                // own pair is sent.
                if (this.hotelInfo.getCoorList() != null) {
                    for (int i = 0; i < this.hotelInfo.getCoorList().size(); i++) {
                        HotelInfoObject.Coordinate coordinate = this.hotelInfo.getCoorList().get(i);
                        if ("3".equals(coordinate.getCs())) {
                            locationInfo.setProvince(coordinate.getLatitude());
                            locationInfo.setDistrict(coordinate.getLongitude());
                            break;
                        }
                    }
                }
                locationInfo.setAddress(this.hotelInfo.getHotelName());
                locationInfo.setDate(this.hotelInfo.getCityName());
                bundle.putSerializable("DriveDataBundle", locationInfo);
                intent.putExtras(bundle);
                intent.putExtra("zoom", 18.0F);
                intent.putExtra("showStreet", true);
                this.startActivity(intent);
            }
        } else if (view == this.comeDateLayout) {
            AppUtils.logEventType0(this, 2079, null);
            this.openCalendar(this.startCalendar, 22);
        } else if (view == this.leaveDateLayout) {
            AppUtils.logEventType0(this, 2080, null);
            this.openCalendar(this.endCalendar, 23);
        } else if (view == this.roomFootLayout) {
            AppUtils.logEventType0(this, 2081, null);
            // Collapsing removes every row from the sixth on, relying on rows being in roomItems
            // order. Expanding inflates the rows from the sixth to the end again from roomItems.
            if (this.roomListExpanded) {
                this.roomListLayout.removeViews(this.DEFAULT_VISIBLE_ROOMS,
                        this.roomListLayout.getChildCount() - this.DEFAULT_VISIBLE_ROOMS);
                this.roomListExpanded = false;
                this.roomFootText.setText("展开全部房型");
                this.roomFootArrow.setImageResource(R.drawable.icon_chakangengduo_xia);
            } else {
                this.addRoomViews(this.DEFAULT_VISIBLE_ROOMS, this.roomItems.size());
                this.roomListExpanded = true;
                this.roomFootText.setText("收起");
                this.roomFootArrow.setImageResource(R.drawable.icon_chakangengduo_shang);
            }
        }
    }

    /**
     * Without route data it shows a toast and finishes. Otherwise the order matters: views are
     * bound, dates are applied and written into the route, the working calendars are cloned from
     * the route, and then rooms and hotel info are requested.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.shareHelper = new ShareHelper(this);
        this.setContentView(R.layout.page_hotel_detail);
        this.data = (TrainRoute) this.getIntent().getSerializableExtra("data");
        if (this.data == null) {
            this.showToast("抱歉，未获取该酒店信息", false);
            this.finish();
        } else {
            this.initialize();
            this.applySearchParams(this.data);
            // applySearchParams leaves the end-station value non-null in both its branches, and
            // setComeDate and setLeaveDate have stored the route's calendars. The clones keep
            // later edits to the working copies out of the route.
            if (this.data.getEndStation() != null) {
                this.comeCalendar = (Calendar) this.data.getStartDate().clone();
                this.leaveCalendar = (Calendar) this.data.getEndDate().clone();
            }
            this.loadRooms();
            this.loadHotelInfo();
            EventTracker.track(this, "1", "4", "itemId", this.data.getStartStation());
            AppUtils.logEventType1(this, 2144, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getSupportMenuInflater().inflate(R.menu.hotel_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.shareHelper.stopShare();
    }

    /**
     * The single dialog option reads remove or add according to isFavourite; the choice goes to a
     * listener that is given this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.hotel_detail_right_icon: {
                String[] options = this.isFavourite ? new String[]{"取消收藏"} : new String[]{"收藏"};
                new AlertDialog.Builder(this).setTitle("操作").setItems(options, new HotelDetailDialogListener(this)).show();
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The favourite item stays hidden until hotel info arrives; setDataMore calls
     * invalidateOptionsMenu so this runs again.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.hotel_detail_right_icon);
        if (this.hotelInfo == null) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handles only the rooms reply, recognised by the first entry of hotel table row 4. It stores
     * the body, the room block and the room list before showRooms reads them.
     */
    @Override
    public void setData(Object response, String s) {
        super.setData(response, s);
        if (AppConfig.hotelApiTable[4][0].equals(s)) {
            this.roomsResponse = (GetHotelRoomsResBody) ((ResponseTObject) response).getResBodyTObject();
            this.roomInfo = this.roomsResponse.getHotelInfo();
            this.roomList = this.roomsResponse.getRoomList();
            this.showRooms();
        }
    }

    /**
     * Dispatches the other replies by tag. The hotel-info reply starts the comment request, stores
     * the info, and refreshes the header and menu. The add and remove replies set and clear the
     * flag, and a successful favourite query clears it.
     */
    @Override
    public void setDataMore(Object response, String s) {
        super.setDataMore(response, s);
        if (AppConfig.hotelApiTable[5][0].equals(s)) {
            this.commentInfoResponse = (GetHotelCommentInfoResBody) ((ResponseTObject) response).getResBodyTObject();
            this.ratingView.setText(this.commentInfoResponse.getAvgCmtScore());
            this.commentsView.setText("来自" + this.commentInfoResponse.getTotalCount() + "条住客点评");
        } else if (AppConfig.hotelApiTable[3][0].equals(s)) {
            this.loadCommentInfo();
            this.hotelInfoBody = (GetHotelInfoResBody) ((ResponseTObject) response).getResBodyTObject();
            this.hotelInfo = this.hotelInfoBody.getHotelBaseInfo();
            this.showHotelInfo();
            this.invalidateOptionsMenu();
        } else if (AppConfig.noticeApiTable[9][0].equals(s)) {
            this.isFavourite = false;
        } else if (AppConfig.noticeApiTable[8][0].equals(s)) {
            this.isFavourite = true;
        } else if (AppConfig.noticeApiTable[12][0].equals(s)) {
            this.isFavourite = false;
        }
    }

    /**
     * A hotel-info failure shows a toast and closes the screen only for response type "66". A
     * rooms error with the no-result description sets noRooms and shows the full-house panel.
     * Other errors do nothing here, and this override does not call super.
     */
    @Override
    public void setErrData(ResponseHeaderObject header, String s) {
        if (AppConfig.hotelApiTable[3][0].equals(s)) {
            this.showToast("无法获取酒店详情，请稍后再试", false);
            if (header != null && "66".equals(header.getRspType())) {
                this.finish();
            }
        } else if (AppConfig.hotelApiTable[4][0].equals(s) && header != null && "查无结果".equals(header.getRspDesc())) {
            this.noRooms = true;
            this.showNoRoomsView();
        }
    }

    /**
     * A favourite-query error sets the flag, the counterpart of setDataMore clearing it on
     * success. Other tags get nothing beyond the super call.
     */
    @Override
    public void setErrDataMore(ResponseHeaderObject header, String s) {
        super.setErrDataMore(header, s);
        if (AppConfig.noticeApiTable[12][0].equals(s)) {
            this.isFavourite = true;
        } else if (!AppConfig.noticeApiTable[8][0].equals(s) && AppConfig.noticeApiTable[9][0].equals(s)) {
        }
    }

    /**
     * Opens login with fromMode 98. With forOrder it adds the submit tag and the no-member-order
     * login type and uses request 110, whose return resumes the booking. Otherwise it uses 111,
     * whose return reloads the favourite state.
     */
    protected void startLoginActivity(boolean forOrder) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("fromMode", 98);
        if (forOrder) {
            intent.putExtra("TAG", "submit");
            intent.putExtra("needLoginType", LoginMode.ELoginForNoMemberOrder);
            this.startActivityForResult(intent, 110);
        } else {
            this.startActivityForResult(intent, 111);
        }
    }
}
