/*
 * Runs the order form for a scenic-spot ticket whose travellers may have to give real names. It
 * reads the ticket and scenery from the launching intent, fetches a price calendar and, for
 * logged-in users, the member's bought-ticket count, then keeps ticketCount, the contact forms,
 * cash-back, postage and the total in step as the user changes count, date, show or address. On
 * submit it validates the form and sends either a member or a non-member order request. The
 * replies come back through setData, setDataMore or setErrData, matched by API-table tag, and lead
 * to the payment screen, the success screen, a repeat-order dialog or a failure screen. In
 * onCreate, initialize must run before readIntentExtras (which toggles emailLayout), and both must
 * run before initTicketInfo.
 */
package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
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
import com.qualerel.entity.ReqBodyScenery.GetSceneryShowListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSubmitOrderReqBody;
import com.qualerel.entity.ReqBodyScenery.GetmemberordercountReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryNoMemberSubmitOrderReqBody;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResBodyScenery.GetPriceCalendarResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderDetailResBody;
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
import com.qualerel.train.dialog.CashTipPopup;
import com.qualerel.train.hotel.HotelOrderFailureActivity;
import com.qualerel.train.hotel.HotelOrderTwiceActivity;
import com.qualerel.train.model.CodeTable;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.TicketOptions;
import com.qualerel.train.scenery.sceneryUtils.ContactSelector;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;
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

/**
 * One activity acts as its own click listener, as the one-shot layout listener that collapses the
 * notice text, and as the checked-change listener that re-runs refreshFormState.
 */
public class SceneryOrderByRealNameActivity extends MyBaseActivity implements
        View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Fallback text for the repeat-order dialog, used when the server's repeat tip is empty.
     */
    private final String repeatOrderTip = "您已经成功预订了一张同样的订单，您确认要重复预订该门票吗?";
    private TextView ticketTypeNameTv;
    private TextView ticketNumTitleTv;
    private TextView ticketNumTv;
    private TextView travelDateTv;
    private TextView totalPriceTv;
    private TextView priceMinusTv;
    private ImageView rightFlagIv;
    private ImageView yellowCowIv;
    private Button linkContractBtn;
    private Button submitBtn;
    private Button copyInfoBtn;
    private TextView priceTv;

    EditText ticketNumEt;
    private ImageButton addBtn;
    private ImageButton minusBtn;
    private LinearLayout ticketListLayout;

    private LinearLayout showTimeLayout;
    TextView showTimeTv;
    TextView showDescTv;
    private TextView bookTv;

    private LinearLayout addressLayout;
    private TextView addressTv;
    private TextView receiverNameTv;
    private TextView receiverPhoneTv;
    private TextView receiverAddressTv;
    private TextView cashMoneyTv;

    private RelativeLayout addressInfoLayout;
    private LinearLayout mailAddressLayout;
    private ImageView arrowIv;

    private TextView payWayTipsTv;
    private TextView paymentWayTv;
    private EditText emailEt;

    private TextView noticeTv;

    /**
     * Price of one whole ticket, parsed from ticket.getAmountAdvice(); it is 0 when that text is
     * not a number, and updateTotalPrice multiplies it by ticketCount.
     */
    private double ticketPrice; // 整票的票价
    /**
     * Comes from the intent extra "haveShared2Friend"; the promo discount is applied and sent only
     * when this is true and salePromo is non-null.
     */
    private boolean sharedToFriend;
    /**
     * True when the ticket or the chosen price needs postal delivery; it makes the mail-address
     * block visible and makes validation require receiverObj.
     */
    private boolean needPost;
    /**
     * Set from ticket.getIsHighCashback() == "1"; it switches refreshCashBack to the limit-aware
     * reward rules and enables the quota icon in updateLimitHint.
     */
    private boolean highCashback;
    private LinearLayout emailLayout;
    private LinearLayout noticeLayout;
    private TextView moreNoticeTv;
    private LinearLayout cashTipLayout;
    private TextView minusFlagTv;

    /**
     * Null until applyDailyPrice runs, so every reader checks for null before using its price id,
     * show flag or service flag.
     */
    private TicketPriceInfo selectedPrice;

    int dailyPriceCount;
    private Ticket ticket;
    private Scenery scenery;

    private String limitWriteText;
    /**
     * Postage added to orderAmount; parsed from the ticket dictionary entry and 0 when the text is
     * empty or not a number.
     */
    private double postMoney;
    /**
     * Per-ticket reward used once boughtTicketCount + count exceeds limitNum; it also replaces the
     * "[limitMoney]" placeholder in limitWriteText.
     */
    private double limitMoney;
    /**
     * Id of the first seckill price entry; sent as sKId only while the ticket's seckill list is
     * non-empty.
     */
    private String secKillId;
    private String bookingDate;
    private String themeId;

    /**
     * Fills the single noMemberOrder field object, created once with the activity, and sends it to
     * sceneryApiTable[11]; prepareSubmit must run first so that bookMobile, bookMan, priceId,
     * sceneryId and travelDate hold this submission's values.
     */
    protected void noMemberSubmitOrder() {
        // For real-name tickets the remark carries every traveller as "name,mobile" pairs joined
        // by "|", built by buildTravelerRemark.
        if (ticket.getRealName().equals("1")) {
            noMemberOrder.setRemark(buildTravelerRemark());
        }
        if (ticket.getIdentiyCard().equals("1")) {
            noMemberOrder.setIdCard(contactForm.getIdCard());
        }
        if (emailLayout.getVisibility() == View.VISIBLE) {
            noMemberOrder.setBookEmail(emailEt.getText().toString());
        }
        // The first form is the primary traveller; personForms holds at least contactForm, which
        // initTicketInfo adds.
        noMemberOrder.setTravelerName(personForms.get(0).getTravelerName());
        noMemberOrder.setTravelerMobile(personForms.get(0).getMobile());
        noMemberOrder.setBookMobile(bookMobile);
        noMemberOrder.setBookMan(bookMan);
        noMemberOrder.setPriceId(priceId);
        noMemberOrder.setRefId(AppConfig.getServerUrl());
        noMemberOrder.setSceneryId(sceneryId);
        noMemberOrder.setTickets(ticketCount + "");
        noMemberOrder.setTravelDate(travelDate);
        noMemberOrder.setpToMember("0");
        // Amount carries the single-ticket price, not orderAmount; the server receives the count
        // separately in tickets.
        noMemberOrder.setAmount(AppUtils.formatDecimal(ticketPrice));
        noMemberOrder.setClientIp(AppConfig.lastOrderNo);
        if (sharedToFriend && salePromo != null) {
            noMemberOrder.setPromotionId(salePromo.getPromoId());
        }
        // Show id and times are sent only when the chosen price needs a show and the user has a
        // selected show.
        if (selectedPrice != null) {
            if ("1".equals(selectedPrice.getHaveShow())) {
                if (selectedShow != null) {
                    noMemberOrder.setShowId(selectedShow.getShowId());
                    noMemberOrder.setBeginTime(selectedShow.getBeginTime());
                    noMemberOrder.setEndTime(selectedShow.getEndTime());
                }
            }
        }
        // Receiver fields are read from receiverObj, which onActivityResult sets;
        // validateOrderInput blocks submission while needPost is true and receiverObj is null.
        if (needPost) {
            noMemberOrder.setReceiveName(receiverObj.getReciverName());
            noMemberOrder.setReceiveAddress(receiveAddress);
            noMemberOrder.setReceivePhone(receiverObj.getReciverMobileNumber());
            noMemberOrder.setPostMoney(AppUtils.formatDecimal(postMoney));
        }
        // cashBackAmount is the value last computed by refreshCashBack, already rounded through
        // formatDecimal.
        noMemberOrder.setCashCoupon(AppUtils.formatDecimal(cashBackAmount));

        if (!ticket.getSecKillPriceList().isEmpty()) {
            noMemberOrder.setsKId(secKillId);
        }

        // checkRepeat starts true and is sent as "1"; when it is false, "0" is sent.
        if (checkRepeat) {
            noMemberOrder.setCheckRepeat("1");
        } else {
            noMemberOrder.setCheckRepeat("0");
        }

        // The reply is parsed with the type from SceneryRealNameSubmitResponseType and handled in
        // setData under the tag sceneryApiTable[11][0].
        Type responseType = new SceneryRealNameSubmitResponseType(this).getType();
        getData(AppConfig.sceneryApiTable[11], noMemberOrder, responseType,
                R.string.loading_public_order_submit, RequestMode.SUBMIT);
    }

    /**
     * Member submission builds a fresh GetSubmitOrderReqBody each call with the same fields as the
     * non-member order, plus memberId taken from AppConfig.userToken; the reply arrives in setData
     * under sceneryApiTable[0][0].
     */
    final void submitMemberOrder() {
        GetSubmitOrderReqBody body = new GetSubmitOrderReqBody();
        if (ticket.getRealName().equals("1")) {
            body.setRemark(buildTravelerRemark());
        }
        if (ticket.getIdentiyCard().equals("1")) {
            body.setiDCard(contactForm.getIdCard());
        }
        if (emailLayout.getVisibility() == View.VISIBLE) {
            body.setBookEmail(emailEt.getText().toString());
        }
        body.setTravelerName(personForms.get(0).getTravelerName());
        body.setTravelerMobile(personForms.get(0).getMobile());
        body.setMemberId(AppConfig.userToken);
        body.setBookMobile(bookMobile);
        body.setBookMan(bookMan);
        body.setPriceId(priceId);
        body.setRefId(AppConfig.getServerUrl());
        body.setSceneryId(sceneryId);
        body.setTickets(ticketCount + "");
        body.setTravelDate(travelDate);
        body.setAmount(AppUtils.formatDecimal(ticketPrice));
        body.setCashCoupon(AppUtils.formatDecimal(cashBackAmount));
        body.setpToMember("0");
        if (sharedToFriend && salePromo != null) {
            body.setPromotionId(salePromo.getPromoId());
        }
        // Unlike the non-member path, this folds the three show conditions into one test, and both
        // behave the same.
        if (selectedPrice != null && "1".equals(selectedPrice.getHaveShow()) && selectedShow != null) {
            body.setShowId(selectedShow.getShowId());
            body.setBeginTime(selectedShow.getBeginTime());
            body.setEndTime(selectedShow.getEndTime());
        }
        if (needPost) {
            body.setReceiveName(receiverObj.getReciverName());
            body.setReceiveAddress(receiveAddress);
            body.setReceivePhone(receiverObj.getReciverMobileNumber());
            body.setPostMoney(AppUtils.formatDecimal(postMoney));
        }
        if (!ticket.getSecKillPriceList().isEmpty()) {
            body.setsKId(secKillId);
        }
        if (checkRepeat) {
            body.setCheckRepeat("1");
        } else {
            body.setCheckRepeat("0");
        }
        Type responseType = new SubmitOrderToken(this).getType();
        getData(AppConfig.sceneryApiTable[0], body, responseType,
                R.string.loading_public_order_submit, RequestMode.SUBMIT);
    }

    /**
     * Index of the chosen show; within this class only its initial value 0 appears.
     */
    int selectedShowIndex = 0;

    private String bookerLabel = "预订人";

    /**
     * The booker's form and also element 0 of personForms; it is the only form that can require an
     * ID card, and the 222 contact-picker result fills it.
     */
    ContactSelector contactForm;
    /**
     * Used as the request code when opening the address list, and compared against the resultCode
     * in onActivityResult.
     */
    private final int reciverRequestCode = 100;

    /**
     * Chosen travel date; it is replaced by the calendar screen's "reqData" or by the first daily
     * price returned for the calendar.
     */
    private Calendar travelCalendar = Calendar.getInstance();
    /**
     * Per-member ticket quota for the higher reward; 0 means no quota applies.
     */
    private int limitNum;
    /**
     * Tickets the member has already bought, from the member order count reply; 0 for guests.
     */
    private int boughtTicketCount; // 已购买
    /**
     * Per-ticket cash amount: maxCashMoney for reservation products, otherwise the selected
     * price's cash, and 0 when parsing fails.
     */
    private double unitPrice = 0;
    private String cashMoneyText;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private GetReciverListObject receiverObj;
    private String receiveAddress;
    /**
     * One request object reused for every non-member submission made from this activity.
     */
    private SceneryNoMemberSubmitOrderReqBody noMemberOrder = new SceneryNoMemberSubmitOrderReqBody();
    String memberId;
    String bookMobile;
    String bookMan;
    String sceneryId; // 景点
    String travelDate; // 出游日期
    String maxCashMoney; // 现金券
    String priceId; // 产品ID
    String clientIp; // 用户IP
    /**
     * "1" means the cash amount is an instant discount taken off the total and shown with "减"; any
     * other value treats it as a later reward shown with "返".
     */
    private String cashOrderFlag = "0";

    /**
     * Cash-back or discount total for the current count, parsed back from cashMoneyText so it
     * carries formatDecimal's rounding.
     */
    private double cashBackAmount;

    /**
     * Cleared when the price calendar request fails; validateOrderInput treats a null map as
     * missing prices.
     */
    private HashMap<String, TicketPriceInfo> priceMap = new HashMap<String, TicketPriceInfo>();

    /**
     * Kept parallel to personForms, index for index, and to the children of ticketListLayout;
     * updatePersonForms adds to and removes from all three together.
     */
    private ArrayList<View> personViews = new ArrayList<View>();
    private ArrayList<ContactSelector> personForms = new ArrayList<ContactSelector>();
    /**
     * True when ticket.getPayMode() is "1"; it chooses the payment screen over the success screen
     * after a good submit.
     */
    private boolean onlinePay = false;

    /**
     * Display texts for the shows; an empty array means no list has been loaded, so tapping the
     * show row reloads it.
     */
    String[] showTimeOptions = new String[]{};

    /**
     * Replaces a server maxTicket of 0, which means unlimited, so the count still has an upper
     * bound.
     */
    private final int maxTicketLimit = 99; // 一次最多可以预定99张票
    int maxTicket;
    private int minTicket;
    int ticketCount;
    ArrayList<ShowListObject> showList = new ArrayList<ShowListObject>();
    ShowListObject selectedShow;
    private SalePromo salePromo;
    /**
     * Request code for the new-address screen used by guests; onActivityResult compares it against
     * resultCode.
     */
    private final int addressRequestCode = 4;

    /**
     * Amount the user pays: count × price, minus promo and any instant discount, plus postage; set
     * by updateTotalPrice.
     */
    private double orderAmount; // 需要付款金额
    private SharedPreferences prefs;

    private String returnTipText = "";

    /**
     * Shows the quota icon when the new count exceeds the member's remaining quota. Example:
     * limitNum 5, boughtTicketCount 3, ticketCount 3 gives 3 > 2, so the icon appears. When there
     * is no quota or no high cash-back, the icon keeps whatever visibility it had.
     */
    final void updateLimitHint() {
        if (limitNum != 0 && highCashback) {
            if (ticketCount > (limitNum - boughtTicketCount)) {
                yellowCowIv.setVisibility(View.VISIBLE);
            } else
                yellowCowIv.setVisibility(View.GONE);
        }
    }

    /**
     * Greys the plus button only when the count equals maxTicket exactly, and the minus button at
     * 1 or at minTicket; a count outside those bounds keeps the active images.
     */
    final void updateCountButtons() {
        if (ticketCount == maxTicket) {
            addBtn.setImageResource(R.drawable.btn_nojia);
        } else {
            addBtn.setImageResource(R.drawable.btn_jia);
        }
        if (ticketCount == 1 || ticketCount == minTicket) {
            minusBtn.setImageResource(R.drawable.btn_nojian);
        } else {
            minusBtn.setImageResource(R.drawable.btn_jian);
        }
    }

    /**
     * Example: ticketPrice 100, ticketCount 2, a shared promo of "5" gives minusMoney 10; with
     * cashOrderFlag "1" and cashBackAmount 6, orderAmount = 200 − 6 − 10 = 184 and the line shows
     * 16 off; postage 10 then makes 194.
     */
    final void updateTotalPrice() {
        double minusMoney = 0;
        if (salePromo != null && sharedToFriend) {
            try {
                // A promo money value that is not a number leaves minusMoney at 0 rather than
                // failing the update.
                minusMoney = Double.parseDouble(salePromo.getMoney())
                        * ticketCount;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if ("1".equals(cashOrderFlag)) {
            orderAmount = ticketCount * ticketPrice - cashBackAmount
                    - minusMoney;
            // An instant discount is added to the saving shown in the label, while a later reward
            // is neither subtracted nor shown there.
            minusMoney += cashBackAmount;
        } else {
            orderAmount = ticketCount * ticketPrice - minusMoney;
        }

        orderAmount += postMoney;
        totalPriceTv.setText("订单金额：" + "¥" + AppUtils.formatDecimal(orderAmount));

        if (minusMoney > 0) {
            priceMinusTv.setVisibility(View.VISIBLE);
            priceMinusTv.setText("(已减¥" + AppUtils.formatDecimal(minusMoney) + ")");
        } else {
            priceMinusTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the form from the intent's ticket: price, count limits and label, payment mode,
     * postage visibility, the first contact form prefilled from preferences, and either a fixed
     * date range for reservation products or a tappable date.
     */
    private void initTicketInfo() {
        ticketTypeNameTv.setText("产品名称：" + ticket.getFirstName());
        try {
            ticketPrice = Double.parseDouble(ticket.getAmountAdvice());
            priceTv.setText("¥" + AppUtils.formatDecimal(ticketPrice));
        } catch (Exception e) {
            showToast("票价有误", false);
            priceTv.setText("¥" + ticket.getAmountAdvice());
            ticketPrice = 0;
        }

        // The watcher is attached before getNum, so if the field does not hold a number, the "0"
        // that getNum writes already goes through ticketNumWatcher.
        ticketNumEt.addTextChangedListener(ticketNumWatcher);
        ticketCount = getNum();

        try {
            // A max of 0 becomes 99; if parsing fails, the fallback is max 1 and min 0, unlike
            // applyTicketDict, which falls back to 1 and 1.
            maxTicket = Integer.parseInt(ticket.getMaxTicket());
            minTicket = Integer.parseInt(ticket.getMinTicket());
            if (maxTicket == 0) {
                maxTicket = maxTicketLimit;
            }
        } catch (Exception e) {
            maxTicket = 1;
            minTicket = 0;
            e.printStackTrace();
        }
        EmptyUtil.ignore("SceneryOrderByRealNameActivity",
                "minNum  " + minTicket);
        // The starting count is the ticket's minimum, which may be 0, and the minus button then
        // shows as disabled.
        ticketCount = minTicket;
        updateCountButtons();
        // Label example: min 0 and max 10 gives "(1-10)", because a min of 0 is shown as 1; min 4
        // and max 4 gives "(4)". A max of 1 replaces the label below.
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        if (minTicket == maxTicket) {
            buffer.append(maxTicket);
        } else {
            buffer.append(minTicket == 0 ? 1 : minTicket).append("-").append(maxTicket);
        }
        buffer.append(")");

        // Any payMode other than "1" is treated as pay at the scenic spot, and the submit button
        // and payment text change to match.
        if (!ticket.getPayMode().equals("1")) {
            paymentWayTv.setText("支付方式：  现场支付");
            submitBtn.setText("提交订单");
            onlinePay = false;
            AppUtils.logEventType1(SceneryOrderByRealNameActivity.this,
                    4179, "daofu");
        } else {
            submitBtn.setText("在线支付");
            paymentWayTv.setText("支付方式：  在线支付");
            onlinePay = true;
            AppUtils.logEventType1(SceneryOrderByRealNameActivity.this,
                    4179, "zaifu");
        }
        if ("1".equals(ticket.getIsPost()))
            needPost = true;
        else
            needPost = false;
        if (needPost)
            mailAddressLayout.setVisibility(View.VISIBLE);
        else
            mailAddressLayout.setVisibility(View.GONE);

        ticketNumTv.setText(buffer.toString());
        if (maxTicket == 1) {
            ticketNumTv.setText("(最多1张/份)");
        }
        // 提示高返现
        if ("1".equals(ticket.getIsHighCashback()))
            highCashback = true;
        // Stored contact values are written after a successful submit in setData. If both name and
        // phone are empty and the user is logged in, the phone falls back to the stored account
        // mobile.
        prefs = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
        String contactName = prefs.getString("orderName", "");
        String contactPhone = prefs.getString("orderPhone", "");
        String contactIdCard = prefs.getString("orderIdCard", "");

        if (contactName.equals("") && contactPhone.equals("")) {
            if (AppConfig.loggedIn) {
                contactPhone = prefs.getString("mobile", "");
            }
        }

        // The first contact form is inflated with no parent; it is told to need an ID card only
        // when the ticket's identiyCard flag is "1".
        final LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.scenery_get_ticket_person_layout, null);
        if (ticket.getIdentiyCard().equals("1")) {
            contactForm = new ContactSelector(SceneryOrderByRealNameActivity.this, ll, true, themeId);
        } else {
            contactForm = new ContactSelector(SceneryOrderByRealNameActivity.this, ll, false, themeId);
        }

        addInputWatcher(contactForm.idNumberEdit);
        addInputWatcher(contactForm.nameEdit);
        addInputWatcher(contactForm.phoneEdit);

        contactForm.setName(contactName);
        contactForm.setPhone(contactPhone);
        contactForm.setIdNumber(contactIdCard);
        // The first form reports a total of 1; later forms get their position and total from the
        // child count in updatePersonForms.
        contactForm.setTotal(1);
        contactForm.contactButton.setOnClickListener(new SceneryRealNameContactPickListener(SceneryOrderByRealNameActivity.this));
        personViews.add(ll);
        personForms.add(contactForm);

        // Clearing the list first leaves the booker form as the only child, so the child count and
        // personViews stay equal, which updatePersonForms relies on.
        ticketListLayout.removeAllViews();
        ticketListLayout.addView(ll);

        ticketNumEt.setText(ticketCount + "");

        // Reservation products show a fixed begin–end range in "MM月dd日" form instead of a chosen
        // day; a date that does not parse falls back to the current date, and the cash amount is
        // computed here because onCreate skips the price calendar for them.
        if ("1".equals(ticket.getIfTikcetOrder())) {
            String strBeginDate = ticket.getBeginDate();
            String strEndDate = ticket.getEndDate();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat TimeFormat = new SimpleDateFormat("MM月dd日");
            Date beginDate = new Date();
            Date endDate = new Date();
            try {
                beginDate = dateFormat.parse(strBeginDate);
                endDate = dateFormat.parse(strEndDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bookTv.setVisibility(View.VISIBLE);
            travelDateTv.setText(TimeFormat.format(beginDate) + "-"
                    + TimeFormat.format(endDate));
            travelDateTv.setCompoundDrawables(null, null, null, null);
            travelDateTv.setTextColor(getResources().getColor(R.color.gray));
            try {
                unitPrice = Double.parseDouble(ticket.getMaxCashMoney());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            refreshCashBack(ticketCount);
        } else {
            travelDateTv.setOnClickListener(this);
        }

    }

    /**
     * Attaches a FormTextWatcher bound to this activity to one input field.
     */
    private void addInputWatcher(EditText et) {
        et.addTextChangedListener(new FormTextWatcher(this));
    }

    /**
     * 保存订单号、流水号等信息
     *
     * @param orderNo
     * @param serialNo
     */
    private void fillOrderInfo(String orderNo, String serialNo) {
        newOrderDetail.setOrderId(orderNo);
        newOrderDetail.setOrderSerialId(serialNo);
        newOrderDetail.setSceneryId(scenery.getSceneryId());

        String strNow = dateTimeFormat
                .format(Calendar.getInstance().getTime());
        newOrderDetail.setCreateTime(strNow);
        newOrderDetail.setOrderStatus("N");
        newOrderDetail.setSceneryName(scenery.getSceneryName());
        newOrderDetail.setTicketTypeName(ticket.getFirstName());
        newOrderDetail.setTickets(ticketCount + "");
        newOrderDetail.setTravelDate(dateFormat.format(travelCalendar
                .getTime()));
        ContactSelector contact = personForms.get(0);
        newOrderDetail.setTravelMan(contact.getTravelerName());
        newOrderDetail.setTravelMobile(contact.getMobile());
        newOrderDetail.setBookMan(contact.getTravelerName());
        newOrderDetail.setBookMobile(contact.getMobile());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("name", newOrderDetail.getBookMan());
        editor.putString("phone", newOrderDetail.getBookMobile());
        editor.commit();
        newOrderDetail.setAmount(AppUtils.formatDecimal(orderAmount));
        newOrderDetail.setReturnCashMoney(AppUtils
                .formatDecimal(cashBackAmount));
        newOrderDetail.setIfCanCancel("1");
        newOrderDetail.setOrderStatusDesc("预订成功");
        newOrderDetail.setGetTicketMode(ticket.getGetTicketMode());
        newOrderDetail.setIfNeedPay(ticket.getPayMode());
        // The payment-type text follows payMode: "1" maps to the online label and any other value
        // to the pickup label.
        if (ticket.getPayMode().equals("1")) {
            newOrderDetail.setPaymentType("支付宝在线支付");
        } else {
            newOrderDetail.setPaymentType("景点自取");
        }
        newOrderDetail.setIdCardNo("");
        newOrderDetail.setPayMethod(ticket.getPayMode());
        newOrderDetail.setPayResult("");
        newOrderDetail.setPriceId(ticket.getPriceId());
        newOrderDetail.setAddress(scenery.getAddress());
        newOrderDetail.setPostMoney(AppUtils.formatDecimal(postMoney));
    }

    /**
     * Opens the leave-confirmation dialog; SceneryRealNameDialogListener handles the two buttons,
     * and onBackPressed reaches the dialog only through here.
     */
    private void showLeaveDialog() {
        MessageDialog2 dialog = new MessageDialog2(this,
                new SceneryRealNameDialogListener(this), View.VISIBLE, "订单就要完成了，你确定要离开吗？", "继续填写",
                "确定");
        dialog.showCentered();
    }

    /**
     * Passes the saved order detail, the order summary, the scenery and the ticket mode to the
     * payment chooser, then finishes so Back does not return to the filled form.
     */
    private void gotoPayment(QueryCondition orderdata, Scenery sceneryObject) {
        Intent intent = new Intent(this, SceneryChoosePaymentActivity.class);
        intent.putExtra("detailData", newOrderDetail);
        intent.putExtra("orderdata", orderdata);
        intent.putExtra("sceneryObject", sceneryObject);
        intent.putExtra("themeId", themeId);
        intent.putExtra("ticketMode", ticket.getGetTicketMode());
        startActivity(intent);
        finish();
    }

    private QueryCondition orderInfo = new QueryCondition();

    /**
     * Reads the booking inputs from the intent. It toggles emailLayout, so initialize must have
     * run first. When there are no extras it shows a toast and calls onBackPressed, which here
     * opens the leave dialog.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            showToast("暂无票价信息，请重新预订", false);
            onBackPressed();
            return;
        }
        qrCodeMode = extras.getBoolean("isQRCode", false);
        bookingDate = extras.getString("bookingDate");
        noticeMap = (HashMap<String, String>) extras.getSerializable("noticeMap");
        sharedToFriend = extras.getBoolean("haveShared2Friend", false);
        ticket = (Ticket) extras.getSerializable("ticketObj");
        themeId = extras.getString("themeId");

        // Only the first seckill entry and the first sale promo are used; applyDailyPrice may
        // later replace salePromo with one from the chosen price.
        if (!ticket.getSecKillPriceList().isEmpty()) {
            secKillId = ticket.getSecKillPriceList().get(0).getsKId();
        }
        if (ticket.getSalePromoList().size() > 0) {
            salePromo = ticket.getSalePromoList().get(0);
        }
        this.scenery = (Scenery) extras.getSerializable("sceneryObject");

        if ("1".equals(ticket.getNeedEmail())) {
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
        }
        // The starting flag comes from the ticket; applyDailyPrice overrides it whenever the
        // selected price carries its own flag.
        this.cashOrderFlag = ticket.getIsCashOrder();
    }

    /**
     * Keeps one contact form per ticket for real-name tickets, for quantities 1..maxTicket. It
     * adds forms at the end, numbered by child count, or removes them from the end. Example: from
     * 1 form to 3, it adds forms with index and total 2, then 3; from 3 back to 1, it removes
     * positions 2 and then 1. Added forms never require an ID card.
     */
    void updatePersonForms(int quantity) {
        if (ticket.getRealName().equals("1") && quantity >= 1 && quantity <= maxTicket) {
            ContactSelector contact = null;
            int currentPassengerCount = personViews.size();
            if (quantity - currentPassengerCount > 0) {
                for (int i = 0; i < (quantity - currentPassengerCount); i++) {
                    LinearLayout ll = (LinearLayout) layoutInflater
                            .inflate(R.layout.scenery_get_ticket_person_layout, null);
                    ll.findViewById(R.id.iv_line_center).setVisibility(View.GONE);
                    ll.findViewById(R.id.divide_line_textview).setVisibility(View.VISIBLE);
                    contact = new ContactSelector(SceneryOrderByRealNameActivity.this, ll, false, themeId);
                    personViews.add(ll);
                    personForms.add(contact);
                    contact.setIndex(ticketListLayout.getChildCount() + 1);
                    contact.setTotal(ticketListLayout.getChildCount() + 1);

                    contact.contactButton
                            .setOnClickListener(new SceneryRealNameSelectorPickListener(
                                    SceneryOrderByRealNameActivity.this, contact));
                    addInputWatcher(contact.idNumberEdit);
                    addInputWatcher(contact.nameEdit);
                    addInputWatcher(contact.phoneEdit);
                    ticketListLayout.addView(ll);
                }
            } else if (quantity - currentPassengerCount < 0) {
                for (int i = 0; i < currentPassengerCount - quantity; i++) {
                    // The view, the personViews entry and the personForms entry at the same index
                    // are removed together, so the three lists stay aligned.
                    ticketListLayout.removeViewAt(currentPassengerCount - 1 - i);
                    personViews.remove(currentPassengerCount - i - 1);
                    personForms.remove(currentPassengerCount - 1 - i);
                }
            }
        }
    }

    /**
     * Applies the count limits of the chosen price: a max of 0 becomes 99, a min of 0 becomes 1,
     * and a parse failure sets both to 1. It then clamps ticketCount. Example: min 2, max 5, count
     * 7 becomes 5. It refreshes the label, buttons, field and traveller forms.
     */
    private void applyTicketDict(TicketDictObj td) {
        try {
            maxTicket = Integer.parseInt(td.getMaxT());
            minTicket = Integer.parseInt(td.getMinT());
            if (maxTicket == 0) {
                maxTicket = maxTicketLimit;
            }
            if (minTicket == 0) {
                minTicket = 1;
            }
        } catch (Exception e) {
            maxTicket = 1;
            minTicket = 1;
            e.printStackTrace();
        }
        if (ticketCount > maxTicket) {
            ticketCount = maxTicket;
        }
        if (ticketCount < minTicket) {
            ticketCount = minTicket;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        if (minTicket == maxTicket) {
            buffer.append(maxTicket);
        } else {
            buffer.append(minTicket).append("-").append(maxTicket);
        }
        buffer.append(")");
        ticketNumTv.setText(buffer.toString());
        if (maxTicket == 1) {
            ticketNumTv.setText("(最多1张/份)");
        }
        updateCountButtons();
        ticketNumEt.setText(ticketCount + "");
        updatePersonForms(ticketCount);
    }

    /**
     * Reads the field first, so a typed count is the base for the step. At the max it warns by
     * toast and dialog; with minTicket 0 it stops silently at 1; with a positive minimum it warns
     * at or below that minimum. It then refreshes the buttons, quota icon, field, forms and submit
     * colour.
     */
    private void changeTicketCount(boolean increase) {
        ticketCount = getNum();
        if (increase) {
            if (ticketCount >= maxTicket) {
                showToast("亲，最多只能预订" + maxTicket + "张", false);
                showDialog("亲，最多只能预订" + maxTicket + "张");
                return;
            }
            ticketCount++;
        } else if (minTicket == 0) {
            if (ticketCount > 1) {
                ticketCount--;
            }
        } else if (minTicket > 0) {
            if (ticketCount <= minTicket) {
                showToast("亲，至少要预订" + minTicket + "张", false);
                showDialog("亲，至少要预订" + minTicket + "张");
                return;
            }
            ticketCount--;
        }
        updateCountButtons();
        updateLimitHint();
        ticketNumEt.setText(ticketCount + "");
        updatePersonForms(ticketCount);
        updateSubmitButton();
    }

    /**
     * Applies a chosen daily price. It sets up selectedPrice, finds the matching ticket-dictionary
     * entry and applies its limits, postage, quota and promo, then recomputes price, cash and
     * total, and loads shows when the price needs them. A null price or list only shows a toast.
     */
    private void applyDailyPrice(DailyPriceObj obj,
                                 ArrayList<TicketDictObj> priceList, String isServiceMac) {

        if (priceList != null && obj != null) {
            // noticeMap is keyed by price id; with no note for this price the whole notice block
            // is hidden.
            if (noticeMap != null
                    && !TextUtils.isEmpty(noticeMap.get(obj.getPriceId()))) {
                noticeTv.setText("说明：" + noticeMap.get(obj.getPriceId()));
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
            selectedPrice = new TicketPriceInfo();
            selectedPrice.setAmount(obj.getAmount()); // 存入价格
            selectedPrice.setPriceId(obj.getPriceId()); // 存入产品ID
            selectedPrice.setCash(obj.getCash()); // 存入返现金额
            selectedPrice.setIsCashOrder(obj.getIsCashOrder()); // 存入是否下单立减
            selectedPrice.setIsServiceMac(isServiceMac);
            TicketDictObj td = new TicketDictObj();
            // If no dictionary entry has this price id, a new empty TicketDictObj is used for
            // limits, postage and promo.
            for (int i = 0; i < priceList.size(); i++) {
                if (obj.getPriceId().equals(priceList.get(i).getPriceId())) {
                    td = priceList.get(i);
                    break;
                }
            }
            applyTicketDict(td);
            needPost = "1".equals(td.getIsPost());
            if (needPost) {
                mailAddressLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(td.getPostMoney())) {
                    try {
                        postMoney = Double.parseDouble(td.getPostMoney());
                    } catch (Exception e) {
                        postMoney = 0;
                    }
                    if (postMoney > 0) {
                        showPostFeeHint();
                    }
                } else {
                    postMoney = 0;
                }
            } else {
                mailAddressLayout.setVisibility(View.GONE);
            }
            // A quota with no limitMoney uses 0 as the over-quota reward. Example: limitMoney 5
            // turns "[limitMoney]" in the quota text into the formatted 5.
            if (!TextUtils.isEmpty(obj.getLimitNum())) {
                limitNum = Integer.parseInt(obj.getLimitNum());
                limitWriteText = td.getLimitWrite();
                if (TextUtils.isEmpty(obj.getLimitMoney()))
                    limitMoney = 0;
                else
                    limitMoney = Double.parseDouble(obj.getLimitMoney());
                limitWriteText = limitWriteText.replace("[limitMoney]",
                        AppUtils.formatDecimal(limitMoney));
            } else {
                limitNum = 0;
            }
            updateLimitHint();

            // The chosen price's first promo replaces the one read from the intent, or clears it
            // when the price has none.
            if (td.getSalePromoList().size() > 0) {
                salePromo = td.getSalePromoList().get(0);
            } else {
                salePromo = null;
            }

            if (td.getfName() != null && !"".equals(td.getfName())) {
                selectedPrice.setFName(td.getfName());
            } else {
                selectedPrice.setFName("");
            }
            if (td.getHaveShow() != null && !"".equals(td.getHaveShow())) {
                selectedPrice.setHaveShow(td.getHaveShow());// 是否填写场次
            } else {
                selectedPrice.setHaveShow("0");// 是否填写场次
            }

            String date = dateFormat.format(travelCalendar.getTime());
            selectedPrice.setTravelDate(date); // 存入选择的日期
            if (selectedPrice != null) {
                try {
                    unitPrice = Double.parseDouble(selectedPrice.getCash());
                } catch (NumberFormatException e) {
                    unitPrice = 0;
                    e.printStackTrace();
                }
            }

            if (selectedPrice.getIsCashOrder() != null) {
                cashOrderFlag = selectedPrice.getIsCashOrder();
            }
            travelDateTv.setText(getDateFormat(travelCalendar));

            refreshFormState();
            // Writing the price and name back into ticket makes later display, fillOrderInfo and
            // the success summary use the chosen price, not the intent's.
            ticket.setAmountAdvice(selectedPrice.getAmount());
            if (selectedPrice.getFName() != null
                    && !"".equals(selectedPrice.getFName())) {
                ticket.setFirstName(selectedPrice.getFName());
            }

            try {
                ticketPrice = Double.parseDouble(ticket.getAmountAdvice());
                priceTv.setText("¥" + AppUtils.formatDecimal(ticketPrice));
            } catch (Exception e) {
                showToast("票价有误", false);
                priceTv.setText("¥" + ticket.getAmountAdvice());
                ticketPrice = 0;
            }

            // 重新展示产品名和票价
            ticketTypeNameTv.setText("产品名称：" + ticket.getFirstName());

            cashMoneyText = AppUtils.formatDecimal(unitPrice * ticketCount);

            // 计算返现金额
            refreshCashBack(ticketCount);
            updateTotalPrice();

            // 处理 演出时间
            if ("1".equals(selectedPrice.getHaveShow())) {// 下单是否展示演出场次
                loadShowList(travelCalendar);
                showTimeLayout.setVisibility(View.VISIBLE);
            } else {
                showTimeLayout.setVisibility(View.GONE);
                showDescTv.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.show("该景点在此时间段无法预订，请更换时间预订！",
                    getApplicationContext());
        }
    }

    private SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd EE");
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Labels a date relative to today. Example: 0 days ahead gives "yyyy-MM-dd 今天", 1 day gives "…
     * 明天", and 2 or more gives the date with its weekday name; negative gaps also count as today.
     */
    public String getDateFormat(Calendar calendar) {
        Calendar today = DateUtils.today();
        calendar = DateUtils.startOfDay(calendar);
        int betweenDays = DateUtils.daysBetween(today, calendar);
        if (betweenDays < 1) {
            return dayFormat.format(calendar.getTime()) + " 今天";
        } else if (betweenDays >= 1 && betweenDays < 2) {
            return dayFormat.format(calendar.getTime()) + " 明天";
        } else {
            return weekDateFormat.format(calendar.getTime());
        }
    }

    /**
     * Recomputes cashMoneyText, returnTipText and cashBackAmount for a count; counts above
     * maxTicket leave the previous values. An instant discount is count × unitPrice. A reward uses
     * limitMoney per ticket once boughtTicketCount + count passes a positive limitNum (high
     * cash-back only), and is tripled when isCashThree is "1". Example: unitPrice 10, limitMoney
     * 5, limit 4, bought 2, count 3 gives 5 > 4, so 3 × 5 = 15, or 45 tripled.
     */
    void refreshCashBack(int newCount) {
        if (newCount <= maxTicket) {
            if ("1".equals(cashOrderFlag)) {
                minusFlagTv.setBackgroundResource(R.color.lable_green);
                minusFlagTv.setText("减");
                cashMoneyText = AppUtils.formatDecimal(newCount * unitPrice);
                returnTipText = "立减" + "¥" + cashMoneyText;
            } else {
                if (highCashback) {
                    if (limitNum > 0) {
                        if ("1".equals(ticket.getIsCashThree())) {
                            if ((boughtTicketCount + newCount) > limitNum) {
                                cashMoneyText = AppUtils.formatDecimal(newCount * limitMoney
                                        * 3);
                                returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                            } else {
                                cashMoneyText = AppUtils.formatDecimal(newCount * unitPrice
                                        * 3);
                                returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                            }
                        } else {
                            if ((boughtTicketCount + newCount) > limitNum) {
                                cashMoneyText = AppUtils.formatDecimal(newCount * limitMoney);
                                returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                            } else {
                                cashMoneyText = AppUtils.formatDecimal(newCount * unitPrice);
                                returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                            }
                        }
                    } else {
                        if ("1".equals(ticket.getIsCashThree())) {
                            cashMoneyText = AppUtils.formatDecimal(newCount * unitPrice
                                    * 3);
                            returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                        } else {
                            cashMoneyText = AppUtils.formatDecimal(newCount * unitPrice);
                            returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                        }
                    }
                } else {
                    if ("1".equals(ticket.getIsCashThree())) {
                        cashMoneyText = AppUtils.formatDecimal(newCount * unitPrice * 3);
                        returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                    } else {
                        cashMoneyText = AppUtils.formatDecimal(newCount * unitPrice);
                        returnTipText = "手机点评返奖金" + "¥" + cashMoneyText;
                    }
                }
                minusFlagTv.setBackgroundResource(R.color.orange_submit);
                minusFlagTv.setText("返");
            }
            // The amount is parsed back from the formatted text, so cashBackAmount matches what
            // the tip shows; a parse failure leaves 0, which hides the tip.
            double cashMoney = 0;
            try {
                cashMoney = cashMoneyText != null ? Double
                        .parseDouble(cashMoneyText) : 0;
            } catch (NumberFormatException e) {
            }
            cashBackAmount = cashMoney;
            if (cashBackAmount == 0) {
                cashTipLayout.setVisibility(View.GONE);
            } else {
                cashTipLayout.setVisibility(View.VISIBLE);
            }
            payWayTipsTv.setText(Html.fromHtml(returnTipText));
        }
    }

    /**
     * Parses the count field. Text that is not a number, empty text included, is replaced with
     * "0", the cursor moves to the end, and 0 is returned.
     */
    protected int getNum() {
        int num = 0;
        try {
            num = Integer.parseInt(ticketNumEt.getText().toString());
        } catch (NumberFormatException e) {
            ticketNumEt.setText("0");
            ticketNumEt.setSelection(ticketNumEt.getText().length());
        }
        return num;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        refreshFormState();
    }

    private void copyOrderInfo() {
    }

    private boolean isValidEmail(String email) {
        String regEx = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(email);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the date, count, booker phone (11 digits starting with "1") and ID card, and for
     * real-name tickets replaces that result with allTravelersValid.
     */
    final void refreshFormState() {
        boolean completed = true;
        if (travelDateTv.getText().length() == 0) {
            completed = false;
        } else if (ticketCount == 0) {
            completed = false;
        }
        if (ticket.getIdentiyCard().equals("1")) {
            if (contactForm.getTravelerName().length() == 0) {
                completed = false;
            }
            if (contactForm.getMobile().length() != 11
                    || !contactForm.getMobile().startsWith("1")) {
                completed = false;
            }
            if (contactForm.getIdCard().length() == 0
                    || !new IdCardValidator().isValid(contactForm.getIdCard().toLowerCase())) {
                completed = false;
            }
        }
        if (ticket.getRealName().equals("1")) {
            completed = allTravelersValid();
        }
    }

    /**
     * Silent twin of validateTravelers: every form needs a name and an 11-digit mobile starting
     * with "1", and no two forms may share a name or a mobile. An empty list passes. Example:
     * forms 1 and 3 with the same mobile fail at i = 0.
     */
    private boolean allTravelersValid() {
        boolean currentPassed = true;
        int len = personForms.size();
        if (len == 0) {
        } else if (len == 1) {
            if (personForms.get(0).getTravelerName().length() == 0) {
                currentPassed = false;
            } else if (personForms.get(0).getMobile().length() == 0) {
                currentPassed = false;
            } else if (personForms.get(0).getMobile().length() == 11
                    && personForms.get(0).getMobile().startsWith("1")) {
                currentPassed = true;
            } else {
                currentPassed = false;
            }
        } else {
            for (int i = 0; i < len - 1; i++) {
                if (personForms.get(i).getTravelerName().length() == 0) {
                    currentPassed = false;
                    break;
                }
                if (personForms.get(i).getMobile().length() == 0) {
                    currentPassed = false;
                    break;
                }
                if (personForms.get(i).getMobile().length() == 11
                        && personForms.get(i).getMobile().startsWith("1")) {
                } else {
                    currentPassed = false;
                    break;
                }
                // Each form is compared with every later one, so every pair is checked once; the
                // last form is checked for its own fields after the loop.
                for (int j = i + 1; j < len; j++) {
                    if (personForms.get(i).getTravelerName()
                            .equals(personForms.get(j).getTravelerName())
                            || personForms.get(i).getMobile()
                            .equals(personForms.get(j).getMobile())) {
                        currentPassed = false;
                        break;
                    }
                }
                if (!currentPassed) {
                    break;
                }
            }
            if (!currentPassed) {
            } else if (personForms.get(len - 1).getTravelerName().length() == 0) {
                currentPassed = false;
            } else if (personForms.get(len - 1).getMobile().length() == 0) {
                currentPassed = false;
            } else if (personForms.get(len - 1).getMobile().length() == 11
                    && personForms.get(len - 1).getMobile().startsWith("1")) {
                currentPassed = true;
            } else {
                currentPassed = false;
            }
        }

        return currentPassed;
    }

    /**
     * Greys the submit text when silent validation fails; the button stays clickable, and onClick
     * validates again with messages.
     */
    final void updateSubmitButton() {
        boolean validated = validateOrderInput(false);
        if (validated) {
            submitBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            submitBtn.setTextColor(getResources().getColor(R.color.scenery_gray_white));
        }
    }

    /**
     * Watches the count field; one instance bound to this activity.
     */
    TextWatcher ticketNumWatcher = new SceneryRealNameTextWatcher(this);

    /**
     * Clears any earlier show choice first, so validation blocks submit until the new list
     * arrives. The date is sent unpadded, as "yyyy-M-d", unlike the other requests. The reply is
     * handled in setData under sceneryApiTable[25][0].
     */
    private void loadShowList(Calendar calendar) {
        showTimeOptions = new String[]{};
        showTimeTv.setText("");
        showDescTv.setText("");
        selectedShow = null;
        GetSceneryShowListReqBody body = new GetSceneryShowListReqBody();
        body.setPriceId(selectedPrice.getPriceId());
        body.setSceneryId(scenery.getSceneryId());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
        body.setTravelDate(dateFormat.format(calendar.getTime()));
        Type responseType = new SceneryShowListToken(this).getType();
        getData(AppConfig.sceneryApiTable[25],
                body, responseType, 0, RequestMode.QUERY);
    }

    /**
     * Fills the chooser options from the loaded shows and preselects the first; the caller calls
     * it only when showList is non-empty, since index 0 is read directly.
     */
    private void parseShowList() {
        ArrayList<String> list1 = new ArrayList<String>();
        for (int i = 0; i < showList.size(); i++) {
            list1.add(showList.get(i).getTimeDesc());
        }
        showTimeOptions = list1.toArray(new String[]{});

        showTimeLayout.setVisibility(View.VISIBLE);
        showDescTv.setVisibility(View.VISIBLE);
        showTimeTv.setText(showTimeOptions[0]);
        showDescTv.setText(showList.get(0).getRemindDesc());
        selectedShow = showList.get(0);
    }

    /**
     * Copies the booker, scenery, date and price id into fields for the request builders; a
     * selected daily price overrides the ticket's price id. AppConfig.loggedIn chooses the member
     * or non-member request.
     */
    private void prepareSubmit() {
        memberId = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).getString("memberId", null);
        ContactSelector contact = personForms.get(0);
        bookMobile = contact.getMobile();
        bookMan = contact.getTravelerName();
        sceneryId = scenery.getSceneryId();
        travelDate = dateFormat.format(travelCalendar.getTime());
        maxCashMoney = ticket.getMaxCashMoney();
        priceId = ticket.getPriceId();
        clientIp = AppConfig.lastOrderNo;
        if (selectedPrice != null) {
            priceId = selectedPrice.getPriceId();
        }
        if (!AppConfig.loggedIn) {
            noMemberSubmitOrder();
        } else {
            submitMemberOrder();
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing that message only
     * when displayMessage is true: date, price map, show, address, max, min, travellers for
     * real-name tickets, and email for tickets without ID cards. Otherwise, for ID-card tickets,
     * it checks the booker's name, mobile, ID card and email.
     */
    private boolean validateOrderInput(boolean displayMessage) {
        boolean valid = true;
        if (travelDateTv.getText().length() == 0) {
            valid = false;
            if (displayMessage) {
                showToast("您还没有选择出行日期,请选择出行日期", false);
            }
        } else if (priceMap == null) {
            valid = false;
            if (displayMessage) {
                ToastUtil.show("未获取到价格，请重新选择日期！", getApplicationContext());
            }
        } else if (selectedPrice != null
                && "1".equals(selectedPrice.getHaveShow())
                && selectedShow == null) {
            valid = false;
            if (displayMessage) {
                showToast("请选择场次", false);
            }
        } else if (needPost && receiverObj == null) {
            valid = false;
            if (displayMessage)
                showToast("请填写邮寄地址", false);
        } else if (ticketCount > maxTicket) {
            valid = false;
            if (displayMessage) {
                showToast("很抱歉每人最多可购买" + maxTicket + "张", false);
            }
        } else if (minTicket == 0 && ticketCount == 0) {
            valid = false;
            if (displayMessage) {
                showToast("您还没有选择预订门票的张数", false);
            }
        } else if (minTicket > 0 && ticketCount < minTicket) {
            valid = false;
            if (displayMessage) {
                showToast("亲，该景点至少要预订" + minTicket + "张", false);
            }
        } else if (ticket.getRealName().equals("1")
                && !validateTravelers(displayMessage)) {
            valid = false;
        } else if (!ticket.getIdentiyCard().equals("1")
                && emailLayout.getVisibility() == View.VISIBLE
                && !isValidEmail(emailEt.getText().toString())) {
            valid = false;
            if (displayMessage) {
                showToast(TextUtils.isEmpty(emailEt.getText().toString()) ? "请填写邮箱" : "请填写正确的邮箱", false);
            }
        } else {
            // The ID-card path checks only the first form: a name with no spaces, a mobile
            // accepted by Validator, and an ID accepted by IdCardValidator after lowercasing, then
            // the email if its field is visible.
            if (ticket.getIdentiyCard().equals("1")) {
                if (contactForm.getTravelerName().length() == 0) {
                    valid = false;
                    if (displayMessage) {
                        showToast("请输入" + bookerLabel + "姓名", false);
                    }
                } else if (contactForm.getTravelerName().contains(" ")) {
                    valid = false;
                    if (displayMessage) {
                        showToast("您输入的" + bookerLabel + "姓名格式错误，请检查重新输入",
                                false);
                    }
                } else if (contactForm.getMobile().length() == 0) {
                    valid = false;
                    if (displayMessage) {
                        showToast("请输入" + bookerLabel + "手机号码", false);
                    }
                } else if (!Validator.isMobileNumber(contactForm
                        .getMobile())) {
                    valid = false;
                    if (displayMessage) {
                        showToast("您输入的" + bookerLabel + "手机号码格式错误，请检查重新输入",
                                false);
                    }
                } else if (contactForm.getIdCard().length() == 0) {
                    valid = false;
                    if (displayMessage) {
                        showToast("请输入身份证号码", false);
                    }
                } else if (!new IdCardValidator().isValid(contactForm.getIdCard()
                        .toLowerCase())) {
                    valid = false;
                    if (displayMessage) {
                        showToast("您输入的身份证号码信息有误，请检查重新输入", true);
                    }
                } else {
                    if (emailLayout.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(emailEt.getText().toString())) {
                            valid = false;
                            if (displayMessage) {
                                showToast("请填写邮箱", false);
                            }
                        } else if (!isValidEmail(emailEt.getText().toString())) {
                            valid = false;
                            if (displayMessage) {
                                showToast("请填写正确的邮箱", false);
                            }
                        } else {
                            valid = true;
                        }
                    }
                }
            }
        }

        return valid;
    }

    /**
     * Checks traveller forms in order and returns at the first failure, naming the 1-based
     * position. Names are compared before mobiles within each pair. Example: forms 1 and 3 with
     * the same name report "第1个和第3个" with the name message. A single form gets messages without a
     * position. personForms holds at least the booker form.
     */
    private boolean validateTravelers(boolean displayMessage) {
        int len = personForms.size();
        if (len == 1) {
            if (personForms.get(0).getTravelerName().length() == 0) {
                if (displayMessage) {
                    showToast("您的" + bookerLabel + "姓名未输入", false);
                }
                return false;
            } else if (personForms.get(0).getMobile().length() == 0) {
                if (displayMessage) {
                    showToast("您的" + bookerLabel + "手机号码未输入", false);
                }
                return false;
            } else if (personForms.get(0).getMobile().length() == 11
                    && personForms.get(0).getMobile().startsWith("1")) {
                return true;
            } else {
                if (displayMessage) {
                    showToast("您的" + bookerLabel + "手机号码格式输入错误", false);
                }
                return false;
            }
        }
        for (int i = 0; i < len - 1; i++) {
            if (personForms.get(i).getTravelerName().length() == 0) {
                if (displayMessage) {
                    showToast("您的第" + (i + 1) + "个" + bookerLabel + "姓名未输入",
                            false);
                }
                return false;
            }
            if (personForms.get(i).getMobile().length() == 0) {
                if (displayMessage) {
                    showToast("您的第" + (i + 1) + "个" + bookerLabel + "手机号码未输入",
                            false);
                }
                return false;
            }
            if (personForms.get(i).getMobile().length() != 11
                    || !personForms.get(i).getMobile().startsWith("1")) {
                if (displayMessage) {
                    showToast("您的第" + (i + 1) + "个" + bookerLabel + "手机号码格式输入错误",
                            false);
                }
                return false;
            }
            for (int j = i + 1; j < len; j++) {
                if (personForms.get(i).getTravelerName()
                        .equals(personForms.get(j).getTravelerName())) {
                    if (displayMessage) {
                        showToast("您的第" + (i + 1) + "个和第" + (j + 1) + "个"
                                + bookerLabel + "的姓名重复，请检查您的输入是否有误", false);
                    }
                    return false;
                }
                if (personForms.get(i).getMobile()
                        .equals(personForms.get(j).getMobile())) {
                    if (displayMessage) {
                        showToast("您的第" + (i + 1) + "个和第" + (j + 1) + "个"
                                + bookerLabel + "的手机号码重复，请检查您的输入是否有误",
                                false);
                    }
                    return false;
                }
            }
        }
        if (personForms.get(len - 1).getTravelerName().length() == 0) {
            if (displayMessage) {
                showToast("您的第" + len + "个" + bookerLabel + "姓名未输入", false);
            }
            return false;
        }
        if (personForms.get(len - 1).getMobile().length() == 0) {
            if (displayMessage) {
                showToast("您的第" + len + "个" + bookerLabel + "手机号码未输入", false);
            }
            return false;
        }
        if (personForms.get(len - 1).getMobile().length() == 11
                && personForms.get(len - 1).getMobile().startsWith("1")) {
            return true;
        }
        if (displayMessage) {
            showToast("您的第" + len + "个" + bookerLabel + "手机号码格式输入错误", false);
        }
        return false;
    }

    private boolean qrCodeMode;
    boolean checkRepeat = true;

    /**
     * Example: two forms named A and B with mobiles m1 and m2 give "A,m1|B,m2".
     */
    private String buildTravelerRemark() {
        StringBuffer remark = new StringBuffer();
        for (int i = 0; i < personForms.size(); i++) {
            if (i != 0) {
                remark.append("|");
            }
            remark.append(personForms.get(i).getTravelerName());
            remark.append("," + personForms.get(i).getMobile());
        }
        return remark.toString();
    }

    private GetSceneryOrderDetailResBody orderDetail = new GetSceneryOrderDetailResBody();

    /**
     * One-button notice for count limits; the left button text is empty and
     * SceneryRealNameNoopDialogListener receives the clicks.
     */
    public void showDialog(String confirmText) {
        MessageDialog2 dialog = new MessageDialog2(this,
                new SceneryRealNameNoopDialogListener(this), View.VISIBLE, confirmText, "",
                "确定");
        dialog.showCentered();
    }

    /**
     * Binds every view and click listener. It must run before readIntentExtras and initTicketInfo,
     * which read these fields. The notice gets a one-shot layout listener, and the date and email
     * fields share dateWatcher.
     */
    private void initialize() {
        noticeLayout = (LinearLayout) findViewById(R.id.noticeContainer);
        noticeTv = (TextView) findViewById(R.id.notice);
        moreNoticeTv = (TextView) findViewById(R.id.moreNotice);
        moreNoticeTv.setOnClickListener(this);
        noticeTv.getViewTreeObserver().addOnGlobalLayoutListener(this);
        paymentWayTv = (TextView) findViewById(R.id.tv_payment_way);
        payWayTipsTv = (TextView) findViewById(R.id.tv_pay_way_tips);
        emailLayout = (LinearLayout) findViewById(R.id.ll_email);
        emailEt = (EditText) findViewById(R.id.email);

        ticketTypeNameTv = (TextView) findViewById(R.id.real_tv_ticket_type_name);
        ticketNumTitleTv = (TextView) findViewById(R.id.ticket_num_title_TV);
        ticketNumTv = (TextView) findViewById(R.id.ticket_num_TV);
        travelDateTv = (TextView) findViewById(R.id.real_tv_date_travel);

        totalPriceTv = (TextView) findViewById(R.id.real_tv_total_price);
        priceMinusTv = (TextView) findViewById(R.id.priceMinus);
        rightFlagIv = (ImageView) findViewById(R.id.iv_right_flag);

        linkContractBtn = (Button) findViewById(R.id.real_btn_link_contract);
        submitBtn = (Button) findViewById(R.id.real_btn_submit_order);
        copyInfoBtn = (Button) findViewById(R.id.btn_copy_info);

        priceTv = (TextView) findViewById(R.id.scenery_by_real_name_price);

        ticketNumEt = (EditText) findViewById(R.id.real_et_buy_ticket_number);
        addBtn = (ImageButton) findViewById(R.id.scenery_ticket_add);
        addBtn.setOnClickListener(this);
        minusBtn = (ImageButton) findViewById(R.id.scenery_ticket_down);
        minusBtn.setOnClickListener(this);
        ticketListLayout = (LinearLayout) findViewById(R.id.real_ll_getticket_list_layout);

        showTimeLayout = (LinearLayout) findViewById(R.id.ll_changci);
        showTimeTv = (TextView) findViewById(R.id.tv_changci);
        showDescTv = (TextView) findViewById(R.id.tv_changci_desc);

        showTimeLayout.setOnClickListener(this);
        bookTv = (TextView) findViewById(R.id.tv_yuyue);

        addressLayout = (LinearLayout) findViewById(R.id.ll_scenery_address);
        addressTv = (TextView) findViewById(R.id.tv_scenery_address);
        receiverNameTv = (TextView) findViewById(R.id.tv_scenery_reciver_name);
        receiverPhoneTv = (TextView) findViewById(R.id.tv_scenery_reciver_phone);
        receiverAddressTv = (TextView) findViewById(R.id.tv_scenery_reciver_address);
        addressInfoLayout = (RelativeLayout) findViewById(R.id.re_scenery_address_info);
        mailAddressLayout = (LinearLayout) findViewById(R.id.ll_scenery_mail_address);

        yellowCowIv = (ImageView) findViewById(R.id.iv_yellowcow_icon);
        arrowIv = (ImageView) findViewById(R.id.img_arrow);

        cashMoneyTv = (TextView) findViewById(R.id.tv_scenery_cashmoney);
        travelDateTv.setOnClickListener(this);
        linkContractBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        copyInfoBtn.setOnClickListener(this);
        rightFlagIv.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        addressInfoLayout.setOnClickListener(this);
        yellowCowIv.setOnClickListener(this);
        cashTipLayout = (LinearLayout) findViewById(R.id.ll_xjq_tip);
        minusFlagTv = (TextView) findViewById(R.id.minusFlag);

        cashTipLayout.setVisibility(View.GONE);
        dateNameTv = (TextView) findViewById(R.id.date_name_TV);

        travelDateTv.addTextChangedListener(dateWatcher);
        emailEt.addTextChangedListener(dateWatcher);
    }

    /**
     * One FormTextWatcher shared by the travel-date text and the email field.
     */
    private TextWatcher dateWatcher = new FormTextWatcher(
            SceneryOrderByRealNameActivity.this);
    private TextView dateNameTv;
    private GetNewSceneryOrderDetailResBody newOrderDetail = new GetNewSceneryOrderDetailResBody();
    private HashMap<String, String> noticeMap;

    /**
     * Requests three months of prices starting tomorrow. Setting DAY_OF_MONTH past the month's end
     * rolls over, so the 31st of a month gives the 1st of the next. In QR-code mode with a booking
     * date, it asks for that single day instead. The reply is handled in setDataMore under
     * sceneryApiTable[1][0], without a loading dialog.
     */
    private void loadPriceCalendar(String priceId, String travelDate) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.set(Calendar.DAY_OF_MONTH,
                tomorrow.get(Calendar.DAY_OF_MONTH) + 1);
        GetPriceCalendarReqBody body = new GetPriceCalendarReqBody();
        body.setPriceId(priceId);
        body.setSceneryId(scenery.getSceneryId());
        body.setTravelDate(dateFormat.format(tomorrow.getTime()));
        body.setMonthCount("3");
        body.setIsGetSaleData("1");
        body.setCanUseDay("1");
        if (qrCodeMode) {
            if (!TextUtils.isEmpty(bookingDate)) {
                body.setTravelDate(bookingDate);
                body.setDayCount("1");
            }
        }
        Type responseType = new PriceCalendarToken(this).getType();
        getDataNoDialog(AppConfig.sceneryApiTable[1], body, responseType);
    }

    /**
     * Builds the form, loads the member's bought count when logged in, shows the ticket's price
     * remark or hides the notice, and fetches prices except for reservation products, whose dates
     * are fixed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_name_scenery_ticket_order_new);
        setActionBarTitle("订单填写");
        initialize();
        readIntentExtras();
        initTicketInfo();
        if (AppConfig.loggedIn) {
            loadMemberOrderCount();
        }
        if (!TextUtils.isEmpty(ticket.getPriceRemark())) {
            noticeTv.setText("说明：" + ticket.getPriceRemark());
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        if (!"1".equals(ticket.getIfTikcetOrder())) {// 非景区预约产品
            loadPriceCalendar(ticket.getPriceId(), sceneryId);
        }
    }

    /**
     * Asks for the member's order count without a dialog; setDataMore stores it in
     * boughtTicketCount and recomputes the cash amount.
     */
    private void loadMemberOrderCount() {
        GetmemberordercountReqBody body = new GetmemberordercountReqBody();
        body.setMemberId(AppConfig.userToken);
        Type responseType = new MemberOrderCountToken(this).getType();
        getDataNoDialog(AppConfig.sceneryApiTable[46], body, responseType);
    }

    /**
     * 1-based position of the traveller form awaiting a contact pick; the 2222 result reads
     * personForms at this value minus one.
     */
    int selectedPersonIndex;

    /**
     * Shows the server's repeat tip or the fallback text, with "继续提交" and "查看订单" buttons;
     * OrderDialogListener receives the serial id. The dialog closes on an outside tap.
     */
    private void showRepeatOrderDialog(String string, final String serialId) {
        String dialogText = "您已经成功预订了一张同样的订单，您确认要重复预订该门票吗?";
        if (TextUtils.isEmpty(string))
            dialogText = repeatOrderTip;
        else
            dialogText = string;
        MessageDialog2 dialog = new MessageDialog2(this,
                new OrderDialogListener(this, serialId), View.VISIBLE, dialogText,
                "继续提交", "查看订单");
        dialog.showWithGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Handles the dialog-backed replies by tag: member submit, non-member submit, login and show
     * list. A submit succeeds only when rspType is "0" and rspCode is "0000"; any other header
     * opens the failure screen with the server's description and finishes.
     */
    @Override
    public void setData(Object res, String tag) {
        super.setData(res, tag);
        if (tag.equals(AppConfig.sceneryApiTable[0][0])) {
            ResponseTObject resTObject = (ResponseTObject) res;
            ResponseTBaseObject body = resTObject.getResponse();
            ResponseHeaderObject header = resTObject.getResHeaderObject();
            if (header.getRspType().equals("0")
                    && header.getRspCode().equals("0000")) {
                GetSubmitOrderResBody submitOrderResBody = (GetSubmitOrderResBody) body
                        .getBody();
                EventTracker.track(SceneryOrderByRealNameActivity.this, "9", "1",
                        "orderId", submitOrderResBody.getSerialId());
                fillOrderInfo(submitOrderResBody.getOrderId(),
                        submitOrderResBody.getSerialId());
                // The summary carries the order in general-purpose fields: originCode holds the
                // order id, destCode the serial id, priceLevel the book mobile, airline
                // "scenery(ticket)", maxPrice the amount, region the count, brand the service flag
                // and returnDate the travel date.
                QueryCondition orderdata = new QueryCondition();
                orderdata.setDate(QueryCondition.CODE_2);
                orderdata.setOriginCode(submitOrderResBody.getOrderId());
                orderdata.setDestCode(submitOrderResBody.getSerialId());
                orderdata.setPriceLevel(newOrderDetail.getBookMobile());
                orderdata.setAirline(scenery.getSceneryName() + "("
                        + ticket.getFirstName() + ")");
                orderdata.setMaxPrice(AppUtils.formatDecimal(orderAmount));
                orderdata.setRegion(ticketCount + "");
                if (selectedPrice != null) {
                    orderdata.setBrand(selectedPrice.getIsServiceMac());
                }

                orderdata.setReturnDate(travelDate);
                orderdata.setSortField(submitOrderResBody.getIsYiYuan());
                orderdata.setSortOrder(submitOrderResBody.getSuccessTip());
                orderdata.setCabin(submitOrderResBody.getWcdThemeId()); // WCD主题Id
                orderdata.setRemark(submitOrderResBody.getQrNumber());

                // The saved contact prefills the first form the next time initTicketInfo runs.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("orderName", personForms.get(0).getOrderName());
                editor.putString("orderPhone", personForms.get(0).getOrderPhone());
                editor.putString("orderIdCard", personForms.get(0).getOrderIdCard());
                editor.commit();
                // A repeat order stops here and waits for the dialog instead of moving on to
                // payment or success.
                if ("1".equals(submitOrderResBody.getIsRepeat())) {
                    showRepeatOrderDialog(submitOrderResBody.getRepeatTips(),
                            submitOrderResBody.getSerialId());
                } else {
                    if (onlinePay) {
                        orderdata.setIncludeTransfers(true);
                        AppUtils.logEventType0(activity, 4143, null);
                        gotoPayment(orderdata, scenery);
                    } else {
                        AppUtils.logEventType0(activity, 4142, null);
                        Intent intent = new Intent(this,
                                SceneryOrderSuccessActivity.class);
                        intent.putExtra("sceneryObject", scenery);
                        intent.putExtra("orderdata", orderdata);
                        intent.putExtra("themeId", themeId);
                        intent.putExtra("ticketMode", ticket.getGetTicketMode());
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                Intent intent = new Intent(this,
                        HotelOrderFailureActivity.class);
                CodeTable code = new CodeTable();
                code.setValue(CodeTable.CODE_2);
                code.setLabel(header.getRspDesc());
                intent.putExtra("data", code);
                startActivity(intent);
                finish();
            }
        } else if (tag.equals(AppConfig.sceneryApiTable[11][0])) {
            ResponseTObject resTObject = (ResponseTObject) res;
            if (resTObject != null) {
                ResponseTBaseObject body = resTObject.getResponse();
                ResponseHeaderObject header = resTObject.getResHeaderObject();
                if (header.getRspType().equals("0")
                        && header.getRspCode().equals("0000")) {
                    SceneryNoMemberSubmitOrderResBody sceneryNoMemberSubmitOrderResBody = (SceneryNoMemberSubmitOrderResBody) body
                            .getBody();
                    fillOrderInfo(sceneryNoMemberSubmitOrderResBody.getOrderId(),
                            sceneryNoMemberSubmitOrderResBody.getSerialId());
                    LoginHelper.autoLogin(
                            sceneryNoMemberSubmitOrderResBody.getBindType(),
                            newOrderDetail.getBookMobile(),
                            sceneryNoMemberSubmitOrderResBody.getMemberId(), this);
                    EventTracker.track(SceneryOrderByRealNameActivity.this, "9", "1",
                            "orderId", sceneryNoMemberSubmitOrderResBody.getSerialId());
                    if (!"1".equals(sceneryNoMemberSubmitOrderResBody.getIsRepeat())) {
                        SceneryOrderDbHelper db = new SceneryOrderDbHelper(mContext);
                        db.ensureDatabase();
                        db.insertOrder(newOrderDetail);
                        db.close();
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("orderName", personForms.get(0).getOrderName());
                    editor.putString("orderPhone", personForms.get(0).getOrderPhone());
                    editor.putString("orderIdCard", personForms.get(0).getOrderIdCard());
                    editor.commit();

                    QueryCondition orderdata = new QueryCondition();
                    orderdata.setDate(QueryCondition.CODE_2);
                    orderdata.setOriginCode(sceneryNoMemberSubmitOrderResBody.getOrderId());
                    orderdata.setDestCode(sceneryNoMemberSubmitOrderResBody.getSerialId());
                    orderdata.setPriceLevel(newOrderDetail.getBookMobile());
                    orderdata.setAirline(scenery.getSceneryName() + "("
                            + ticket.getFirstName() + ")");
                    orderdata.setProvider(scenery.getLatitude());//lat
                    orderdata.setStars(scenery.getLongitude());//lon
                    orderdata.setMaxPrice(AppUtils.formatDecimal(orderAmount));
                    orderdata.setRegion(ticketCount + "");
                    if (selectedPrice != null) {
                        orderdata.setBrand(selectedPrice.getIsServiceMac());
                    }

                    orderdata.setReturnDate(travelDate);

                    orderdata.setSortField(sceneryNoMemberSubmitOrderResBody.getIsYiYuan());
                    orderdata.setSortOrder(sceneryNoMemberSubmitOrderResBody.getSuccessTip());
                    orderdata.setCabin(sceneryNoMemberSubmitOrderResBody.getWcdThemeId()); // WCD主题Id
                    orderdata.setRemark(sceneryNoMemberSubmitOrderResBody.getQrNumber());
                    if ("1".equals(sceneryNoMemberSubmitOrderResBody.getIsRepeat())) {// 非会员重复提交
                        showRepeatOrderDialog(
                                sceneryNoMemberSubmitOrderResBody
                                        .getRepeatTips(),
                                sceneryNoMemberSubmitOrderResBody.getSerialId());
                    } else {
                        if (onlinePay) {
                            orderdata.setIncludeTransfers(true);
                            AppUtils.logEventType0(activity, 4143, null);
                            gotoPayment(orderdata, scenery);// 在线支付
                        } else {
                            AppUtils.logEventType0(activity, 4142,
                                    null);
                            Intent intent = new Intent(this,
                                    SceneryOrderSuccessActivity.class);
                            intent.putExtra("sceneryObject", scenery);
                            intent.putExtra("orderdata", orderdata);
                            intent.putExtra("themeId", themeId);
                            intent.putExtra("ticketMode", ticket.getGetTicketMode());
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Intent intent = new Intent(this,
                            HotelOrderFailureActivity.class);
                    CodeTable code = new CodeTable();
                    code.setValue(CodeTable.CODE_2);
                    code.setLabel(header.getRspDesc());
                    intent.putExtra("data", code);
                    startActivity(intent);
                    finish();
                }
            }
        } else if (tag.equals(AppConfig.commonApiTable[4][0])) {
            ResponseTObject resTObject = (ResponseTObject) res;
            LoginResBody loginResBody = (LoginResBody) resTObject.getResBodyTObject();
            String memberId = loginResBody.getMemberId();
            String loginName = loginResBody.getLoginName();
            String userName = loginResBody.getUserName();
            String mobile = loginResBody.getMobile();
            String email = loginResBody.getEmail();
            String password = loginResBody.getPassword();
            String isBlack = loginResBody.getIsblack();
            String trueName = loginResBody.getTrueName();

            SharedPreferences.Editor prefs = getSharedPreferences(
                    "myPreferences_pro", MODE_PRIVATE).edit();
            prefs.putString("memberId", memberId);
            prefs.putString("loginName", loginName);
            prefs.putString("userName", userName);
            prefs.putString("mobile", mobile);
            prefs.putString("email", email);
            prefs.putString("password", password);
            prefs.putString("isBlack", isBlack);
            prefs.putString("trueName", trueName);
            prefs.commit();

            AppConfig.userToken = memberId;
            AppConfig.loggedIn = true;
            AppConfig.authCode = userName;
        } else if (tag.equals(AppConfig.sceneryApiTable[25][0])) {// 演出场次
            ResponseTObject resTObject = (ResponseTObject) res;
            GetSceneryShowListResBody responseTBaseObject = (GetSceneryShowListResBody) resTObject
                    .getResBodyTObject();
            showList = responseTBaseObject.getShowList();

            if (showList.size() > 0) {
                parseShowList();
            }

            updateSubmitButton();
        }
    }

    /**
     * Handles the no-dialog replies: login (stored the same way as in setData), the member order
     * count, and the price calendar, whose first daily price becomes the default travel date.
     */
    @Override
    public void setDataMore(Object res, String tag) {
        super.setDataMore(res, tag);
        if (tag.equals(AppConfig.commonApiTable[4][0])) {
            ResponseTObject resTObject = (ResponseTObject) res;
            LoginResBody loginResBody = (LoginResBody) resTObject
                    .getResBodyTObject();
            String memberId = loginResBody.getMemberId();
            String loginName = loginResBody.getLoginName();
            String userName = loginResBody.getUserName();
            String mobile = loginResBody.getMobile();
            String email = loginResBody.getEmail();
            String password = loginResBody.getPassword();
            String isBlack = loginResBody.getIsblack();
            String trueName = loginResBody.getTrueName();
            SharedPreferences.Editor prefs = getSharedPreferences(
                    "myPreferences_pro", MODE_PRIVATE).edit();
            prefs.putString("memberId", memberId);
            prefs.putString("loginName", loginName);
            prefs.putString("userName", userName);
            prefs.putString("mobile", mobile);
            prefs.putString("email", email);
            prefs.putString("password", password);
            prefs.putString("isBlack", isBlack);
            prefs.putString("trueName", trueName);
            prefs.commit();

            AppConfig.userToken = memberId;
            AppConfig.loggedIn = true;
            AppConfig.authCode = userName;

        } else if (tag.equals(AppConfig.sceneryApiTable[46][0])) {// 查询预订的订单数量
            ResponseTObject resTObject = (ResponseTObject) res;
            GetmemberordercountResBody resBodyTObject = (GetmemberordercountResBody) resTObject
                    .getResBodyTObject();
            // An empty count means 0 bought; only a non-empty count triggers a cash recompute,
            // using the count typed in the field.
            if (!TextUtils.isEmpty(resBodyTObject.getTicketCount())) {
                boughtTicketCount = Integer.parseInt(resBodyTObject
                        .getTicketCount());
                refreshCashBack(getNum());
            } else
                boughtTicketCount = 0;

        } else if (AppConfig.sceneryApiTable[1][0].equals(tag)) {
            ResponseTObject resTObject = (ResponseTObject) res;
            if (resTObject != null) {
                ResponseTBaseObject body = resTObject.getResponse();
                GetPriceCalendarResBody responseTBaseObject = (GetPriceCalendarResBody) body
                        .getBody();
                ArrayList<DailyPriceObj> list = responseTBaseObject
                        .getDailyPriceList();
                if (list != null && list.size() != 0) {
                    DailyPriceObj obj = list.get(0);
                    Date date = new Date();
                    try {
                        // A date that does not parse leaves the current time as the travel date.
                        date = dateFormat.parse(obj.getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    travelCalendar.setTime(date);
                    applyDailyPrice(obj,
                            responseTBaseObject.getTicketDictList(),
                            responseTBaseObject.getIsServiceMac());
                }
            }
        }
    }

    /**
     * After the notice's first layout, collapses text longer than two lines behind "查看更多", or
     * hides the toggle. It then removes itself so later layouts do not undo the user's toggling in
     * onClick.
     */
    @Override
    public void onGlobalLayout() {
        if (noticeTv.getLineCount() > 2) {
            noticeTv.setMaxLines(2);
            moreNoticeTv.setText("查看更多");
        } else {
            moreNoticeTv.setVisibility(View.GONE);
        }
        if (noticeTv.getViewTreeObserver().isAlive()) {
            noticeTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    /**
     * For submit errors, a rspType "1" / rspCode "1000" reply whose description contains both "重复"
     * and "订单" opens the duplicate-order screen and finishes; any other error shows the message
     * and opens the failure screen while keeping this form. A failed price calendar request
     * empties the daily prices and priceMap.
     */
    @Override
    public void setErrData(ResponseHeaderObject object, String tag) {
        ResponseHeaderObject headerObj;
        if (tag.equals(AppConfig.sceneryApiTable[0][0]) || tag.equals(AppConfig.sceneryApiTable[11][0])) {
            headerObj = object;
            if (headerObj.getRspType().equals("1")
                    && headerObj.getRspCode().equals("1000")
                    && headerObj.getRspDesc().indexOf("重复") >= 0
                    && headerObj.getRspDesc().indexOf("订单") >= 0) {
                Intent intent = new Intent(this, HotelOrderTwiceActivity.class);
                TicketOptions code = new TicketOptions();
                code.setSeatType(TicketOptions.CODE_2);
                code.setTicketType("");
                intent.putExtra("orderdata", code);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.show(object.getMessage(), getApplicationContext());
                Intent intent = new Intent(this,
                        VacationSumbitOrPaymentFailureActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else if (AppConfig.sceneryApiTable[1][0].equals(tag)) {
            if (dailyPrices != null) {
                dailyPrices.clear();
            } else {
                dailyPrices = new ArrayList<DailyPriceObj>();
            }
            if (dailyPrices != null) {
                dailyPriceCount = dailyPrices.size();
            } else {
                dailyPriceCount = 0;
            }
            priceMap.clear();
        }
    }

    /**
     * All branches need non-null data. Request 222 fills the booker form and request 2222 fills
     * the form at selectedPersonIndex. The calendar (result 99) and the two address screens are
     * matched on resultCode, not requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 222) {
                try {
                    Uri uri = data.getData();
                    Cursor cursor = this.managedQuery(uri, null, null, null,
                            null);
                    if (cursor.moveToFirst()) {

                        String username = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        String phoneNumber = null;

                        String contactId = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts._ID));
                        boolean hasPhone = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                                .equalsIgnoreCase("1") ? true : false;

                        if (hasPhone) {
                            Cursor phones = getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + "=" + contactId, null,
                                            null);

                            // When a contact has several numbers, the loop keeps the last one
                            // read.
                            while (phones.moveToNext()) {
                                phoneNumber = phones
                                        .getString(phones
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            phones.close();

                        }
                        // Example: "+86 138 0000 0000" loses its country prefix and spaces to
                        // become "13800000000".
                        if (phoneNumber != null && phoneNumber.startsWith("+86")) {
                            phoneNumber = phoneNumber.substring(3);
                        }
                        if (phoneNumber != null) {
                            phoneNumber = phoneNumber.replaceAll("\\s*", "");
                        }
                        contactForm.setName(username);
                        contactForm.setPhone(phoneNumber);
                    }
                } catch (Exception e) {
                    ToastUtil.show("获取姓名和手机号码失败，请手动输入",
                            SceneryOrderByRealNameActivity.this);
                }
            } else if (requestCode == 2222) {
                try {
                    Uri uri = data.getData();
                    Cursor cursor = this.managedQuery(uri, null, null, null,
                            null);
                    if (cursor.moveToFirst()) {

                        String username = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        String phoneNumber = null;

                        String contactId = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts._ID));
                        boolean hasPhone = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                                .equalsIgnoreCase("1") ? true : false;

                        if (hasPhone) {
                            Cursor phones = getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + "=" + contactId, null,
                                            null);

                            while (phones.moveToNext()) {
                                phoneNumber = phones
                                        .getString(phones
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            phones.close();

                        }
                        if (phoneNumber != null && phoneNumber.startsWith("+86")) {
                            phoneNumber = phoneNumber.substring(3);
                        }
                        if (phoneNumber != null) {
                            phoneNumber = phoneNumber.replaceAll("\\s*", "");
                        }

                        ContactSelector contact = personForms
                                .get(selectedPersonIndex - 1);
                        contact.setName(username);
                        contact.setPhone(phoneNumber);
                    }
                } catch (Exception e) {
                    ToastUtil.show("获取姓名和手机号码失败，请手动输入",
                            SceneryOrderByRealNameActivity.this);
                }
            } else if (resultCode == 99) {
                DailyPriceObj obj = (DailyPriceObj) data.getExtras()
                        .getSerializable("dailyPriceObj");
                @SuppressWarnings("unchecked")
                ArrayList<TicketDictObj> list = (ArrayList<TicketDictObj>) data
                        .getExtras().getSerializable("ticketList");
                String isServiceMac = data.getExtras().getString(
                        "isServiceMac");
                // The calendar screen returns its own Calendar, which replaces travelCalendar
                // before the price is applied, so applyDailyPrice formats the new day.
                travelCalendar = (Calendar) data
                        .getSerializableExtra("reqData");
                applyDailyPrice(obj, list, isServiceMac);

            } else if (resultCode == reciverRequestCode) {
                // 邮寄 地址列表
                receiverObj = (GetReciverListObject) data.getExtras()
                        .getSerializable("reciverObj");
                // The full address joins province, city, district and street with no separators;
                // it is shown and later sent as receiveAddress.
                receiveAddress = receiverObj.getReciverProvinceName()
                        + receiverObj.getReciverCityName()
                        + receiverObj.getReciverDistrictName()
                        + receiverObj.getReciverStreetAddress();
                addressTv.setVisibility(View.GONE);
                addressInfoLayout.setVisibility(View.VISIBLE);
                receiverNameTv.setText("姓名：\t\t" + receiverObj.getReciverName());
                receiverPhoneTv.setText("手机号码：\t\t"
                        + receiverObj.getReciverMobileNumber());
                receiverAddressTv.setText("地址：\t\t" + receiveAddress);
                showPostFeeHint();
                updateSubmitButton();
            } else if (resultCode == addressRequestCode) {
                // 邮寄 地址
                if (data.getExtras() != null) {
                    receiverObj = (GetReciverListObject) data.getExtras()
                            .getSerializable("returnbody");
                    receiveAddress = receiverObj.getReciverProvinceName()
                            + receiverObj.getReciverCityName()
                            + receiverObj.getReciverDistrictName()
                            + receiverObj.getReciverStreetAddress();
                    addressTv.setVisibility(View.GONE);
                    addressInfoLayout.setVisibility(View.VISIBLE);
                    receiverNameTv.setText("姓名：\t\t"
                            + receiverObj.getReciverName());
                    receiverPhoneTv.setText("手机号码：\t\t"
                            + receiverObj.getReciverMobileNumber());
                    receiverAddressTv.setText("地址：\t\t" + receiveAddress);
                    showPostFeeHint();
                    updateSubmitButton();
                }
            }
        }
    }

    /**
     * Shows postage only once an address is chosen (placeholder hidden) and postMoney is non-zero;
     * the raw double is printed, so 10 appears as "¥10.0".
     */
    private void showPostFeeHint() {
        if (postMoney != 0 && addressTv.getVisibility() != View.VISIBLE)
            cashMoneyTv.setText(Html.fromHtml("(邮寄费<font color=#ff8400>¥"
                    + postMoney + "</font>)"));
    }

    private ArrayList<DailyPriceObj> dailyPrices;

    /**
     * Back opens the leave dialog instead of closing the activity directly.
     */
    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    /**
     * Routes clicks by view. The date and flag open the calendar with the current date and request
     * code 99. The contact button opens the system contact picker with 222. Submit logs the
     * payment mode, validates with messages, then submits.
     */
    @Override
    public void onClick(View v) {
        if (v == travelDateTv || v == rightFlagIv) {
            Intent intent = new Intent();
            intent.setClass(mContext, ScrollCalendarActivity.class);
            intent.putExtra("priceId", ticket.getPriceId());
            intent.putExtra("sceneryId", scenery.getSceneryId());
            intent.putExtra("title", "景点日期选择");
            intent.putExtra("reqData", travelCalendar);
            intent.putExtra("activityCode", 99);
            startActivityForResult(intent, 99);
        } else if (v == linkContractBtn) { // 联系人按钮
            AppUtils.logEventType0(mContext, 4133, null);
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 222);
        } else if (v == submitBtn) { // 确认提交按钮
            if (onlinePay) {
                AppUtils.logEventType0(mContext, 4135, null);
            } else {
                AppUtils.logEventType0(mContext, 4134, null);
            }
            if (validateOrderInput(true)) {
                prepareSubmit();
            }
        } else if (v == copyInfoBtn) { // 自动填写
            copyOrderInfo();
        } else if (v == cashTipLayout) {
            // Tip text comes from stored preferences for discount or reward mode and falls back to
            // the built-in string when empty; guests see nothing.
            if (AppConfig.loggedIn) {
                String tips;
                if ("1".equals(cashOrderFlag)) {
                    tips = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).
                            getString("SceneryCouponTips_jian", "");
                    if (tips == null || "".equals(tips)) {
                        tips = getResources().getString(R.string.loading_scenery_cash_hint_jian);
                    }
                } else {
                    tips = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).
                            getString("SceneryCouponTips_fan", "");
                    if (tips == null || "".equals(tips)) {
                        tips = getResources().getString(R.string.loading_scenery_cash_hint_fan);
                    }
                }
                CashTipPopup tp = new CashTipPopup(minusFlagTv);
                tp.setTipText(tips);
                tp.show();
            }
        } else if (v == addBtn) {
            changeTicketCount(true);
        } else if (v == minusBtn) {
            changeTicketCount(false);
        } else if (v.getId() == showTimeLayout.getId()) {
            if (showTimeOptions.length == 0) {
                loadShowList(travelCalendar);
            } else {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setTitle("请选择场次");
                ad.setItems(showTimeOptions, new SceneryRealNameTypeChoiceListener(this));
                ad.show();
            }
        } else if (v == moreNoticeTv) {
            // The toggle state is read from the label text: "查看更多" expands the notice to 99 lines,
            // and anything else collapses it back to 2.
            if ("查看更多".equals(moreNoticeTv.getText().toString())) {
                moreNoticeTv.setText("收起");
                moreNoticeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.icon_chakangengduo_shang, 0);
                noticeTv.setMaxLines(99);
            } else {
                noticeTv.setMaxLines(2);
                moreNoticeTv.setText("查看更多");
                moreNoticeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.icon_chakangengduo_xia, 0);
            }
        } else if (v == addressLayout || v == addressInfoLayout) {
            Intent i = new Intent();
            // Members pick from the address list, passing the current address id; guests edit a
            // single address, passing the current receiver object. The two results come back under
            // different result codes.
            if (AppConfig.loggedIn) {
                i.setClass(this, SceneryCommonAddressActivity.class);
                if (receiverObj != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("addressid", receiverObj.getId());
                    i.putExtras(bundle);
                }
                startActivityForResult(i, reciverRequestCode);
            } else {
                i.setClass(this, SceneryNewAddressActivity.class);
                if (receiverObj != null) {
                    i.putExtra("reciverObj", receiverObj);
                }
                i.putExtra("tag", "sceneryOrder");
                startActivityForResult(i, addressRequestCode);
            }
        } else if (v == yellowCowIv) {
            // The quota icon logs an event and shows limitWriteText, which applyDailyPrice sets.
            AppUtils.logEventType2(SceneryOrderByRealNameActivity.this,
                    4190,
                    null);
            MessageDialog2 dialog = new MessageDialog2(
                    activity, null, View.VISIBLE,
                    limitWriteText,
                    "我知道了");
            dialog.showWithGravity(Gravity.CENTER);
        }
    }
}
